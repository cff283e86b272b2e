/*
 * Shows a bottom sheet of up to four sensitivity rows, each with a text and an image that is made
 * visible for the device's current setting. Every row's click goes to one caller-supplied
 * listener; the dialog neither records the choice nor dismisses itself. How the current value maps
 * to a row depends on the device type: type 1 uses letter codes and three rows, and type 2 uses
 * digit codes and four rows.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

/**
 * 检测对话框
 */

public class DetectDialog extends Dialog {

    private Context context;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;

    /**
     * Unlike the time dialog, touching outside this sheet cancels it.
     */
    public DetectDialog(@NonNull Context context, int deviceType, @NonNull String sensitivity, android.view.View.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        setContentView(createContentView(deviceType, sensitivity, listener));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Listeners are attached before the rows are relabelled or hidden; a fourth row hidden with
     * GONE cannot be clicked anyway.
     */
    private View createContentView(int deviceType, @NonNull String sensitivity, android.view.View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_detect, null);
        ButterKnife.bind(this, contentView);
        rlOne.setOnClickListener(listener);
        rlTwo.setOnClickListener(listener);
        rlThree.setOnClickListener(listener);
        rlFour.setOnClickListener(listener);
        showSensitivityLevels(deviceType, sensitivity);
        return contentView;
    }

    /**
     * Type 1 hides row four and sets the three row texts in code, while other types keep the
     * layout's texts. A null or empty value returns after that relabelling, so no row is marked.
     * Type 1 maps "l", "m" and "h" to rows one to three; type 2 maps "0" to "3" to rows one to
     * four, e.g. "2" reveals the third row's image. Unknown codes or any other device type mark
     * nothing, and images are only ever made visible here, so their starting state comes from the
     * layout.
     */
    private void showSensitivityLevels(int deviceType, @NonNull String sensitivity) {
        if (deviceType == 1) {
            rlFour.setVisibility(View.GONE);
            tvOne.setText("低灵敏度");
            tvTwo.setText("中灵敏度");
            tvThree.setText("高灵敏度");
        }
        if (sensitivity == null || sensitivity.equals("")) {
            return;
        }
        if (deviceType == 1) {
            switch (sensitivity) {
                case "l":
                    ivOne.setVisibility(View.VISIBLE);
                    break;
                case "m":
                    ivTwo.setVisibility(View.VISIBLE);
                    break;
                case "h":
                    ivThree.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (deviceType == 2) {
            switch (sensitivity) {
                case "0":
                    ivOne.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    ivTwo.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    ivThree.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    ivFour.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

}
