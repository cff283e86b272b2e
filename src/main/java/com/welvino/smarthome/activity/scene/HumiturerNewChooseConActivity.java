/*
 * Lets the user pick a comparison (more than, unselect, less than) and a number on two wheels to
 * make a temperature or humidity condition for a scene linkage, either for a newly chosen device
 * or for an existing condition. readArguments takes the device, or the scene list and position,
 * from the bundle. initToolbar then sets the title, fills and presets the wheels through
 * initWheels, and attaches the save handler. In edit mode, saving first calls the server to update
 * the two stored entries or to create a new condition, and returns the SceneListBean only after
 * success. Otherwise the bean is changed locally and returned at once under "scene_list_bean" with
 * RESULT_OK.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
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

//智能联动->条件->温度计->设置
public class HumiturerNewChooseConActivity extends BaseActivity {
    /**
     * Operator wheel: index 0 is more than, 1 is unselect and 2 is less than, the same order
     * getOperatorIndex and the save handler's index mapping rely on.
     */
    @BindView(R.id.wv_temperature_select)
    WheelView wvTemperatureSelect;
    /**
     * Value wheel; its index maps to a value through temperatureAdapter, so for temperature
     * (-50..50) index = value + 50.
     */
    @BindView(R.id.wv_temperature)
    WheelView wvTemperature;
    private DeviceVO device;//新建的时候传递过来的Object
    private SceneListBean sceneList;//编辑的时候传递过来的Object
    /**
     * Used as the toolbar title and copied into any condition built by buildConditionInfo.
     */
    String deviceNick;
    /**
     * Chooses whether saving goes through the server (true) or only changes the bean handed back
     * to the caller (false).
     */
    private boolean isEdit;
    /**
     * -1 means no existing condition was chosen; any other value indexes
     * sceneList.sceneConditionInfos.
     */
    private int scenePosition = -1;
    /**
     * Replaced in initWheels according to sensorType, and read on save to turn the wheel index
     * into the value.
     */
    NumericWheelAdapter temperatureAdapter;
    List<String> selectOptions;
    ArrayWheelAdapter selectAdapter;
    /**
     * Shared by the success callbacks of the edit path that set the result.
     */
    Intent resultIntent = new Intent();
    /**
     * Compared with the localized temperature and humidity strings in initWheels to pick the range
     * and unit.
     */
    private String sensorType;

    /**
     * Accepts a device whose first endpoint has productFunctions. Otherwise it needs sceneList
     * with an existing condition at scenePosition whose first endpoint holds exactly two
     * sceneConditions, and for anything else it shows a toast and finishes. The code below uses
     * sceneList, scenePosition and that two-entry list without further null or size checks when
     * device is null.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        device = (DeviceVO) bundle.get("device_vo");//新建的时候传递过来的Object
        sceneList = (SceneListBean) bundle.get("scene_list_bean");//编辑的时候传递过来的Object
        scenePosition = bundle.getInt("extra_scene_position", -1);//点了现有条件
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // Localized sensor name compared in initWheels, not a property key.
        sensorType = bundle.getString("type");
        if (device == null || device.deviceEndpoints == null || device.deviceEndpoints.isEmpty() || device.deviceEndpoints.get(0).productFunctions == null) {
            // The empty branch means the edit arguments are accepted.
            if (sceneList != null && sceneList.sceneConditionInfos != null && scenePosition != -1
                    && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints != null
                    && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions != null
                    && sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.size() == 2) {

            } else {
                ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
                finish();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_humiturer_new_choose_con;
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
            // This is reached only on the edit path, where readArguments already checked
            // scenePosition.
            deviceNick = sceneList.sceneConditionInfos.get(scenePosition).deviceNick;
        }
        topBar.setTitle(deviceNick);
        topBar.setRightText(getString(R.string.save));
        // initWheels must run before the save handler is attached, since the handler reads the
        // adapters and wheels it sets up.
        initWheels();
        setSaveListener();
    }

    private void setSaveListener() {
        // Save flow has three branches: server update of an existing condition, server creation of
        // a new one, and local-only change when not in edit mode.
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving stops here while the operator wheel shows unselect.
                if (!validateSelection()) {return;}
                if (isEdit) {//设备条件编辑
                    // Existing condition: the two stored entries are sent as two separate
                    // requests, each with its own sceneConditionId and property but the same value
                    // and operator.
                    if (scenePosition != -1) {
                        //修改
                        for (int i = 0; i < 2; i++) {
                            String conditionType = "";
                            // Maps the operator wheel index: 0 gives ">", 1 gives "none", 2 gives
                            // "<". Index 1 is already rejected by validateSelection.
                            if (wvTemperatureSelect.getCurrentItem() == 0) {
                                conditionType = ">";
                            } else if (wvTemperatureSelect.getCurrentItem() == 1) {
                                conditionType = "none";
                            } else {
                                conditionType = "<";
                            }
                            // Final copy of the loop index so each callback knows which entry its
                            // answer belongs to.
                            final int index = i;
                            // The value sent is the adapter item at the wheel's index; for
                            // example, index 70 on the -50..50 temperature wheel sends "20".
                            App.getApiService().updateSceneConditionOperator(sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(i).sceneConditionId,
                                    sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(i).property
                                    , String.valueOf(temperatureAdapter.getItem(wvTemperature.getCurrentItem())), conditionType)
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(new ResponseObserver() {
                                        @Override
                                        public void onDataReceived(Object o) {
                                            ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                            SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.get(index);
                                            // Both indices get the operator that was sent, read
                                            // from the one operator wheel.
                                            scene.operator = getOperatorFor("temperature");
                                            scene.value = String.valueOf(temperatureAdapter.getItem(wvTemperature.getCurrentItem()));
                                            // The callback for the second entry is the one that
                                            // returns the scene list and closes the screen.
                                            if (index==1){
                                                resultIntent.putExtra("scene_list_bean", sceneList);
                                                setResult(RESULT_OK, resultIntent);
                                                finish();
                                            }
                                        }
                                    }, new RequestErrorHandler(R.string.modify_failure));
                        }
                    } else {
                        //新增
                        SceneListBean.SceneConditionInfosBean sceneConditionInfos = buildConditionInfo();
                        // scenePosition is -1 here, so a new condition is built from device and
                        // sent. It is added to the local list only after the server accepts it.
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
                    // With a device, a newly built condition is appended, creating the scene list
                    // and its condition list first if they are absent.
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
                        // in place with the wheels' operator, property and value.
                        scene.operator = getOperatorFor("temperature");
                        scene.property = "temperature";
                        // The adapter item is cast to int and stored as text, for example -5
                        // becomes "-5".
                        int i = (int) temperatureAdapter.getItem(wvTemperature.getCurrentItem());
                        scene.value = "" + i;
                        // Both slots end up holding the same object, so a later change to either
                        // entry shows in both. readArguments guaranteed exactly two slots here.
                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(0, scene);
                        sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions.set(1, scene);
                    }
                    // A new Intent is used here; this path returns at once without a server call.
                    Intent intent = new Intent();
                    intent.putExtra("scene_list_bean", sceneList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Builds both adapters, picks range, unit and default positions from sensorType, and then, for
     * an existing condition, moves the wheels to its stored values.
     */
    private void initWheels() {
        // The order of these three strings fixes the operator indexes used throughout the class.
        selectOptions = Arrays.asList(getString(R.string.more_than),
                getString(R.string.unselect), getString(R.string.less_than));
        //填充数据
        temperatureAdapter = new NumericWheelAdapter(-50, 50);
        // These default adapters are attached to the wheels only inside the branches below, so any
        // other sensorType leaves the wheels without an adapter set here.
        selectAdapter = new ArrayWheelAdapter(selectOptions);
        //设置是否循环展示
        wvTemperature.setCyclic(true);
        wvTemperatureSelect.setCyclic(false);
        if (TextUtils.equals(context.getString(R.string.temperature),sensorType)) {
            temperatureAdapter = new NumericWheelAdapter(-50, 50);
            selectAdapter = new ArrayWheelAdapter(selectOptions);
            wvTemperature.setLabel("\u2103");
            wvTemperature.setDividerColor(0);//分割线颜色.不显示item上面的横线
            wvTemperature.setAdapter(temperatureAdapter);
            wvTemperatureSelect.setAdapter(selectAdapter);
            // On the -50..50 range, index 50 is 0 ℃; the operator wheel starts on unselect.
            wvTemperature.setCurrentItem(50);//默认选中的位置
            wvTemperatureSelect.setCurrentItem(1);//默认选中的位置
        }else if (TextUtils.equals(context.getString(R.string.humidity),sensorType)){
            // Humidity runs 0..100, so the index equals the value and index 30 is 30%.
            temperatureAdapter = new NumericWheelAdapter(0, 100);
            selectAdapter = new ArrayWheelAdapter(selectOptions);
            wvTemperature.setLabel("%");
            wvTemperature.setDividerColor(0);//分割线颜色.不显示item上面的横线
            wvTemperature.setAdapter(temperatureAdapter);
            wvTemperatureSelect.setAdapter(selectAdapter);
            wvTemperature.setCurrentItem(30);//默认选中的位置
            wvTemperatureSelect.setCurrentItem(1);//默认选中的位置、
        }


        // Each stored entry is applied in turn, so the last one decides where the wheels end up.
        if (device == null) {
            List<SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean> sceneConditions = sceneList.sceneConditionInfos.get(scenePosition).conditionEndpoints.get(0).sceneConditions;
            for (int i = 0; i < sceneConditions.size(); i++) {
                SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene = sceneConditions.get(i);
                applyConditionToWheels(scene);
            }
        }
    }

    /**
     * For property "temperature" the value wheel index is value + 50, e.g. "-20" gives 30. For any
     * other property the value is used as the index directly, which matches the 0..100 humidity
     * wheel. Integer.parseInt throws NumberFormatException on a non-integer value.
     */
    private void applyConditionToWheels(SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene) {
        if ("temperature".equals(scene.property)) {
            wvTemperatureSelect.setCurrentItem(getOperatorIndex(scene.operator));
            wvTemperature.setCurrentItem(Integer.parseInt(scene.value) + 50);
        } else {
            wvTemperatureSelect.setCurrentItem(getOperatorIndex(scene.operator));
            wvTemperature.setCurrentItem(Integer.parseInt(scene.value));
        }
    }

    /**
     * Compares the displayed option text, so it depends on selectAdapter holding the same unselect
     * string resource.
     */
    private boolean validateSelection() {
        if (getString(R.string.unselect).equals(selectAdapter.getItem(wvTemperatureSelect.getCurrentItem()))) {
            ToastUtils.showShort(getResources().getString(R.string.choose_temp_and_humidity));
            return false;
        }
        return true;
    }

    /**
     * Unselect gives ControlCommand.NONE's value, more than gives ">", and anything else gives
     * "<". For a property other than "temperature", selection stays null and the result is "<".
     */
    private String getOperatorFor(String property) {
        String selection = null;
        if ("temperature".equals(property)) {
            selection = (String) selectAdapter.getItem(wvTemperatureSelect.getCurrentItem());
        }
        if (getString(R.string.unselect).equals(selection)) {
            return ControlCommand.NONE.getValue();
        }
        return getString(R.string.more_than).equals(selection) ? ">" : "<";
    }

    /**
     * Inverse of the wheel order: ">" gives 0, "<" gives 2, and any other or null operator selects
     * unselect (1).
     */
    private int getOperatorIndex(String op) {
        if (">".equals(op)) {
            return 0;
        }
        if ("<".equals(op)) {
            return 2;
        }
        return 1;
    }

    /**
     * Builds a new condition with one endpoint (the device's first endpoint) holding one entry
     * from the current wheels; device must be non-null. sceneId is copied only when a scene list
     * exists.
     */
    private SceneListBean.SceneConditionInfosBean buildConditionInfo() {
        SceneListBean.SceneConditionInfosBean info = new SceneListBean.SceneConditionInfosBean();
        info.conditionEndpoints = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean conditionEndpointsBean = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean();
        conditionEndpointsBean.sceneConditions = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean scene = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();
        conditionEndpointsBean.endpoint = device.deviceEndpoints.get(0).endpoint;
        scene.choose = true;
        scene.operator = getOperatorFor("temperature");
        scene.property = "temperature";
        int i = (int) temperatureAdapter.getItem(wvTemperature.getCurrentItem());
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
