/*
 * Controls a curtain motor: open, stop and close buttons send switch commands, and a seek bar
 * sends a target position when the user releases it. Each button also records the intended motion
 * and plays or pauses a Lottie animation, backward for open and forward for close. A bus event
 * later replaces the device name with an opening or closing label based on that recorded motion.
 * The base device activity supplies the device, the name text and the image that showDevice
 * arranges.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.util.WeakHandler;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 窗帘电机
 */

public class CurtainMotorActivity extends BaseDeviceActivity implements SeekBar.OnSeekBarChangeListener, WeakHandler.Callback {

    @BindView(R.id.img_open1)
    ImageView imgOpen1;
    @BindView(R.id.img_stop1)
    ImageView imgStop1;
    @BindView(R.id.img_close1)
    ImageView imgClose1;
    @BindView(R.id.ll_bottom_1)
    LinearLayout llBottom1;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.lottieview)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    /**
     * Original name colors, saved once so the name can return to them after being greyed.
     */
    private ColorStateList deviceNameColors;

    @Override
    public int getLayoutId() {
        return R.layout.activity_curtain_motor;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Positions on the bar run from 0 to 255.
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(this);

    }


    @Override
    protected void showDevice(DeviceVO device) {
        applyDeviceVisibility();
    }

    private void applyDeviceVisibility() {
        // Captured on the first call, before any grey is applied, so that later calls restore the
        // real colors.
        if (deviceNameColors == null) {
            deviceNameColors = tvDeviceName.getTextColors();
        }
        // A false result from the status helper greys the name, and true restores the saved
        // colors.
        if (!DeviceStatusHelper.updateSwitchState(device)) {
            tvDeviceName.setTextColor(getResources().getColor(R.color.bg_line_color));
        } else {
            tvDeviceName.setTextColor(deviceNameColors);
        }
        tvDeviceName.setVisibility(View.VISIBLE);
        rl_root.setVisibility(View.VISIBLE);
        imgDeviceImg.setVisibility(View.GONE);

    }

    /**
     * Set to 0 after stop, 1 after open and 2 after close; the status event reads it to pick the
     * label.
     */
    private int motionState;
    private int actionFlag;

    @OnClick({R.id.img_open1, R.id.img_stop1, R.id.img_close1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_open1:
                actionFlag = 1;
                motionState = 1;
                // A negative speed plays the animation in reverse, the mirror of the forward play
                // used for close.
                lottieAnimationView.setSpeed(-1);
                lottieAnimationView.playAnimation();
                DeviceOperations.bindDevice(
                        device.homeDeviceId,
                        device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(),
                        ControlCommand.ON.getValue());
                break;
            case R.id.img_stop1:
                actionFlag = 1;
                motionState = 0;

                // Pausing holds the frame the curtain was drawn at when stop was pressed.
                if (lottieAnimationView.isAnimating()) {
                    lottieAnimationView.pauseAnimation();
                }
                DeviceOperations.bindDevice(
                        device.homeDeviceId,
                        device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(),
                        ControlCommand.STOP.getValue());
                break;
            case R.id.img_close1:
                actionFlag = 1;
                motionState = 2;
                lottieAnimationView.setSpeed(1);
                lottieAnimationView.playAnimation();
                DeviceOperations.bindDevice(
                        device.homeDeviceId,
                        device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(),
                        ControlCommand.OFF.getValue());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> holder) {
        switch (holder.getCode()) {
            // After a stop (state 0) the name text is left as it was.
            case 10103:
                if (motionState == 1) {
                    tvDeviceName.setText(R.string.windowcurtains_on);
                }
                else if (motionState == 2) {
                    tvDeviceName.setText(R.string.windowcurtains_off);
                }
                break;
        }
    }


    /**
     * Progress changes are ignored here, because the position is sent only once, when the drag
     * ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    private boolean seekDragging;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks that a drag has begun, so only the end of a real drag sends a position.
        seekDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!seekDragging) {
            return;
        }
        seekDragging = false;

        // 0 is sent as 1, so the position sent always falls between 1 and 255. Example: dragging
        // fully left sends "1", and dragging to 128 sends "128".
        if (seekBar.getProgress() == 0) {
            sendLocation(1);
        }
        else {
            sendLocation(seekBar.getProgress());
        }


    }

    private void sendLocation(int location) {
        // Sends the location as a decimal string to the device's first endpoint.
        DeviceOperations.bindDevice(
                device.homeDeviceId,
                device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.LOCATION.getValue(),
                String.valueOf(location));
    }

}
