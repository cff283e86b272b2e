/*
 * Lets the user pick which air-quality reading of a sensor device a scene condition should test,
 * then passes the result of the next screen back to its own caller. readArguments pulls the
 * device, the scene and the edit flag from the launch bundle, and initToolbar hides the readings a
 * given product id does not offer. onClick packs the chosen property type with the same three
 * arguments and starts AirBoxV2ChooseConditionActivity for a result. onActivityResult forwards an
 * accepted reply and closes.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.views.ItemView;

public class AirBoxV2Activity extends BaseActivity {

  @BindView(R.id.item_pm) ItemView itemPm;
  @BindView(R.id.item_fd) ItemView itemFd;
  @BindView(R.id.item_temperature) ItemView itemTemperature;
  @BindView(R.id.item_humidity) ItemView itemHumidity;
  @BindView(R.id.item_co2) ItemView itemCo2;
  @BindView(R.id.item_voc) ItemView itemVoc;
  @BindView(R.id.item_illuminance) ItemView itemIlluminance;

  /**
   * Read once in readArguments and resent unchanged with every choice, together with isEdit and
   * sceneListBean.
   */
  private DeviceVO deviceVo;
  private boolean isEdit;
  private SceneListBean sceneListBean;

  @Override public int getLayoutId() {return R.layout.activity_air_box_v2;}

  @Override protected void readArguments(Bundle bundle) {
    super.readArguments(bundle);
    deviceVo = (DeviceVO) bundle.get("device_vo");
    sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
    isEdit = bundle.getBoolean("extra_scene_isedit", false);

    // The device needs at least one endpoint, and the first endpoint's productFunctions must be
    // set. Otherwise the screen shows an error toast and finishes.
    if (deviceVo == null || deviceVo.deviceEndpoints == null || deviceVo.deviceEndpoints.isEmpty()
        || deviceVo.deviceEndpoints.get(0).productFunctions == null) {
      ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
      finish();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override public void initToolbar() {
    super.initToolbar();
    topBar.setTitle(getResources().getString(R.string.choose_function));
    // Hide the conditions the sensor model does not measure
    switch (deviceVo.productInfo.pid) {
      case "01112b":
        break;
      case "FZB56+PCH01MK":
        itemIlluminance.setVisibility(View.GONE);
        break;
      case "HS2AQ-EM-3.0":
        itemCo2.setVisibility(View.GONE);
        itemVoc.setVisibility(View.GONE);
        itemIlluminance.setVisibility(View.GONE);
        break;
      case "RH8080_Kitchen_Sensor":
        itemCo2.setVisibility(View.GONE);
        itemIlluminance.setVisibility(View.GONE);
        break;
    }
  }

  @Override public boolean isToolbarEnabled() {
    return true;
  }

  @OnClick({
      R.id.item_pm,
      R.id.item_fd,
      R.id.item_temperature,
      R.id.item_humidity,
      R.id.item_co2,
      R.id.item_voc,
      R.id.item_illuminance })
  public void onClick(View view) {
    // Each of the seven ids in the annotation maps to exactly one DeviceProperty value stored
    // under "type".
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.item_pm:
        bundle.putString("type", DeviceProperty.PM25.getValue());
        break;
      case R.id.item_fd:
        bundle.putString("type", DeviceProperty.FORMALDEHYDE.getValue());
        break;
      case R.id.item_temperature:
        bundle.putString("type", DeviceProperty.TEMPERATURE.getValue());
        break;
      case R.id.item_humidity:
        bundle.putString("type", DeviceProperty.HUMIDITY.getValue());
        break;
      case R.id.item_co2:
        bundle.putString("type", DeviceProperty.CO2.getValue());
        break;
      case R.id.item_voc:
        bundle.putString("type", DeviceProperty.VOC.getValue());
        break;
      case R.id.item_illuminance:
        bundle.putString("type", DeviceProperty.ILLUMINANCE.getValue());
        break;
    }
    bundle.putSerializable("device_vo", deviceVo);
    bundle.putBoolean("extra_scene_isedit", isEdit);
    bundle.putSerializable("scene_list_bean", sceneListBean);
    // Passes requestCode so that onActivityResult can recognise the reply to this launch.
    ActivityNavigator.startForResult(this, AirBoxV2ChooseConditionActivity.class, bundle, requestCode);
  }

  /**
   * Field initialisers run when the instance is built, so this value is set before onClick reads
   * it even though it is declared further down.
   */
  private int requestCode = 12345;

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK reply to this request that carries data is relayed. A cancel leaves this screen
    // open so the user can pick another reading. The data is passed on unchanged, so the caller
    // receives exactly what the next screen returned.
    if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
      setResult(RESULT_OK, data);
      finish();
    }
  }
}
