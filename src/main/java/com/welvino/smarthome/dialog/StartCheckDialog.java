/*
 * Shows a centred confirmation dialog. Its title text holds the current device count, the count of
 * devices to check and the automatic check time in minutes, read from the check_time preference,
 * and it asks whether to start checking. Both cancel and confirm go to the caller's listener.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.R;

public class StartCheckDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context context;
    private int deviceCount;

    public StartCheckDialog(Context context, int deviceCount, int count, View.OnClickListener listener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.deviceCount = deviceCount;
        // The constructor arguments are passed straight in, so the text reflects the values given
        // at creation.
        setContentView(createContentView(deviceCount, count, listener));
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

    private View createContentView(int deviceCount, int count, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_start_check, null);
        ButterKnife.bind(this, view);
        // A missing key reads as 0, so the text then shows 0 minutes. With deviceCount 12, count 5
        // and a stored 10, the title lists 12, 5 and 10 minutes.
        int checkTime = SPUtils.getInstance().getInt("check_time", 0);
        tvTitle.setText("当前房屋设备数: " + deviceCount + " , 需验收设备数: " + count + " , 自动验收时间为: " + checkTime + "分钟 , 是否开始验收");
        tvConfirm.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        return view;
    }
}
