/*
 * Offers temperature and humidity as a function picker for a scene condition. Tapping either item
 * opens HumiturerNewChooseCon2Activity for a result, passing the chosen property type together
 * with the device, edit flag and scene list received here. When that screen returns RESULT_OK with
 * data, the same Intent is handed back to this screen's caller and this screen closes, so the
 * chosen condition passes straight through.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.views.ItemView;

public class HumitureIndoorNewActivity extends BaseActivity {
    @BindView(R.id.item_humidity)
    ItemView itemHumidity;
    @BindView(R.id.item_tmpereture)
    ItemView itemTmpereture;
    private int scenePosition = -1;
    private DeviceVO device;
    private SceneListBean sceneList;
    private boolean isEditMode;
    Intent resultIntent = new Intent();
    /**
     * onActivityResult matches this code to recognise the chooser's reply.
     */
    private int requestCode = 12345;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        device = (DeviceVO) bundle.get("device_vo");
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEditMode = bundle.getBoolean("extra_scene_isedit", false);
        // The arguments are accepted in two cases: a device whose first endpoint holds product
        // functions, or a scene list whose condition at scenePosition has exactly two entries on
        // its first endpoint. Otherwise a toast is shown and the screen is closed.
        if ((null != device && null != device.deviceEndpoints && null != device.deviceEndpoints.get(0).productFunctions) || (sceneList != null && sceneList.sceneConditionInfos != null && scenePosition != -1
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
        String title = context.getString(R.string.choose_function);
        topBar.setTitle(title);
    }

    @OnClick({R.id.item_humidity, R.id.item_tmpereture})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The type extra names the property the next screen configures, and a view id outside
        // these two cases leaves it unset.
        switch (view.getId()) {
            case R.id.item_tmpereture:
                bundle.putString("type", DeviceProperty.TEMPERATURE.getValue());
                break;
            case R.id.item_humidity:
                bundle.putString("type", DeviceProperty.HUMIDITY.getValue());
                break;
        }
        bundle.putSerializable("device_vo", device);
        bundle.putBoolean("extra_scene_isedit", isEditMode);
        bundle.putSerializable("scene_list_bean", sceneList);
        ActivityNavigator.startForResult(HumitureIndoorNewActivity.this, HumiturerNewChooseCon2Activity.class, bundle, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a non-OK result code or no data are ignored, and this
        // screen stays open.
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_humiture_indoor_new;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
