/*
 * Lets the user compose an air-conditioner command for a scene. It loads the chosen device and its
 * first control device from the API, and tracks power, mode, wind speed, wind direction and
 * temperature as indices that button taps change. Each tap goes through sendControlCommand, which
 * turns that state into a numeric run code, and then into saveSceneTask. saveSceneTask updates the
 * task at scenePosition on the server, appends a new task to an unsaved scene locally, or creates
 * the task on the server; each path ends by returning the SceneListBean as the activity result and
 * finishing. Only the create paths need controlDevice, endpoint and targetDeviceId, which only the
 * loading chain fills in.
 */
package com.welvino.smarthome.activity.scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen where one tap on a control produces one scene task for the air conditioner and closes the
 * screen.
 */
public class AirConditionChooseConditionActivity extends BaseActivity {

    @BindView(R.id.tv_air_number)
    TextView tvAirNumber;
    @BindView(R.id.tv_mode)
    TextView tvMode;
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
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * Array positions matter: modeIndex selects the label here and also supplies the mode term of
     * the run code in sendControlCommand.
     */
    private String[] modeNames = {App.getInstance().getString(R.string.refrigeration), App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.heating), App.getInstance().getString(R.string.dehumidification), App.getInstance().getString(R.string.air_supply)};
    /**
     * Indexed by windSpeedIndex, which cycles 0 to 3 in step with the speed icons.
     */
    private String[] windSpeedNames = {App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.high), App.getInstance().getString(R.string.medium), App.getInstance().getString(R.string.low)};
    /**
     * Indexed by windDirectionIndex, which toggles between 0 and 1.
     */
    private String[] windDirectionNames = {App.getInstance().getString(R.string.auto), App.getInstance().getString(R.string.manual)};
    /**
     * Fifteen settings from 16 to 30, so index i shows the value i + 16, for example index 10
     * shows "26".
     */
    private String[] temperatureValues = {"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};


    /**
     * Set by loadEndpoint and copied into a new task's taskTargeId.
     */
    private Long targetDeviceId;
    /**
     * Endpoint of the first entry in the loaded device's deviceEndpoints, written into each new
     * task endpoint.
     */
    private String endpoint;
    private SceneListBean sceneListBean;
    private DeviceVO homeDevice;

    private Long virtualHomeDeviceId;
    private String deviceType;
    private String deviceVersion;
    private Intent resultIntent;
    /**
     * -1 means a new task is being added; any other value is the index of the existing task to
     * edit in sceneListBean.sceneTaskDeavices.
     */
    private int scenePosition = -1;

    private boolean editMode;

    /**
     * Device returned by the first detail request; buildSceneTask reads its nick, type, icon and
     * id, so new tasks need it loaded.
     */
    private DeviceVO controlDevice;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        if (homeDevice == null)
            homeDevice = (DeviceVO) bundle.getSerializable("device_vo");
        deviceType = (String) bundle.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) bundle.getSerializable("virtualHomeDeviceVersion");

        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        virtualHomeDeviceIdMap = (HashMap) bundle.getSerializable("virtualHomeDeviceIdForCreate");
        virtualHomeDeviceId = bundle.getLong("virtualHomeDeviceId");
        scenePosition = bundle.getInt("extra_scene_position", -1);
        editMode = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText("");
        loadHomeDevice();
    }


    /**
     * Loads only when adding a task (scenePosition -1) for a known device. The edit path sends
     * with the bundle's type and version and never needs the loaded data. The dialog shown here is
     * dismissed in loadEndpoint.
     */
    private void loadHomeDevice() {
        if (homeDevice != null) {
            if (scenePosition == -1) {
                LoadingDialogHelper.show(this);
                loadControlDevice(homeDevice.homeDeviceId);
            }
        }
    }

    /**
     * 加载设备详情，再加载其第一个控制设备
     */
    protected void loadControlDevice(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                handleDevice((DeviceVO) data);
            }

            @SuppressLint("CheckResult")
            public void handleDevice(DeviceVO deviceVO) {
                // A null body leaves controlDevice unset. Index 0 assumes at least one control
                // device; an empty list throws IndexOutOfBoundsException.
                if (deviceVO != null) {
                    controlDevice = deviceVO;
                    loadEndpoint(deviceVO.controlDeviceList.get(0).homeDeviceId);
                }
            }
        }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Second request in the chain: fetches the control device's detail and fills in the target id,
     * endpoint and command device type and version.
     */
    protected void loadEndpoint(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                handleDevice((DeviceVO) data);
            }

            @SuppressLint("CheckResult")
            public void handleDevice(DeviceVO deviceVO) {
                if (deviceVO != null) {
                    targetDeviceId = deviceVO.homeDeviceId;
                    // Only the first endpoint is used; an empty deviceEndpoints list throws here.
                    endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
                    homeDevice = deviceVO;
                    // Each pass overwrites the previous one, so the last control device's type and
                    // version win. An empty list keeps the values read from the bundle.
                    for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                        deviceType = deviceVO.controlDeviceList.get(i).controlDeviceType;
                        deviceVersion = deviceVO.controlDeviceList.get(i).version;
                    }
                    // Dismissed only on a non-null result, so a null body leaves the dialog
                    // showing.
                    LoadingDialogHelper.dismiss();
                }
            }
        }, new RequestErrorHandler(R.string.request_failure));

    }

    /**
     * 0 means off and 1 means on. While off, sendControlCommand sends run code 1 whatever the
     * other indices are.
     */
    private int powerState = 0;
    private int modeIndex = 0;
    private int windDirectionIndex = 0;
    private int windSpeedIndex = 0;
    /**
     * Starts at index 10, so the first power-on shows "26".
     */
    private int temperatureIndex = 10;
    private int powerOnFlag = 0;

    @OnClick({R.id.rl_switch, R.id.rl_add, R.id.rl_wind_direction, R.id.rl_air_volume, R.id.rl_less, R.id.rl_mode, R.id.rl_more, R.id.rl_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add://温度加
                // Finds the current index by matching the displayed text. While off the text is
                // "", so nothing matches and the tap does nothing.
                for (int i = 0; i < temperatureValues.length; i++) {
                    if (tvAirNumber.getText().toString().trim().equals(temperatureValues[i])) {
                        // Index 14 is "30", the upper bound. At 30 the tap matches but changes
                        // nothing and sends nothing.
                        if (i != 14) {
                            int j = i + 1;
                            temperatureIndex = j;
                            tvAirNumber.setText(temperatureValues[j]);
                            sendControlCommand(temperatureValues[j]);
                        }
                        break;
                    }
                }
                break;
            case R.id.rl_air_volume://风速
                tvMode.setVisibility(View.VISIBLE);
                if (windSpeedIndex == 0) {
                    windSpeedIndex = 1;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_high));
                } else if (windSpeedIndex == 1) {
                    windSpeedIndex = 2;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_mid));
                } else if (windSpeedIndex == 2) {
                    windSpeedIndex = 3;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_low));
                } else if (windSpeedIndex == 3) {
                    windSpeedIndex = 0;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_auto));
                }
                tvMode.setText(context.getString(R.string.speed_is) + windSpeedNames[this.windSpeedIndex]);
                sendControlCommand(windSpeedNames[this.windSpeedIndex]);
                break;
            case R.id.rl_less://温度减
                // No break is needed: after stepping down, the text equals an index the loop has
                // already passed, so later passes cannot match again. Index 0 ("16") is the lower
                // bound.
                for (int i = 0; i < temperatureValues.length; i++) {
                    if (tvAirNumber.getText().toString().trim().equals(temperatureValues[i])) {
                        if (i != 0) {
                            int j = i - 1;
                            temperatureIndex = j;
                            tvAirNumber.setText(temperatureValues[j]);
                            sendControlCommand(temperatureValues[j]);
                        }
                    }
                }
                break;
            case R.id.rl_mode://模式选择
                tvMode.setVisibility(View.VISIBLE);
                // Cycles 0→1→2→3→4→0. Each icon matches the modeNames entry at the new index.
                if (modeIndex == 0) {
                    modeIndex = 1;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_auto));
                } else if (modeIndex == 1) {
                    modeIndex = 2;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_hot));
                } else if (modeIndex == 2) {
                    modeIndex = 3;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_deh));
                } else if (modeIndex == 3) {
                    modeIndex = 4;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind));
                } else if (modeIndex == 4) {
                    modeIndex = 0;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind_cold));
                }
                tvMode.setText(context.getString(R.string.mode_is) + modeNames[modeIndex]);
                sendControlCommand(modeNames[modeIndex]);

                break;
            case R.id.rl_more://换页
                rlPage1.setVisibility(View.GONE);
                rlPage2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_hide://换页隐藏
                rlPage1.setVisibility(View.VISIBLE);
                rlPage2.setVisibility(View.GONE);
                break;
            case R.id.rl_switch: //开关
                // Toggles power. Turning off sends through applyPowerState and then again through
                // setPowerOff.
                if (powerState == 0) {
                    if (powerOnFlag == 0) {
                        powerOnFlag = 1;
                    }
                    powerState = 1;
                    applyPowerState();
                } else if (powerState == 1) {
                    powerState = 0;
                    applyPowerState();
                    setPowerOff();
                }
                break;
            case R.id.rl_wind_direction://风向
                tvMode.setVisibility(View.VISIBLE);
                if (windDirectionIndex == 0) {
                    windDirectionIndex = 1;
                    ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                } else if (windDirectionIndex == 1) {
                    windDirectionIndex = 0;
                    ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                }
                tvMode.setText(context.getString(R.string.wind_direction_is) + windDirectionNames[windDirectionIndex]);
                sendControlCommand(windDirectionNames[windDirectionIndex]);
                break;
        }
    }

    private void setPowerOff() {
        powerState = 0;
        sendControlCommand("\u5173");
    }

    /**
     * Turning on restores the display from temperatureIndex, which off does not reset. Turning off
     * blanks the display, which disables the temperature buttons.
     */
    private void applyPowerState() {
        if (powerState == 0) {
            tvAirNumber.setText("");
            sendControlCommand("\u5173");
        } else if (powerState == 1) {
            tvAirNumber.setText(temperatureValues[temperatureIndex]);
            sendControlCommand("\u5f00");
        }
    }

    /**
     * Run code = windSpeedIndex*15 + modeIndex*120 + windDirectionIndex*60 + temperatureIndex + 3.
     * With speed 1, mode 2, direction 1 and index 10 ("26") that gives 15 + 240 + 60 + 13 = 328.
     * All zeros with the default index gives 13, and the largest is 45 + 480 + 60 + 17 = 602. Each
     * loop only repeats the same assignment, so the result is just the product or sum shown.
     */
    private void sendControlCommand(String operationName) {
        int windSpeedCode = 0;
        for (int i = 0; i < windSpeedNames.length; i++) {
            windSpeedCode = windSpeedIndex * 15;
        }
        int modeCode = 0;
        for (int i = 0; i < modeNames.length; i++) {
            modeCode = modeIndex * 120;
        }
        int windDirectionCode = 0;
        for (int i = 0; i < windDirectionNames.length; i++) {
            windDirectionCode = windDirectionIndex * 60;
        }
        int temperatureCode = 0;
        for (int i = 0; i < temperatureValues.length; i++) {
            temperatureCode = temperatureIndex + 3;
        }
        int runCode = windSpeedCode + modeCode + windDirectionCode + temperatureCode;
        // While off, the code sent is 1 no matter what the mode, speed, direction or temperature
        // are.
        if (powerState == 0) {
            saveSceneTask(1, operationName);
        } else {
            saveSceneTask(runCode, operationName);
        }
    }

    /**
     * Property name stored on every new scene task.
     */
    private String controlProperty = "code_group_control";
    /**
     * Filled with the device type, the version and the padded hex run code to form the task value.
     */
    private String commandTemplate = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";

    /**
     * 保存控制指令
     */
    private void saveSceneTask(int run_code, String operationName) {
        // Edit path: updates the first task of the first endpoint of the device entry at
        // scenePosition. This needs sceneListBean from the bundle and that nesting to be present.
        if (scenePosition != -1) {
            App.getApiService().updateSceneTaskOperation(
                    sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                    sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property,
                    virtualHomeDeviceId + "",
                    String.format(commandTemplate, deviceType, deviceVersion, UiUtils.toPaddedHex(run_code)), operationName)
                    .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                @Override
                public void onDataReceived(Object data) {
                    ToastUtils.showShort(getResources().getString(R.string.modify_success));
                    // Keeps the local copy in step with the server, storing the operation name as
                    // the task value, before handing it back.
                    sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = operationName;
                    resultIntent = new Intent();
                    resultIntent.putExtra("scene_list_bean", sceneListBean);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }, new RequestErrorHandler(R.string.modify_failure));
        } else {
            SceneListBean.SceneTaskDeavicesBean controlDeviceBean = buildSceneTask(operationName, String.format(commandTemplate, deviceType, deviceVersion, UiUtils.toPaddedHex(run_code)));
            if (resultIntent == null)
                resultIntent = new Intent();
            // A missing scene, or one not yet saved (no sceneId), only collects tasks locally and
            // returns at once with no request.
            if (sceneListBean == null || sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                sceneListBean.sceneTaskDeavices.add(controlDeviceBean);
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else {
                // A scene that already has a sceneId creates the task on the server first. Only on
                // success is it appended locally and returned.
                App.getApiService().createSceneTaskForDevices(controlDeviceBean).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                        if (sceneListBean.sceneTaskDeavices == null) {
                            sceneListBean.sceneTaskDeavices = new ArrayList<>();
                        }
                        sceneListBean.sceneTaskDeavices.add(controlDeviceBean);
                        if (resultIntent == null)
                            resultIntent = new Intent();
                        resultIntent.putExtra("scene_list_bean", sceneListBean);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }, new RequestErrorHandler(R.string.add_failure));
            }
        }
    }

    private Map<Long, Long> virtualHomeDeviceIdMap = new HashMap<>();

    /**
     * Builds one device entry holding one endpoint with one scene task that carries the command
     * value. controlDevice must already be loaded, or this throws NullPointerException.
     */
    private SceneListBean.SceneTaskDeavicesBean buildSceneTask(String operationName, String value) {
        SceneListBean.SceneTaskDeavicesBean infrantTaskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        infrantTaskDeavicesBean.deviceNick = (controlDevice.deviceNick);
        infrantTaskDeavicesBean.deviceType = (controlDevice.deviceType);
        infrantTaskDeavicesBean.iconPath = (controlDevice.iconPath);
        // Null when no scene exists yet, which matches the local-only path in saveSceneTask.
        infrantTaskDeavicesBean.sceneId = sceneListBean == null ? null : sceneListBean.sceneId;
        //影子设备id
        sceneTasksBean.virtualHomeDeviceId = controlDevice.homeDeviceId;
        sceneTasksBean.value = value;
        sceneTasksBean.property = controlProperty;
        sceneTasks.add(sceneTasksBean);
        taskEndpointsBean.endpoint = endpoint;
        taskEndpointsBean.sceneTasks = sceneTasks;
        taskEndpoints.add(taskEndpointsBean);

        infrantTaskDeavicesBean.taskEndpoints = taskEndpoints;
        infrantTaskDeavicesBean.taskTargeId = targetDeviceId;
        // Marks the task as a virtual device task. Both the task and the device entry point at
        // controlDevice's id.
        infrantTaskDeavicesBean.taskType = "virtual_device";
        infrantTaskDeavicesBean.operationName = operationName;
        infrantTaskDeavicesBean.virtualHomeDeviceId = controlDevice.homeDeviceId;
        return infrantTaskDeavicesBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditon;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
