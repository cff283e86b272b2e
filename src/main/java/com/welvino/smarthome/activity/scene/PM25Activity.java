/*
 * Builds a threshold condition for a PM2.5 or light sensor. One wheel chooses more than or less
 * than, and the other chooses a value from 0 to 500 in steps of 5, labeled by the device type.
 * readArguments accepts either a device or an existing condition at scenePosition. initToolbar
 * sets the title, prepares the wheels through initWheels, which also sets sensorType, and attaches
 * the save handler. In edit mode, saving first calls the server to update or create the condition
 * and returns the scene list only on success; otherwise the bean is changed locally and returned
 * at once.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//智能联动->条件->pm2.5传感器
public class PM25Activity extends BaseActivity {
    /**
     * Caption beside the wheels, set to PM2.5 or the light-intensity text in initWheels.
     */
    @BindView(R.id.tv_left_hint)
    TextView tvLeftHint;
    /**
     * Operator wheel: index 0 is more than, index 1 is less than.
     */
    @BindView(R.id.wv_left)
    WheelView wvLeft;
    /**
     * Value wheel: index i holds the value i * 5.
     */
    @BindView(R.id.wv_right)
    WheelView wvRight;
    private DeviceVO device;
    private SceneListBean sceneList;
    String deviceNick;
    private boolean isEdit;
    private int scenePosition = -1;
    ArrayWheelAdapter leftAdapter;
    ArrayWheelAdapter rightAdapter;
    List<String> leftOptions;
    /**
     * 101 values 0, 5, ..., 500 built in initWheels.
     */
    List<Integer> rightOptions;
    Intent resultIntent = new Intent();
    //type could be light sensor or pm25 sensor
    private DeviceType sensorType;

    /**
     * Accepts a device whose first endpoint has productFunctions. Otherwise it needs sceneList to
     * hold an entry at scenePosition (size at least scenePosition + 1) with a non-empty
     * conditionEndpoints list whose first item has non-null sceneConditions. Anything else shows a
     * toast and finishes.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        device = (DeviceVO) bundle.get("device_vo");
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        if (device == null || device.deviceEndpoints == null || device.deviceEndpoints.isEmpty() || device.deviceEndpoints.get(0).productFunctions == null) {
            if (sceneList != null && sceneList.sceneConditionInfos != null && sceneList.sceneConditionInfos.size() >= (scenePosition + 1) && scenePosition != -1
                    && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints!=null&&sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.size() != 0
                    && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions != null) {
            } else {
                ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
                finish();
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pm25;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (device != null) {
            deviceNick = device.deviceNick;
            if (!TextUtils.isEmpty(deviceNick)) {
                //设备昵称
            }
        } else {
            // This is reached only on the edit path, where readArguments checked scenePosition.
            deviceNick = sceneList.sceneConditionInfos.get(scenePosition).deviceNick;
        }
        topBar.setTitle(deviceNick);
        topBar.setRightText(getString(R.string.save));
        // initWheels sets sensorType and the adapters, which the save handler reads, so it must
        // run first.
        initWheels();
        setSaveListener();
    }

    private void setSaveListener() {
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {//设备条件编辑
                    if (scenePosition != -1) {
                        //修改
                        final String sentValue = String.valueOf(rightAdapter.getItem(wvRight.getCurrentItem()));
                        // Value and operator are captured before the request, so the success
                        // callback stores exactly what was sent even if the wheels move meanwhile.
                        final String sentOperator = getOperatorSymbol();
                        // Only the first entry of the chosen condition is updated on the server.
                        App.getApiService().updateSceneConditionOperator(sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).sceneConditionId
                                , sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).property
                                , sentValue, sentOperator)
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object o) {
                                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                        // The local value and operator are refreshed with what
                                        // was sent.
                                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).value = sentValue;
                                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0).operator = sentOperator;
                                        resultIntent.putExtra("scene_list_bean", sceneList);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }
                                }, new RequestErrorHandler(R.string.modify_failure));
                    } else {
                        //新增
                        SceneListBean.SceneConditionInfosBean sceneConditionInfos = buildConditionInfo();
                        // scenePosition is -1 here, so a new condition is built from device; it
                        // joins the local list only after the server accepts it.
                        App.getApiService().createSceneCondition(sceneConditionInfos).compose(RxSchedulers.ioToMain())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object o) {
                                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                                        sceneList.sceneConditionInfos.add(sceneConditionInfos);
                                        resultIntent.putExtra("scene_list_bean", sceneList);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }
                                }, new RequestErrorHandler(R.string.add_failure));
                    }
                } else {//设备条件
                    if (device != null) {
                        if (sceneList == null) {
                            sceneList = new SceneListBean();
                        }
                        if (sceneList.sceneConditionInfos == null) {
                            sceneList.sceneConditionInfos = new ArrayList<>();
                        }
                        SceneListBean.SceneConditionInfosBean sceneConditionInfos = buildConditionInfo();
                        sceneList.sceneConditionInfos.add(sceneConditionInfos);
                    } else {
                        //修改条件
                        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(0);
                        // Without a device, the first entry of the chosen condition is overwritten
                        // in place from the current wheels.
                        scene.operator = getOperatorSymbol();
                        // Light sensors store "brightness"; every other type, including an
                        // unrecognized one, stores "pm25".
                        if (sensorType == DeviceType.LIGHT_SENSOR) {
                            scene.property = "brightness";
                        } else {
                            scene.property = "pm25";
                        }
                        // The Integer item is unboxed and stored as text, for example index 7
                        // stores "35".
                        int i = (int) rightAdapter.getItem(wvRight.getCurrentItem());
                        scene.value = "" + i;
                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(0, scene);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("scene_list_bean", sceneList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    private void initWheels() {
        // The type comes from the device when present, otherwise from the stored condition's
        // deviceType, and is null when neither exists.
        String type = device == null && sceneList == null ? null : device != null ? device.deviceType : sceneList.sceneConditionInfos.get(scenePosition).deviceType;
        sensorType = DeviceStatusHelper.parseDeviceType(type);
        leftOptions = Arrays.asList(getString(R.string.more_than), getString(R.string.less_than));
        rightOptions = new ArrayList<>();
        // i runs 0..100 inclusive, giving 101 values up to 500.
        for (int i = 0; i <= 100; i++) {
            rightOptions.add(i * 5);
        }
        //填充数据
        leftAdapter = new ArrayWheelAdapter(leftOptions);
        rightAdapter = new ArrayWheelAdapter(rightOptions);
        //设置是否循环展示
        wvLeft.setCyclic(false);
        wvRight.setCyclic(true);
        // Only the label and caption depend on the type; the range 0..500 is the same for both
        // sensors.
        if (sensorType == DeviceType.LIGHT_SENSOR) {
            wvRight.setLabel("Lx");
            tvLeftHint.setText(getString(R.string.illumination_intensity));
        } else {
            wvRight.setLabel("\u03bcg/m\u00b3");
            tvLeftHint.setText("PM2.5");
        }
        wvLeft.setDividerColor(0);//分割线颜色.不显示item上面的横线
        wvRight.setDividerColor(0);//分割线颜色.不显示item上面的横线
        wvLeft.setAdapter(leftAdapter);
        wvRight.setAdapter(rightAdapter);

        // Each stored entry is applied in turn, so the last one decides the final wheel positions.
        if (device == null) {
            List<SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean> sceneConditions = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions;
            for (int i = 0; i < sceneConditions.size(); i++) {
                SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene = sceneConditions.get(i);
                applyConditionToWheels(scene);
            }
        }
    }

    /**
     * Integer division maps a stored value to its index, e.g. "35" gives 7 and "37" also gives 7,
     * showing 35. Integer.parseInt throws NumberFormatException on a non-integer value.
     */
    private void applyConditionToWheels(SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene) {
        wvLeft.setCurrentItem(getOperatorIndex(scene.operator));
        wvRight.setCurrentItem(Integer.parseInt(scene.value) / 5);
    }

    /**
     * More than gives ">", and any other selection gives "<".
     */
    private String getOperatorSymbol() {
        String s = (String) leftAdapter.getItem(wvLeft.getCurrentItem());
        return getString(R.string.more_than).equals(s) ? ">" : "<";
    }

    /**
     * ">" selects more than (0); "<", null or any other operator selects less than (1).
     */
    private int getOperatorIndex(String op) {
        if (">".equals(op)) {
            return 0;
        }
        return 1;
    }

    /**
     * Builds a new condition with one endpoint (the device's first endpoint) holding one entry
     * from the current wheels; device must be non-null. The property follows sensorType as on the
     * local edit path, and sceneId is copied only when a scene list exists.
     */
    private SceneListBean.SceneConditionInfosBean buildConditionInfo() {
        SceneListBean.SceneConditionInfosBean info = new SceneListBean.SceneConditionInfosBean();
        info.conditionEndpoints = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean conditionEndpointsBean = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean();
        conditionEndpointsBean.sceneConditions = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();
        conditionEndpointsBean.endpoint = device.deviceEndpoints.get(0).endpoint;
        scene.choose = true;
        scene.operator = getOperatorSymbol();
        if (sensorType == DeviceType.LIGHT_SENSOR) {
            scene.property = "brightness";
        } else {
            scene.property = "pm25";
        }
        int i = (int) rightAdapter.getItem(wvRight.getCurrentItem());
        scene.value = "" + i;
        conditionEndpointsBean.sceneConditions.add(scene);
        info.conditionEndpoints.add(conditionEndpointsBean);
        info.deviceId = device.homeDeviceId;
        info.deviceNick = deviceNick;
        info.iconPath = device.iconPath;
        info.deviceType = device.deviceType;
        if (sceneList != null) {
            info.sceneId = sceneList.sceneId;
        }
        return info;
    }
}
