/*
 * Lets the user pick an on, off, pause or no-selection command for one device in a scene and
 * returns the choice as an activity result. readArguments loads the extras, initToolbar adapts the
 * labels and visible rows to the device type and marks the current choice, and onViewClicked turns
 * a tap into a command. Three kinds of input decide the path: a bare operation string, a device
 * for which a new task is built, or an existing scene entry at position. Outside edit mode the
 * result is assembled locally. In edit mode an existing task is updated, or a new one created,
 * through the API before the activity finishes.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;

public class SwitchStateActivity extends BaseActivity {

    @BindView(R.id.item_on)
    ItemView itemOn;
    @BindView(R.id.item_off)
    ItemView itemOff;
    @BindView(R.id.item_pause)
    ItemView itemPause;
    @BindView(R.id.item_unselect)
    ItemView itemUnselect;

    private DeviceVO device;
    /**
     * Scene being edited. When it is given without a device, the entry at position supplies the
     * device type and the current command. It is returned under scene_list_bean.
     */
    private SceneListBean sceneList;
    String title, operation;
    /**
     * Command chosen by the latest tap, shared by onViewClicked and its API callbacks.
     */
    private String pendingOperation;
    private String deviceTypeName;
    /**
     * Parsed in initToolbar and read by buildTaskBean to choose the property and endpoint, so
     * initToolbar must run before any task is built.
     */
    private DeviceType deviceKind;

    /**
     * Index into sceneList.sceneTaskDeavices. In edit mode, -1 selects creating a task over
     * updating one.
     */
    private int position = -1;
    private boolean isEdit;
    /**
     * True while a create request is in flight, so repeated taps in edit mode do not send a second
     * create.
     */
    private boolean creatingTask;

    private Intent resultIntent = new Intent();

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_state;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        operation = bundle.getString("extra_scene_operation");
        title = bundle.getString("extra_scene_title");
        device = (DeviceVO) bundle.get("device_vo");
        deviceTypeName = bundle.getString("device_type", "");
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        position = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // Fails only when both are missing: an operation with an empty title still opens the
        // screen.
        if (TextUtils.isEmpty(title) && operation == null) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(title);
        String deviceTypeStr = null;
        if (device != null || sceneList != null) {
            // The device's own type wins. Otherwise the type comes from the scene entry at
            // position, so position must be a valid index when only sceneList is given.
            deviceTypeStr = device != null ? device.deviceType : sceneList.sceneTaskDeavices.get(position).deviceType;
        }
        deviceKind = DeviceStatusHelper.parseDeviceType(deviceTypeStr);
        if (deviceKind == DeviceType.SIREN) {
            itemOn.setTitle(getString(R.string.start_alarm));
            itemOff.setTitle(getString(R.string.close_alarm));
        }
        // 窗帘电机才显示暂停键
        if (deviceKind == DeviceType.WINDOW_COVERING || deviceKind == DeviceType.CURTAIN_MOTOR || deviceKind == DeviceType.CURTAIN_MOTOR_V2) {
            itemPause.setVisibility(View.VISIBLE);
        }
        // The device_type extra can also enable pause, covering callers that pass neither a device
        // nor a scene list. Its empty default is excluded by the isEmpty check.
        DeviceType deviceType = DeviceStatusHelper.parseDeviceType(deviceTypeName);
        if (!TextUtils.isEmpty(deviceTypeName) && (deviceType == DeviceType.WINDOW_COVERING || deviceType == DeviceType.CURTAIN_MOTOR || deviceType == DeviceType.CURTAIN_MOTOR_V2)) {
            itemPause.setVisibility(View.VISIBLE);
        }
        // Only an operation string was passed, so the matching row gets the check mark. Null or
        // any unknown value marks the unselect row.
        if (device == null && sceneList == null) {
            if (ControlCommand.OFF.getValue().equals(operation)) {
                itemOff.setRightIcon(R.drawable.icon_checked_true);
            } else if (ControlCommand.ON.getValue().equals(operation)) {
                itemOn.setRightIcon(R.drawable.icon_checked_true);
            } else if (ControlCommand.STOP.getValue().equals(operation)) {
                itemPause.setRightIcon(R.drawable.icon_checked_true);
            } else {
                itemUnselect.setRightIcon(R.drawable.icon_checked_true);
            }
        } else if (device != null) {
            itemUnselect.setVisibility(View.GONE);
        } else {
            itemUnselect.setVisibility(View.GONE);
            // The current command is the value of the first scene task of the first endpoint of
            // the entry at position. It replaces any operation extra.
            operation = sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).value;
            if (ControlCommand.OFF.getValue().equals(operation)) {
                itemOff.setRightIcon(R.drawable.icon_checked_true);
            } else if (ControlCommand.ON.getValue().equals(operation)) {
                itemOn.setRightIcon(R.drawable.icon_checked_true);
            } else if (ControlCommand.STOP.getValue().equals(operation)) {
                itemPause.setRightIcon(R.drawable.icon_checked_true);
            } else {
                itemUnselect.setRightIcon(R.drawable.icon_checked_true);
            }
        }
    }

    @OnClick({R.id.item_on, R.id.item_off, R.id.item_pause, R.id.item_unselect})
    public void onViewClicked(View view) {
        // Maps the tapped row to its command, for example the pause row to STOP.
        switch (view.getId()) {
            case R.id.item_unselect:
                pendingOperation = ControlCommand.NONE.getValue();
                break;
            case R.id.item_on:
                pendingOperation = ControlCommand.ON.getValue();
                break;
            case R.id.item_off:
                pendingOperation = ControlCommand.OFF.getValue();
                break;
            case R.id.item_pause:
                pendingOperation = ControlCommand.STOP.getValue();
                break;
        }
        // Outside edit mode nothing is sent to the server; the new or changed task is only
        // returned to the caller.
        if (!isEdit) {
            if (device == null && sceneList == null) {
                // Bare-operation callers read extra_scene_operation. scene_list_bean is still put
                // below and holds null in this case.
                resultIntent.putExtra("extra_scene_operation", pendingOperation);
            } else if (device != null) {
                // A missing scene or task list is created so a device can be added to a fresh
                // scene.
                if (sceneList == null) {
                    sceneList = new SceneListBean();
                }
                if (sceneList.sceneTaskDeavices == null) {
                    sceneList.sceneTaskDeavices = new ArrayList<>();
                }
                SceneListBean.SceneTaskDeavicesBean task = buildTaskBean(pendingOperation);
                sceneList.sceneTaskDeavices.add(task);
            } else {
                // Existing entry: its first command is overwritten in place.
                sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).value = pendingOperation;
            }
            resultIntent.putExtra("scene_list_bean", sceneList);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            if (device == null && sceneList == null) {
                resultIntent.putExtra("extra_scene_operation", pendingOperation);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else if (position != -1) {
                App.getApiService().updateSceneTask(sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                        sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).property,
                        pendingOperation).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object object) {
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                        sceneList.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).value = pendingOperation;
                        resultIntent.putExtra("scene_list_bean", sceneList);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
            } else {
                // Remaining case: a device with no target position, so a new task is created on
                // the server.
                if (creatingTask) {
                    return;
                }
                creatingTask = true;
                SceneListBean.SceneTaskDeavicesBean task = buildTaskBean(pendingOperation);
                // doAfterTerminate clears the flag after both success and error, so another
                // attempt is possible after a failure.
                App.getApiService().createSceneTaskForDevices(task).compose(RxSchedulers.applySchedulers()).doAfterTerminate(() -> creatingTask = false).subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object object) {
                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                        if (sceneList == null) {
                            sceneList = new SceneListBean();
                        }
                        if (sceneList.sceneTaskDeavices == null) {
                            sceneList.sceneTaskDeavices = new ArrayList<>();
                        }
                        sceneList.sceneTaskDeavices.add(task);
                        resultIntent.putExtra("scene_list_bean", sceneList);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }, new RequestErrorHandler(R.string.add_failure));
            }
        }
    }

    /**
     * Builds a device task with one endpoint holding one command. The property is SIREN for sirens
     * and SWITCH_STATUS otherwise, and the value is control. Needs device set and deviceKind
     * parsed.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(String control) {
        SceneListBean.SceneTaskDeavicesBean task = new SceneListBean.SceneTaskDeavicesBean();
        task.taskEndpoints = new ArrayList<>();
        task.deviceNick = device.deviceNick;
        task.iconPath = device.iconPath;
        task.deviceType = device.deviceType;

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean endpoints = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        endpoints.sceneTasks = new ArrayList<>();

        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean subTask = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        if (deviceKind == DeviceType.SIREN) {
            subTask.property = DeviceProperty.SIREN.getValue();
        } else {
            subTask.property = DeviceProperty.SWITCH_STATUS.getValue();
        }
        subTask.value = control;
        endpoints.sceneTasks.add(subTask);

        // For a smart plug only the endpoint named "10" is used. If several match, the last wins;
        // if none match, this method sets no endpoint. Other devices use their first endpoint, so
        // their endpoint list must not be empty.
        if (deviceKind == DeviceType.SMART_PLUG) {
            for (int i = 0; i < device.deviceEndpoints.size(); i++) {
                if ("10".equals(device.deviceEndpoints.get(i).endpoint)) {
                    endpoints.endpoint = device.deviceEndpoints.get(i).endpoint;
                }
            }
        } else {
            endpoints.endpoint = device.deviceEndpoints.get(0).endpoint;
        }
        task.taskEndpoints.add(endpoints);
        task.taskTargeId = device.homeDeviceId;
        // A fresh scene has no sceneId to copy, so it is set only when a scene list exists.
        if (sceneList != null) {
            task.sceneId = sceneList.sceneId;
        }
        task.taskType = "device";
        return task;
    }
}
