/*
 * Lets the user pick a comparison operator and a threshold for a temperature or humidity scene
 * condition, and hands the updated SceneListBean back to the caller as the activity result.
 * readArguments stores the bean, the edit flag, the device, the property and the condition
 * position. initToolbar then settles the property, either from the passed device's "type" argument
 * or from the condition stored at position, and sets up the seek bar before setupListeners wires
 * the controls. For both properties the seek bar spans 0..100, and for temperature the shown and
 * saved value is progress minus 50. On save, create mode changes the bean locally, while edit mode
 * calls the API first and changes the bean and finishes only in the success callback.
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

/*
 * 湿度表溫度表的选择条件二
 */

public class HumiturerNewChooseCon2Activity extends BaseActivity {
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
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.tv_pro_right)
    TextView tvProRight;
    @BindView(R.id.tv_pro_left)
    TextView tvProLeft;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private boolean isEdit;  //false : 创建场景； true : 编辑场景
    /**
     * When non-null, a new condition is built for this device; when null, the existing condition
     * at position is rewritten instead.
     */
    private DeviceVO device;
    /**
     * Drives the title, unit, slider range and value conversion, while property is what gets
     * written into a condition; initToolbar makes the two equal.
     */
    private String propertyType;
    private String property;
    private SceneListBean sceneListBean;
    /**
     * Starts as ">", the left radio button's operator, and is changed only by the radio group
     * listener.
     */
    private String operator = ">";
    /**
     * -1 means no existing condition is targeted; in edit mode it selects the add-a-condition
     * path.
     */
    private int position = -1;
    private String unit;  // 温度-50~50（℃）  湿度 0-100（%）
    /**
     * Shared by both edit-mode success callbacks to carry the bean back to the caller.
     */
    Intent resultIntent = new Intent();
    /**
     * Mirrors the raw seek bar position (0..100), not the shown value, and is what the arrow
     * buttons step.
     */
    private int progress = 0;
    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // A missing "extra_scene_position" leaves position at -1 and a missing edit flag means
        // create mode.
        sceneListBean = (SceneListBean) arguments.get("scene_list_bean");
        isEdit = arguments.getBoolean("extra_scene_isedit", false);
        device = ((DeviceVO) arguments.get("device_vo"));
        property = ((String) arguments.get("type"));
        position = arguments.getInt("extra_scene_position", -1);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Without a device, the property is read from the first condition of the first endpoint at
        // position, so sceneListBean and a valid position are required on that path.
        if (device != null) {
            propertyType = property;
        } else {
            propertyType = sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).property;
            property = propertyType;
        }
        // Any property other than temperature gets the humidity title and the "%" unit.
        topBar.setTitle(propertyType.equals(DeviceProperty.TEMPERATURE.getValue()) ? context.getString(R.string.temperature) : context.getString(R.string.humidity));
        unit = propertyType.equals(DeviceProperty.TEMPERATURE.getValue()) ? "℃" : "%";
        topBar.setRightText(context.getString(R.string.save));

        // Progress 50 is shown as 0℃ because the shown value is progress - 50; for example
        // progress 75 shows 25℃.
        if (propertyType.equals(DeviceProperty.TEMPERATURE.getValue())) {      //温度范围为: -50~50
            tvNumber.setText(0+unit);
            tvProLeft.setText(-50 + "");
            tvProRight.setText(50 + "");
            sb.setMax(100);
            progress = 50;
        } else if (propertyType.equals(DeviceProperty.HUMIDITY.getValue())) {        //湿度范围为: 0~100
            tvNumber.setText(0+unit);
            tvProLeft.setText("0");
            tvProRight.setText("" + 100);
            sb.setMax(100);
        }
        // The seek bar listener is not attached yet, so this does not update the label, which is
        // why tvNumber is set by hand above.
        sb.setProgress(propertyType.equals(DeviceProperty.TEMPERATURE.getValue())?50:0);
        // Must come after propertyType and unit are set, since every listener reads them.
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_humiturer_new_choose_con2;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    private void setupListeners() {
        // Left, middle and right map to ">", "=" and "<", and updateTypeButtons receives 1, 2 or 3
        // to restyle the buttons to match.
        rgSceneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_left) {        //底部选中左边
                    operator = ">";
                    updateTypeButtons(1);
                } else if (checkedId == R.id.rb_middle) {    //底部选择居中
                    operator = "=";
                    updateTypeButtons(2);
                } else if (checkedId == R.id.rb_right) {     //底部选择右边
                    operator = "<";
                    updateTypeButtons(3);
                }
            }
        });

        //监听拖动seekbar的时候
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for the setProgress calls made by applyProgress, so the
                // label and the progress field stay in step for both; the parameter hides the
                // field, hence the qualified assignment.
                if (propertyType.equals(DeviceProperty.TEMPERATURE.getValue())) {      //温度范围为: -50~50
                    tvNumber.setText((progress - 50) + unit);
                    HumiturerNewChooseCon2Activity.this.progress = progress;
                } else if (propertyType.equals(DeviceProperty.HUMIDITY.getValue())) {        //湿度范围为: 0~100
                    tvNumber.setText(progress  + unit);
                    HumiturerNewChooseCon2Activity.this.progress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //点击右上角提交按钮
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create mode returns the changed bean at once; edit mode saves on the server
                // first.
                if (!isEdit) {    //创建场景
                    // Appends a new condition for the device, creating the bean and its list when
                    // the caller passed none.
                    if (device != null) {
                        if (sceneListBean==null){
                            sceneListBean=new SceneListBean();
                        }
                        if (sceneListBean.sceneConditionInfos==null){
                            sceneListBean.sceneConditionInfos=new ArrayList<>();
                        }
                        SceneListBean.SceneConditionInfosBean sceneConditionInfos = buildConditionBean();
                        sceneListBean.sceneConditionInfos.add(sceneConditionInfos);
                    } else {
                        // Without a device, the stored condition at position is updated in place
                        // with the chosen operator, property and value.
                        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneConditionsBean = sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0);
                        sceneConditionsBean.operator=operator;
                        sceneConditionsBean.property=property;
                        if (propertyType.equals(DeviceProperty.TEMPERATURE.getValue())){
                            // Example: progress 30 is saved as "-20".
                            sceneConditionsBean.value=sb.getProgress()-50+"";
                        }else if (propertyType.equals(DeviceProperty.HUMIDITY.getValue())){
                            sceneConditionsBean.value=sb.getProgress()+"";
                        }
                        // Puts back the same object that was just modified, so the list ends up
                        // unchanged in identity.
                        sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.set(0, sceneConditionsBean);
                    }
                    // The caller receives the bean under the same key it passed in.
                    Intent intent=new Intent();
                    intent.putExtra("scene_list_bean",sceneListBean);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {        //编辑场景
                    // Updates an existing condition on the server, using the stored condition's id
                    // and property.
                    if (position != -1) {         //编辑场景条件
                        // 温度的进度条从 -50 开始
                        final String value = propertyType.equals(DeviceProperty.TEMPERATURE.getValue())
                                ? (sb.getProgress() - 50) + "" : sb.getProgress() + "";
                        // The value is computed before the request and captured as final, so the
                        // callback writes back exactly what was sent.
                        App.getApiService()
                                .updateSceneConditionOperator(sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).sceneConditionId,
                                        sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).property,
                                        value, operator)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object data) {
                                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                        // The local copy changes only after the server reports
                                        // success. Value and operator are written back here.
                                        sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).value = value;
                                        sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0).operator = HumiturerNewChooseCon2Activity.this.operator;
                                        // Only reached on success; failures are reported through
                                        // RequestErrorHandler and the activity stays open.
                                        resultIntent.putExtra("scene_list_bean", sceneListBean);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }
                                }, new RequestErrorHandler(R.string.modify_failure));
                    } else { //编辑场景添加条件

                        // Adds a condition to an existing scene; the bean carries the scene id,
                        // and the local list grows only after the server accepts it.
                        final SceneListBean.SceneConditionInfosBean sceneConditionInfosBean = buildConditionBean();

                        App.getApiService()
                                .createSceneCondition(sceneConditionInfosBean)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object data) {
                                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                                        sceneListBean.sceneConditionInfos.add(sceneConditionInfosBean);
                                        resultIntent.putExtra("scene_list_bean", sceneListBean);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }
                                }, new RequestErrorHandler(R.string.add_failure));
                    }
                }
            }
        });
    }

    /**
     * The argument is a 1-based button index, not a view id: 1 left, 2 middle, 3 right; the
     * selected button gets a solid background and the others a stroke.
     */
    private void updateTypeButtons(int checkedId) {
        rbLeft.setBackgroundResource(checkedId == 1 ? R.drawable.bg_blue_solid_left : R.drawable.bg_blue_stroke_left);
        rbMiddle.setBackgroundResource(checkedId == 2 ? R.drawable.bg_blue_square_solid : R.drawable.bg_blue_square);
        rbRight.setBackgroundResource(checkedId == 3 ? R.drawable.bg_blue_solid_right : R.drawable.bg_blue_stroke_right);
    }



    /**
     * Each arrow moves the raw progress by one within 0..max; applyProgress then fires the seek
     * bar listener, which updates the label. For example, temperature at progress 50 (0℃) and one
     * right tap gives 51, shown as 1℃.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (progress>0){
                    progress=progress-1;
                    applyProgress();
                }
                break;
            case R.id.iv_right:
                if (progress<sb.getMax()){
                    progress=progress+1;
                    applyProgress();
                }
                break;
        }
    }


    private void applyProgress() {
        sb.setProgress(progress);
    }


    /**
     * Builds one condition info holding one endpoint holding one condition, taking the endpoint
     * from the device's first endpoint, so device must be set.
     */
    private SceneListBean.SceneConditionInfosBean buildConditionBean() {
        SceneListBean.SceneConditionInfosBean sceneConditionInfo = new SceneListBean.SceneConditionInfosBean();
        sceneConditionInfo.conditionEndpoints = new ArrayList<SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean conditionEndpoint
                = new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean();
        conditionEndpoint.sceneConditions = new ArrayList<SceneListBean.SceneConditionInfosBean
                .ConditionEndpointsBean.SceneConditionsBean>();
        SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean sceneCondition =
                new SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();

        conditionEndpoint.endpoint = device.deviceEndpoints.get(0).endpoint;
        // New conditions are created already marked as chosen.
        sceneCondition.choose = true;
        sceneCondition.operator = operator;
        sceneCondition.property = property;
        // Same conversion as the save paths: temperature stores progress - 50, humidity stores
        // progress as is.
        if (propertyType.equals(DeviceProperty.TEMPERATURE.getValue())){
            sceneCondition.value = (sb.getProgress() - 50) + "";
        }else if (propertyType.equals(DeviceProperty.HUMIDITY.getValue())){
            sceneCondition.value = (sb.getProgress() ) + "";
        }

        conditionEndpoint.sceneConditions.add(sceneCondition);

        sceneConditionInfo.conditionEndpoints.add(conditionEndpoint);
        sceneConditionInfo.deviceId = device.homeDeviceId;
        sceneConditionInfo.deviceNick = device.deviceNick;
        sceneConditionInfo.iconPath = device.iconPath;
        sceneConditionInfo.deviceType = device.deviceType;
        // The scene id is copied only when a bean exists; a brand-new scene in create mode has
        // none yet.
        if (sceneListBean != null) {
            sceneConditionInfo.sceneId = sceneListBean.sceneId;
        }
        return sceneConditionInfo;
    }
}
