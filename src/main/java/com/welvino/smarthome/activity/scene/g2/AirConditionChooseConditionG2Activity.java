/*
 * Lets the user pick one air-conditioner action for a scene task and hands the updated scene back
 * to the caller. readArguments takes the scene, the task position and the device from the
 * launching bundle. When adding (scenePosition is -1), initToolbar starts a two-step device lookup
 * that fills controlDevice, taskTargetId, endpoint, deviceType and deviceVersion. Each click that
 * changes a setting updates the view fields, then sendKeyCode folds the current state into one
 * number and saveOperation stores it, either in the local SceneListBean or on the server, and
 * finishes with RESULT_OK once it is saved. Adding needs the lookup to have finished first,
 * because buildTaskBean reads controlDevice.
 */
package com.welvino.smarthome.activity.scene.g2;

import android.annotation.SuppressLint;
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
import java.util.List;

/**
 * 场景 - 选择空调的操作
 */
public class AirConditionChooseConditionG2Activity extends BaseActivity {

    /**
     * Read from the bundle, but the save paths choose between edit and add by scenePosition, not
     * by this flag.
     */
    private boolean isEdit;
    private SceneListBean sceneListBean;
    /**
     * homeDevice starts as the group device passed in and is replaced by the detailed control
     * device after the lookup; controlDevice is the group's detail record and supplies nick, type,
     * icon and id to buildTaskBean.
     */
    private DeviceVO homeDevice, controlDevice;
    /**
     * Carries the scene back under the key scene_list_bean on every save path that finishes the
     * screen.
     */
    private Intent resultIntent;

    /**
     * Order must match modePostion values 0 to 4, since that index picks both the label and the
     * weight used in sendKeyCode; the array is built when the activity is constructed, from the
     * application instance's strings.
     */
    private String[] modeNames = {App.getInstance().getString(R.string.refrigeration),
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.heating),
            App.getInstance().getString(R.string.dehumidification),
            App.getInstance().getString(R.string.air_supply)};

    private String[] windSpeedNames = {App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.high),
            App.getInstance().getString(R.string.medium),
            App.getInstance().getString(R.string.low)};
    private String[] windDirectionNames = {App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.manual)};
    /**
     * Fifteen entries, indices 0 to 14; rl_add and rl_less stop at those ends, and sendKeyCode
     * adds 3 to the index, so 16 maps to 3 and 30 maps to 17.
     */
    private String[] temperatureValues = {"16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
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
     * -1 means a new task is being added; any other value is the index of the edited entry in
     * sceneListBean.sceneTaskDeavices.
     */
    private int scenePosition = -1;

    private int state = 0;//空调的开关状态，0关，1开
    private int modePostion = 0;//空调的模式，0制冷, 1自动, 2制热, 3除湿, 4送风
    private int windDirectionPorstion = 0;//风向，0自动， 1手动
    private int windSpeedPostion = 0;//风力，0自动， 1强风, 2中风, 3弱风
    /**
     * The default index 10 shows 26 when the unit is switched on.
     */
    private int airPostion = 10;//空调温度在temperatureValues中的下标
    private int first = 0;//第一次点击空调的标记，0第一次，1非第一次
    private String deviceType, deviceVersion, endpoint;
    private Long taskTargetId;
    private Long virtualHomeDeviceId;

    /**
     * Property name written on every task that buildTaskBean creates.
     */
    private String controlProperty = "code_group_control";
    /**
     * JSON text stored as a task value: device type, device version and the keycode produced by
     * UiUtils.toPaddedHex from the packed number.
     */
    private String sceneValueFormat = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";

    /**
     * Takes the launch values from the given bundle. homeDevice is filled only if it is still
     * null. virtualHomeDeviceId becomes 0 when the key is absent, as Bundle.getLong returns 0
     * then, and a missing position defaults to -1, which means adding.
     */
    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        if (homeDevice == null) {
            homeDevice = (DeviceVO) savedInstanceState.getSerializable("device_vo");
        }
        deviceType = (String) savedInstanceState.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) savedInstanceState.getSerializable("virtualHomeDeviceVersion");
        sceneListBean = (SceneListBean) savedInstanceState.get("scene_list_bean");
        virtualHomeDeviceId = savedInstanceState.getLong("virtualHomeDeviceId");
        scenePosition = savedInstanceState.getInt("extra_scene_position", -1);
        isEdit = savedInstanceState.getBoolean("extra_scene_isedit", false);
    }


    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title); // 修改标题

        topBar.setRightText("");
        // Starts the lookup; in edit mode it does nothing, and deviceType and deviceVersion keep
        // the values read from the bundle.
        requestDeviceInfo();
    }

    private void requestDeviceInfo() {
        // The device lookup runs only when adding a task. A failed request closes the loading
        // dialog in its handler, and an answer without a device closes it here.
        if (homeDevice != null && scenePosition == -1) {
            LoadingDialogHelper.show(this);
            fetchControlDevice(homeDevice.homeDeviceId);
        }
    }

    /**
     * 取群组的信息，主要是取出里面控制设备的homeDeviceId，再根据homeDeviceId取controlDeviceType
     */
    protected void fetchControlDevice(Long controlDeviceId) {
        // First lookup step: the returned group record becomes controlDevice, and the homeDeviceId
        // of its first control device is passed to fetchDeviceDetails, which closes the loading
        // dialog on success.
        App.getApiService()
                .findDeviceDetail(controlDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object parsedData) {
                        //取群组的信息
                        DeviceVO deviceVO = (DeviceVO) parsedData;
                        if (deviceVO != null) {
                            controlDevice = deviceVO;
                            fetchDeviceDetails(controlDevice.controlDeviceList.get(0).homeDeviceId);
                        } else {
                            LoadingDialogHelper.dismiss();
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));

    }

    /**
     * 取控制设备的信息，取出taskTargetId、endpoint、controlDeviceType、version
     */
    protected void fetchDeviceDetails(Long homeDeviceId) {
        App.getApiService()
                .findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object parsedData) {

                        //取设备的信息
                        DeviceVO deviceVO = (DeviceVO) parsedData;
                        // Closed before the null check, so the dialog goes away on both outcomes
                        // of this second step.
                        LoadingDialogHelper.dismiss();
                        if (deviceVO != null) {
                            taskTargetId = deviceVO.homeDeviceId;
                            // Only the first endpoint is kept; buildTaskBean writes it into the
                            // single task endpoint.
                            endpoint = deviceVO.deviceEndpoints.get(0).endpoint;

                            // From here homeDevice holds the detailed control device record
                            // instead of the group passed in.
                            homeDevice = deviceVO;

                            // Each pass overwrites deviceType and deviceVersion, so the last entry
                            // in controlDeviceList decides the values put into sceneValueFormat.
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                deviceType = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                deviceVersion = deviceVO.controlDeviceList.get(i).version;

                            }

                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditon;
    }

    @OnClick({R.id.rl_switch, R.id.rl_mode, R.id.rl_add, R.id.rl_less, R.id.rl_air_volume, R.id.rl_wind_direction, R.id.rl_more, R.id.rl_hide})
    public void onViewClicked(View view) {
        // Every branch except more and hide ends in sendKeyCode, which saves and closes the
        // screen; more and hide only swap the two control pages.
        switch (view.getId()) {
            case R.id.rl_switch:
                // Turning on shows the temperature and sends 开 with the current settings; turning
                // off clears the display and sends 关.
                if (state == 0) {
                    if (first == 0) {

                        first = 1;

                    }
                    state = 1;
                    refreshState();

                } else if (state == 1) {
                    state = 0;
                    refreshState();
                    off();
                }
                break;
            case R.id.rl_mode:
                tvMode.setVisibility(View.VISIBLE);
                // Advances modePostion by one and wraps from 4 back to 0, so five clicks return to
                // the start; the icon, the label and the packed code all follow the new index.
                if (modePostion == 0) {
                    modePostion = 1;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_auto));
                } else if (modePostion == 1) {
                    modePostion = 2;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_hot));
                } else if (modePostion == 2) {
                    modePostion = 3;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_deh));
                } else if (modePostion == 3) {
                    modePostion = 4;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind));
                } else if (modePostion == 4) {
                    modePostion = 0;
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind_cold));
                }
                tvMode.setText(context.getString(R.string.mode_is) + modeNames[modePostion]);
                sendKeyCode(modeNames[modePostion]);
                break;
            case R.id.rl_add:
                // Finds the index of the shown temperature and steps up one, e.g. 26 at index 10
                // becomes 27 at index 11. At 30 (index 14) nothing changes and nothing is sent.
                // When the unit is off the display is empty, no entry matches, and the click is
                // ignored.
                for (int i = 0; i < temperatureValues.length; i++) {
                    if (tvAirNumber.getText().toString().trim().equals(temperatureValues[i])) {
                        if (i != 14) {
                            airPostion = i + 1;
                            tvAirNumber.setText(temperatureValues[airPostion]);

                            sendKeyCode(temperatureValues[airPostion]);
                        }
                        break;
                    }
                }

                break;
            case R.id.rl_less:
                // Same search, stepping down, with 16 at index 0 as the floor. The loop has no
                // break, but the new text is a lower entry that later indices cannot match, so it
                // moves one step only, e.g. 26 becomes 25.
                for (int i = 0; i < temperatureValues.length; i++) {
                    if (tvAirNumber.getText().toString().trim().equals(temperatureValues[i])) {
                        if (i != 0) {

                            airPostion = i - 1;
                            tvAirNumber.setText(temperatureValues[airPostion]);

                            sendKeyCode(temperatureValues[airPostion]);
                        }
                    }
                }
                break;
            case R.id.rl_wind_direction:
                tvMode.setVisibility(View.VISIBLE);
                // Toggles between 0 and 1, and the label and packed code follow the new value.
                if (windDirectionPorstion == 0) {
                    windDirectionPorstion = 1;
                    ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                } else if (windDirectionPorstion == 1) {
                    windDirectionPorstion = 0;
                    ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                }
                tvMode.setText(context.getString(R.string.wind_direction_is) + windDirectionNames[windDirectionPorstion]);
                sendKeyCode(windDirectionNames[windDirectionPorstion]);
                break;
            case R.id.rl_air_volume:

                tvMode.setVisibility(View.VISIBLE);
                // Cycles through the four speeds 0, 1, 2, 3 and wraps back to 0.
                if (windSpeedPostion == 0) {
                    windSpeedPostion = 1;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_high));

                } else if (windSpeedPostion == 1) {
                    windSpeedPostion = 2;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_mid));
                } else if (windSpeedPostion == 2) {
                    windSpeedPostion = 3;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_low));
                } else if (windSpeedPostion == 3) {
                    windSpeedPostion = 0;
                    ivVolume.setImageDrawable(context.getResources().getDrawable(R.drawable.wind_icon_auto));
                }
                tvMode.setText(context.getString(R.string.speed_is) + windSpeedNames[windSpeedPostion]);
                sendKeyCode(windSpeedNames[windSpeedPostion]);
                break;
            case R.id.rl_more:
                rlPage1.setVisibility(View.GONE);
                rlPage2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_hide:
                rlPage1.setVisibility(View.VISIBLE);
                rlPage2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Forces state to 0 before sending 关, so sendKeyCode stores the fixed off code 1.
     */
    private void off() {

        state = 0;
        sendKeyCode("关");
    }

    /**
     * Keeps the temperature display in step with state: off shows nothing, which also makes rl_add
     * and rl_less ignore clicks; on shows temperatureValues[airPostion].
     */
    private void refreshState() {
        if (state == 0) {
            tvAirNumber.setText("");
            sendKeyCode("关");
        } else if (state == 1) {//开
            tvAirNumber.setText(temperatureValues[airPostion]);

            sendKeyCode("开");
        }
    }

    /**
     * keyCode is only the operation name; the stored value comes from the number packed below.
     * Each loop assigns the same product on every pass, so only the final assignment matters.
     */
    private void sendKeyCode(String keyCode) {

        int windowSpeedValue = 0;
        for (int i = 0; i < windSpeedNames.length; i++) {
            windowSpeedValue = windSpeedPostion * 15;
        }

        int modePostionValue = 0;
        for (int i = 0; i < modeNames.length; i++) {
            modePostionValue = modePostion * 120;
        }

        int windDirectionValue = 0;
        for (int i = 0; i < windDirectionNames.length; i++) {
            windDirectionValue = windDirectionPorstion * 60;
        }

        int temperatureValue = 0;
        for (int i = 0; i < temperatureValues.length; i++) {
            temperatureValue = airPostion + 3;
        }

        // Packs speed×15 + mode×120 + direction×60 + (index + 3). Example: medium speed 2, heating
        // mode 2, manual direction 1, 26 at index 10 gives 30 + 240 + 60 + 13 = 343. The results
        // range from 3 to 602.
        int allNum = windowSpeedValue + modePostionValue + windDirectionValue + temperatureValue;
        //空调的关状态，使用固定值1
        if (state == 0) {
            // Because the on-state numbers start at 3, they never collide with this off code.
            saveOperation(1, keyCode);
        } else {
            saveOperation(allNum, keyCode);
        }

    }

    /**
     * 把keycode存入sceneListBean，已有场景时同步到后台
     */
    private void saveOperation(int randNum, String operationName) {
        // When editing, a scene without sceneId is changed only in the local bean, at index
        // scenePosition. A scene with sceneId updates the task at scenePosition on the server
        // first.
        if (scenePosition != -1) {
            // Writes the new name and value into the first task of the first endpoint of the
            // edited entry, so that entry must already have this structure; the whole bean is then
            // returned and the screen closes.
            if (sceneListBean.sceneId == null) {
                if (sceneListBean == null) sceneListBean = new SceneListBean();
                if (sceneListBean.sceneTaskDeavices == null)
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = operationName;
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = operationName;
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(sceneValueFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(randNum));

                if (resultIntent == null) resultIntent = new Intent();
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // Sends the existing taskId and property with the new value and name. The local
                // bean is changed only in onDataReceived, so a failed request leaves it as it was.
                App.getApiService().updateSceneTaskOperation(sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                        sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property,
                        String.valueOf(virtualHomeDeviceId),
                        String.format(sceneValueFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(randNum)),
                        operationName)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object result) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));

                                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = operationName;
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = operationName;
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(sceneValueFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(randNum));

                                resultIntent = new Intent();
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
            }
        } else {
            // Built before branching so both add paths use the same entry, carrying the scene's
            // sceneId when there is one.
            SceneListBean.SceneTaskDeavicesBean taskDevice = buildTaskBean(operationName, String.format(sceneValueFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(randNum)));
            // No scene or no sceneId yet: the task is appended only to the local list and returned
            // with the scene.
            if (sceneListBean == null || sceneListBean.sceneId == null) {
                //没有sceneId时，先将数据存入sceneListBean
                if (sceneListBean == null) sceneListBean = new SceneListBean();
                if (sceneListBean.sceneTaskDeavices == null)
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                sceneListBean.sceneTaskDeavices.add(taskDevice);

                if (resultIntent == null) resultIntent = new Intent();
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // The scene exists on the server: the task is created there first and appended
                // locally only on success, so the returned bean matches what was saved.
                App.getApiService().createSceneTaskForDevices(taskDevice).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object result) {
                        ToastUtils.showShort(getResources().getString(R.string.add_success));

                        if (sceneListBean.sceneTaskDeavices == null)
                            sceneListBean.sceneTaskDeavices = new ArrayList<>();
                        sceneListBean.sceneTaskDeavices.add(taskDevice);

                        if (resultIntent == null) resultIntent = new Intent();
                        resultIntent.putExtra("scene_list_bean", sceneListBean);
                        setResult(RESULT_OK, resultIntent);
                        finish();

                    }
                }, new RequestErrorHandler(R.string.add_failure));
            }
        }

    }

    /**
     * 从网络获取的控制设备等信息整理为一个场景设备bean
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(String operationName, String value) {
        // Builds one device entry holding one endpoint with one task, the shape the edit paths
        // read through get(0). It reads controlDevice, endpoint and taskTargetId, so both lookup
        // steps must have finished.
        SceneListBean.SceneTaskDeavicesBean deavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean tk = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean tbs = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();

        deavicesBean.deviceNick = controlDevice.deviceNick;
        deavicesBean.deviceType = controlDevice.deviceType;
        deavicesBean.iconPath = controlDevice.iconPath;

        deavicesBean.sceneId = sceneListBean == null ? null : sceneListBean.sceneId;

        tbs.virtualHomeDeviceId = controlDevice.homeDeviceId;
        tbs.value = value;
        tbs.property = controlProperty;
        sceneTasks.add(tbs);

        tk.endpoint = endpoint;
        tk.sceneTasks = sceneTasks;
        taskEndpoints.add(tk);
        deavicesBean.taskEndpoints = taskEndpoints;

        deavicesBean.taskTargeId = taskTargetId;
        // Fixed task type for this group-control entry; the task's property is controlProperty.
        deavicesBean.taskType = "virtual_device";
        deavicesBean.operationName = operationName;
        deavicesBean.virtualHomeDeviceId = controlDevice.homeDeviceId;

        return deavicesBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
