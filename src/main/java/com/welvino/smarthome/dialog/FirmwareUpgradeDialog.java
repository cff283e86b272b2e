/*
 * Shows a centered, content-sized firmware upgrade prompt whose confirm text forwards taps to a
 * caller-supplied listener. All setup happens in initView, called from the constructor, and this
 * dialog uses the platform's default dialog theme.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class FirmwareUpgradeDialog extends Dialog {

    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    private Context context;

    public FirmwareUpgradeDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        initView(listener);
    }

    private void initView(View.OnClickListener listener) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade_firmware, null);
        ButterKnife.bind(this, contentView);
        // A transparent window background lets only the layout's own background show.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close it, so it stays open until it is dismissed in code or
        // cancelled with back.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);

        // confirmTv is set only by ButterKnife.bind above, so this line must stay after that call.
        confirmTv.setOnClickListener(listener);

    }

}
