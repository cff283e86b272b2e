/*
 * Plays the bundled data.json Lottie animation in a centered dialog alongside a 60-second
 * countdown shown in whole seconds. show restarts both the animation and the timer from the
 * beginning, and dismiss stops both. The animation listener closes the dialog when a run ends, so
 * one play through decides how long the dialog stays up unless it is dismissed first. No
 * setCanceledOnTouchOutside call is made here, so outside-touch behaviour comes from the style and
 * platform defaults.
 */
package com.welvino.smarthome.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.welvino.smarthome.R;

public class LottieDialog extends Dialog {

    private Context context;

    @BindView(R.id.lottie)
    LottieAnimationView animationView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Window sizing follows setContentView, so the wrap-content size and centered gravity apply to
     * the already inflated layout.
     */
    public LottieDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        View contentView = createContentView();
        setContentView(contentView);
        //调整dialog背景大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * The animation asset and end listener are set once here. show and dismiss later only start
     * and stop playback.
     */
    private View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lottie, null);
        ButterKnife.bind(this, contentView);
        animationView.setAnimation("data.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Ending the animation closes the dialog, and dismiss in turn cancels the countdown.
            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return contentView;
    }

    /**
     * Counts down from 60000 ms in 1000 ms steps. onTick receives the remaining milliseconds, so
     * 59000 shows "59", and integer division drops the fraction, so 59400 also shows "59". The
     * field initializer runs before the constructor binds tvTime, but the callbacks only read it
     * after show starts the timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvTime.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            // The last tick may not land on an exact multiple of a second, so the finish callback
            // writes "0" explicitly.
            tvTime.setText("0");
        }
    };

    /**
     * Cancelling first means a second show while already visible restarts the animation and
     * countdown from the start instead of running them twice.
     */
    @Override
    public void show() {
        super.show();
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        animationView.playAnimation();
        countDownTimer.start();
    }

    /**
     * Stops the timer so its ticks no longer write to the dialog once it is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
