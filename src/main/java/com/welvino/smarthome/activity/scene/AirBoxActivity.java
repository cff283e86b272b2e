/*
 * Offers four air-quality readings for a scene condition: PM2.5, CO2, formaldehyde and VOC.
 * readArguments takes the device, the scene bean and the edit flag from the extras. Tapping an
 * item forwards them, plus the chosen DeviceProperty value under "type", to
 * AirBoxChooseConditionActivity for a result. An OK result with data is handed back unchanged to
 * this screen's caller, and the screen closes.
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

public class AirBoxActivity extends BaseActivity {

	@BindView(R.id.item_pm)
	ItemView itemPm;
	@BindView(R.id.item_cd)
	ItemView itemCd;
	@BindView(R.id.item_fd)
	ItemView itemFd;
	@BindView(R.id.item_voc)
	ItemView itemVoc;

	private DeviceVO deviceVO;
	private SceneListBean sceneListBean;
	private boolean isEdit;
	/**
	 * Compared in onActivityResult so that only the result of the launch made in onClick is
	 * forwarded.
	 */
	private int requestCode = 12345;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_box;
    }

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        // An absent key yields null. A value of another type throws ClassCastException at the
        // cast.
        deviceVO = (DeviceVO) extras.get("device_vo");
        sceneListBean = (SceneListBean) extras.get("scene_list_bean");
        isEdit = extras.getBoolean("extra_scene_isedit", false);

        // Requires at least one endpoint. AirBoxChooseConditionActivity later reads the endpoint
        // id from the first entry.
        if(deviceVO == null || deviceVO.deviceEndpoints == null || deviceVO.deviceEndpoints.isEmpty() || deviceVO.deviceEndpoints.get(0).productFunctions == null) {
			//未接受到数据或者数据格式出错
			ToastUtils.showShort(getResources().getString(R.string.abnormal_parameter));
			finish();
		}
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.choose_function));
    }

	@OnClick({R.id.item_pm, R.id.item_cd, R.id.item_fd, R.id.item_voc})
	public void onClick(View view) {
		int id = view.getId();
		Bundle bundle = new Bundle();
		// An unmatched id falls to default and leaves "type" unset.
		switch (id) {
			case R.id.item_pm:
				bundle.putString("type", DeviceProperty.PM25.getValue());
				break;

			case R.id.item_cd:
				bundle.putString("type", DeviceProperty.CO2.getValue());
				break;

			case R.id.item_fd:
				bundle.putString("type", DeviceProperty.FORMALDEHYDE.getValue());
				break;

			case R.id.item_voc:
				bundle.putString("type", DeviceProperty.VOC.getValue());
				break;

			default:
				break;
		}

		// These keys match the ones AirBoxChooseConditionActivity.readArguments reads back.
		bundle.putSerializable("device_vo", deviceVO);
		bundle.putBoolean("extra_scene_isedit", isEdit);
		bundle.putSerializable("scene_list_bean", sceneListBean);
		ActivityNavigator.startForResult(
				this,
				AirBoxChooseConditionActivity.class,
				bundle,
				requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result or one without data leaves this screen open, so the user can pick
		// another reading.
		if(resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
			// Passing the same Intent on gives the caller the updated "scene_list_bean" extra
			// directly.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public boolean isToolbarEnabled() {
		return true;
	}

}
