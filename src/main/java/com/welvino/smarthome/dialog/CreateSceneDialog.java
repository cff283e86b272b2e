/*
 * Declares a dialog with the default theme that holds two item views and a close icon as annotated
 * fields. Its constructor sets no content and binds nothing.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class CreateSceneDialog extends Dialog {
    @BindView(R.id.item_create_hm)
    ItemView itemCreateHm;
    @BindView(R.id.item_create_sm)
    ItemView itemCreateSm;
    @BindView(R.id.img_close)
    ImageView imgClose;

    protected CreateSceneDialog(Context context) {
        super(context);
    }
}
