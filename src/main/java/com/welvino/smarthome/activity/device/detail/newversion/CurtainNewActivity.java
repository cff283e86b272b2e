/*
 * Controls a curtain device with one or two endpoints: showDevice stores the endpoint list and its
 * size, and showControls shows one or both rows of open, stop and close icons. Each press sends a
 * SWITCH_STATUS command to endpoint 0 for the first row or to endpoint 1 for the second, plays the
 * Lottie animation in reverse for open or forward for close, pauses it for stop, and records the
 * row and the action. An event with code 10103 then writes the matching status into the name text,
 * and handler messages 1 and 2 restore a row's default icons and clear that text.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 窗帘，带一个或两个子单元
 *
 */
public class CurtainNewActivity extends BaseDeviceActivity implements WeakHandler.Callback {

    @BindView(R.id.img_open1)
    ImageView     imgOpen1;
    @BindView(R.id.img_stop1)
    ImageView     imgStop1;
    @BindView(R.id.img_close1)
    ImageView     imgClose1;
    @BindView(R.id.img_open2)
    ImageView     imgOpen2;
    @BindView(R.id.img_stop2)
    ImageView     imgStop2;
    @BindView(R.id.img_close2)
    ImageView     imgClose2;
    @BindView(R.id.ll_bottom_1)
    LinearLayout  llBottom1;
    @BindView(R.id.ll_bottom_2)
    LinearLayout  llBottom2;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.lottieview)
    LottieAnimationView lottieAnimationView;

    /**
     * Endpoint list from the last showDevice call.
     */
    private List<DeviceVO.DeviceEndpointsBean> endpoints;

    /**
     * Size of endpoints; 1 shows a single row and any other value shows both.
     */
    private int endpointCount;

    /**
     * Row of the last press, 1 or 2.
     */
    private int endpointIndex;

    /**
     * Last action: 1 after ON, 2 after OFF and 0 after STOP; read by onMessageEvent.
     */
    private int action;

    /**
     * Messages posted to this handler come back to onMessage through the WeakHandler.Callback this
     * activity implements.
     */
    WeakHandler handler2 = new WeakHandler(this);

    @Override
    public void onMessage(Message msg) {
        // A what of 1 resets the first row and 2 the second; other values are ignored.
        switch (msg.what) {
            case 1:
                resetFirstIcons();
                break;
            case 2:
                resetSecondIcons();
                break;
            default:
                break;

        }
    }

    @Override
    protected void showDevice(DeviceVO d) {
        //根据子单元数量显示控制图标
        endpoints = d.deviceEndpoints;
        // The endpoints are cached from the argument, while the command paths index
        // device.deviceEndpoints.
        endpointCount = endpoints.size();
        showControls();
    }

    /**
     * 显示窗帘控制
     */
    private void showControls() {

        // The online state is read first but applied only after the rows are shown.
        boolean isOnline = DeviceStatusHelper.updateSwitchState(device);

        // Any count other than 1, including 0, goes to the else branch and shows both rows.
        if (endpointCount == 1) {

            llBottom1.setVisibility(View.VISIBLE);

        } else {
            //双通道 2组图标全部显示
            llBottom1.setVisibility(View.VISIBLE);
            llBottom2.setVisibility(View.VISIBLE);
        }

        if (!isOnline) {
            tvDeviceName.setTextColor(getResources().getColor(R.color.bg_line_color));
        }

        tvDeviceName.setVisibility(View.VISIBLE);
        rl_root.setVisibility(View.VISIBLE);
        imgDeviceImg.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_open1, R.id.img_close1, R.id.img_stop1, R.id.img_open2, R.id.img_close2, R.id.img_stop2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_open1:
                endpointIndex = 1;
                action = 1;
                // A negative speed plays the animation in reverse for open; close uses speed 1 to
                // play it forward.
                lottieAnimationView.setSpeed(-1f);
                lottieAnimationView.playAnimation();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.ON.getValue());
                break;
            case R.id.img_close1:
                endpointIndex = 1;
                action = 2;
                lottieAnimationView.setSpeed(1);
                lottieAnimationView.playAnimation();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.OFF.getValue());
                break;
            case R.id.img_stop1:
                endpointIndex = 1;
                action = 0;
                // Pauses only while it runs, which leaves the animation on its current frame.
                if (lottieAnimationView.isAnimating()) lottieAnimationView.pauseAnimation();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.STOP.getValue());
                break;
            case R.id.img_open2:
                endpointIndex = 2;
                action = 1;
                lottieAnimationView.setSpeed(-1f);
                lottieAnimationView.playAnimation();
                // The second row targets endpoint index 1; with a single endpoint this get(1)
                // throws IndexOutOfBoundsException.
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(1).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.ON.getValue());
                break;
            case R.id.img_close2:
                endpointIndex = 2;
                action = 2;
                lottieAnimationView.setSpeed(1f);
                lottieAnimationView.playAnimation();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(1).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.OFF.getValue());
                break;
            case R.id.img_stop2:
                endpointIndex = 2;
                action = 0;
                if (lottieAnimationView.isAnimating()) lottieAnimationView.pauseAnimation();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(1).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), ControlCommand.STOP.getValue());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_curtain_new;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> message) {
        // Both branches set the same strings, so the text depends only on action: 1 shows the on
        // message, 2 the off message, and 0 leaves the text unchanged. Neither field is reset
        // here.
        if (message.getCode() == 10103) {
            if (endpointIndex == 1) {
                if (action == 1) {
                    tvDeviceName.setText(R.string.windowcurtains_on);
                } else if (action == 2) {
                    tvDeviceName.setText(R.string.windowcurtains_off);
                }
            } else {
                if (action == 1) {
                    tvDeviceName.setText(R.string.windowcurtains_on);
                } else if (action == 2) {
                    tvDeviceName.setText(R.string.windowcurtains_off);
                }
            }
        }
    }

    //回复最初状态
    private void resetFirstIcons() {
        // Does nothing once the activity is finishing; otherwise restores the first row's default
        // icons and clears the status text written by onMessageEvent.
        if (isFinishing()) return;
        imgOpen1.setImageResource(R.drawable.icon_open);
        imgStop1.setImageResource(R.drawable.icon_stop);
        imgClose1.setImageResource(R.drawable.icon_close);
        tvDeviceName.setText("");

    }

    //回复最初状态
    private void resetSecondIcons() {
        // Same reset for the second row's icons, which also clears the shared status text.
        if (isFinishing()) return;
        imgOpen2.setImageResource(R.drawable.icon_open);
        imgStop2.setImageResource(R.drawable.icon_stop);
        imgClose2.setImageResource(R.drawable.icon_close);
        tvDeviceName.setText("");

    }
}
