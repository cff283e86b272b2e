/*
 * Shows a 30-second countdown and closes itself when the countdown ends. The timer starts when the
 * constructor binds the layout, not when show is called, and dismissing by any path stops it.
 */
package com.welvino.smarthome.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;

public class InfraredStudyDialog extends Dialog {
    @BindView(R.id.tv_time)
    TextView tvTime;

    private Context context;

    /**
     * 30 000 ms in total, ticking every 1000 ms. tvTime is bound before start, so onTick can write
     * to it. Integer division drops the fraction, so 29 400 ms left shows 29s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(30 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Goes through the overridden dismiss below, which also cancels the timer.
            dismiss();
        }
    };

    public InfraredStudyDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(createContentView());
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_infrared_study_ing, null);
        ButterKnife.bind(this, contentView);
        startCountDown();
        return contentView;
    }

    private void startCountDown() {
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        countDownTimer.cancel();
    }
}
