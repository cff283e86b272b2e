/*
 * Lets the user set an infrared air conditioner's state on a control panel and stores the matching
 * learned code as a scene task. On setup and on each resume, loadDevice fetches the chosen device
 * and then the device that holds its remote. That second device supplies remoteCommand, a JSON map
 * of command keys, and remoteVersion. Each panel tap changes the mode, fan speed, swing or
 * temperature fields, and sendCommand builds a key from all of them, using extractSrcCode to keep
 * the matching src code and a label. The toolbar's done button passes those to saveScene, which
 * edits or adds a task in the scene bean, first on the server when the scene has an id, and
 * returns the bean as the activity result.
 */
package com.welvino.smarthome.activity.scene.g6;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.AppHelper;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class AirConditionChooseConditionActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * 空调模式布局
     */
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    /**
     * 风力布局
     */
    @BindView(R.id.rl_air_volume)
    RelativeLayout rlAirVolume;
    /**
     * 风向布局
     */
    @BindView(R.id.rl_wind_direction)
    RelativeLayout rlWindDirection;
    /**
     * Its click is bound in onViewClicked, but that case does nothing.
     */
    @BindView(R.id.rl_hide)
    RelativeLayout rlHide;
    @BindView(R.id.rl_page1) RelativeLayout rlPage1;
    @BindView(R.id.rl_page2) RelativeLayout rlPage2;
    /**
     * Taps on this layout reach onViewClicked, which has no case for it, so they do nothing.
     */
    @BindView(R.id.rl_more) RelativeLayout rlMore;
    /**
     * 风力图标
     */
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    /**
     * 制冷等状态
     */
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    /**
     * 上下左右风图标
     */
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    /**
     * 电源开关布局
     */
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    /**
     * mode
     */
    @BindView(R.id.tv_mode)
    TextView tvMode;
    /**
     * 减温度
     */
    @BindView(R.id.rl_less)
    RelativeLayout rlLess;
    /**
     * 加温度
     */
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    /**
     * 温度
     */
    @BindView(R.id.tv_air_number)
    TextView tvAirNumber;

    //界面调节使用
    private String[] modeNames = {App.getInstance().
            getString(R.string.auto),
            App.getInstance().getString(R.string.refrigeration),
            App.getInstance().getString(R.string.dehumidification),
            App.getInstance().getString(R.string.air_supply),
            App.getInstance().getString(R.string.heating)};
    //风速
    private String[] speedNames = {App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.low),
            App.getInstance().getString(R.string.medium),
            App.getInstance().getString(R.string.high)};
    /**
     * Labels for remoteVersion 1's two swing states, indexed by windDirectionIndex 0 or 1.
     */
    private String[] swingNames = {App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.manual)};
    /**
     * Labels for remoteVersion 3's three swing states, indexed by windDirectionIndex 0 to 2. In
     * onViewClicked each index also sets the swingUpDown and swingLeftRight flags.
     */
    private String[] windDirectionNames = {App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.manual_up),
            App.getInstance().getString(R.string.manual_left)};
    //指令调用使用
    private String[] temperatureValues = {"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    /**
     * First endpoint of the remote-holding device, set in loadControlDevice and written into each
     * new task.
     */
    private String endpoint;
    /**
     * homeDeviceId of the remote-holding device. buildTaskDevice stores it as taskTargeId.
     */
    private Long targetId;
    /**
     * Starts from the extras and is overwritten by the matching control entry's version once
     * loadControlDevice finds it.
     */
    private String deviceVersion;
    /**
     * Taken from the extras, where Bundle.getLong gives 0 if the key is absent. It is used to load
     * the device when no deviceVo was passed, and it is sent with task updates.
     */
    private Long virtualHomeDeviceId;
    /**
     * Scene being edited. It may be null when adding to a new scene, in which case saveScene
     * creates one.
     */
    private SceneListBean sceneListBean;
    /**
     * -1 means a new task is added. Any other value is the position of the task to edit in
     * sceneListBean.sceneTaskDeavices.
     */
    private int sceneIndex = -1;
    private DeviceVO deviceVo;
    /**
     * Device from the first lookup. Its first controlDeviceList entry picks the remote, and its
     * nick, type, icon and homeDeviceId go into new tasks.
     */
    private DeviceVO controlDevice;
    //可以编辑
    private boolean isEdit;
    //默认是关
    private boolean powerOn = false;
    /**
     * The temperature shown at the start; temperature starts at its index, 10.
     */
    private String defaultTemperature = "26";
    private int temperatureIndex = 0;//温度0
    //默认是自动
    private int modeIndex = 0;
    //默认是自动
    private int windDirectionIndex = 0;
    //默认是自动
    private int speedIndex = 0;
    /**
     * An index into temperatureValues (0–14), not degrees. It starts at 10, the "26" shown.
     */
    private int temperature = 10;
    private int fanIndex = 0;
    /**
     * Property name given to every task built by buildTaskDevice.
     */
    private String operationName = "send";
    /**
     * Last key built by sendCommand before the code-map lookup.
     */
    private String command;
    //场景任务指令模板
    private String commandTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    /**
     * Last src found by sendCommand. It is null until a lookup succeeds.
     */
    private String srcCode;
    /**
     * Label saved as the task's operationName, such as a mode name, a temperature or "开".
     */
    private String operationValue;
    private Intent resultIntent;
    /**
     * controlDeviceId of controlDevice's first control entry. loadControlDevice matches it against
     * the second device's list.
     */
    private String controlDeviceId;
    private String deviceType;
    /**
     * JSON text whose keys are command keys and whose values are objects with a "src" field.
     * extractSrcCode reads it.
     */
    private String remoteCommand;
    private int sceneMode = 1;
    private int sceneFlag = 0;
    //新面板左右
    private String swingLeftRight = "0";
    //新面板上下
    private String swingUpDown = "0";
    /**
     * Stays 0 until loadControlDevice sets it. A value of 3 selects the six-part key and
     * three-step swing; a value of 1 selects the mode-and-temperature key and two-step swing.
     */
    private int remoteVersion;
    /**
     * 模式码：r 制冷，d 除湿，w 送风，h 制热，a 自动
     */
    private String modeCode = "r";
    /**
     * Parsed form of remoteCommand. It is built on the first lookup and kept afterwards, so a
     * remoteCommand set by a later reload is not parsed again.
     */
    private JsonObject codeJson;

    /**
     * Reads the launch extras. deviceVo is taken only when the field is still null, so an instance
     * that already holds one keeps it. sceneIndex defaults to -1, which means add mode.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        if (deviceVo == null) {
            deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        }
        // deviceType and deviceVersion from the extras are provisional; loadControlDevice replaces
        // both when it finds the matching control entry.
        deviceType = (String) bundle.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) bundle.getSerializable("virtualHomeDeviceVersion");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        virtualHomeDeviceId = bundle.getLong("virtualHomeDeviceId");
        sceneIndex = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The done button saves whatever srcCode and operationValue the last successful
        // sendCommand left in the fields.
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText(R.string.accomplish);
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScene(srcCode, operationValue);
            }
        });
        // Starts the first two-step load; onResume calls it again.
        loadDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. loadDevice skips the fetch only when editing with a remote already
        // loaded.
        loadDevice();
    }

    //加载设备
    private void loadDevice() {
        // With a passed deviceVo, the fetch runs when adding (sceneIndex -1) or when no remote has
        // loaded yet, so editing with remoteCommand already set skips it. Without deviceVo, each
        // call fetches virtualHomeDeviceId.
        if (deviceVo != null) {
            if (sceneIndex == -1 || remoteCommand == null) {
                LoadingDialogHelper.show(this);
                loadDeviceById(deviceVo.homeDeviceId);
            }
        } else {
            LoadingDialogHelper.show(this);
            loadDeviceById(virtualHomeDeviceId);
        }
    }

    /**
     * First of two chained fetches. It gets the device, remembers the controlDeviceId of its first
     * control entry and fetches the device named by that entry's homeDeviceId. The loading dialog
     * stays up across both fetches; it is dismissed here only when the result is null.
     */
    protected void loadDeviceById(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId).compose(RxSchedulers.ioMain()).subscribe(new ResponseObserver() {
            @Override
            @SuppressLint("CheckResult")
            public void onDataReceived(Object data) {
                onDeviceLoaded((DeviceVO) data);
            }

            @SuppressLint("CheckResult")
            public void onDeviceLoaded(DeviceVO data) {
                if (data != null) {
                    controlDevice = data;
                    // Only entry 0 is used, so a device with several control entries still
                    // resolves to the first.
                    controlDeviceId = controlDevice.controlDeviceList.get(0).controlDeviceId;
                    loadControlDevice(data.controlDeviceList.get(0).homeDeviceId);
                } else {
                    LoadingDialogHelper.dismiss();
                }
            }
        }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * This loads the device that holds the remotes; deviceVo stays the device handed in, so a
     * later loadDevice call starts from it again. Only this step sets remoteCommand and
     * remoteVersion, and both are needed before sendCommand can produce anything.
     */
    protected void loadControlDevice(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId).compose(RxSchedulers.ioMain()).subscribe(new ResponseObserver() {
            @Override
            @SuppressLint("CheckResult")
            public void onDataReceived(Object data) {
                onDeviceLoaded((DeviceVO) data);
            }

            @SuppressLint("CheckResult")
            public void onDeviceLoaded(DeviceVO data) {
                // Dismissed before the null check, so the dialog closes whether or not data
                // arrived.
                LoadingDialogHelper.dismiss();
                if (data != null) {
                    targetId = data.homeDeviceId;
                    endpoint = data.deviceEndpoints.get(0).endpoint;
                    // Scans every entry for the controlDeviceId remembered from the first fetch.
                    // If several match, the last wins; if none match, remoteCommand and
                    // remoteVersion keep their earlier values.
                    for (int i = 0; i < data.controlDeviceList.size(); i++) {
                        if (controlDeviceId.equals(data.controlDeviceList.get(i).controlDeviceId)) {
                            deviceType = data.controlDeviceList.get(i).controlDeviceType;
                            deviceVersion = data.controlDeviceList.get(i).version;
                            remoteCommand = data.controlDeviceList.get(i).remoteControl.getRc_command();
                            remoteVersion = data.controlDeviceList.get(i).remoteControl.getV();
                        }
                    }
                }
            }
        }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Looks a command key up in the remote's code map and returns the "src" string of its object.
     * An empty key returns null before any parsing. A key missing from the map also returns null,
     * which sendCommand reports as an empty key.
     */
    private String extractSrcCode(String infraredCode) {
        if (TextUtils.isEmpty(infraredCode)) {
            return null;
        }
        if (codeJson == null) {
            codeJson = new JsonParser().parse(remoteCommand).getAsJsonObject();
        }
        JsonElement gree = codeJson.get(infraredCode);
        JsonObject treeMap = null;
        if (gree != null) {
            treeMap = gree.getAsJsonObject();
        }
        String srcCode = null;
        if (treeMap != null) {
            srcCode = treeMap.get("src").getAsString();
            AppLogger.log("srcCode", srcCode);
        }
        return srcCode;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditon;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Each tap advances one setting, updates its icon and the status text, then passes the new
     * label to sendCommand. Taps that AppHelper.isFastClick rejects are dropped before anything
     * changes.
     */
    @OnClick({R.id.rl_mode, R.id.rl_add, R.id.rl_air_volume, R.id.rl_less, R.id.rl_switch,
            R.id.rl_wind_direction,
            R.id.rl_more,
            R.id.rl_hide})
    public void onViewClicked(View view) {
        if (AppHelper.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // modeIndex cycles 0→1→2→3→4→0 and sets modeCode to r, d, w, h, a in step, so from 4 a
            // tap gives index 0 and "a". modeNames must keep that index order.
            case R.id.rl_mode:
                tvMode.setVisibility(View.VISIBLE);
                //0 自动,1 制冷,2 除湿，3 送风,4 制热
                if (modeIndex == 0) {
                    modeIndex = 1;
                    modeCode = "r";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind_cold));
                } else if (modeIndex == 1) {
                    modeIndex = 2;
                    modeCode = "d";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_deh));
                } else if(modeIndex == 2) {
                    modeIndex = 3;
                    modeCode = "w";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_wind));
                } else if(modeIndex == 3){
                    modeIndex = 4;
                    modeCode = "h";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_hot));

                } else if (modeIndex == 4){
                    modeIndex = 0;
                    modeCode = "a";
                    ivMode.setImageDrawable(context.getResources().getDrawable(R.drawable.mode_icon_auto));
                }
                tvMode.setText(context.getString(R.string.mode_is) + modeNames[modeIndex]);
                //发送指令
                sendCommand(modeNames[modeIndex]);
                break;
            // speedIndex cycles 0→1→2→3→0 and goes into the v3 key as "s" plus the index, for
            // example "s2" for medium.
            case R.id.rl_air_volume:
                tvMode.setVisibility(View.VISIBLE);
                //0 自动,1 低,2 中，3 高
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
                //发送指令
                sendCommand(speedNames[speedIndex]);
                break;
            // Finds the displayed number's index, then shows and sends the next value. For
            // example, "26" is index 10, so temperature becomes 11 and "27" is sent. At index 14
            // ("30") nothing changes, and text that matches no value does nothing.
            case R.id.rl_add:
                if (!TextUtils.equals("a", modeCode)) {//v3版本中调自动模式没有温度
                    for (int i = 0; i < temperatureValues.length; i++) {
                        if (tvAirNumber.getText().toString().trim().equals(temperatureValues[i])) {
                            if (i != 14) {//0-14
                                temperature = i + 1;
                                tvAirNumber.setText(temperatureValues[temperature]);
                                sendCommand(temperatureValues[temperature]);
                                break;
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(context.getString(R.string.infran_g6_device_control_air_con_command_v3_tip));
                }
                break;
            // Mirror of rl_add. From "26" (index 10), temperature becomes 9 and "25" is sent; from
            // "16" (index 0) nothing happens.
            case R.id.rl_less:
                if (!TextUtils.equals("a", modeCode)) {//v3版本中调自动模式没有温度
                    for (int i = 0; i < temperatureValues.length; i++) {
                        if (tvAirNumber.getText().toString().trim().equals(temperatureValues[i])) {
                            if (i != 0) {//0-14
                                temperature = i - 1;
                                tvAirNumber.setText(temperatureValues[temperature]);
                                sendCommand(temperatureValues[temperature]);
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(context.getString(R.string.infran_g6_device_control_air_con_command_v3_tip));
                }
                break;
            // With remoteVersion 3, windDirectionIndex goes 0→1→2→0 and sets (swingUpDown,
            // swingLeftRight) to (1,0), (0,1), then (0,0); these become "u" and "l" parts of the
            // key. With version 1 it toggles 0↔1 and leaves the flags alone, since the v1 key
            // holds only mode and temperature.
            case R.id.rl_wind_direction:
                tvMode.setVisibility(View.VISIBLE);
                //新版遥控器V3
                if (remoteVersion == 3) {
                    //0 自动,1 手动上，2 手动左
                    if (windDirectionIndex == 0) {//自动
                        windDirectionIndex = 1;
                        swingLeftRight = "0";
                        swingUpDown = "1";
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                    } else if (windDirectionIndex == 1) {//上下
                        windDirectionIndex = 2;
                        swingLeftRight = "1";
                        swingUpDown = "0";
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    } else if (windDirectionIndex == 2) {//左右
                        windDirectionIndex = 0;
                        swingLeftRight = "0";
                        swingUpDown = "0";
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    }
                    tvMode.setText(context.getString(R.string.wind_direction_is) + windDirectionNames[windDirectionIndex]);
                } else if (remoteVersion == 1) {//旧面板风向
                    //0 自动扫风,1 按一次扫动一格
                    if (windDirectionIndex == 0) {
                        windDirectionIndex = 1;
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_lr));
                    } else if (windDirectionIndex == 1) {
                        windDirectionIndex = 0;
                        ivWind.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wind_dir_manual));
                    }
                    tvMode.setText(context.getString(R.string.wind_direction_is) + swingNames[windDirectionIndex]);
                }
                //发送指令
                sendCommand(remoteVersion == 3 ? windDirectionNames[windDirectionIndex] : swingNames[windDirectionIndex]);
                break;
            case R.id.rl_switch:
                // powerOn only decides which label is stored. sendCommand looks up the code set's
                // own "off" key for "关".
                if (!powerOn) {
                    // powerOn flips before the lookup, so the next tap sends the other label even
                    // if this lookup found no code.
                    powerOn = !powerOn;
                    sendCommand("开");
                } else {
                    powerOn = !powerOn;
                    sendCommand("关");
                }
                break;
            case R.id.rl_hide:
                break;
        }


    }

    /**
     * performValue is the label kept as operationValue. For "关" the code set's "off" key is looked
     * up, as the device screen's power key is; otherwise the command key is built from modeCode,
     * speedIndex, the swing flags and the temperature. If no src is found, the toast shows and
     * srcCode and operationValue keep their last values, so saving uses the last key that was
     * found. Any remoteVersion other than 1 or 3, including 0 before loadControlDevice finishes,
     * changes nothing.
     */
    @SuppressLint("StringFormatInvalid")
    private void sendCommand(String performValue) {
        if (remoteVersion == 3) {
            if (!TextUtils.equals(modeCode, "a")) {//非自动模式
                // Worked example: modeCode "h", speedIndex 1, temperature 12, swingUpDown "0" and
                // swingLeftRight "1" give the arguments "h", "s1", "28", "u0", "l1", "p0". The
                // resource string arranges them into a key of the code map.
                command = String.format(
                        context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3),
                        modeCode,
                        "s" + speedIndex,
                        temperatureValues[temperature],
                        "u" + swingUpDown,
                        "l" + swingLeftRight,
                        "p" + "0");
            }else {//自动模式不带温度
                // Auto mode leaves out the temperature argument, the same rule that makes rl_add
                // and rl_less refuse to change it in auto.
                command = String.format(
                        context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v3_1),
                        modeCode,
                        "s" + speedIndex,
                        "u" + swingUpDown,
                        "l" + swingLeftRight,
                        "p" + "0");
            }
            String src = extractSrcCode(TextUtils.equals(performValue, "关") ? "off" : command);

            if (TextUtils.isEmpty(src)) {
                ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                return;
            }
            AppLogger.log("temp", src);
            srcCode = src;
            operationValue = performValue;
        } else if (remoteVersion == 1) {
            // Only cool ("r") and heat ("h") put a temperature into the v1 key; other modes pass
            // an empty string. For example, "d" gives the arguments "d" and "".
            command = String.format(
                    context.getResources().getString(R.string.infran_g6_device_control_air_con_command_v1),
                    modeCode, !TextUtils.equals(modeCode, "r") && !TextUtils.equals(modeCode, "h") ? "" : temperatureValues[temperature]);
            String src = extractSrcCode(TextUtils.equals(performValue, "关") ? "off" : command);
            if (TextUtils.isEmpty(src)) {
                ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                return;
            }
            AppLogger.log("temp", src);
            srcCode = src;
            operationValue = performValue;
        }


    }


    /**
     * The path depends on sceneIndex and sceneId. Editing a scene without a sceneId changes the
     * task in the local bean only. Editing one with an id calls updateSceneTaskOperation and
     * changes the bean on success. Adding builds a task and appends it, locally when there is no
     * scene or no id, otherwise after createSceneTaskForDevices succeeds. Each finishing path
     * returns the bean as scene_list_bean with RESULT_OK.
     */
    private void saveScene(String srcCode, String operationValue) {
        if (sceneIndex != -1) {//修改
            if (sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                // The device entry's operationName and its first task's operationName get the same
                // label. The task value is the src wrapped by commandTemplate.
                sceneListBean.sceneTaskDeavices.get(sceneIndex).operationName = operationValue;
                sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks.get(0).operationName = operationValue;
                sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(commandTemplate, srcCode);
                if (resultIntent == null) {
                    resultIntent = new Intent();
                }
                resultIntent.putExtra("scene_list_bean", sceneListBean);

                setResult(RESULT_OK, resultIntent);
                finish();
                return;
            }
            // The edited task is the first task of the first endpoint at sceneIndex; its taskId
            // and property are sent unchanged along with the new value and label.
            App.getApiService().updateSceneTaskOperation(sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                    sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks.get(0).property,
                    String.valueOf(virtualHomeDeviceId),
                    String.format(commandTemplate, srcCode)
                    , operationValue).compose(RxSchedulers.ioMain()).subscribe(new ResponseObserver() {
                @Override
                public void onDataReceived(Object data) {
                    ToastUtils.showShort(getResources().getString(R.string.modify_success));
                    // The local bean changes only after the server call succeeds, so a failed
                    // update leaves it as it was.
                    sceneListBean.sceneTaskDeavices.get(sceneIndex).operationName = operationValue;
                    sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks.get(0).operationName = operationValue;
                    sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(commandTemplate, srcCode);
                    //返回数据
                    resultIntent = new Intent();
                    resultIntent.putExtra("scene_list_bean", sceneListBean);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }, new RequestErrorHandler(R.string.modify_failure));
        } else {//添加
            // The task is built once before the branch, so the local and server paths append the
            // same object.
            SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTaskDevice(operationValue, String.format(commandTemplate, srcCode));
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            // A null sceneId means the scene has not been created on the server yet, so the task
            // is kept only in the returned bean.
            if (sceneListBean == null || sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                resultIntent.putExtra("scene_list_bean", sceneListBean);

                setResult(RESULT_OK, resultIntent);
                finish();
                return;
            }
            //添加
            App.getApiService().createSceneTaskForDevices(sceneTaskDeavicesBean).compose(RxSchedulers.ioMain()).subscribe(new ResponseObserver() {
                @Override
                public void onDataReceived(Object data) {
                    ToastUtils.showShort(getResources().getString(R.string.add_success));
                    if (sceneListBean.sceneTaskDeavices == null) {
                        sceneListBean.sceneTaskDeavices = new ArrayList<>();
                    }
                    sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                    if (resultIntent == null) {
                        resultIntent = new Intent();
                    }
                    resultIntent.putExtra("scene_list_bean", sceneListBean);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }, new RequestErrorHandler(R.string.add_failure));
        }

    }

    /**
     * Builds one task device holding one endpoint with one task. The second argument is the
     * already-filled commandTemplate text and becomes the task value; the property is
     * operationName. It reads controlDevice, endpoint and targetId, so both loads must have
     * finished first.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskDevice(String operationValue, String srcCode) {
        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        sceneTaskDeavicesBean.deviceNick = controlDevice.deviceNick;
        sceneTaskDeavicesBean.deviceType = controlDevice.deviceType;
        sceneTaskDeavicesBean.iconPath = controlDevice.iconPath;
        // Copies the scene's id, or null when there is no scene bean, so the server call can
        // attach the task to that scene.
        sceneTaskDeavicesBean.sceneId = sceneListBean == null ? null : sceneListBean.sceneId;
        sceneTasksBean.value = srcCode;
        sceneTasksBean.property = operationName;
        sceneTasks.add(sceneTasksBean);
        taskEndpointsBean.endpoint = endpoint;
        taskEndpointsBean.sceneTasks = sceneTasks;
        taskEndpoints.add(taskEndpointsBean);
        sceneTaskDeavicesBean.taskEndpoints = taskEndpoints;
        // The target is the remote-holding device from the second fetch, while virtualHomeDeviceId
        // below is the device from the first fetch.
        sceneTaskDeavicesBean.taskTargeId = targetId;
        sceneTaskDeavicesBean.taskType = "virtual_device";
        sceneTaskDeavicesBean.operationName = operationValue;
        sceneTaskDeavicesBean.virtualHomeDeviceId = controlDevice.homeDeviceId;
        return sceneTaskDeavicesBean;
    }

}
