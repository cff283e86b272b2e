/*
 * Lets the user set a threshold condition on one air-sensor reading, made of a comparison operator
 * and a seek-bar value, and returns it to the caller inside a SceneListBean. readArguments first
 * takes the scene, edit flag, device, type and list position from the launch bundle. initToolbar
 * then works out which property is being set, fills in the title, unit and slider range, and only
 * after that installs the listeners. The toolbar's right button either changes the bean in memory
 * and finishes, or, when sceneEdit is set, calls the API and finishes only on success. The radio
 * group, arrow buttons and seek bar all write the shared operator and progress fields.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.welvino.smarthome.model.DeviceProperty;

import java.util.ArrayList;

public class AirBoxV2ChooseConditionActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rg_scene_type)
    RadioGroup rgSceneType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_pro_right)
    TextView tvProRight;
    @BindView(R.id.tv_pro_left)
    TextView tvProLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Scene being built or edited, returned under the "scene_list_bean" extra; it may be null on
     * entry when a device is given, and the save handler then creates it.
     */
    private SceneListBean sceneListBean;
    /**
     * Reused only by the two server-backed save paths; the local save path builds a fresh Intent.
     */
    Intent resultIntent = new Intent();
    /**
     * A non-null device means a new condition for that device is built; when null, the existing
     * condition at position is read from sceneListBean instead.
     */
    private DeviceVO device;
    /**
     * Property key from the launch bundle; used as the property when device is set and always by
     * buildConditionBean.
     */
    private String type;
    private String unit;
    /**
     * Starts as ">", which matches the left radio button; the radio group listener replaces it.
     */
    private String operator = ">";
    private String property;
    /**
     * Index into sceneListBean.sceneConditionInfos, -1 when the bundle has none; in edit mode, -1
     * chooses the create call instead of the update call.
     */
    private int position = -1;
    /**
     * Mirrors the seek bar so the arrow buttons can step from the current value; onProgressChanged
     * keeps it in sync.
     */
    private int progress=0;
    /**
     * 表示是否是修改条件进入本页面
     */
    private boolean sceneEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_v2_box_choose_condition;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        sceneListBean = (SceneListBean) arguments.get("scene_list_bean");
        sceneEdit = arguments.getBoolean("extra_scene_isedit", false);
        device = (DeviceVO) arguments.get("device_vo");
        type = (String) arguments.get("type");
        position=arguments.getInt("extra_scene_position",-1);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // With a device the property comes from type; without one it is the first condition of the
        // first endpoint of the entry at position, so that path needs sceneListBean and a valid
        // position.
        if (device != null) {
            property = type;
        } else {
            property = sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).property;

        }

        // Each DeviceProperty value is tested in turn, and any property matching none falls
        // through to the illumination-intensity title.
        topBar.setTitle(  property.equals(DeviceProperty.PM25.getValue()) ? "PM2.5" :
                (property.equals(DeviceProperty.FORMALDEHYDE.getValue()) ? context.getString(R.string.formaldehyde) :
                        (property.equals(DeviceProperty.CO2.getValue()) ? context.getString(R.string.carbon_dioxide) :
                                (property.equals(DeviceProperty.VOC.getValue()) ? "VOC" :
                                        (property.equals(DeviceProperty.TEMPERATURE.getValue()) ? context.getString(R.string.temperature) :
                                        (property.equals(DeviceProperty.HUMIDITY.getValue()) ? context.getString(R.string.humidity) :
                                        context.getString(R.string.illumination_intensity))))
                        ))
        );


        // Same chain for the unit suffix, e.g. CO2 gives "ppm", and an unmatched property gets
        // "lux".
        unit = property.equals(DeviceProperty.PM25.getValue()) ? "ug/m³" : (
                property.equals(DeviceProperty.FORMALDEHYDE.getValue()) ? "mg/m³" : (
                        property.equals(DeviceProperty.CO2.getValue()) ? "ppm" : (
                                property.equals(DeviceProperty.VOC.getValue()) ? "mg/m³" : (
                                        property.equals(DeviceProperty.TEMPERATURE.getValue()) ? "°C" : (
                                                property.equals(DeviceProperty.HUMIDITY.getValue()) ? "%" : "lux"))))
        );

        this.topBar.setRightText(this.context.getString(R.string.next_button_txt));
        // The slider max and the right-hand label are set to the same number per property, while
        // the left label is always "0"; e.g. HUMIDITY gives 0 to 100, and an unmatched property
        // gives 0 to 255.
        if (property.equals(DeviceProperty.PM25.getValue())) {
            tvProLeft.setText("0");
            tvProRight.setText("999");

            sb.setMax(999);
        } else if (property.equals(DeviceProperty.FORMALDEHYDE.getValue())) {
            tvProLeft.setText("0");
            tvProRight.setText("1000");

            sb.setMax(1000);
        } else if (property.equals(DeviceProperty.CO2.getValue())) {
            tvProLeft.setText("0");
            tvProRight.setText("5000");

            sb.setMax(5000);
        } else if (property.equals(DeviceProperty.VOC.getValue())) {
            tvProLeft.setText("0");
            tvProRight.setText("1000");

            sb.setMax(1000);
        } else if (property.equals(DeviceProperty.TEMPERATURE.getValue())) {
            tvProLeft.setText("0");
            tvProRight.setText("200");

            sb.setMax(200);
        } else if (property.equals(DeviceProperty.HUMIDITY.getValue())) {
            tvProLeft.setText("0");
            tvProRight.setText("100");

            sb.setMax(100);
        } else {
            tvProLeft.setText("0");
            tvProRight.setText("255");

            sb.setMax(255);
        }


        // Label starts at zero with the unit, e.g. "0ppm", matching the initial progress field
        // value of 0.
        tvNumber.setText(0 + unit);
        // Called only after unit and max are set, since onProgressChanged reads unit.
        setListeners();

    }

    private void setListeners() {
        rgSceneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Left, middle and right map to ">", "=" and "<", and the number passed tells
                // updateTypeButtons which button to fill.
                if (checkedId == R.id.rb_left) {
                    operator = ">";
                    updateTypeButtons(1);
                } else if (checkedId == R.id.rb_middle) {
                    operator = "=";
                    updateTypeButtons(2);
                } else if (checkedId == R.id.rb_right) {
                    operator = "<";
                    updateTypeButtons(3);
                }
            }
        });
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls from the arrow buttons; writing
                // the field lets the arrows continue from a dragged value.
                tvNumber.setText(progress + unit);
                AirBoxV2ChooseConditionActivity.this.progress=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode the result is applied to the in-memory bean only and sent
                // back; no API call is made here.
                if (!sceneEdit) {
                    //这是了device表示是需要添加
                    if (device != null) {
                        // Bean and list are created on demand so a first condition can be added to
                        // a scene that has none yet.
                        if (sceneListBean == null) {
                            sceneListBean = new SceneListBean();
                        }
                        if (sceneListBean.sceneConditionInfos == null) {
                            sceneListBean.sceneConditionInfos = new ArrayList<SceneListBean.SceneConditionInfosBean>();
                        }
                        SceneListBean.SceneConditionInfosBean conditionInfo = buildConditionBean();
                        sceneListBean.sceneConditionInfos.add(conditionInfo);
                    } else
                    {

                        // The condition is edited in place, so set(0, ...) stores the same object
                        // again. Here property is the value read in initToolbar.
                        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean condition = sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0);
                        condition.operator = operator;
                        condition.property = property;
                        condition.value = "" + sb.getProgress();
                        sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.set(0, condition);
                    }
                    // setResult must come before finish for the caller to receive the bean.
                    Intent intent = new Intent();
                    intent.putExtra("scene_list_bean", sceneListBean);
                    AirBoxV2ChooseConditionActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Server update first; the local condition is changed only in onDataReceived,
                    // and finish is reached only there, so this code keeps the page open when the
                    // request does not succeed.
                    if (position != -1) {
                        //修改
                        App.getApiService().updateSceneConditionOperator(sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).sceneConditionId, sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).property, "" + sb.getProgress(), operator).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                // Value and operator are copied after success so the returned bean
                                // matches what the server accepted.
                                sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).value = "" + sb.getProgress();
                                sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).operator = operator;
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                AirBoxV2ChooseConditionActivity.this.setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
                    } else {
                        // Builds from device and posts it, appending it to the scene's list only
                        // after the server accepts it.
                        SceneListBean.SceneConditionInfosBean conditionInfo = buildConditionBean();
                        //添加
                        App.getApiService().createSceneCondition(conditionInfo).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                sceneListBean.sceneConditionInfos.add(conditionInfo);
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                AirBoxV2ChooseConditionActivity.this.setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure));
                    }
                }

            }
        });
    }

    /**
     * current is 1, 2 or 3 and picks which button gets the solid background while the others get
     * the stroked one; e.g. 2 makes the middle solid and both sides stroked.
     */
    private void updateTypeButtons(int current) {
        rbLeft.setBackgroundResource(current == 1 ? R.drawable.bg_blue_solid_left : R.drawable.bg_blue_stroke_left);
        rbMiddle.setBackgroundResource(current == 2 ? R.drawable.bg_blue_square_solid : R.drawable.bg_blue_square);
        rbRight.setBackgroundResource(current == 3 ? R.drawable.bg_blue_solid_right : R.drawable.bg_blue_stroke_right);

    }

    /**
     * Arrows step progress by one within 0 and sb.getMax(); e.g. with max 100 and progress 100 the
     * right arrow does nothing.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if(progress>0){
                    progress--;
                    resetProgress();
                }

                break;
            case R.id.iv_right:
                if(progress<sb.getMax()){
                    progress++;
                    resetProgress();
                }
                break;
        }
    }

    /**
     * setProgress fires onProgressChanged when the value changes, which refreshes the label and
     * writes progress back.
     */
    private void resetProgress() {
        sb.setProgress(progress);
    }

    /**
     * Builds one condition info holding exactly one endpoint with exactly one condition; needs
     * device to be set with at least one entry in deviceEndpoints, and sceneId is copied only when
     * sceneListBean exists.
     */
    private SceneListBean.SceneConditionInfosBean buildConditionBean() {
        SceneListBean.SceneConditionInfosBean conditionInfo = new SceneListBean.SceneConditionInfosBean();
        conditionInfo.conditionEndpoints = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean conditionEndpointsBean = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean();
        conditionEndpointsBean.sceneConditions = new ArrayList<>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneConditionsBean = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();
        //create a data for upload
        conditionEndpointsBean.endpoint = device.deviceEndpoints.get(0).endpoint;
        sceneConditionsBean.operator = operator;
        sceneConditionsBean.property = type;
        // Slider value stored as a decimal string, e.g. progress 35 becomes "35".
        sceneConditionsBean.value = "" + sb.getProgress();
        conditionEndpointsBean.sceneConditions.add(sceneConditionsBean);
        conditionInfo.conditionEndpoints.add(conditionEndpointsBean);
        conditionInfo.deviceId = device.homeDeviceId;
        conditionInfo.deviceNick = device.deviceNick;
        conditionInfo.iconPath = device.iconPath;
        conditionInfo.deviceType = device.deviceType;

        if (sceneListBean != null) {
            conditionInfo.sceneId = sceneListBean.sceneId;
        }

        return conditionInfo;
    }

}
