/*
 * Shows a centred dialog offering two choices, binding a device or binding a scene, and reports
 * both to one click listener supplied by the caller, while the close icon only dismisses the
 * dialog. The constructor builds and binds the content before it sizes the window, so the rows and
 * icon exist before any window layout change.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;
import com.welvino.smarthome.util.UiUtils;

/**
 * 联动场景绑定开关对话框
 */

public class CreateSceneSwitchDialog extends Dialog{

    /**
     * Used only to get a LayoutInflater for the content view.
     */
    private Context context;

    @BindView(R.id.rl_bind_device)
    RelativeLayout rlBindDevice;
    @BindView(R.id.rl_bind_scene)
    RelativeLayout rlBindScene;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Width is six sevenths of the screen width after integer division, e.g. 1080 px gives 6480 /
     * 7 = 925 px, and height wraps the content. Touches outside the dialog do not close it.
     */
    public CreateSceneSwitchDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setContentView(createContentView(listener));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = UiUtils.getScreenWidth() * 6 / 7;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Both rows share the caller's listener, which receives the clicked row, so its view id is
     * what tells the two options apart.
     */
    private View createContentView(View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_create_scene_switch, null);
        ButterKnife.bind(this, contentView);
        rlBindDevice.setOnClickListener(listener);
        rlBindScene.setOnClickListener(listener);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
