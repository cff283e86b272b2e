/*
 * Lets the user set an indoor temperature and humidity trigger for a scene with four wheels: two
 * pick a comparison (more than, unselected, less than) and two pick a value, -50 to 50 °C and 0 to
 * 100 %. readArguments takes either a device, for a new condition, or a scene list plus the
 * position of an existing two-entry condition. initToolbar then builds the wheels and preloads
 * them for an existing condition. The save button turns the wheel positions into operator and
 * value strings and either edits the scene list locally or sends it to the server, then returns
 * the updated list to the caller.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.ArrayWheelAdapter;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 室内温湿度
 */
public class HumitureIndoorActivity extends BaseActivity {

    /**
     * These are the value adapters built in initWheels, and their getItem results become the
     * stored value strings.
     */
    NumericWheelAdapter temperatureAdapter;
    NumericWheelAdapter humidityAdapter;
    ArrayWheelAdapter temperatureSelectAdapter;
    ArrayWheelAdapter humiditySelectAdapter;
    /**
     * Both operator wheels share these labels. Their order (more than, unselected, less than) is
     * what operatorToIndex and the edit-mode loop rely on for indexes 0 to 2.
     */
    List<String> operatorLabels;
    String deviceName;
    @BindView(R.id.wv_temperature_select)
    WheelView wvTemperatureSelect;
    @BindView(R.id.wv_temperature)
    WheelView wvTemperature;
    @BindView(R.id.wv_humidity_select)
    WheelView wvHumiditySelect;
    @BindView(R.id.wv_humidity)
    WheelView wvHumidity;
    /**
     * This is the index of the existing condition in sceneList, and -1 means no existing condition
     * was passed.
     */
    private int scenePosition = -1;
    private DeviceVO device;
    private SceneListBean sceneList;
    /**
     * When saving, this flag decides whether the list is edited locally or the server is called.
     */
    private boolean isEditMode;
    /**
     * Both server callbacks reuse this Intent, so the final result carries the scene list.
     */
    Intent resultIntent = new Intent();
    /**
     * This counts successful edit-mode server updates and reaches 2 once both the temperature and
     * the humidity call have succeeded.
     */
    private int updatedConditions;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        device = (DeviceVO) bundle.get("device_vo");
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEditMode = bundle.getBoolean("extra_scene_isedit", false);
        // The arguments are accepted in two cases: a device whose first endpoint has product
        // functions, or a scene list whose condition at scenePosition has exactly two
        // sceneConditions on its first endpoint. Otherwise a toast is shown and the screen is
        // closed.
        if ((null != device && null != device.deviceEndpoints && !device.deviceEndpoints.isEmpty() && null != device.deviceEndpoints.get(0).productFunctions) || (sceneList != null && sceneList.sceneConditionInfos != null && scenePosition != -1
                && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints != null && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions != null
                && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.size() == 2)) {

        } else {
            ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
            finish();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // With a device, the title comes from the device nickname; without one, it comes from the
        // nickname stored on the existing condition.
        if (device != null) {
            if (TextUtils.isEmpty(device.deviceNick)) {
                deviceName = device.deviceNick;
            } else {
                deviceName = device.deviceNick;
            }
        } else {
            deviceName = sceneList.sceneConditionInfos.get(scenePosition).deviceNick;
        }
        topBar.setTitle(deviceName);
        topBar.setRightText(getString(R.string.save));
        // The wheels are built here, after readArguments has set device and sceneList, which
        // initWheels reads.
        initWheels();
        bindSaveButton();
    }

    private void bindSaveButton() {
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving requires at least one of the two operator wheels to be on something other
                // than unselected.
                if (!validateSelection())
                    return;
                // Outside edit mode nothing is sent to the server: the list is changed locally and
                // returned to the caller.
                if (!isEditMode) {
                    // With a device, a fresh two-condition entry is appended, and the list and its
                    // condition list are created first when absent.
                    if (device != null) {
                        if (sceneList == null) sceneList = new SceneListBean();
                        if (sceneList.sceneConditionInfos == null)
                            sceneList.sceneConditionInfos = new ArrayList<>();
                        SceneListBean.SceneConditionInfosBean condition = buildNewCondition();
                        sceneList.sceneConditionInfos.add(condition);
                    } else {
                        // Without a device, the entry at scenePosition is rewritten in place.
                        // Index 0 is taken as temperature and index 1 as humidity, and their
                        // property fields are overwritten to match.
                        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean temp = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0);
                        temp.operator = getOperatorFor("temperature");
                        temp.property = "temperature";
                        temp.value = temperatureAdapter.getItem(wvTemperature.getCurrentItem()) + "";
                        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean humitu = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(1);
                        humitu.operator = getOperatorFor("humidity");
                        humitu.property = "humidity";
                        humitu.value = humidityAdapter.getItem(wvHumidity.getCurrentItem()) + "";

                        // These set calls store back the same objects that were already changed
                        // above.
                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(0, temp);
                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(1, humitu);

                    }
                    Intent intent = new Intent();
                    intent.putExtra("scene_list_bean", sceneList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (scenePosition != -1) {
                    // The counter is reset before the requests, so it counts only this save's
                    // responses.
                    updatedConditions = 0;
                    for (int i = 0; i < 2; i++) {
                        String operatator_temp;
                        String operatator_humitu;
                        // The wheel index becomes the operator sent to the server: 0 gives ">", 1
                        // gives "none" and 2 gives "<".
                        if (wvTemperatureSelect.getCurrentItem() == 0) {
                            operatator_temp = ">";
                        } else if (wvTemperatureSelect.getCurrentItem() == 1) {
                            operatator_temp = "none";
                        } else {
                            operatator_temp = "<";
                        }

                        if (wvHumiditySelect.getCurrentItem() == 0) {
                            operatator_humitu = ">";
                        } else if (wvHumiditySelect.getCurrentItem() == 1) {
                            operatator_humitu = "none";
                        } else {
                            operatator_humitu = "<";
                        }
                        // loop index captured for the asynchronous callback
                        final int index = i;
                        // The request sends the condition's id and property together with the
                        // adapter item at the value wheel's current position and the operator
                        // chosen above.
                        App.getApiService().updateSceneConditionOperator(sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(i).sceneConditionId,
                                sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(i).property,
                                String.valueOf(i == 0 ? temperatureAdapter.getItem(wvTemperature.getCurrentItem()) : String.valueOf(humidityAdapter.getItem(wvHumidity.getCurrentItem()))),
                                i == 0 ? operatator_temp : operatator_humitu)
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object ob) {

                                        // The local copy changes only after the server accepts the
                                        // update. Its operator comes from getOperatorFor, which
                                        // maps unselected to ControlCommand.NONE's value.
                                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean rainBean = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(index);
                                        rainBean.operator = index == 0 ? getOperatorFor("temperature") : getOperatorFor("humidity");
                                        rainBean.value = index == 0 ? temperatureAdapter.getItem(wvTemperature.getCurrentItem()) + "" : humidityAdapter.getItem(wvHumidity.getCurrentItem()) + "";
                                        // Only after both conditions are updated is the list
                                        // returned and the screen closed.
                                        if (++updatedConditions == 2) {
                                            resultIntent.putExtra("scene_list_bean", sceneList);
                                            setResult(RESULT_OK, resultIntent);
                                            finish();
                                        }

                                    }
                                }, new RequestErrorHandler(R.string.modify_failure));
                    }
                } else {
                    // In edit mode without a position, a new condition is built from the device
                    // and created on the server. It is added to the list, and the screen is
                    // finished only in the success callback.
                    final SceneListBean.SceneConditionInfosBean condition = buildNewCondition();
                    App.getApiService().createSceneCondition(condition)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(new ResponseObserver() {
                                @Override
                                public void onDataReceived(Object obj) {
                                    ToastUtils.showShort(getResources().getString(R.string.add_success));
                                    sceneList.sceneConditionInfos.add(condition);
                                    resultIntent.putExtra("scene_list_bean", sceneList);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            }, new RequestErrorHandler(R.string.add_failure));
                }
            }
        });
    }

    private void initWheels() {
        // The label order fixes the operator indexes: 0 is more than, 1 is unselected and 2 is
        // less than.
        operatorLabels = Arrays.asList(new String[]{getString(R.string.more_than), getString(R.string.unselect), getString(R.string.less_than)});
        temperatureAdapter = new NumericWheelAdapter(-50, 50);
        humidityAdapter = new NumericWheelAdapter(0, 100);
        temperatureSelectAdapter = new ArrayWheelAdapter<>(operatorLabels);
        humiditySelectAdapter = new ArrayWheelAdapter<>(operatorLabels);
        // The value wheels wrap around at their ends, while the operator wheels do not.
        wvTemperature.setCyclic(true);
        wvHumidity.setCyclic(true);
        wvTemperatureSelect.setCyclic(false);
        wvHumiditySelect.setCyclic(false);
        wvTemperature.setLabel("\u2103");
        wvHumidity.setLabel("%");
        wvTemperature.setDividerColor(Color.TRANSPARENT);
        wvHumidity.setDividerColor(Color.TRANSPARENT);
        wvTemperatureSelect.setDividerColor(Color.TRANSPARENT);
        wvHumiditySelect.setDividerColor(Color.TRANSPARENT);
        wvTemperature.setAdapter(temperatureAdapter);
        wvHumidity.setAdapter(humidityAdapter);
        wvTemperatureSelect.setAdapter(temperatureSelectAdapter);
        wvHumiditySelect.setAdapter(humiditySelectAdapter);
        // The defaults are: temperature index 50, which under applyCondition's value + 50 mapping
        // stands for 0 °C; humidity index 30; and both operators unselected.
        wvTemperature.setCurrentItem(50);
        wvHumidity.setCurrentItem(30);
        wvTemperatureSelect.setCurrentItem(1);
        wvHumiditySelect.setCurrentItem(1);
        // Only an existing condition preloads the wheels, so a new one keeps the defaults.
        if (device == null) {
            List<SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean> sceneConditions = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions;
            for (int i = 0; i < sceneConditions.size(); i++) {
                SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneCondition = sceneConditions.get(i);
                applyCondition(sceneCondition);
            }
        }
    }

    /**
     * Any property other than temperature is treated as humidity. For example, operator "<" with
     * value "-10" sets the temperature operator wheel to 2 and the value wheel to -10 + 50 = 40. A
     * non-integer value makes Integer.parseInt throw.
     */
    private void applyCondition(SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneCondition) {
        if ("temperature".equals(sceneCondition.property)) {
            wvTemperatureSelect.setCurrentItem(operatorToIndex(sceneCondition.operator));
            wvTemperature.setCurrentItem(Integer.parseInt(sceneCondition.value) + 50);
        } else {
            wvHumiditySelect.setCurrentItem(operatorToIndex(sceneCondition.operator));
            wvHumidity.setCurrentItem(Integer.parseInt(sceneCondition.value));
        }
    }

    /**
     * The displayed labels, not the indexes, are compared with the unselect string. It returns
     * false and shows a hint only when both wheels are unselected.
     */
    private boolean validateSelection() {
        if (getString(R.string.unselect).equals(temperatureSelectAdapter.getItem(wvTemperatureSelect.getCurrentItem())) && getString(R.string.unselect).equals(humiditySelectAdapter.getItem(wvHumiditySelect.getCurrentItem()))) {
            ToastUtils.showShort(getResources().getString(R.string.choose_temp_and_humidity));
            return false;
        } else {
            return true;
        }
    }

    /**
     * It reads the current label of the chosen operator wheel: unselected gives
     * ControlCommand.NONE's value, more than gives ">", and any other label gives "<".
     */
    private String getOperatorFor(String property) {
        String currentItem;
        if ("temperature".equals(property)) {
            currentItem = (String) temperatureSelectAdapter.getItem(wvTemperatureSelect.getCurrentItem());
        } else {
            currentItem = (String) humiditySelectAdapter.getItem(wvHumiditySelect.getCurrentItem());
        }
        if (getString(R.string.unselect).equals(currentItem)) {
            return ControlCommand.NONE.getValue();
        } else if (getString(R.string.more_than).equals(currentItem)) {
            return ">";
        } else {
            return "<";
        }
    }

    /**
     * This reverses the label order: ">" maps to 0, "<" to 2, and any other string, null included,
     * to 1 (unselected).
     */
    private int operatorToIndex(String operator) {
        if (">".equals(operator)) {
            return 0;
        } else if ("<".equals(operator)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * It builds an entry with a single endpoint, the device's first, holding two checked
     * conditions: temperature first, then humidity, the order the other save paths assume for
     * indexes 0 and 1. device must be set, and sceneId is copied only when a scene list exists.
     */
    private SceneListBean.SceneConditionInfosBean buildNewCondition() {
        SceneListBean.SceneConditionInfosBean condition = new SceneListBean.SceneConditionInfosBean();
        condition.conditionEndpoints = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean cep = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean();
        cep.sceneConditions = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean tempSceneCondition = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean humiSceneCondition = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();
        cep.endpoint = device.deviceEndpoints.get(0).endpoint;
        tempSceneCondition.choose = true;
        tempSceneCondition.operator = getOperatorFor("temperature");
        tempSceneCondition.property = "temperature";
        tempSceneCondition.value = temperatureAdapter.getItem(wvTemperature.getCurrentItem()) + "";

        humiSceneCondition.choose = true;
        humiSceneCondition.operator = getOperatorFor("humidity");
        humiSceneCondition.property = "humidity";
        humiSceneCondition.value = humidityAdapter.getItem(wvHumidity.getCurrentItem()) + "";

        cep.sceneConditions.add(tempSceneCondition);
        cep.sceneConditions.add(humiSceneCondition);
        condition.conditionEndpoints.add(cep);
        condition.deviceId = device.homeDeviceId;
        condition.deviceNick = deviceName;
        condition.iconPath = device.iconPath;
        condition.deviceType = device.deviceType;
        if (sceneList != null) condition.sceneId = sceneList.sceneId;
        return condition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_humiture_indoor;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
