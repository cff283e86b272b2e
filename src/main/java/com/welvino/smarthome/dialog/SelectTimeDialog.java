/*
 * Declares a dialog with cancel and confirm texts and hour and minute WheelView fields.
 * SelectTimeDialog_ViewBinding fills these fields; this class itself inflates no layout and sets
 * no listeners.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class SelectTimeDialog extends Dialog {

    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.wv_hour)
    WheelView wvHour;
    @BindView(R.id.wv_minute)
    WheelView wvMinute;

    protected SelectTimeDialog() {
        super(null);
    }
}
