/*
 * Lets the user pick one of four wind-speed levels (off, high, medium, low) for a device and
 * stores that choice as a scene task, returning the whole scene to the caller as the activity
 * result. readArguments takes the device, scene, task position and edit flag from the launch
 * bundle and closes the screen unless either a usable device or a usable existing task is present.
 * initToolbar then derives the title, the device type and, for an existing task, which item is
 * checked. A click maps the item to a command value and either changes the scene in memory and
 * returns at once, or, in edit mode, first updates or creates the task through the API service and
 * returns from its success callback. createSceneTask builds the nested device, endpoint and task
 * structure used for new entries.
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

public class XfmbSwitchActivity extends BaseActivity {
    @BindView(R.id.item_high)
    ItemView itemHigh;
    @BindView(R.id.item_low)
    ItemView itemLow;
    @BindView(R.id.item_off)
    ItemView itemOff;
    @BindView(R.id.item_mid)
    ItemView itemMid;
    /**
     * Title shown in the top bar, also copied into new tasks by createSceneTask, so initToolbar
     * must have run before any click.
     */
    String deviceNick;
    /**
     * Value of the existing task, read in initToolbar only to decide which item gets the checked
     * icon.
     */
    String sceneValue;
    private DeviceVO deviceVo;
    private SceneListBean sceneListBean;
    private DeviceType deviceController;
    /**
     * Index into sceneListBean.sceneTaskDeavices of the task being changed; -1 means the click
     * adds a new task.
     */
    private int scenePosition = -1;
    /**
     * Reused for every result; each path puts the full scene under "scene_list_bean" before
     * setResult.
     */
    private Intent resultIntent = new Intent();
    /**
     * When true, clicks go through the server before returning; when false, only the in-memory
     * scene changes.
     */
    private boolean isEdit;
    /**
     * Kept as a field because the asynchronous success callbacks read it after the click handler
     * has returned.
     */
    private String selectedValue;

    @OnClick({2131296783, 2131296767, 2131296777, 2131296774})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_off:
                selectedValue = ControlCommand.OFF.getValue();
                break;
            case R.id.item_high:
                selectedValue = ControlCommand.HIGH.getValue();
                break;
            case R.id.item_mid:
                selectedValue = ControlCommand.MEDIUM.getValue();
                break;
            case R.id.item_low:
                selectedValue = ControlCommand.LOW.getValue();
                break;
        }
        if (!isEdit) {
            // A device was passed in, so the choice becomes a new task appended to the scene,
            // creating the scene and its list when absent.
            if (deviceVo != null) {
                if (sceneListBean == null) sceneListBean = new SceneListBean();
                if (sceneListBean.sceneTaskDeavices == null) sceneListBean.sceneTaskDeavices = new ArrayList<>();
                SceneListBean.SceneTaskDeavicesBean sceneTask = createSceneTask(selectedValue);
                sceneListBean.sceneTaskDeavices.add(sceneTask);
                resultIntent.putExtra("scene_list_bean", sceneListBean);
            } else {
                // Relies on readArguments having checked that this task has exactly one endpoint with a
                // non-null task list.
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = selectedValue;
                resultIntent.putExtra("scene_list_bean", sceneListBean);

            }
            // The caller receives the entire scene, not just the changed task.
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            // Existing task: the server gets its taskId, property and new value, and the local
            // copy is changed only in the success callback, so a failed request leaves the scene
            // as it was.
            if (scenePosition != -1) {

                App.getApiService().updateSceneTask(
                        (sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0)).taskId
                        ,sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property, selectedValue)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override public void onDataReceived(Object data) {

                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = selectedValue;
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
            } else {

                // Built before the request so the same object sent to the server is the one
                // appended on success.
                SceneListBean.SceneTaskDeavicesBean sceneTask = createSceneTask(selectedValue);
                App.getApiService().createSceneTaskForDevices(sceneTask)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override public void onDataReceived(Object data) {

                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                // The list is created lazily because a scene passed in may have no
                                // tasks yet.
                                if (sceneListBean.sceneTaskDeavices == null) sceneListBean.sceneTaskDeavices = new ArrayList<>();
                                sceneListBean.sceneTaskDeavices.add(sceneTask);
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure));
            }
        }

    }

    /**
     * Accepts either a device whose first endpoint has non-null productFunctions, or an existing
     * task at scenePosition with exactly one endpoint and a non-null task list; anything else
     * shows a parameter error and finishes. Example: no device, scenePosition 2, that task has two
     * endpoints, so the error path is taken.
     */
    @Override protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceVo = (DeviceVO) bundle.get("device_vo");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        // Missing key yields -1, the new-task marker.
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        if (deviceVo == null || deviceVo.deviceEndpoints == null || deviceVo.deviceEndpoints.isEmpty()
                || deviceVo.deviceEndpoints.get(0).productFunctions == null) {
            if (scenePosition != -1 &&
                    sceneListBean != null &&
                    sceneListBean.sceneTaskDeavices != null &&
                    sceneListBean.sceneTaskDeavices.size() != 0 &&
                    sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints != null &&
                    sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.size()==1&&
                    sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks!=null)
            {
                // Existing task is usable, so the screen stays open without a device.
                return;
            }else {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
             }
        }
    }

    @Override public void initToolbar() {
        super.initToolbar();
        // The device's nickname wins; otherwise the nickname stored on the task at scenePosition
        // is used.
        if (deviceVo != null) {
            TextUtils.isEmpty(deviceVo.deviceNick);
            deviceNick = deviceVo.deviceNick;
        } else {
            deviceNick = sceneListBean.sceneTaskDeavices.get(scenePosition).deviceNick;
        }
        topBar.setTitle(deviceNick);
        String deviceType = null;
        if (deviceVo != null || sceneListBean != null)
            if (deviceVo != null) {
                deviceType = deviceVo.deviceType;
            } else {
                deviceType = sceneListBean.sceneTaskDeavices.get(scenePosition).deviceType;
            }
        // deviceType stays null when neither a device nor a scene was passed.
        deviceController = DeviceStatusHelper.parseDeviceType(deviceType);
        // Only an existing task without a device marks its current value; OFF, HIGH and MEDIUM are
        // matched and every other value, null included, checks the low item.
        if (deviceVo == null) {
            if (sceneListBean != null) {
                sceneValue = sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value;
                if (ControlCommand.OFF.getValue().equals(sceneValue)) {
                    itemOff.setRightIcon(R.drawable.icon_checked_true);
                } else if (ControlCommand.HIGH.getValue().equals(sceneValue)) {
                    itemHigh.setRightIcon(R.drawable.icon_checked_true);
                } else if (ControlCommand.MEDIUM.getValue().equals(sceneValue)) {
                    itemMid.setRightIcon(R.drawable.icon_checked_true);
                } else {
                    itemLow.setRightIcon(R.drawable.icon_checked_true);
                }
            }
        }
    }

    /**
     * Needs a non-null deviceVo with at least one endpoint; produces one device entry holding one
     * endpoint (the device's first) and one task that sets the NEW_WIND_SPEED property to value.
     * The sceneId is copied only when a scene was passed in, and taskType is always "device".
     */
    private SceneListBean.SceneTaskDeavicesBean createSceneTask(String value) {
        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        sceneTaskDeavicesBean.deviceNick = deviceNick;
        sceneTaskDeavicesBean.iconPath = deviceVo.iconPath;
        sceneTaskDeavicesBean.deviceType = deviceVo.deviceType;
        sceneTaskDeavicesBean.taskEndpoints = new ArrayList<>();
        sceneTaskDeavicesBean.taskTargeId = deviceVo.homeDeviceId;
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();

        taskEndpointsBean.endpoint = deviceVo.deviceEndpoints.get(0).endpoint;
        taskEndpointsBean.sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        sceneTasksBean.property = DeviceProperty.NEW_WIND_SPEED.getValue();
        sceneTasksBean.value = value;
        taskEndpointsBean.sceneTasks.add(sceneTasksBean);
        sceneTaskDeavicesBean.taskEndpoints.add(taskEndpointsBean);
        if (sceneListBean != null) {
            sceneTaskDeavicesBean.sceneId = sceneListBean.sceneId;
        }
        sceneTaskDeavicesBean.taskType = "device";
        return sceneTaskDeavicesBean;
    }

    /**
     * This layout must contain the four items that the binding class looks up by id.
     */
    @Override public int getLayoutId() {
        return R.layout.activity_xfmb_switch;
    }

    @Override public boolean isToolbarEnabled() {
        return true;
    }

}
