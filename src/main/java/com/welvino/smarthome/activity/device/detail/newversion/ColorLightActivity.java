/*
 * Shows a colour light device and lets the user switch it on or off and pick between a colour tab
 * and a white tab. showDevice reads the first endpoint's function list. It updates the on/off flag
 * and copies brightness and colour temperature values into the seek bars of fragment views that
 * already exist. refreshSwitchState chooses between the offline/off header and the fragment
 * container. When the light is on, it picks a tab through switchTab, which checks the matching box
 * and fills the container with the fragment for that tab and product id. Tapping the switch icon
 * sends an ON or OFF command, but the flag and icon change only when showDevice runs again.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.c.ValueUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.fragment.device.ColorLightFragment;
import com.welvino.smarthome.fragment.device.ColorLightG6Fragment;
import com.welvino.smarthome.fragment.device.ColorWhiteFragment;
import com.welvino.smarthome.fragment.device.ColorWhiteG6Fragment;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;

/**
 * 颜色灯+白灯入口
 */
public class ColorLightActivity extends BaseDeviceActivity implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.light_white_rb)
    CheckBox lightWhiteRb;
    @BindView(R.id.device_switch)
    ImageView deviceSwitch;

    /**
     * Set from the last non-null data given to showDevice and compared with fixed product ids. It
     * is null until then, so refreshSwitchState and switchTab depend on showDevice having run
     * first.
     */
    private String productId;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    /**
     * The four fragments are created on the first switchTab call that needs them and stay null
     * otherwise, which is why showDevice checks each one before reading its view.
     */
    private ColorLightFragment colorLightFragment;
    private ColorWhiteFragment colorWhiteFragment;
    private ColorLightG6Fragment colorLightG6Fragment;
    private ColorWhiteG6Fragment colorWhiteG6Fragment;

    /**
     * Created once with the activity and shared by every hideFragments call and every add/show
     * step in switchTab.
     */
    private FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

    /**
     * The last non-null device data, handed to each fragment under the "device_vo" key.
     */
    private DeviceVO device2;
    private int tabIndex;
    /**
     * Keeps its previous value when a report carries an empty switch value.
     */
    private boolean switchOn;
    private boolean online;
    /**
     * Updated only by the tab-1 branch for the three listed ids and the tab-0 branch for WT0001,
     * so it is the tab that WT0001 returns to when it switches on.
     */
    private int lastTab = 0;
    @BindView(R.id.light_rb)
    CheckBox lightRb;


    @Override
    public void initToolbar() {
        super.initToolbar();
        // Listeners are attached after super.initToolbar; onCheckedChanged ignores changes made by
        // code.
        lightRb.setOnCheckedChangeListener(this);
        lightWhiteRb.setOnCheckedChangeListener(this);
    }

    @Override
    protected void showDevice(DeviceVO data) {
        Log.e(logTag, "setDetail: light touch");
        // Computed before the null check, so a null report still updates online.
        online = DeviceStatusHelper.isOnline(data);
        if (data == null) {
            return;
        }
        device2 = data;
        productId = device2.productInfo.pid;
        // For these two ids both check boxes are hidden and refreshSwitchState always opens tab 1.
        if (productId.equals("YG0015") || productId.equals("RYH031")) {
            lightWhiteRb.setVisibility(View.GONE);
            lightRb.setVisibility(View.GONE);
        }
        List<DeviceVO.DeviceEndpointsBean> deviceEndpointsBeans = data.deviceEndpoints;
        // Returns when there are no endpoints or the first endpoint has no functions; the switch
        // icon is then not enabled here.
        if (ValueUtils.isEmptyList(data.deviceEndpoints)) return;
        if (ValueUtils.isEmptyList(deviceEndpointsBeans.get(0).productFunctions)) return;

        productFunctions = deviceEndpointsBeans.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case SWITCH_STATUS:
                    // An empty value keeps the old switchOn, but the display is still refreshed.
                    if (!"".equals(productFunctions.get(i).value)) {
                        switchOn = DeviceStatusHelper.isOnValue(productFunctions.get(i).value);
                    }
                    refreshSwitchState();
                    break;
                case BRIGHTNESS:
                    //明亮度
                    if ("".equals(productFunctions.get(i).value)) break;
                    // These two ids update only the white fragment's brightness bar, while WT0001
                    // sets the same value on both the colour luminance bar and the white
                    // brightness bar.
                    if (productId.equals("YG0015") || productId.equals("RYH031")) {
                        if (colorWhiteG6Fragment != null) {
                            // getView is null until the fragment's view exists; the value is then
                            // dropped.
                            View view = colorWhiteG6Fragment.getView();
                            if (view != null) {
                                ((SeekBar) view.findViewById(R.id.sb_brightness)).setProgress(Integer.parseInt(productFunctions.get(i).value));
                            }
                        }
                    } else if (productId.equals("WT0001")) {
                        if (colorLightG6Fragment != null) {
                            View view = colorLightG6Fragment.getView();
                            if (view != null) {
                                ((SeekBar) view.findViewById(R.id.sb_luminance)).setProgress(Integer.parseInt(productFunctions.get(i).value));
                            }
                        }
                        if (colorWhiteG6Fragment != null) {
                            View view = colorWhiteG6Fragment.getView();
                            if (view != null) {
                                ((SeekBar) view.findViewById(R.id.sb_brightness)).setProgress(Integer.parseInt(productFunctions.get(i).value));
                            }
                        }
                    }
                    break;
                case COLOR:
                    if (productId.equals("WT0001")) {
                        ColorLightG6Fragment colorFragment = colorLightG6Fragment;
                    }
                    break;
                case COLOR_SATURATION:
                    if (productId.equals("WT0001")) {
                        ColorLightG6Fragment colorFragment = colorLightG6Fragment;
                    }
                    break;
                case LAMP_COLOR_TEMPERATURE:
                    if (productId.equals("YG0015") || productId.equals("RYH031") || productId.equals("WT0001")) {
                        if (colorWhiteG6Fragment != null) {
                            View view = colorWhiteG6Fragment.getView();
                            if (view != null) {
                                // Progress is the value minus 1000, so "2700" sets 1700; a value
                                // that is not a number is logged and the bar is left as it was.
                                try {
                                    ((SeekBar) view.findViewById(R.id.sb_temperature)).setProgress(Integer.parseInt(productFunctions.get(i).value) - 1000);
                                } catch (NumberFormatException e) {
                                    Log.e(logTag, "invalid colour temperature value");
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Only enables the switch icon; an offline report leaves its enabled state unchanged.
        if (online) {
            deviceSwitch.setEnabled(true);
        }
    }

    /**
     * 切换开关状态显示
     */
    private void refreshSwitchState() {
        assert imgDeviceImg != null;
        // When online, the next line overrides this by switch state. Online and off shows the
        // header, image and "closed" text and hides the container; online and on does the reverse.
        layoutHeader.setVisibility(online ? View.GONE : View.VISIBLE);
        if (online) {
            layoutHeader.setVisibility(switchOn ? View.GONE : View.VISIBLE);
            imgDeviceImg.setVisibility(switchOn ? View.GONE : View.VISIBLE);
            imgDeviceImg.setImageResource(R.drawable.dev_pic_rgblight_off);
            assert tvDeviceName != null;
            tvDeviceName.setVisibility(switchOn ? View.GONE : View.VISIBLE);
            tvDeviceName.setText(R.string.device_close);
            framelayout.setVisibility(switchOn ? View.VISIBLE : View.GONE);
        } else {
            // Offline: the container is hidden and the header stays visible from the line above.
            framelayout.setVisibility(View.GONE);
            imgDeviceImg.setImageResource(R.drawable.dev_pic_rgblight_off);
        }

        lightRb.setEnabled(true);
        lightWhiteRb.setEnabled(true);

        deviceSwitch.setImageResource(switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
        // When on, WT0001 restores lastTab, the two other ids open tab 1, and any other product
        // gets no tab from here. When off, both boxes are cleared and the fragments hidden.
        if (switchOn) {
            if (productId.equals("WT0001")) {
                switchTab(lastTab);
            } else if (productId.equals("YG0015") || productId.equals("RYH031")) {
                switchTab(1);
            }
        } else {
            resetRadioButtons();
            hideFragments(fragmentTransaction);
        }
    }

    /**
     * Clears both boxes and queues hides, then checks one box and creates the fragment if needed.
     * It gives the fragment the current device2 and commits a new transaction that replaces the
     * container's content. A tabIndex other than 0 or 1 leaves both boxes unchecked.
     */
    private void switchTab(int tabIndex) {
        this.tabIndex = tabIndex;
        resetRadioButtons();
        hideFragments(fragmentTransaction);

        Bundle bundle = new Bundle();
        bundle.putSerializable("device_vo", device2);

        switch (tabIndex) {
            case 0:
                // Tab 0: WT0001 uses the G6 colour fragment and records lastTab; other products
                // use the plain colour fragment.
                if (productId.equals("WT0001")) {
                    lightRb.setChecked(true);
                    if (colorLightG6Fragment == null) {
                        colorLightG6Fragment = new ColorLightG6Fragment();
                        fragmentTransaction.add(R.id.framelayout, colorLightG6Fragment);
                    } else {
                        fragmentTransaction.show(colorLightG6Fragment);
                    }
                    colorLightG6Fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, colorLightG6Fragment).commit();
                    lastTab = 0;
                } else {
                    lightRb.setChecked(true);
                    if (colorLightFragment == null) {
                        colorLightFragment = new ColorLightFragment();
                        fragmentTransaction.add(R.id.framelayout, colorLightFragment);
                    } else {
                        fragmentTransaction.show(colorLightFragment);
                    }
                    colorLightFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, colorLightFragment).commit();
                }
                break;
            case 1:
                // Tab 1: the three listed ids use the G6 white fragment and record lastTab; other
                // products use the plain white fragment.
                if (productId.equals("YG0015") || productId.equals("RYH031") || productId.equals("WT0001")) {
                    lightWhiteRb.setChecked(true);
                    if (colorWhiteG6Fragment == null) {
                        colorWhiteG6Fragment = new ColorWhiteG6Fragment();
                        fragmentTransaction.add(R.id.framelayout, colorWhiteG6Fragment);
                    } else {
                        fragmentTransaction.show(colorWhiteG6Fragment);
                    }
                    colorWhiteG6Fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, colorWhiteG6Fragment).commit();
                    lastTab = 1;
                } else {
                    lightWhiteRb.setChecked(true);
                    if (colorWhiteFragment == null) {
                        colorWhiteFragment = new ColorWhiteFragment();
                        fragmentTransaction.add(R.id.framelayout, colorWhiteFragment);
                    } else {
                        fragmentTransaction.show(colorWhiteFragment);
                    }
                    colorWhiteFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, colorWhiteFragment).commit();
                }
                break;
        }
    }


    /**
     * Queues a hide only for fragments that have been created, using the given transaction.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (colorLightFragment != null)
            fragmentTransaction.hide(colorLightFragment);
        if (colorLightG6Fragment != null)
            fragmentTransaction.hide(colorLightG6Fragment);
        if (colorWhiteFragment != null)
            fragmentTransaction.hide(colorWhiteFragment);
        if (colorWhiteG6Fragment != null)
            fragmentTransaction.hide(colorWhiteG6Fragment);
    }

    private void resetRadioButtons() {
        lightRb.setChecked(false);
        lightWhiteRb.setChecked(false);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed separates user taps from the setChecked calls in switchTab and
        // resetRadioButtons, which would otherwise call switchTab again. Tapping a box off does
        // nothing because of the isChecked checks.
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
                case R.id.light_rb:
                    if (lightRb.isChecked()) {
                        switchTab(0);
                    }
                    break;
                case R.id.light_white_rb:
                    if (lightWhiteRb.isChecked()) {
                        switchTab(1);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.device_switch)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_switch:
                // Sends the opposite of the current switchOn. It targets the first endpoint of the
                // base class's device under the SWITCH_STATUS property.
                ControlCommand command = switchOn ? ControlCommand.OFF : ControlCommand.ON;
                String value = command.getValue();
                DeviceOperations.bindDeviceWithHandlers(
                        device.homeDeviceId,
                        device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(), value,
                        new ResponseObserver() {
                            @Override
                            public void onRequestError(int errCode, String msg) {
                                // Errors go to the default handling; success does nothing, so the
                                // icon waits for the next showDevice.
                                super.onRequestError(errCode, msg);
                            }

                            @Override
                            public void onDataReceived(Object data) {
                            }
                        }, new RequestErrorHandler(R.string.operate_failure));
                break;

        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that the view bindings require.
        return R.layout.activity_color_light;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
