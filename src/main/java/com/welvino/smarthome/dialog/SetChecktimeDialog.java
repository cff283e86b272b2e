/*
 * Shows a centred dialog with a number field, prefilled from the check_time preference, and cancel
 * and confirm texts that both call the caller's listener. The caller reads the entered value
 * through getCheckTime. Closing the dialog through dismiss hides the soft keyboard first.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.util.UiUtils;

public class SetChecktimeDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_check_time)
    EditText etCheckTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context context;

    public SetChecktimeDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setContentView(createContentView(listener));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private View createContentView(View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_checktime, null);
        ButterKnife.bind(this, view);
        // A stored value of 0 or below leaves the field empty; that includes the default 0 when
        // the key is missing. A stored 15 shows as "15".
        int checkTime = SPUtils.getInstance().getInt("check_time", 0);
        if (checkTime > 0) {
            etCheckTime.setText(checkTime + "");
        }
        tvConfirm.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        return view;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss so it is not left open, tied to etCheckTime,
        // after the window is gone.
        UiUtils.hideKeyboard(context, etCheckTime);
        super.dismiss();
    }

    public int getCheckTime() {
        // This parses the raw text as it stands. An empty or non-numeric entry throws
        // NumberFormatException, so callers must check the text or catch the exception.
        return Integer.parseInt(etCheckTime.getText().toString());
    }
}
