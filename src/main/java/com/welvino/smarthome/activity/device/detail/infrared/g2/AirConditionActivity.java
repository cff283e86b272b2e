/*
 * Drives an infrared air conditioner through a hub. loadDevice fetches the device record from the
 * server, picks the remote-control entry whose id matches controlDeviceId, and keeps that entry's
 * rc_command JSON and protocol version v. Each button tap in onViewClicked updates local state for
 * power, mode, fan speed, wind direction and temperature, and updates the shown icon. sendCommand
 * then builds a key string from that state. extractSource looks the key up in the command JSON,
 * and the src code it finds is wrapped in commandTemplate and posted to the hub's first endpoint.
 * readArguments runs before initToolbar, which calls initData and so loadDevice, and commands can
 * only be built once loadDevice has set remoteCommand and deviceVo.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.AirConditionStudyAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.InfraredExclusiveDialog;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

/**
 * 空调控制界面
 */
public class AirConditionActivity extends BaseActivity {

    /**
     * Grid of learned keys. It is given a three-column layout and an adapter only when a control
     * device id came in with the arguments.
     */
    @BindView(R.id.recycle)
    RecyclerView recyclerView;


    /**
     * Id of the chosen entry in the hub's controlDeviceList. It is read from the arguments, and
     * loadDevice replaces it with the last entry after creation, or with the first control device
     * when the loaded device is not the hub.
     */
    private String controlDeviceId;
    private AirConditionStudyAdapter studyAdapter;
    private GridLayoutManager layoutManager;
    /**
     * List handed to the adapter when it is created and again when edit mode is left through the
     * toolbar.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> studyKeys;
    /**
     * Labels for modeIndex 0..4. The order matches the modeCode values a, r, d, w and h that the
     * mode button assigns to those indexes.
     */
    private String[] modeNames = {App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.refrigeration), App.getInstance().getString(R.string.dehumidification), App.getInstance().getString(R.string.air_supply), App.getInstance().getString(R.string.heating)};
    /**
     * Labels for speedIndex 0..3. In v3 commands the index itself is sent as "s" plus the index.
     */
    private String[] speedNames = {App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.low), App.getInstance().getString(R.string.medium), App.getInstance().getString(R.string.high)};
    //v1
    private String[] windNames = {App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.manual)};
    /**
     * Labels for windDirIndex 0..2, used only when protocolVersion is 3. Version 1 uses windNames
     * with indexes 0..1.
     */
    private String[] windDirectionNames = {App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.manual_up), App.getInstance().getString(R.string.manual_left)};
    /**
     * Temperature steps 16..30 as text. The plus and minus buttons find the shown text in this
     * array and move one step, so a shown value outside the array makes those taps do nothing.
     */
    private String[] temperatures = {"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};

    private InfraredExclusiveDialog infraredDialog;
    /**
     * 0 means off and 1 means on. The switch button flips it locally and never reads the device
     * state.
     */
    private int switchState = 0;
    private int modeIndex = 0;
    private int windDirIndex = 0;
    private int speedIndex = 0;
    /**
     * Starts at the first step, 16. v3 commands always send it; v1 commands send it only in modes
     * r and h.
     */
    private int temperature = 16;
    /**
     * Becomes 1 after the first power-on toast, so the hint appears once per activity instance.
     */
    private int openHintShown = 0;

    private DeviceVO deviceVo;

    /**
     * Replaced in readArguments, where Bundle.getInt yields 0 when the key is absent.
     */
    private int netTvBox = 1;//是否属于智能盒子
    /**
     * When it is 1, handleDevice selects the last control device in the list instead of matching
     * the passed id.
     */
    private int fromIfCreate = 0;//1表示从创建过来的，0表示正常进入的

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // Extras are read from the Bundle. deviceVo must be present, because initData reads
        // deviceVo.homeDeviceId whether or not controlDeviceId is empty.
        super.readArguments(savedInstanceState);
        controlDeviceId = savedInstanceState.getString("control_device_id");
        deviceVo = (DeviceVO) savedInstanceState.getSerializable("device_vo");
        netTvBox = savedInstanceState.getInt("infro_con_v2_is_net_tv_box");
        fromIfCreate = savedInstanceState.getInt("infro_con_v2_is_from_if_create");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditon;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        // The right-hand text doubles as a mode flag. While it reads "edit", a tap opens the
        // delete dialog; any other text makes a tap leave edit mode.
        super.initToolbar();
        topBar.setTitle(R.string.air_condition);
        topBar.setRightText(context.getString(R.string.edit));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    // The dialog is built on the first tap and reused on later taps.
                    if (infraredDialog == null) {
                        infraredDialog = new InfraredExclusiveDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only btn_delete leads to deleteDevice, but any click in the
                                // dialog dismisses it.
                                switch (view.getId()) {
                                    case R.id.btn_delete:
                                        deleteDevice();
                                        break;
                                }
                                infraredDialog.dismiss();
                            }
                        }, true);
                    }
                    infraredDialog.show();
                } else {
                    // Restores the "edit" label, turns the adapter's edit mode off, and puts
                    // studyKeys back into the grid.
                    topBar.setRightText(context.getString(R.string.edit));
                    studyAdapter.setEditMode(false);
                    studyAdapter.setNewData(studyKeys);
                }
            }
        });
        // Loading starts as part of toolbar setup, so the views must already be bound by this
        // point.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Both branches load the device by deviceVo.homeDeviceId. Without a control device id, a
        // loading dialog shows instead of the grid and is dismissed later in handleDevice.
        if (!TextUtils.isEmpty(controlDeviceId)) {
            layoutManager = new GridLayoutManager(context, 3);
            studyAdapter = new AirConditionStudyAdapter(studyKeys);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(studyAdapter);
            loadDevice(deviceVo.homeDeviceId);
        } else {
            LoadingDialogHelper.show(this);
            loadDevice(deviceVo.homeDeviceId);
        }
    }

    /**
     * rc_command JSON of the chosen remote entry. extractSource parses it on its first lookup.
     */
    private String remoteCommand;
    /**
     * The remote entry's v value. With 3 or 1 sendCommand and the wind-direction button use their
     * matching format; with any other value sendCommand sends nothing.
     */
    private int protocolVersion;

    protected void loadDevice(Long deviceId) {
        // Runs the request on the io scheduler and delivers the response on the main thread.
        // Failures show the request_failure message.
        App.getApiService().findDeviceDetail(deviceId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        handleDevice((DeviceVO) data);
                    }

                    public void handleDevice(DeviceVO data) {
                        // A null response is ignored, and none of the state fields change.
                        if (data != null)
                            if (fromIfCreate == 1) {//从创建传过来的
                                LoadingDialogHelper.dismiss();
                                deviceVo = data;
                                // Example: with three entries, size is 3 and the entry at index 2
                                // is chosen. The loop below then copies the command and version of
                                // the entry with that id; if ids repeat, the last match wins.
                                int size = data.controlDeviceList.size();
                                controlDeviceId = data.controlDeviceList
                                        .get(size - 1)
                                        .controlDeviceId;
                                for (int i = 0; i < size; i++) {
                                    if (controlDeviceId.equals(data.controlDeviceList.get(i).controlDeviceId)) {
                                        remoteCommand = deviceVo.controlDeviceList.get(i).remoteControl.getRc_command();
                                        protocolVersion = deviceVo.controlDeviceList.get(i).remoteControl.getV();
                                    }
                                }
                            } else {
                                // A device that is not INFRARED_CONTROL is followed through its
                                // first control device and loaded again, until the G2 hub comes
                                // back.
                                if (!data.deviceType
                                        .equals(DeviceType.INFRARED_CONTROL.getEn())) {

                                    // The id is taken from the first control device before the
                                    // reload, so that the hub's list can be searched for it when
                                    // the hub's response arrives.
                                    controlDeviceId = data.controlDeviceList.get(0).controlDeviceId;
                                    loadDevice(data.controlDeviceList.get(0).homeDeviceId);
                                } else {//记得刷新成功关掉等待框哦
                                    LoadingDialogHelper.dismiss();
                                    deviceVo = data;
                                    // The last entry with a matching id wins. If no entry matches,
                                    // remoteCommand and protocolVersion keep their earlier values.
                                    for (int i = 0; i < deviceVo.controlDeviceList.size(); i++) {
                                        if (controlDeviceId.equals(data.controlDeviceList.get(i).controlDeviceId)) {
                                            remoteCommand = deviceVo.controlDeviceList.get(i).remoteControl.getRc_command();
                                            protocolVersion = deviceVo.controlDeviceList.get(i).remoteControl.getV();
                                        }
                                    }
                                }
                            }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Parsed form of remoteCommand. It is built once and then reused, so later changes to
     * remoteCommand are not parsed again.
     */
    private JsonObject jsonObject;

    private String extractSource(String key) {
        // An empty key, or a key missing from the JSON, yields null. remoteCommand must be set
        // before the first lookup, because that lookup parses it.
        if (TextUtils.isEmpty(key))
            return null;
        if (jsonObject == null)
            jsonObject = new JsonParser().parse(remoteCommand).getAsJsonObject();
        if (!jsonObject.has(key))
            return null;
        // Each entry is expected to be an object with a string field "src". For example,
        // {"off":{"src":"A"}} with key "off" returns "A".
        return jsonObject.get(key).getAsJsonObject().get("src").getAsString();
    }

    @OnClick({R.id.rl_switch, R.id.rl_mode, R.id.rl_add, R.id.rl_less, R.id.rl_more, R.id.rl_hide, R.id.rl_wind_direction, R.id.rl_air_volume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_switch:
                // Power goes through sendInfrared with the src stored under "on" or "off", not
                // through sendCommand. The mode, speed and temperature state is therefore
                // unchanged.
                switch (switchState) {
                    case 0://close
                        if (openHintShown == 0) {
                            ToastUtils.showLong(context.getString(R.string.openHint));
                            openHintShown = 1;
                        }


                        switchState = 1;

                        sendInfrared(extractSource(protocolVersion == 1 ? "on" : "on"));
                        break;
                    case 1://open
                        switchState = 0;

                        sendInfrared(extractSource(protocolVersion == 1 ? "off" : "off"));
                        break;
                }
                break;
            case R.id.rl_add:
                // Example: if "25" is shown (index 9), the tap shows "26", sets temperature to 26
                // and sends a command. If "30" is shown (the last index), nothing changes and
                // nothing is sent. The break leaves the loop only after a successful step.
                for (int i = 0; i < temperatures.length; i++) {
                    if (tvAirNumber.getText().toString().trim().equals(temperatures[i])) {
                        if (i != temperatures.length - 1) {
                            tvAirNumber.setText(temperatures[i + 1]);
                            temperature = Integer.parseInt(temperatures[i + 1]);
                            sendCommand();
                            break;
                        }
                    }
                }
                break;
            case R.id.rl_less:
                // Mirror of the plus button. At "16" (index 0) the tap changes nothing and sends
                // nothing.
                for (int i = 0; i < temperatures.length; i++) {
                    if (tvAirNumber.getText().toString().trim().equals(temperatures[i])) {
                        if (i != 0) {
                            tvAirNumber.setText(temperatures[i - 1]);
                            temperature = Integer.parseInt(temperatures[i - 1]);
                            sendCommand();
                            break;
                        }
                    }
                }
                break;
            case R.id.rl_mode:
                tvMode.setVisibility(View.VISIBLE);
                // Each tap moves the index one step: 0→1→2→3→4→0. The new index sets the code r,
                // d, w, h or a and picks the matching icon.
                if (modeIndex == 0) {
                    modeIndex = 1;
                    modeCode = "r";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind_cold));
                } else if (modeIndex == 1) {
                    modeIndex = 2;
                    modeCode = "d";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_deh));
                } else if (modeIndex == 2) {
                    modeIndex = 3;
                    modeCode = "w";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind));
                } else if (modeIndex == 3) {
                    modeIndex = 4;
                    modeCode = "h";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_hot));
                } else if (modeIndex == 4) {
                    modeIndex = 0;
                    modeCode = "a";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_auto));
                }
                // Shows the label for the new index. hideModeTextLater hides it again after two
                // seconds.
                tvMode.setText(context.getString(R.string.mode_is) + modeNames[modeIndex]);

                hideModeTextLater();
                sendCommand();
                break;
            case R.id.rl_air_volume:
                tvMode.setVisibility(View.VISIBLE);

                // Each tap moves the speed one step: 0→1→2→3→0. Only v3 commands carry the speed;
                // the v1 key format has no speed argument.
                if (speedIndex == 0) {
                    speedIndex = 1;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_low));
                } else if (speedIndex == 1) {
                    speedIndex = 2;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_mid));
                } else if (speedIndex == 2) {
                    speedIndex = 3;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_high));
                } else if (speedIndex == 3) {
                    speedIndex = 0;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_auto));
                }
                tvMode.setText(context.getString(R.string.speed_is) + speedNames[speedIndex]);

                hideModeTextLater();
                sendCommand();
                break;
            case R.id.rl_wind_direction:
                tvMode.setVisibility(View.VISIBLE);
                // Three-state cycle. windParam1 fills the "l" argument and windParam2 fills the
                // "u" argument: 0→1 sets l0 u0, 1→2 sets l0 u1, and 2→0 sets l1 u0.
                if (protocolVersion == 3) {//v3
                    if (windDirIndex == 0) {
                        windDirIndex = 1;
                        windParam1 = "0";
                        windParam2 = "0";
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                    } else if (windDirIndex == 1) {
                        windDirIndex = 2;
                        windParam1 = "0";
                        windParam2 = "1";
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    } else if (windDirIndex == 2) {
                        windDirIndex = 0;
                        windParam1 = "1";
                        windParam2 = "0";
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    }
                    tvMode.setText(context.getString(R.string.wind_direction_is) + windDirectionNames[windDirIndex]);
                } else if (protocolVersion == 1) {//v1
                    // Two-state cycle that changes only the icon and label. The v1 key has no wind
                    // arguments, so the command that follows repeats the current mode and
                    // temperature.
                    if (windDirIndex == 0) {
                        windDirIndex = 1;
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                    } else if (windDirIndex == 1) {
                        windDirIndex = 0;
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    }
                    tvMode.setText(context.getString(R.string.wind_direction_is) + windNames[windDirIndex]);

                }

                hideModeTextLater();
                sendCommand();
                break;
        }
    }

    //模式隐藏
    private void hideModeTextLater() {
        // Each call posts its own two-second task on the current thread's looper and does not
        // cancel earlier ones. After quick repeated taps, an earlier task can hide the newest
        // label sooner than two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvMode.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // Deletes the entry chosen by controlDeviceId and closes the screen only once the server
        // confirms. On failure the screen stays open.
        App.getApiService()
                .deleteControlDevice(controlDeviceId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {

                    @Override
                    public void onDataReceived(Object data) {
                        finish();
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Wraps one src code as a single infrared code with id "1" under action "S". The src is
     * inserted as given, without JSON escaping.
     */
    private String commandTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    private String command;
    /**
     * Set only by the v3 wind-direction cycle. Both start at "0".
     */
    private String windParam1 = "0", windParam2 = "0";
    /**
     * Starting mode code, sent until the mode button is first tapped.
     */
    private String modeCode = "r";

    @SuppressLint("StringFormatInvalid")
    private void sendCommand() {
        // The formatted string is only a lookup key into the command JSON; the device receives the
        // src found under it. Example: mode r, speed 2 and 26 degrees give the arguments "r",
        // "s2", "26", "u0", "l0", "p0" for the v3 pattern.
        if (protocolVersion == 3) {
            command = String.format(context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3), modeCode, "s" + speedIndex, String.valueOf(temperature), "u" + windParam2, "l" + windParam1, "p" + 0);
            String key = extractSource(command);

            // The state has no learned code, so the user sees a toast and no request is made.
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                return;
            }
            App.getApiService()
                    .controlHomeDevice(deviceVo.homeDeviceId,
                            deviceVo.deviceEndpoints
                                    .get(0)
                                    .endpoint,
                            DeviceProperty.INFRARED_CONTROL.getValue(),
                            String.format(commandTemplate, key))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object data) {

                        }
                    }, new RequestErrorHandler());
        } else if (protocolVersion == 1) {
            // The temperature argument is filled only for modes r and h. Example: mode w gives the
            // arguments "w" and "".
            command = String.format(context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v1), modeCode, (TextUtils.equals(modeCode, "r") || TextUtils.equals(modeCode, "h")) ? String.valueOf(temperature) : "");
            String key = extractSource(command);

            if (TextUtils.isEmpty(key)) {
                ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                return;
            }
            // Logs the found src under the tag "temp" before sending.
            AppLogger.log("temp", key);
            App.getApiService()
                    .controlHomeDevice(deviceVo.homeDeviceId,
                            deviceVo.deviceEndpoints
                                    .get(0)
                                    .endpoint,
                            DeviceProperty.INFRARED_CONTROL.getValue(),
                            String.format(commandTemplate, key))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object data) {

                        }
                    }, new RequestErrorHandler());
        }
    }

    /**
     * 发送红外遥控码
     */
    @SuppressLint("StringFormatInvalid")
    private void sendInfrared(String src) {
        // Sends to the first endpoint in deviceEndpoints, which must be non-empty. The success
        // body is ignored, and failures go to RequestErrorHandler.
        App.getApiService()
                .controlHomeDevice(deviceVo.homeDeviceId,
                        deviceVo.deviceEndpoints
                                .get(0)
                                .endpoint,
                        DeviceProperty.INFRARED_CONTROL.getValue(),
                        String.format(commandTemplate, src))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * View fields are filled by AirConditionActivity_ViewBinding, so they stay package-visible and
     * are non-null only between binding and unbind.
     */
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_air_number)
    TextView tvAirNumber;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_less)
    RelativeLayout rlLess;
    @BindView(R.id.rl_wind_direction)
    RelativeLayout rlWindDirection;
    @BindView(R.id.rl_air_volume)
    RelativeLayout rlAirVolume;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.rl_page1)
    RelativeLayout rlPage1;
    @BindView(R.id.rl_page2)
    RelativeLayout rlPage2;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_hide)
    RelativeLayout rlHide;
}
