/*
 * Lets the user choose on, off or none as the switch-style trigger value of a scene condition. It
 * relabels the rows for water and motion sensors. Input comes from the bundle: either a device to
 * build a new condition from, or a scene plus the position of a stored condition. When editing a
 * stored condition, its current value is marked on screen. A tap sets selectedValue, then either
 * changes the scene locally and returns it, or sends it to the server and returns it only on
 * success. Each path ends with setResult and finish.
 */
package com.welvino.smarthome.activity.scene;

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
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;

public class ContactSwitchActivity extends BaseActivity {

    @BindView(R.id.item_on)
    ItemView itemOn;
    @BindView(R.id.item_off)
    ItemView itemOff;
    @BindView(R.id.item_unselect)
    ItemView itemUnselect;

    private DeviceType deviceType;
    private DeviceVO deviceVo;
    private SceneListBean sceneListBean;
    /**
     * Title shown on the toolbar, also copied into newly built conditions.
     */
    String deviceNick;
    /**
     * Set by each tap before any path reads it.
     */
    String selectedValue;
    /**
     * Value of the stored condition, used only to decide which row gets the check mark.
     */
    String currentValue;
    private int scenePosition = -1;
    private boolean isEdit;

    @Override public int getLayoutId() {
        return R.layout.activity_switch_state;
    }

    @Override public boolean isToolbarEnabled() {
        return true;
    }

    @Override protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceVo = (DeviceVO) bundle.get("device_vo");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // Same fallback rule as the alarm screen, but the stored condition must also have a
        // non-null sceneConditions list, because initToolbar reads its first value.
        if (deviceVo == null || deviceVo.deviceEndpoints == null || deviceVo.deviceEndpoints.isEmpty() || deviceVo.deviceEndpoints.get(0).productFunctions == null){
            if(sceneListBean == null
                || sceneListBean.sceneConditionInfos == null
                || sceneListBean.sceneConditionInfos.size() < scenePosition + 1
                || scenePosition == -1
                || sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints == null
                || sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.size() == 0
                || sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions == null){
                ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
                finish();
            }
        }
    }

    @Override public void initToolbar() {
        super.initToolbar();
        // The none row starts hidden.
        itemUnselect.setVisibility(View.GONE);
        if (deviceVo != null) {
            TextUtils.isEmpty(deviceVo.deviceNick);
            deviceNick = deviceVo.deviceNick;
        } else {
            deviceNick = sceneListBean.sceneConditionInfos.get(scenePosition).deviceNick;
        }
        deviceType = DeviceStatusHelper.parseDeviceType(deviceVo != null ? deviceVo.deviceType : sceneListBean.sceneConditionInfos.get(scenePosition).deviceType);
        // Water sensors and both motion sensor types relabel the on/off rows. Other types keep the
        // titles from the layout.
        if (deviceType == DeviceType.WATER_SENSOR){
            itemOn.setTitle(getString(R.string.have_water));
            itemOff.setTitle(getString(R.string.no_water));
        }
        if (deviceType == DeviceType.MOTION_SENSOR){
            itemOn.setTitle(getString(R.string.someone));
            itemOff.setTitle(getString(R.string.nobody));
        }
        if (deviceType == DeviceType.MOTION_SENSOR_V2){
            itemOn.setTitle(getString(R.string.someone));
            itemOff.setTitle(getString(R.string.nobody));
        }
        topBar.setTitle(deviceNick);
        // The current value is marked only when a stored condition is being edited. A value that
        // matches neither ON nor OFF marks the none row.
        if (deviceVo == null) {
            currentValue = sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).value;
            if (ControlCommand.OFF.getValue().equals(currentValue)) {
                itemOff.setRightIcon(R.drawable.icon_checked_true);
            } else if (ControlCommand.ON.getValue().equals(currentValue)) {
                itemOn.setRightIcon(R.drawable.icon_checked_true);
            } else {
                itemUnselect.setRightIcon(R.drawable.icon_checked_true);
            }
        }
    }

    /**
     * Maps the tapped row to a ControlCommand value. It then takes one of four paths: local add,
     * local overwrite of the stored condition, server update by condition id, or server create.
     */
    @OnClick({R.id.item_off, R.id.item_on, R.id.item_unselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_off:
                selectedValue = ControlCommand.OFF.getValue();
                break;
            case R.id.item_on:
                selectedValue = ControlCommand.ON.getValue();
                break;
            case R.id.item_unselect:
                selectedValue = ControlCommand.NONE.getValue();
                break;
            // An unknown id leaves selectedValue as it was, which is null before the first tap.
            default:
                break;
        }
        if(!isEdit){
            // Local add appends a new entry, creating the scene object and its list first when the
            // caller passed none.
            if (deviceVo != null) {//添加
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneConditionInfos == null) {
                    sceneListBean.sceneConditionInfos = new ArrayList<>();
                }
                sceneListBean.sceneConditionInfos.add(buildSwitchCondition());
            }else {
                // Local overwrite forces operator "=" and property "alarm_on" onto the stored
                // first condition, with the chosen value.
                SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean  bean = sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0);
                bean.operator = "=";
                bean.property = "alarm_on";
                bean.value = selectedValue;
                sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(0,bean);
            }
            resultIntent.putExtra("scene_list_bean", sceneListBean);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            if (scenePosition != -1) {
                // Server update sends the stored property unchanged with the new value. Only the
                // value of the local copy is changed after success.
                App.getApiService().updateSceneCondition(sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).sceneConditionId,sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).property,selectedValue)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                                   @Override public void onDataReceived(Object data) {
                                       ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                       sceneListBean.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).value = selectedValue;
                                       resultIntent.putExtra("scene_list_bean", sceneListBean);
                                       setResult(RESULT_OK, resultIntent);
                                       finish();
                                   }
                               }, new RequestErrorHandler(R.string.modify_failure)
                    );
            } else {
                SceneListBean.SceneConditionInfosBean conditionInfo = buildSwitchCondition();
                App.getApiService().createSceneCondition(conditionInfo)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                               @Override public void onDataReceived(Object data) {
                                   ToastUtils.showShort(getResources().getString(R.string.add_success));
                                   //伪刷新
                                   sceneListBean.sceneConditionInfos.add(conditionInfo);
                                   resultIntent.putExtra("scene_list_bean", sceneListBean);
                                   setResult(RESULT_OK, resultIntent);
                                   finish();
                               }
                               }, new RequestErrorHandler(R.string.add_failure)
                    );
            }
        }
    }

    /**
     * Shared by all four paths to carry the scene back to the caller.
     */
    Intent resultIntent = new Intent();

    /**
     * Builds an entry holding one endpoint with one condition: operator "=", property "alarm_on"
     * and selectedValue. It needs a device with at least one endpoint. Example: tapping item_on
     * gives the value ControlCommand.ON.getValue().
     */
    private SceneListBean.SceneConditionInfosBean buildSwitchCondition() {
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
        sceneConditionsBean.property = "alarm_on";
        sceneConditionsBean.value = selectedValue;
        conditionEndpointsBean.sceneConditions.add(sceneConditionsBean);
        sceneConditionInfosBean.conditionEndpoints.add(conditionEndpointsBean);
        sceneConditionInfosBean.deviceId = deviceVo.homeDeviceId;
        sceneConditionInfosBean.deviceNick = deviceNick;
        sceneConditionInfosBean.iconPath = deviceVo.iconPath;
        sceneConditionInfosBean.deviceType = deviceVo.deviceType;
        // sceneId is copied only when a scene object exists.
        if (sceneListBean != null) {
            sceneConditionInfosBean.sceneId = sceneListBean.sceneId;
        }
        return sceneConditionInfosBean;
    }
}
