/*
 * Lets the user set a thermostat command for a scene on four wheels: switch, mode, fan speed and
 * temperature. Tapping the toolbar's save text returns the scene list as the activity result. When
 * a device is passed, save appends a new task of four commands. When an existing scene entry at
 * position is passed, its stored commands preset the wheels and are overwritten in place on save.
 * buildTaskBean fixes the command order as switch, mode, wind, temperature, and applySceneTask and
 * the save listener both rely on that order by index; nothing is sent to the server here.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.ArrayWheelAdapter;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemperatureControllerActivity extends BaseActivity {

    @BindView(R.id.wv_temperature)
    WheelView wvTemperature;
    @BindView(R.id.wv_switch)
    WheelView wvSwitch;
    @BindView(R.id.wv_mode)
    WheelView wvMode;
    @BindView(R.id.wv_wind)
    WheelView wvWind;

    private DeviceVO device;
    private SceneListBean sceneList;
    /**
     * Index of the scene entry being edited; read only when device is null.
     */
    private int position = -1;
    private boolean isEdit;

    /**
     * The current* methods turn a selected label back into a command by comparing it with the same
     * string resources, so the labels and those comparisons must stay in step.
     */
    List<String> switchLabels, modeLabels, windLabels;
    private String deviceNick;

    NumericWheelAdapter temperatureAdapter;
    ArrayWheelAdapter switchAdapter, modeAdapter, windAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_temperature_controller;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        device = (DeviceVO) bundle.get("device_vo");
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        position = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // The device path is accepted when the device has a first endpoint with productFunctions.
        // Otherwise the scene path needs a valid position and an entry with exactly one endpoint
        // that has a task list. Failing both shows a parameter error and closes.
        if (device == null || device.deviceEndpoints == null || device.deviceEndpoints.isEmpty() || device.deviceEndpoints.get(0).productFunctions == null) {
            if (position == -1 || sceneList == null || sceneList.sceneTaskDeavices == null || sceneList.sceneTaskDeavices
                    .size() == 0 || sceneList.sceneTaskDeavices.get(position).taskEndpoints == null || sceneList
                    .sceneTaskDeavices.get(position).taskEndpoints.size() != 1 || sceneList.sceneTaskDeavices
                    .get(position).taskEndpoints.get(0).sceneTasks == null) {
                ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                finish();
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The title comes from the device or, on the scene path, from the entry at position.
        // buildTaskBean reuses this deviceNick.
        if (device != null) {
            deviceNick = device.deviceNick;
        } else {
            deviceNick = sceneList.sceneTaskDeavices.get(position).deviceNick;
        }
        topBar.setTitle(deviceNick);
        topBar.setRightText(getString(R.string.save));
        // Adapters are created before the save listener is attached, because the listener reads
        // them when tapped.
        setupWheels();
        setSaveListener();
    }

    private void setSaveListener() {
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The temperature is the adapter item at the current index turned into text, so
                // index 20 gives "25".
                String temperatureStr = temperatureAdapter.getItem(wvTemperature.getCurrentItem()) + "";
                // New-task path: the list is created if needed, and each save appends one task of
                // four commands.
                if (device != null) {
                    if (sceneList == null) {
                        sceneList = new SceneListBean();
                    }
                    if (sceneList.sceneTaskDeavices == null) {
                        sceneList.sceneTaskDeavices = new ArrayList<>();
                    }
                    SceneListBean.SceneTaskDeavicesBean task = buildTaskBean(temperatureStr);
                    sceneList.sceneTaskDeavices.add(task);
                    intent.putExtra("scene_list_bean", sceneList);
                } else {
                    // Edit path: commands 0 to 3 are overwritten in buildTaskBean's order, so the
                    // entry must hold at least four scene tasks. Their properties are kept
                    // unchanged.
                    sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks
                            .get(0).value = currentSwitchValue();
                    sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks
                            .get(1).value = currentModeValue();
                    sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks
                            .get(2).value = currentWindValue();
                    sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks
                            .get(3).value = temperatureStr;
                    intent.putExtra("scene_list_bean", sceneList);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setupWheels() {
        // Label order defines wheel indices. Switch: 0 on, 1 off. Mode: 0 refrigeration, 1 no
        // operation, 2 heating. Wind: 0 no operation, 1 automatic, 2 high, 3 medium, 4 low.
        // applySceneTask sets these indices directly.
        switchLabels = Arrays.asList(getString(R.string.on), getString(R.string.close));
        modeLabels = Arrays.asList(getString(R.string.refrigeration), getString(R.string.no_operation), getString(R.string
                .heating));
        windLabels = Arrays.asList(getString(R.string.no_operation), getString(R.string.automatic), getString(R.string
                .high), getString(R.string.medium), getString(R.string.low));

        // Covers 5 to 35 degrees, so index equals degrees minus 5; only the temperature wheel is
        // set cyclic.
        temperatureAdapter = new NumericWheelAdapter(5, 35);
        switchAdapter = new ArrayWheelAdapter(switchLabels);
        modeAdapter = new ArrayWheelAdapter(modeLabels);
        windAdapter = new ArrayWheelAdapter(windLabels);

        wvTemperature.setCyclic(true);
        wvSwitch.setCyclic(false);
        wvMode.setCyclic(false);
        wvWind.setCyclic(false);

        wvTemperature.setLabel("℃");

        wvTemperature.setDividerColor(Color.TRANSPARENT);
        wvSwitch.setDividerColor(Color.TRANSPARENT);
        wvMode.setDividerColor(Color.TRANSPARENT);
        wvWind.setDividerColor(Color.TRANSPARENT);

        wvTemperature.setAdapter(temperatureAdapter);
        wvSwitch.setAdapter(switchAdapter);
        wvMode.setAdapter(modeAdapter);
        wvWind.setAdapter(windAdapter);

        // Mode starts on no operation. On the edit path each stored command, with its list index,
        // then overrides the defaults in turn.
        wvMode.setCurrentItem(1);
        if (device == null) {
            List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = sceneList
                    .sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks;
            for (int i = 0; i < sceneTasks.size(); i++) {
                applySceneTask(sceneTasks.get(i), i);
            }
        }
    }

    /**
     * Maps one stored command onto the wheels. THERMOSTAT_WIND_TYPE values drive two wheels: AUTO
     * and OFF set the switch, COOL and HOT set the mode. Unmatched values leave a wheel unchanged.
     * NEW_WIND_SPEED commands, which share values, are read by index in buildTaskBean's order:
     * switch, mode, wind, then the temperature. Any other property, and the fourth NEW_WIND_SPEED
     * command, is read as a whole-number temperature, so "25" selects index 20.
     */
    private void applySceneTask(SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean task, int index) {
        if (DeviceProperty.THERMOSTAT_WIND_TYPE.getValue().equals(task.property)) {
            if (ControlCommand.AUTO.getValue().equals(task.value)) {
                wvSwitch.setCurrentItem(0);
            } else if (ControlCommand.OFF.getValue().equals(task.value)) {
                wvSwitch.setCurrentItem(1);
            } else if (ControlCommand.COOL.getValue().equals(task.value)) {
                wvMode.setCurrentItem(0);
            } else if (ControlCommand.HOT.getValue().equals(task.value)) {
                wvMode.setCurrentItem(2);
            }
        } else if (DeviceProperty.THERMOSTAT_WIND_SPEED.getValue().equals(task.property)) {
            // Stored fan speeds map to indices 1 to 4; the no-operation row at 0 is never chosen
            // from a stored value.
            if (ControlCommand.AUTO.getValue().equals(task.value)) {
                wvWind.setCurrentItem(1);
            } else if (ControlCommand.HIGH.getValue().equals(task.value)) {
                wvWind.setCurrentItem(2);
            } else if (ControlCommand.MEDIUM.getValue().equals(task.value)) {
                wvWind.setCurrentItem(3);
            } else if (ControlCommand.LOW.getValue().equals(task.value)) {
                wvWind.setCurrentItem(4);
            }
        } else if (DeviceProperty.NEW_WIND_SPEED.getValue().equals(task.property) && index < 3) {
            if (index == 0) {
                if (ControlCommand.ON.getValue().equals(task.value)) {
                    wvSwitch.setCurrentItem(0);
                } else if (ControlCommand.OFF.getValue().equals(task.value)) {
                    wvSwitch.setCurrentItem(1);
                }
            } else if (index == 1) {
                if (ControlCommand.COOL.getValue().equals(task.value)) {
                    wvMode.setCurrentItem(0);
                } else if (ControlCommand.HOT.getValue().equals(task.value)) {
                    wvMode.setCurrentItem(2);
                }
            } else if (ControlCommand.AUTO.getValue().equals(task.value)) {
                wvWind.setCurrentItem(1);
            } else if (ControlCommand.HIGH.getValue().equals(task.value)) {
                wvWind.setCurrentItem(2);
            } else if (ControlCommand.MEDIUM.getValue().equals(task.value)) {
                wvWind.setCurrentItem(3);
            } else if (ControlCommand.LOW.getValue().equals(task.value)) {
                wvWind.setCurrentItem(4);
            }
        } else {
            // 温度
            wvTemperature.setCurrentItem(Integer.parseInt(task.value) - 5);
        }
    }

    /**
     * Any item other than the on label gives OFF.
     */
    private String currentSwitchValue() {
        String item = (String) switchAdapter.getItem(wvSwitch.getCurrentItem());
        if (getString(R.string.on).equals(item)) {
            return ControlCommand.ON.getValue();
        } else {
            return ControlCommand.OFF.getValue();
        }
    }

    /**
     * The middle no-operation label, like any unmatched item, gives NONE.
     */
    private String currentModeValue() {
        String item = (String) modeAdapter.getItem(wvMode.getCurrentItem());
        if (getString(R.string.refrigeration).equals(item)) {
            return ControlCommand.COOL.getValue();
        } else if (getString(R.string.heating).equals(item)) {
            return ControlCommand.HOT.getValue();
        } else {
            return ControlCommand.NONE.getValue();
        }
    }

    /**
     * Index 0, no operation, gives NONE. Index 3 shows medium and gives MEDIUM.
     */
    private String currentWindValue() {
        String item = (String) windAdapter.getItem(wvWind.getCurrentItem());
        if (getString(R.string.automatic).equals(item)) {
            return ControlCommand.AUTO.getValue();
        } else if (getString(R.string.high).equals(item)) {
            return ControlCommand.HIGH.getValue();
        } else if (getString(R.string.medium).equals(item)) {
            return ControlCommand.MEDIUM.getValue();
        } else if (getString(R.string.low).equals(item)) {
            return ControlCommand.LOW.getValue();
        } else {
            return ControlCommand.NONE.getValue();
        }
    }

    /**
     * Builds one device task with a single endpoint, the device's first, holding four commands.
     * All four use the NEW_WIND_SPEED property and differ only by position. Needs device set and
     * deviceNick already filled by initToolbar.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(String temperatureValue) {
        SceneListBean.SceneTaskDeavicesBean task = new SceneListBean.SceneTaskDeavicesBean();
        task.deviceNick = deviceNick;
        task.iconPath = device.iconPath;
        task.deviceType = device.deviceType;

        // 任务列表
        task.taskEndpoints = new ArrayList<>();
        task.taskTargeId = device.homeDeviceId;

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean subTask = new SceneListBean.SceneTaskDeavicesBean
                .TaskEndpointsBean();
        subTask.endpoint = device.deviceEndpoints.get(0).endpoint;
        subTask.sceneTasks = new ArrayList<>();

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean switchTask = new SceneListBean.SceneTaskDeavicesBean
                .TaskEndpointsBean.SceneTasksBean();
        switchTask.property = DeviceProperty.NEW_WIND_SPEED.getValue();
        switchTask.value = currentSwitchValue();
        subTask.sceneTasks.add(switchTask);

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean modeTask = new SceneListBean.SceneTaskDeavicesBean
                .TaskEndpointsBean.SceneTasksBean();
        modeTask.property = DeviceProperty.NEW_WIND_SPEED.getValue();
        modeTask.value = currentModeValue();
        subTask.sceneTasks.add(modeTask);

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean windTask = new SceneListBean.SceneTaskDeavicesBean
                .TaskEndpointsBean.SceneTasksBean();
        windTask.property = DeviceProperty.NEW_WIND_SPEED.getValue();
        windTask.value = currentWindValue();
        subTask.sceneTasks.add(windTask);

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean temperatureTask = new SceneListBean.SceneTaskDeavicesBean
                .TaskEndpointsBean.SceneTasksBean();
        temperatureTask.property = DeviceProperty.NEW_WIND_SPEED.getValue();
        temperatureTask.value = temperatureValue;
        subTask.sceneTasks.add(temperatureTask);

        task.taskEndpoints.add(subTask);
        // The only caller, the save listener, creates the scene list first, so sceneId is always
        // copied on that path.
        if (sceneList != null) {
            task.sceneId = sceneList.sceneId;
        }
        task.taskType = "device";
        return task;
    }
}
