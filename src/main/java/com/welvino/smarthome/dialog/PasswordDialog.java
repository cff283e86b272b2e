/*
 * Shows a centered password prompt for one device and, on confirm, turns the typed characters into
 * an open-door command sent through DeviceOperations. The constructor inflates the view and sizes
 * the window, and show() focuses the input and raises the keyboard. The confirm button reads and
 * trims the text, hides the keyboard, clears the field and dismisses the dialog, then builds the
 * JSON payload and sends it. The close icon runs the same cleanup but sends nothing.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.UiUtils;

import java.util.Objects;

public class PasswordDialog extends Dialog {
    private Context context;
    private EditText passwordInput;
    private TextView confirmButton;

    /**
     * JSON body for the open command; %s receives the password after sendOpenCommand prefixes each
     * character with "0".
     */
    String openDoorTemplate = "{\"open_state\":\"01\",\"password\":\"%s\"}";
    private DeviceVO device;

    public PasswordDialog(Context context, DeviceVO device) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.device = device;
        setContentView(createContentView());
        setupWindow(); // 封装窗口设置
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDimensionPixelSize(R.dimen.x566);
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.x360);
        window.setAttributes(lp);

        // ADJUST_PAN keeps the fixed-size dialog from being resized when the keyboard appears.
        // ALWAYS_HIDDEN stops the keyboard from appearing on its own, because show() raises it
        // explicitly.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_door, null);
        
        // 初始化控件
        passwordInput = view.findViewById(R.id.edit_password);
        confirmButton = view.findViewById(R.id.tv_confirm);
        
        // 设置事件监听
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before submitPassword clears the field, and trim drops
                // surrounding spaces.
                String password = passwordInput.getText().toString().trim();
                submitPassword(password); // 抽离具体操作
            }
        });
        
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                passwordInput.setText("");
                dismiss();
            }
        });

        return view;
    }

    // 封装点击事件逻辑
    private void submitPassword(String password) {
        hideKeyboard(); // 提交前隐藏键盘
        passwordInput.setText(""); // 清空输入
        // The password is already held in a local, so clearing the field and dismissing first does
        // not change the command sent next.
        dismiss();
        sendOpenCommand(password);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = Objects.requireNonNull(getWindow()).getDecorView();
        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    }

    private void sendOpenCommand(String password) {
        // Each character becomes "0" plus itself, so "1234" becomes "01020304", and that string
        // fills the template.
        char[] passwordChars = password.toCharArray();
        StringBuilder formattedPassword = new StringBuilder();
        for (char c : passwordChars) {
            formattedPassword.append("0").append(c);
        }
        String jsonValue = String.format(openDoorTemplate, formattedPassword);
        // The command goes only to the device's first endpoint, so deviceEndpoints must hold at
        // least one entry.
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.OPEN.getValue(), jsonValue);
    }

    @Override
    public void show() {
        // 显示软键盘并获取焦点
        if (passwordInput != null) {
            // The keyboard is requested and focus is set before super.show() makes the window
            // visible.
            UiUtils.showKeyboard(context, passwordInput);
            passwordInput.requestFocus();
        }
        super.show();
    }
}
