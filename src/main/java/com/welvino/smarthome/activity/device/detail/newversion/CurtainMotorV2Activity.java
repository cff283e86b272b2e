/*
 * Shows a single-endpoint curtain motor as two mirrored seek bars and two curtain images whose
 * widths animate to the reported position, and sends position, open, close and stop commands to
 * the first endpoint. initToolbar reads the LOCATION function's dataMax into maxLocation and sizes
 * both bars before it attaches their listeners, so the mirror arithmetic and the values sent share
 * one range. Each showDevice pass animates to the reported LOCATION, records RUN_MODE for the
 * detail screen, and restarts the two-second status label timer. Button presses set pendingAction,
 * and an event with code 10103 turns it into a one-time toast.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.ControlCommand;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 窗帘电机V2
 *
 */
public class CurtainMotorV2Activity extends BaseDeviceActivity {
    @BindView(R.id.tv_curtain_status)
    TextView      tvCurtainStatus;
    @BindView(R.id.iv_curtain_left)
    ImageView     ivCurtainLeft;
    @BindView(R.id.iv_curtain_right)
    ImageView     ivCurtainRight;
    @BindView(R.id.sb_curtain_left)
    SeekBar       sbCurtainLeft;
    @BindView(R.id.sb_curtain_right)
    SeekBar       sbCurtainRight;
    @BindView(R.id.img_open1)
    ImageView     imgOpen1;
    @BindView(R.id.img_stop1)
    ImageView     imgStop1;
    @BindView(R.id.img_close1)
    ImageView     imgClose1;
    @BindView(R.id.rl_root)
    LinearLayout  rlRoot;

    /**
     * Upper bound of the LOCATION function, taken from its dataMax and used as the max of both
     * bars; the right bar is kept at maxLocation minus the left bar's value. Stays 0 if no
     * LOCATION function has been found.
     */
    private int    maxLocation;

    /**
     * Last RUN_MODE value read in showDevice and passed on to the detail screen; null until a
     * RUN_MODE function has been read.
     */
    private String runMode;

    //2s 后自动隐藏 tvCurtainStatus
    private CountDownTimer hideStatusTimer = new CountDownTimer(2 * 1000, 1 * 1000) {
        // The timer runs 2000 ms with 1000 ms ticks; each tick keeps the percentage label visible
        // and onFinish hides it, so the label stays up for about two seconds after each start.
        public void onTick(long millisUntilFinished) {
            tvCurtainStatus.setVisibility(View.VISIBLE);
        }

        public void onFinish() {
            tvCurtainStatus.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Scans the first endpoint's functions for LOCATION; if none matches, maxLocation keeps
        // its earlier value and the bars keep their default max.
        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            if (device.deviceEndpoints.get(0).productFunctions.get(i).identifier
                    .equals(DeviceProperty.LOCATION.getValue())) {
                // Example: a dataMax of 100 gives both bars a 0..100 range, so a left value of 30
                // puts the right bar at 70.
                maxLocation = device.deviceEndpoints.get(0).productFunctions.get(i).data.dataMax;
                //设置 seekbarMax
                sbCurtainLeft.setMax(maxLocation);
                sbCurtainRight.setMax(maxLocation);
                break;
            }
        }
        // Listeners are bound here, after maxLocation is known, because both of them subtract from
        // it.
        bindSeekBarListeners();
    }

    /**
     * 初始化进度监听
     */
    private void bindSeekBarListeners() {

        sbCurtainLeft.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the left value onto the right bar, e.g. max 100 and left 30 sets right
                // to 70; the right listener then writes 30 back to the left bar, which already
                // holds 30, so the pair stops there. fromUser is not checked, so updates made in
                // code are mirrored too.
                sbCurtainRight.setProgress(maxLocation - progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The position is sent once, when the drag ends, not on every step of the drag.
                sendLocation(seekBar.getProgress());
            }
        });

        sbCurtainRight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sbCurtainLeft.setProgress(maxLocation - progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The right bar runs in the opposite direction, so its value is turned back into
                // the left bar's scale before sending: right 70 with max 100 sends 30.
                sendLocation(maxLocation - seekBar.getProgress());
            }
        });
    }

    @Override
    protected void showDevice(DeviceVO d) {
        // When updateSwitchState returns false, the name text is drawn in the line colour.
        if (!DeviceStatusHelper.updateSwitchState(device)) {
            tvDeviceName.setTextColor(getResources().getColor(R.color.bg_line_color));
        }

        // Hides the generic header views and the device image and shows the curtain layout
        // instead.
        ll.setVisibility(View.GONE);
        tvDeviceName.setVisibility(View.GONE);
        rlRoot.setVisibility(View.VISIBLE);
        imgDeviceImg.setVisibility(View.GONE);

        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            if (device.deviceEndpoints.get(0).productFunctions.get(i).identifier
                    .equals(DeviceProperty.LOCATION.getValue())) {

                // The value must parse as an int; otherwise NumberFormatException propagates out
                // of showDevice.
                animateCurtains(Integer.parseInt(device.deviceEndpoints.get(0).productFunctions.get(i).value));

            } else if(device.deviceEndpoints.get(0).productFunctions.get(i).identifier
                    .equals(DeviceProperty.RUN_MODE.getValue())){
                // Stored only for the extra passed by onRightClick.
                runMode = device.deviceEndpoints.get(0).productFunctions.get(i).value;
            }
        }
        // Restarts the timer so the percentage set by animateCurtains is shown and then hidden
        // after two seconds.
        hideStatusTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click methods, so the bars, images and buttons above are
        // usable from here on.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests device data again each time the screen returns to the foreground.
        loadDevice();
    }

    @OnClick(R.id.iv_toolbar_right)
    @Override
    public final void onRightClick(View view) {
        // Opens the detail screen with the last run mode and the device; run_mode is null if no
        // RUN_MODE has been read yet.
        Intent intent = new Intent(context, CurtainDetailActivity.class);
        intent.putExtra("run_mode" ,runMode);
        intent.putExtra("device_vo", device);
        startActivity(intent);
    }

    @OnClick({R.id.img_open1, R.id.img_close1, R.id.img_stop1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_open1:
                // Open sends ON to the first endpoint's SWITCH_STATUS and sets pendingAction to 1,
                // so the next 10103 event shows the on toast.
                commandSent = 1;
                pendingAction = 1;
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.ON.getValue());
                break;
            case R.id.img_close1:
                commandSent = 1;
                // Close sends OFF and sets pendingAction to 2 for the off toast.
                pendingAction = 2;
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.OFF.getValue());
                break;
            case R.id.img_stop1:
                commandSent = 1;
                // Stop clears pendingAction, so the event that follows shows no toast.
                pendingAction = 0;
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.STOP.getValue());
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_curtain_motor_v2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> message) {
        // Only code 10103 is handled; the toast that matches pendingAction is shown once, and
        // pendingAction is reset to 0 so later events with the same code stay silent.
        if (message.getCode() == 10103) {
            if (pendingAction == 1) {
                ToastUtils.showShort(R.string.windowcurtains_on);
                pendingAction = 0;
            } else if (pendingAction == 2) {
                ToastUtils.showShort(R.string.windowcurtains_off);
                pendingAction = 0;
            }
        }

    }

    /**
     * 0 means no toast is due, 1 follows an ON command and 2 follows an OFF command; set by
     * onViewClicked and cleared by onMessageEvent.
     */
    private int pendingAction;
    private int commandSent;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from touching the label after the activity is
        // destroyed.
        if (hideStatusTimer != null) {
            hideStatusTimer.cancel();
        }
    }

    private void sendLocation(int value) {
        // Writes the position as a decimal string to the LOCATION property of the first endpoint.
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.LOCATION.getValue(), String.valueOf(value));
    }

    //窗帘动画：按进度把左右窗帘图的宽度过渡到同一目标宽度
    private void animateCurtains(int progress) {
        // Setting the left bar fires its listener, which mirrors the right bar; the explicit right
        // update writes the same value.
        sbCurtainLeft.setProgress(progress);
        sbCurtainRight.setProgress(maxLocation - progress);
        tvCurtainStatus.setText("" + progress + "%");

        // The screen width in pixels is the base for the target width of the images.
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        // Both images move to the same width, derived from screen width and progress with integer
        // division: a width of 1080 and progress 50 give 1080/23 = 46 plus 1080*50/375 = 144, so
        // 190 pixels.
        int endWidth = width / 23 + width * progress / 375;
        // Each animation starts from the current measured width, which is 0 until the view has
        // been measured.
        ValueAnimator left = ValueAnimator.ofInt(ivCurtainLeft.getMeasuredWidth(), endWidth); //左边图宽度变化
        ValueAnimator right = ValueAnimator.ofInt(ivCurtainRight.getMeasuredWidth(), endWidth); //右边图宽度变化
        left.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated width into the image's layout params and sets
                // them again so the new width is laid out; an exception is printed and that frame
                // is skipped.
                try {
                    int curWidth = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = ivCurtainLeft.getLayoutParams();
                    layoutParams.width = curWidth;
                    ivCurtainLeft.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        right.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int curWidth = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = ivCurtainRight.getLayoutParams();
                    layoutParams.width = curWidth;
                    ivCurtainRight.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both animators start together and run for one second.
        left.setDuration(1000).start();
        right.setDuration(1000).start();
    }
}
