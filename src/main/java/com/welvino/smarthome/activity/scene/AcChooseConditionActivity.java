/*
 * Lets the user set an air conditioner's power, mode, fan speed and target temperature as one
 * device entry in a scene, then returns the updated scene to the caller. Loading takes two chained
 * detail requests: first the hub device, then the first air device listed under it. The controls
 * are then filled from the scene's stored tasks or from the device's live product functions. The
 * current choices live in powerValue, modeValue, windValue and tempIndex, and saveScene turns them
 * into a four-task entry. In edit mode each change is also sent to the server at once, using task
 * ids captured while the controls were filled.
 */
package com.welvino.smarthome.activity.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.AirCGvalueBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AirConGatewayDialog;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is filled in three steps: readArguments, then initToolbar (which starts loading),
 * then the asynchronous callbacks of loadDevice. Click handlers and saveScene read the fields
 * those steps set.
 */
public class AcChooseConditionActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rl_big)
    RelativeLayout rlBig;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.rl_less)
    RelativeLayout rlLess;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_temp_num_show)
    TextView tvTempNumShow;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.rl_wind)
    RelativeLayout rlWind;
    @BindView(R.id.iv_name_edit)
    ImageView ivNameEdit;

    /**
     * When this is null, the hub to load is taken from virtualHomeDeviceId and the initial control
     * state comes from sceneTaskBean rather than from live product functions.
     */
    private DeviceVO sceneDevice;//来自场景-》设备-》选择条件的设备
    /**
     * Result of the first detail request, and null until it arrives. buildSceneTaskBean reads its
     * nick and icon, so saving before loading finishes has no hub to read.
     */
    private DeviceVO hubDevice;
    private boolean isEditMode; // 是否编辑模式
    /**
     * Functions of the air device's first endpoint, from the second detail request. Only the
     * branch of applySceneState with a non-null sceneDevice reads them.
     */
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;
    private SceneListBean sceneBean;
    private SceneListBean.SceneTaskDeavicesBean sceneTaskBean;
    /**
     * Starts as the argument value, which getLong returns as 0 when the key is absent.
     * handleDevice replaces it with the loaded hub's homeDeviceId, and every saved task and
     * operation update carries it.
     */
    private Long virtualHomeDeviceId;
    /**
     * Id of the air device from the second request. Once it is non-null, onResume stops reloading;
     * it is also stored as the entry's task target.
     */
    private Long taskTargetId;
    private Intent resultIntent;
    private String productId;
    private String sceneTitle;
    /**
     * -1 marks a device newly added to the scene. Any other value means an existing entry is being
     * reopened, which changes both refreshDevice and saveScene.
     */
    private int scenePosition = -1; //点击item 对应的position
    /**
     * These four task ids are set only in the existing-scene branch of applySceneState. Edit-mode
     * updates send them as the task to change, so they stay null on the other paths.
     */
    private Long switchTaskId;
    private Long modeTaskId;
    private Long windTaskId;
    private Long tempTaskId;
    private String endpoint;
    /**
     * Default choices are used when no stored state matches. tempIndex 10 selects "26" in
     * temperatureOptions; modeValue "01" matches mode index 1 and windValue "01" matches wind
     * index 3 in updateModeOrWindView.
     */
    private String powerValue = "00";
    private String modeValue = "01";
    private String windValue = "01";
    private int tempIndex = 10;
    /**
     * Name of the first air device under the hub. Every stored JSON state is matched on
     * device_name against it, and every saved value embeds it.
     */
    private String deviceName;
    private String airName;
    private String deviceType;
    private AirConGatewayDialog modeDialog;
    private AirConGatewayDialog windDialog;
    /**
     * Lets onResume skip the first resume, because initToolbar has already started a load.
     */
    private boolean firstResume = true;
    /**
     * Fifteen settable temperatures from 16 to 30, kept as strings. Displayed text and stored
     * values are matched against them by string equality, and tempIndex indexes into this array.
     */
    private String[] temperatureOptions = {"16", "17", "18", "19", "20", "21", "22",
            "23", "24", "25", "26", "27", "28", "29", "30"};

    /**
     * Reads the launch bundle; the device is taken from it only when none is set yet.
     * scenePosition defaults to -1 and isEditMode to false when their keys are missing.
     */
    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (sceneDevice == null)
            sceneDevice = (DeviceVO) arguments.getSerializable("device_vo");//来自场景-》设备-》选择条件的设备
        sceneTitle = arguments.getString("extra_scene_title");
        virtualHomeDeviceId = arguments.getLong("virtualHomeDeviceId");
        sceneBean = (SceneListBean) arguments.get("scene_list_bean");
        sceneTaskBean = (SceneListBean.SceneTaskDeavicesBean) arguments.get("scene_list_bean1");
        scenePosition = arguments.getInt("extra_scene_position", -1);
        isEditMode = arguments.getBoolean("extra_scene_isedit", false);
    }

    /**
     * Wires the Done action to saveScene, hides the name-edit icon and starts the first load.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(sceneTitle);
        topBar.setRightText(R.string.accomplish);
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveScene();
            }
        });
        ivNameEdit.setVisibility(View.GONE);
        // refreshDevice runs here; onResume repeats it only on a later resume while the detail
        // has not loaded yet.
        refreshDevice();
        initSwitchListener();
    }

    /**
     * Keeps the "closed" label, the settings panel and powerValue in step with the switch. The
     * listener also fires on programmatic setChecked calls, which is why applySceneState calls
     * setChecked only when the state differs.
     */
    private void initSwitchListener() {
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvClose.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                rlBig.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                powerValue = isChecked ? DeviceStatus.ON.getValue() : DeviceStatus.OFF.getValue();
            }
        });
    }

    /**
     * Reloads on later resumes only while taskTargetId is still null, that is, while no load has
     * finished yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume && taskTargetId == null)
            refreshDevice();
        firstResume = false;
    }

    /**
     * With a device from the scene flow, data is loaded only for a new entry (scenePosition -1);
     * reopening an existing entry loads nothing, so the controls keep their defaults and hubDevice
     * stays null. Without such a device, the hub id comes from virtualHomeDeviceId.
     */
    private void refreshDevice() {
        if (sceneDevice != null) {
            if (scenePosition == -1) {
                LoadingDialogHelper.show(this);
                loadDevice(sceneDevice.homeDeviceId);
            }

        } else {
            LoadingDialogHelper.show(this);
            loadDevice(virtualHomeDeviceId);
        }
    }

    /**
     * Runs two requests in sequence: the hub's detail, then the detail of the hub's first air
     * device. The second is needed for the endpoint, functions and product id. Both report failure
     * with the request_failure message. The loading dialog is dismissed only after the second
     * request returns a device.
     */
    @SuppressLint("CheckResult")
    protected void loadDevice(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object data) {
                        DeviceVO device = (DeviceVO) data;
                        handleDevice(device);

                    }

                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO device) {
                        if (device == null) return;
                        hubDevice = device;
                        deviceType = hubDevice.deviceType;
                        virtualHomeDeviceId = hubDevice.homeDeviceId;
                        // Only the first air device of the hub is used, so airDeviceList must hold
                        // at least one entry.
                        deviceName = hubDevice.airDeviceList.get(0).deviceName;
                        airName = hubDevice.airDeviceList.get(0).airName;
                        tvName.setText(airName);
                        tvName.setSelected(true);

                        // The air device id arrives as a string and is parsed here; a non-numeric
                        // id throws NumberFormatException inside this callback.
                        App.getApiService().findDeviceDetail(Long.parseLong(hubDevice.airDeviceList.get(0).homeDeviceId))
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new ResponseObserver() {
                                    @SuppressLint("CheckResult")
                                    @Override
                                    public void onDataReceived(Object data) {
                                        DeviceVO device = (DeviceVO) data;
                                        handleDevice(device);
                                    }

                                    @SuppressLint("CheckResult")
                                    public void handleDevice(DeviceVO device) {
                                        if (device != null) {
                                            taskTargetId = device.homeDeviceId;
                                            // Only the first endpoint is used; its endpoint id is
                                            // copied into every task that buildSceneTaskBean
                                            // creates.
                                            productFunctions = device.deviceEndpoints.get(0).productFunctions;
                                            endpoint = device.deviceEndpoints.get(0).endpoint;
                                            // productId is handed to the mode and wind dialogs
                                            // when they open.
                                            productId = device.productInfo.pid;
                                            // Runs only after both requests, because it needs
                                            // deviceName from the first response and
                                            // productFunctions from this one.
                                            applySceneState();
                                            LoadingDialogHelper.dismiss();
                                        }
                                    }
                                }, new RequestErrorHandler(R.string.request_failure));
                    }
                }, new RequestErrorHandler(R.string.request_failure));

    }

    /**
     * Fills the controls from one of three sources. For a new scene (sceneId null), it reads the
     * first task of each endpoint of sceneTaskBean. For an existing scene, it reads every task of
     * the first endpoint and also records task ids. With a device from the scene flow, it reads
     * the live productFunctions. Only states whose device_name equals deviceName are applied.
     */
    private void applySceneState() {
        if (sceneDevice == null) {
            if (sceneBean.sceneId == null) { //添加一个设备到新常见中
                // Each endpoint here holds one task, which is the shape buildSceneTaskBean
                // produces, so only sceneTasks.get(0) is read.
                for (int i = 0; i < sceneTaskBean.taskEndpoints.size(); i++) {
                    SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean bean = sceneTaskBean.taskEndpoints.get(i).sceneTasks.get(0);
                    // The task value is a single JSON object with device_name and attribute_value,
                    // parsed into AirCGvalueBean.
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue()) && bean.value != null) {
                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            // 更改设备状态，这里要注意更改前先判断一下状态是否一致，否则更改方法会多次触发
                            if (!(switchBtn.isChecked() && channelState.attribute_value.equals(ControlCommand.ON.getValue())) && !(!switchBtn.isChecked() && channelState.attribute_value.equals(ControlCommand.OFF.getValue()))) {
                                switchBtn.setChecked(channelState.attribute_value.equals(ControlCommand.ON.getValue()));
                            }
                            tvClose.setVisibility(channelState.attribute_value.equals(ControlCommand.ON.getValue()) ? View.GONE : View.VISIBLE);
                            rlBig.setVisibility(channelState.attribute_value.equals(ControlCommand.ON.getValue()) ? View.VISIBLE : View.GONE);
                        }
                    }
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue()) && bean.value != null) {
                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            // Maps the stored mode code to a display index: "01"→1, "08"→2,
                            // "04"→3, "02"→4, anything else→0. updateModeOrWindView ignores 0, so
                            // an unknown code leaves the previous mode shown.
                            updateModeOrWindView("mode", channelState.attribute_value.equals("01") ? 1 : channelState.attribute_value.equals("08") ? 2 :
                                    channelState.attribute_value.equals("04") ? 3 : channelState.attribute_value.equals("02") ? 4 : 0);
                        }
                    }
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue()) && bean.value != null) {

                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            // Maps the fan code to a display index: "04"→1, "02"→2, "01"→3,
                            // "05"→4, "03"→5, anything else→0, which updateModeOrWindView ignores.
                            updateModeOrWindView("wind", channelState.attribute_value.equals("04") ? 1 : channelState.attribute_value.equals("02") ? 2 :
                                    channelState.attribute_value.equals("01") ? 3 : channelState.attribute_value.equals("05") ? 4 : channelState.attribute_value.equals("03") ? 5 : 0);
                        }
                    }
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue()) && bean.value != null) {
                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            // Strips a trailing "℃" and looks the number up. For example, "24℃"
                            // becomes "24", which matches index 8. A value outside 16–30 is still
                            // displayed, but tempIndex keeps its earlier value.
                            String temp = channelState.attribute_value;
                            if (channelState.attribute_value.contains("℃"))
                                temp = channelState.attribute_value.replace("℃", "");
                            for (int j = 0; j < temperatureOptions.length; j++) {
                                if (StringUtils.equals(temp, temperatureOptions[j])) {
                                    tempIndex = j;
                                }
                            }
                            tvTempNumShow.setText(temp);
                        }
                    }
                }
            } else {
                // Reopening a saved scene: every task of the first endpoint is examined, unlike
                // the new-scene branch, which reads one task per endpoint.
                for (int i = 0; i < sceneTaskBean.taskEndpoints.get(0).sceneTasks.size(); i++) {//修改场景，打开已经有的场景
                    SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean bean = sceneTaskBean.taskEndpoints.get(0).sceneTasks.get(i);
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue()) && bean.value != null) {
                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            // 更改设备状态，这里要注意更改前先判断一下状态是否一致，否则更改方法会多次触发
                            if (!(switchBtn.isChecked() && channelState.attribute_value.equals(ControlCommand.ON.getValue())) && !(!switchBtn.isChecked() && channelState.attribute_value.equals(ControlCommand.OFF.getValue()))) {
                                switchBtn.setChecked(channelState.attribute_value.equals(ControlCommand.ON.getValue()));
                            }
                            // Stored so that toggling the switch in edit mode updates this same
                            // task on the server.
                            switchTaskId = bean.taskId;
                            tvClose.setVisibility(channelState.attribute_value.equals(ControlCommand.ON.getValue()) ? View.GONE : View.VISIBLE);
                            rlBig.setVisibility(channelState.attribute_value.equals(ControlCommand.ON.getValue()) ? View.VISIBLE : View.GONE);
                        }
                    }

                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue()) && bean.value != null) {
                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            int modeIndex = channelState.attribute_value.equals("01") ? 1 : channelState.attribute_value.equals("08") ? 2 :
                                    channelState.attribute_value.equals("04") ? 3 : channelState.attribute_value.equals("02") ? 4 : 0;

                            // Edit-mode mode changes are sent against this task id.
                            modeTaskId = bean.taskId;
                            updateModeOrWindView("mode", modeIndex);
                        }
                    }
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue()) && bean.value != null) {

                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            int windIndex = channelState.attribute_value.equals("04") ? 1 : channelState.attribute_value.equals("02") ? 2 :
                                    channelState.attribute_value.equals("01") ? 3 : channelState.attribute_value.equals("05") ? 4 : channelState.attribute_value.equals("03") ? 5 : 0;

                            // Edit-mode fan changes are sent against this task id.
                            windTaskId = bean.taskId;
                            updateModeOrWindView("wind", windIndex);
                        }
                    }
                    if (bean.property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue()) && bean.value != null) {
                        AirCGvalueBean channelState = new Gson().fromJson(bean.value,
                                new TypeToken<AirCGvalueBean>() {
                                }.getType());
                        if (deviceName.equals(channelState.device_name)) {
                            String temp = channelState.attribute_value;
                            if (channelState.attribute_value.contains("℃"))
                                temp = channelState.attribute_value.replace("℃", "");
                            for (int j = 0; j < temperatureOptions.length; j++) {
                                if (StringUtils.equals(temp, temperatureOptions[j])) {
                                    tempIndex = j;

                                }
                            }
                            // Edit-mode temperature steps are sent against this task id.
                            tempTaskId = bean.taskId;
                            tvTempNumShow.setText(temp);
                        }

                    }
                }
            }

        }
        // 从场景设备状态找出当前所选设备状态
        else {
            // Here each function value is a JSON array holding one state per air device, so the
            // loop stops at the first entry whose device_name matches.
            for (int i = 0; i < productFunctions.size(); i++) {
                DeviceVO.DeviceEndpointsBean.ProductFunctionsBean bean = productFunctions.get(i);
                if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue()) && bean.value != null) {
                    List<AirCGvalueBean> channelState = new Gson().fromJson(bean.value,
                            new TypeToken<List<AirCGvalueBean>>() {
                            }.getType());
                    for (int j = 0; j < channelState.size(); j++) {
                        if (deviceName.equals(channelState.get(j).device_name)) {
                            // 更改设备状态，这里要注意更改前先判断一下状态是否一致，否则更改方法会多次触发
                            if (!(switchBtn.isChecked() && channelState.get(j).attribute_value.equals(ControlCommand.ON.getValue())) && !(!switchBtn.isChecked() && channelState.get(j).attribute_value.equals(ControlCommand.OFF.getValue()))) {
                                switchBtn.setChecked(channelState.get(j).attribute_value.equals(ControlCommand.ON.getValue()));
                            }
                            tvClose.setVisibility(channelState.get(j).attribute_value.equals(ControlCommand.ON.getValue()) ? View.GONE : View.VISIBLE);
                            rlBig.setVisibility(channelState.get(j).attribute_value.equals(ControlCommand.ON.getValue()) ? View.VISIBLE : View.GONE);
                            break;
                        }

                    }
                }
                if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue()) && bean.value != null) {
                    List<AirCGvalueBean> channelState = new Gson().fromJson(bean.value,
                            new TypeToken<List<AirCGvalueBean>>() {
                            }.getType());
                    for (int j = 0; j < channelState.size(); j++) {
                        if (deviceName.equals(channelState.get(j).device_name)) {
                            updateModeOrWindView("mode", channelState.get(j).attribute_value.equals("01") ? 1 : channelState.get(j).attribute_value.equals("08") ? 2 :
                                    channelState.get(j).attribute_value.equals("04") ? 3 : channelState.get(j).attribute_value.equals("02") ? 4 : 0);
                            break;
                        }

                    }
                }
                if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue()) && bean.value != null) {

                    List<AirCGvalueBean> channelState = new Gson().fromJson(bean.value,
                            new TypeToken<List<AirCGvalueBean>>() {
                            }.getType());
                    for (int j = 0; j < channelState.size(); j++) {
                        if (deviceName.equals(channelState.get(j).device_name)) {
                            updateModeOrWindView("wind", channelState.get(j).attribute_value.equals("04") ? 1 : channelState.get(j).attribute_value.equals("02") ? 2 :
                                    channelState.get(j).attribute_value.equals("01") ? 3 : channelState.get(j).attribute_value.equals("05") ? 4 : channelState.get(j).attribute_value.equals("03") ? 5 : 0);
                            break;
                        }

                    }
                }
                if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue()) && bean.value != null) {
                    List<AirCGvalueBean> channelState = new Gson().fromJson(bean.value,
                            new TypeToken<List<AirCGvalueBean>>() {
                            }.getType());
                    for (int j = 0; j < channelState.size(); j++) {
                        if (deviceName.equals(channelState.get(j).device_name)) {
                            String temp = channelState.get(j).attribute_value;
                            if (channelState.get(j).attribute_value.contains("℃"))
                                temp = channelState.get(j).attribute_value.replace("℃", "");
                            for (int k = 0; k < temperatureOptions.length; k++) {
                                if (StringUtils.equals(temp, temperatureOptions[k])) {
                                    tempIndex = k;

                                }
                            }
                            tvTempNumShow.setText(temp);
                            break;
                        }

                    }
                }
            }

        }

    }

    /**
     * Shows the icon and label for a mode index 1–4 or a wind index 1–5, and stores the matching
     * code that saving later writes. Any other index changes nothing. Example: mode 2 shows
     * heating and sets modeValue to "08". Wind indexes 2, 4 and 5 share the same icon.
     */
    private void updateModeOrWindView(String mode, int value) {
        if ("mode".equals(mode)) {
            if (value == 1) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_wind_cold));
                tvMode.setText(context.getString(R.string.refrigeration));
                modeValue = "01";
            } else if (value == 2) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_hot));
                tvMode.setText(context.getString(R.string.heating));
                modeValue = "08";

            } else if (value == 3) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_wind));
                tvMode.setText(context.getString(R.string.air_supply));
                modeValue = "04";

            } else if (value == 4) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_deh));
                tvMode.setText(context.getString(R.string.dehumidification));
                modeValue = "02";
            }
        } else {
            if (value == 1) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_low));
                tvWind.setText(context.getString(R.string.low));
                windValue = "04";
            } else if (value == 2) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_mid));
                tvWind.setText(context.getString(R.string.medium));
                windValue = "02";

            } else if (value == 3) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_high));
                tvWind.setText(context.getString(R.string.high));
                windValue = "01";

            } else if (value == 4) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_mid));
                tvWind.setText(context.getString(R.string.mid_low));
                windValue = "05";

            } else if (value == 5) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_mid));
                tvWind.setText(context.getString(R.string.mid_high));
                windValue = "03";

            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base class has created the activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditioner;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Handles temperature steps, the power switch and the mode and fan pickers. Each change
     * updates the local choice, and in edit mode it is also pushed to the server straight away.
     */
    @OnClick({R.id.rl_add, R.id.rl_less, R.id.switch_btn, R.id.rl_mode, R.id.rl_wind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                //增加制定温度
                int currentNum = -1;
                for (int i = 0; i < temperatureOptions.length; i++) {
                    if (tvTempNumShow.getText().toString().trim().equals(temperatureOptions[i])) {
                        if (i < temperatureOptions.length - 1) {
                            currentNum = i;
                            tempIndex = ++currentNum;
                            tvTempNumShow.setText(temperatureOptions[tempIndex]);

                            break;
                        }


                    }
                }
                // In edit mode, sends the value at tempIndex even when no step happened at the
                // limit.
                if (isEditMode)
                    sendAttributeUpdate(tempTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue(), temperatureOptions[tempIndex]);

                break;
            case R.id.rl_less:
                //减少制定温度
                int currentNum2 = -1;
                for (int i = 0; i < temperatureOptions.length; i++) {
                    if (tvTempNumShow.getText().toString().trim().equals(temperatureOptions[i])) {
                        if (i > 0) {
                            currentNum2 = i;
                            tempIndex = --currentNum2;
                            tvTempNumShow.setText(temperatureOptions[tempIndex]);

                            break;
                        }


                    }
                }
                if (isEditMode)
                    sendAttributeUpdate(tempTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue(), temperatureOptions[tempIndex]);
                break;
            case R.id.switch_btn:
                // Sends the switch's current checked state together with an operation name that
                // matches the one buildSceneTaskBean sets for the same power state.
                if (isEditMode)
                sendAttributeUpdateWithState(switchTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER.getValue(),
                        switchBtn.isChecked() ? DeviceStatus.ON.getValue() : DeviceStatus.OFF.getValue(), switchBtn.isChecked() ? "自定义状态" : "关");
                break;
            case R.id.rl_mode:
                // Dialog rows rl_one to rl_four map to mode indexes 1–4, with codes "01", "08",
                // "04" and "02". A new dialog is built on every click, and it closes after any row
                // is chosen.
                modeDialog = new AirConGatewayDialog(context, "mode", productId, tvName.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.rl_one:
                                updateModeOrWindView("mode", 1);
                                if (isEditMode)
                                sendAttributeUpdate(modeTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue(), "01");
                                break;
                            case R.id.rl_two:
                                updateModeOrWindView("mode", 2);
                                if (isEditMode)
                                sendAttributeUpdate(modeTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue(), "08");
                                break;
                            case R.id.rl_three:
                                updateModeOrWindView("mode", 3);
                                if (isEditMode)
                                sendAttributeUpdate(modeTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue(), "04");
                                break;
                            case R.id.rl_four:
                                updateModeOrWindView("mode", 4);
                                if (isEditMode)
                                sendAttributeUpdate(modeTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue(), "02");
                                break;
                        }
                        modeDialog.dismiss();

                    }
                });
                modeDialog.show();
                break;
            case R.id.rl_wind:
                // Row order differs from index order: rl_one→1 (low, "04"), rl_two→4 (mid-low,
                // "05"), rl_three→2 (medium, "02"), rl_four→5 (mid-high, "03"), rl_five→3 (high,
                // "01"). The rows therefore run from low to high.
                windDialog = new AirConGatewayDialog(context, "wind", productId, tvName.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.rl_one:
                                updateModeOrWindView("wind", 1);
                                if (isEditMode)
                                sendAttributeUpdate(windTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue(), "04");

                                break;
                            case R.id.rl_two:
                                updateModeOrWindView("wind", 4);
                                if (isEditMode)
                                sendAttributeUpdate(windTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue(), "05");

                                break;
                            case R.id.rl_three:
                                updateModeOrWindView("wind", 2);
                                if (isEditMode)
                                sendAttributeUpdate(windTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue(), "02");

                                break;
                            case R.id.rl_four:
                                updateModeOrWindView("wind", 5);
                                if (isEditMode)
                                sendAttributeUpdate(windTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue(), "03");

                                break;
                            case R.id.rl_five:
                                updateModeOrWindView("wind", 3);
                                if (isEditMode)
                                sendAttributeUpdate(windTaskId, DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue(), "01");

                                break;
                        }
                        windDialog.dismiss();
                    }
                });
                windDialog.show();
                break;
        }
    }

    /**
     * Returns the scene to the caller in the "scene_list_bean" extra. A new entry in an unsaved
     * scene is only appended locally. A new entry in a saved scene is first created on the server,
     * and the screen finishes only on success. An existing entry in an unsaved scene has its task
     * values rewritten locally. An existing entry in a saved scene is returned unchanged.
     */
    @SuppressLint("CheckResult")
    private void saveScene() {
        String deviceAttributeTemplate = "{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";//所有设备的状态模板
        if (scenePosition == -1) { // 选择的不是已经有的设备
            // Built from the current choices: power, mode, speed and temperature, one task each.
            final SceneListBean.SceneTaskDeavicesBean sceneTask = buildSceneTaskBean();
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            if (sceneBean.sceneId == null) {//这个代码场景编辑界面执行 是创建界面执行  有sceneId 就说明是场景编辑界面进入
                if (sceneBean == null) {
                    sceneBean = new SceneListBean();
                }
                if (sceneBean.sceneTaskDeavices == null) {
                    sceneBean.sceneTaskDeavices = new ArrayList<>();
                }


                sceneBean.sceneTaskDeavices.add(sceneTask);

                resultIntent.putExtra("scene_list_bean", sceneBean);
                setResult(RESULT_OK, resultIntent);
                finish();

            } else {
                // The scene already exists on the server, so the entry is created there first. On
                // failure the error handler shows add_failure and the screen stays open.
                App.getApiService().createSceneTaskForDevices(sceneTask)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                if (sceneBean.sceneTaskDeavices == null) {
                                    sceneBean.sceneTaskDeavices = new ArrayList<>();
                                }
                                sceneBean.sceneTaskDeavices.add(sceneTask);
                                if (resultIntent == null) {
                                    resultIntent = new Intent();
                                }
                                resultIntent.putExtra("scene_list_bean", sceneBean);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure) {
                            @Override
                            public void accept(Throwable throwable) {
                                super.accept(throwable);
                            }
                        });
            }

        }
        //若选择的是已经有的设备

        else {  //这个代码场景编辑界面执行 是创建界面执行  有sceneId 就说明是场景编辑界面进入
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            if (sceneBean.sceneId == null) {
                if (sceneBean == null) {
                    sceneBean = new SceneListBean();
                }
                if (sceneBean.sceneTaskDeavices == null) {
                    sceneBean.sceneTaskDeavices = new ArrayList<>();
                }
                for (int i = 0; i < sceneBean.sceneTaskDeavices.size(); i++) {
                // The entry to update is found by comparing its toString output with the entry
                // passed in. The first task of each of its endpoints is then rewritten by
                // property.
                if(sceneBean.sceneTaskDeavices.get(i).toString().equals(sceneTaskBean.toString())){
                    for (int j = 0; j < sceneBean.sceneTaskDeavices.get(i).taskEndpoints.size(); j++) {
                        if (sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue())) {
                            // Each value uses the same JSON template as buildSceneTaskBean. For
                            // example, deviceName "x" with powerValue "00" gives
                            // {"device_name":"x","attribute_value":"00"}.
                            sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).value = String.format(deviceAttributeTemplate, deviceName, powerValue);
                        } else if (sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue())) {
                            sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).value = String.format(deviceAttributeTemplate, deviceName, modeValue);
                        } else if (sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue())) {
                            sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).value = String.format(deviceAttributeTemplate, deviceName, windValue);
                        } else if (sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).property.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue())) {
                            sceneBean.sceneTaskDeavices.get(i).taskEndpoints.get(j).sceneTasks.get(0).value = String.format(deviceAttributeTemplate, deviceName, temperatureOptions[tempIndex]);
                        }

                    }
                }
                }
                //点击编辑设备点完成时回到编辑界面
                resultIntent.putExtra("scene_list_bean", sceneBean);
                setResult(RESULT_OK, resultIntent);
                finish();


            } else {

                // For a saved scene, the scene object is returned as it is; on this path edit mode
                // has already sent each change as it was made.
                resultIntent.putExtra("scene_list_bean", sceneBean);
                setResult(RESULT_OK, resultIntent);
                finish();


            }

        }
    }

    /**
     * Wraps the value in the device JSON template and updates one scene task by id. It only shows
     * a toast for the outcome and changes no local state. The id is whichever task id
     * applySceneState recorded.
     */
    @SuppressLint("CheckResult")
    private void sendAttributeUpdate(Long id, String property, String value) {
        String deviceAttributeTemplate = "{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";//所有设备的状态模板
        App.getApiService().updateSceneTask(id, property, String.format(deviceAttributeTemplate, deviceName, value))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort("" + getResources().getString(R.string.modify_success));
                    }
                }, new RequestErrorHandler(R.string.modify_failure) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);

                    }
                });
    }

    /**
     * Like sendAttributeUpdate, but it also sends the hub id as a string and an operation name, so
     * the entry's displayed operation changes along with the power value.
     */
    @SuppressLint("CheckResult")
    private void sendAttributeUpdateWithState(Long id, String property, String value, String name) {
        String deviceAttributeTemplate = "{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";//所有设备的状态模板
        App.getApiService().updateSceneTaskOperation(id, property, String.valueOf(virtualHomeDeviceId), String.format(deviceAttributeTemplate, deviceName, value), name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                        ToastUtils.showShort("" + getResources().getString(R.string.modify_success));

                    }
                }, new RequestErrorHandler(R.string.modify_failure) {

                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    /**
     * Builds one scene entry holding four endpoints that share the same endpoint id, each with a
     * single task: power, mode, speed and temperature, in that order. The new-scene branch of
     * applySceneState reads exactly this one-task-per-endpoint shape. hubDevice must already be
     * loaded.
     */
    private SceneListBean.SceneTaskDeavicesBean buildSceneTaskBean() {
        String deviceAttributeTemplate = "{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";//所有设备的状态模板
        SceneListBean.SceneTaskDeavicesBean sceneTask = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean2 = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean3 = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean4 = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> powerDeviceTaskList = new ArrayList<>();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> powerDeviceTaskList2 = new ArrayList<>();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> powerDeviceTaskList3 = new ArrayList<>();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> powerDeviceTaskList4 = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean powerDeviceTask = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean powerDeviceTask2 = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean powerDeviceTask3 = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean powerDeviceTask4 = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();

        taskEndpointsBean.endpoint = endpoint;
        powerDeviceTask.property = DeviceProperty.AIR_DEVICES_CONTROLLER.getValue();
        powerDeviceTask.value = String.format(deviceAttributeTemplate, deviceName, powerValue);
        powerDeviceTask.virtualHomeDeviceId = virtualHomeDeviceId;
        powerDeviceTaskList.add(powerDeviceTask);
        taskEndpointsBean.sceneTasks = powerDeviceTaskList;

        taskEndpointsBean2.endpoint = endpoint;
        powerDeviceTask2.property = DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue();
        powerDeviceTask2.value = String.format(deviceAttributeTemplate, deviceName, modeValue);
        powerDeviceTask2.virtualHomeDeviceId = virtualHomeDeviceId;
        powerDeviceTaskList2.add(powerDeviceTask2);
        taskEndpointsBean2.sceneTasks = powerDeviceTaskList2;

        taskEndpointsBean3.endpoint = endpoint;
        powerDeviceTask3.property = DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue();
        powerDeviceTask3.value = String.format(deviceAttributeTemplate, deviceName, windValue);
        powerDeviceTask3.virtualHomeDeviceId = virtualHomeDeviceId;
        powerDeviceTaskList3.add(powerDeviceTask3);
        taskEndpointsBean3.sceneTasks = powerDeviceTaskList3;

        taskEndpointsBean4.endpoint = endpoint;
        powerDeviceTask4.property = DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue();
        // With the default tempIndex of 10, this stores "26".
        powerDeviceTask4.value = String.format(deviceAttributeTemplate, deviceName, temperatureOptions[tempIndex]);
        powerDeviceTask4.virtualHomeDeviceId = virtualHomeDeviceId;
        powerDeviceTaskList4.add(powerDeviceTask4);
        taskEndpointsBean4.sceneTasks = powerDeviceTaskList4;

        taskEndpoints.add(taskEndpointsBean);
        taskEndpoints.add(taskEndpointsBean2);
        taskEndpoints.add(taskEndpointsBean3);
        taskEndpoints.add(taskEndpointsBean4);
        sceneTask.taskEndpoints = taskEndpoints;
        sceneTask.deviceNick = hubDevice.deviceNick;
        sceneTask.deviceType = deviceType;
        sceneTask.iconPath = hubDevice.iconPath;

        // sceneId is null for an unsaved scene; the server create call in saveScene is used only
        // when it is non-null.
        sceneTask.sceneId = sceneBean.sceneId;
        sceneTask.taskTargeId = taskTargetId;
        sceneTask.virtualHomeDeviceId = virtualHomeDeviceId;
        sceneTask.taskType = "virtual_device";
        // powerValue is ON ("01") or OFF ("00", also its initial value), so operationName is
        // always set.
        if (powerValue.equals(DeviceStatus.ON.getValue())) {
            sceneTask.operationName = "自定义状态";
        } else if (powerValue.equals(DeviceStatus.OFF.getValue())) {
            sceneTask.operationName = "关";
        }
        return sceneTask;
    }


}
