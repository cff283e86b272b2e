/*
 * Lets the user pick an alarm-type trigger for a scene from one device. For door locks there is a
 * second row, and each row maps to its own property/value pair. Input comes from the bundle:
 * either a device to build a new condition from, or a scene plus the position of a stored
 * condition. When isEdit is false, the choice is appended to or written into the scene object and
 * returned through setResult. When isEdit is true, the choice goes to the server first and is
 * returned only after success. The click handlers and buildAlarmCondition depend on deviceNick and
 * deviceType, which initToolbar sets.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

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
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;

public class AnAlarmActivity extends BaseActivity {

    /**
     * Device a new condition is built from. It is null when a stored condition is being changed
     * instead.
     */
    private DeviceVO deviceVo;
    /**
     * Scene being assembled or edited. It travels back to the caller under "scene_list_bean".
     */
    private SceneListBean sceneListBean;
    @BindView(R.id.item_an_alarm)
    ItemView itemAnAlarm;
    @BindView(R.id.item_open_door)
    ItemView itemOpenDoor;

    private String deviceNick;
    /**
     * A value of -1 means no stored condition is targeted. In edit mode this makes the server path
     * create rather than update.
     */
    private int scenePosition = -1;

    /**
     * When true, changes go through the server before returning. When false, only the local scene
     * object is changed.
     */
    private boolean isEdit;
    /**
     * Set in initToolbar. It picks the row titles and which property/value pair gets written.
     */
    private DeviceType deviceType;

    @Override public int getLayoutId() {
        return R.layout.activity_an_alarm;
    }

    @Override protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceVo = (DeviceVO) bundle.get("device_vo");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // The stored condition is needed only when the device lacks a usable first endpoint, and
        // the screen closes with a toast if neither source is valid. Example: scenePosition 2 with
        // three conditions passes the size check (3 is not below 3), but with two it fails (2 <
        // 3).
        if (deviceVo == null || deviceVo.deviceEndpoints == null || deviceVo.deviceEndpoints.isEmpty() || deviceVo.deviceEndpoints.get(0).productFunctions == null) {
            if (sceneListBean == null || sceneListBean.sceneConditionInfos == null || sceneListBean.sceneConditionInfos.size() < scenePosition +
                1 || scenePosition == -1 || sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints == null ||
                sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.size() == 0) {
                ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
                finish();
            }
        }
    }

    @Override public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Title and device type come from the device when present, otherwise from the stored
     * condition, so readArguments must have ensured one of the two.
     */
    @Override public void initToolbar() {
        super.initToolbar();
        if (deviceVo != null) {
            deviceNick = deviceVo.deviceNick;
        } else {
            deviceNick = sceneListBean.sceneConditionInfos.get(scenePosition).deviceNick;
        }
        topBar.setTitle(deviceNick);

        // The type string comes from the device when one was passed, otherwise from the stored
        // condition, matching how the title was chosen above.
        deviceType = DeviceStatusHelper.parseDeviceType(deviceVo != null ? deviceVo.deviceType : sceneListBean.sceneConditionInfos.get(scenePosition).deviceType);

        // Motion sensors only retitle the single alarm row. Door locks also reveal the door-open
        // row and retitle the alarm row.
        if (deviceType == DeviceType.MOTION_SENSOR) {
            itemAnAlarm.setTitle(getString(R.string.has_walk));
        }

        if (deviceType == DeviceType.DOOR_LOCK) {
            itemOpenDoor.setVisibility(View.VISIBLE);
            itemAnAlarm.setTitle(getString(R.string.coercion_unlocking));
        }
        // Listeners are attached only after deviceType is known, because the handler branches on
        // it.
        bindClickListeners();
    }

    /**
     * The alarm row passes true and the door-open row passes false. The flag only changes the
     * result for door locks.
     */
    private void bindClickListeners() {
        itemAnAlarm.setOnClickListener(v -> applyAlarmCondition(true));
        itemOpenDoor.setOnClickListener(v -> applyAlarmCondition(false));
    }

    /**
     * Shared by the local and server paths to carry the updated scene back to the caller.
     */
    Intent resultIntent = new Intent();

    /**
     * Follows one of four paths: local add when a device was passed, local overwrite of the stored
     * condition, server update when a position is known, or server create otherwise.
     */
    private void applyAlarmCondition(boolean isAlarm) {
        if (!isEdit) {
            if (deviceVo != null) {//添加
                // A new scene object is made when the caller passed none, so the first condition
                // has a list to go into.
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneConditionInfos == null) {
                    sceneListBean.sceneConditionInfos = new ArrayList<>();
                }
                sceneListBean.sceneConditionInfos.add(buildAlarmCondition(isAlarm));
            } else {//编辑
                // Local overwrite changes the first condition of the first endpoint of the entry
                // at scenePosition, using the same property/value mapping as buildAlarmCondition.
                SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean bean = sceneListBean.sceneConditionInfos.get(
                    scenePosition).conditionEndpoints.get(0).sceneConditions.get(0);
                bean.operator = "=";
                if (deviceType == DeviceType.DOOR_LOCK) {
                    if (isAlarm) {
                        bean.property = "user_rights";
                        bean.value = "80";
                    } else {
                        bean.property = "opening_state";
                        bean.value = "02";
                    }
                } else {
                    bean.property = "alarm_on";
                    bean.value = ControlCommand.ON.getValue();
                }
                // bean is the element already in the list, so this set puts back the same object
                // that was just edited.
                sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(0, bean);
            }
            resultIntent.putExtra("scene_list_bean", sceneListBean);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            if (scenePosition != -1) {
                // Non-lock devices keep their stored property and only take the ON value. Door
                // locks take both property and value from the tapped row.
                String property = deviceType != DeviceType.DOOR_LOCK ? sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).property
                    : isAlarm ? "user_rights" : "opening_state";
                String value = deviceType != DeviceType.DOOR_LOCK ? ControlCommand.ON.getValue() : isAlarm ? "80" : "02";
                App.getApiService().updateSceneCondition(sceneListBean.sceneConditionInfos.get(scenePosition)
                    .conditionEndpoints.get(0).sceneConditions.get(0).sceneConditionId,
                    property,
                    value).compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                                   // The local copy is updated, and the screen closed with a
                                   // result, only in this success callback.
                                   @Override public void onDataReceived(Object data) {
                                       ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                       sceneListBean.sceneConditionInfos.get(scenePosition)
                                           .conditionEndpoints.get(0).sceneConditions.get(0).property = property;
                                       sceneListBean.sceneConditionInfos.get(scenePosition)
                                           .conditionEndpoints.get(0).sceneConditions.get(0).value = value;
                                       resultIntent.putExtra("scene_list_bean", sceneListBean);
                                       setResult(RESULT_OK, resultIntent);
                                       finish();
                                   }
                               }, new RequestErrorHandler(R.string.modify_failure)
                    );
            } else {
                // With no target position, a full condition is built from deviceVo and created on
                // the server.
                SceneListBean.SceneConditionInfosBean conditionInfo = buildAlarmCondition(isAlarm);
                App.getApiService().createSceneCondition(conditionInfo)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                                   @Override public void onDataReceived(Object data) {
                                       ToastUtils.showShort(getResources().getString(R.string.add_success));
                                       //伪刷新
                                       sceneListBean.sceneConditionInfos.add(conditionInfo);
                                       // The result carries the locally appended entry instead of
                                       // a scene reloaded from the server.
                                       resultIntent.putExtra("scene_list_bean", sceneListBean);
                                       setResult(RESULT_OK, resultIntent);
                                       finish();
                                   }
                               },
                        new RequestErrorHandler(R.string.add_failure)
                    );
            }
        }
    }

    /**
     * Builds an entry holding one endpoint with one condition, all taken from deviceVo, so it
     * needs a device with at least one endpoint. Example: a door lock with true yields operator
     * "=", property "user_rights" and value "80". Any other type yields "alarm_on" with the ON
     * command value.
     */
    private SceneListBean.SceneConditionInfosBean buildAlarmCondition(boolean isAndismantle) {
        SceneListBean.SceneConditionInfosBean sceneConditionInfosBean = new SceneListBean.SceneConditionInfosBean();
        sceneConditionInfosBean.conditionEndpoints = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean conditionEndpointsBean = new SceneListBean.SceneConditionInfosBean
            .ConditionEndpointsBean();
        conditionEndpointsBean.sceneConditions = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneConditionsBean = new SceneListBean.SceneConditionInfosBean
            .ConditionEndpointsBean.SceneConditionsBean();
        // Only the device's first endpoint is used.
        conditionEndpointsBean.endpoint = deviceVo.deviceEndpoints.get(0).endpoint;
        sceneConditionsBean.choose = true;
        sceneConditionsBean.operator = "=";
        // Door lock: coerced unlocking (true) or door opening (false)
        if (deviceType == DeviceType.DOOR_LOCK) {
            if (isAndismantle) {
                sceneConditionsBean.property = "user_rights";
                sceneConditionsBean.value = "80";
            } else {
                sceneConditionsBean.property = "opening_state";
                sceneConditionsBean.value = "02";
            }
        } else {
            sceneConditionsBean.property = "alarm_on";
            sceneConditionsBean.value = ControlCommand.ON.getValue();
        }
        conditionEndpointsBean.sceneConditions.add(sceneConditionsBean);
        sceneConditionInfosBean.conditionEndpoints.add(conditionEndpointsBean);
        sceneConditionInfosBean.deviceId = deviceVo.homeDeviceId;
        // deviceNick is set in initToolbar, so this relies on that having run first.
        sceneConditionInfosBean.deviceNick = deviceNick;
        sceneConditionInfosBean.iconPath = deviceVo.iconPath;
        sceneConditionInfosBean.deviceType = deviceVo.deviceType;
        // sceneId is copied only when a scene exists; otherwise the field is left untouched.
        if (sceneListBean != null) {
            sceneConditionInfosBean.sceneId = sceneListBean.sceneId;
        }
        return sceneConditionInfosBean;
    }
}
