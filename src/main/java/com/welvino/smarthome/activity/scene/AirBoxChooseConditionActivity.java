/*
 * Lets the user set one threshold condition on an air-box reading: an operator picked from three
 * radio buttons and a value picked on a seek bar, shown in that reading's unit. When a device is
 * passed, a new condition is built. Without one, the existing condition at position is edited. The
 * toolbar's right text has two behaviours. Outside edit mode it changes the scene bean in memory
 * and returns it. In edit mode it calls the API to update or create the condition and returns the
 * bean only after a successful response. operator, progress and sceneListBean are shared by the
 * listeners and the click handler.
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

/**
 * 空气检测盒子添加条件页面
 */
public class AirBoxChooseConditionActivity extends BaseActivity {

	@BindView(R.id.rb_left)
	RadioButton rbLeft;
	@BindView(R.id.rb_middle)
	RadioButton rbMiddle;
	@BindView(R.id.rb_right)
	RadioButton rbRight;
	@BindView(R.id.rg_scene_type)
	RadioGroup rgSceneType;
	@BindView(R.id.tv_pro_left)
	TextView tvProLeft;
	@BindView(R.id.tv_pro_right)
	TextView tvProRight;
	@BindView(R.id.sb)
	SeekBar sb;
	@BindView(R.id.tv_number)
	TextView tvNumber;
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.rl)
	RelativeLayout rl;

	/**
	 * Taken from the "type" extra for a new condition, or from the existing condition's property.
	 * It drives the title, the unit and the seek bar range.
	 */
	private String currentProperty;//控制类属性
	private SceneListBean sceneListBean;//场景bean
	private boolean isEdit;//是否是编辑状态
	private DeviceVO deviceVO;//设备信息
	/**
	 * Set only from the extras. buildConditionInfo copies it, so every path that builds a new
	 * condition depends on it.
	 */
	private String sensorType;//控制类属性
	private String unit;//单位
	/**
	 * Stays ">" until the radio group reports a change, so a condition saved without touching the
	 * group uses ">".
	 */
	private String operator = ">";//运算符号
	/**
	 * -1 means no existing condition. In edit mode it chooses between creating and updating on the
	 * server.
	 */
	private int position = -1;//子项的位置
	/**
	 * Shared by both API success callbacks to carry the bean back to the caller.
	 */
	Intent resultIntent = new Intent();
	/**
	 * Mirrors the seek bar via onProgressChanged, so the arrow buttons can step from the current
	 * value.
	 */
	private int progress = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_air_box_choose_condition;
	}

	@Override
	protected void readArguments(Bundle extras) {
		super.readArguments(extras);
		sceneListBean = (SceneListBean) extras.get("scene_list_bean");
		isEdit = extras.getBoolean("extra_scene_isedit", false);
		deviceVO = (DeviceVO) extras.get("device_vo");
		sensorType = (String) extras.get("type");
		position = extras.getInt("extra_scene_position", -1);
	}

	@Override
	public void initToolbar() {
		super.initToolbar();
		if (deviceVO != null) {
			// The else branch needs sceneListBean and a valid position. It reads the first
			// condition of the first endpoint at that position.
			currentProperty = sensorType;
		} else {
			currentProperty = sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0)
					.sceneConditions.get(0).property;
		}
		topBar.setTitle(currentProperty.equals(DeviceProperty.PM25.getValue()) ?
				"PM2.5" :
				currentProperty.equals(DeviceProperty.CO2.getValue()) ?
						context.getString(R.string.carbon_dioxide) :
						currentProperty.equals(DeviceProperty.FORMALDEHYDE.getValue()) ?
								context.getString(R.string.formaldehyde) :
								"VOC");

		unit = currentProperty.equals(DeviceProperty.PM25.getValue()) ?
				"ug/m³" : currentProperty.equals(DeviceProperty.CO2.getValue()) ?
						"ppm" : currentProperty.equals(DeviceProperty.FORMALDEHYDE.getValue()) ?
						"mg/m³" : "mg/m³";

		topBar.setRightText(context.getString(R.string.next_button_txt));

		// Ranges: PM2.5 runs 0–999, CO2 runs 0–5000 and every other property runs 0–1000. The left
		// label is always 0.
		if (currentProperty.equals(DeviceProperty.PM25.getValue())) {
			tvProRight.setText("999");
			sb.setMax(999);
		} else if (currentProperty.equals(DeviceProperty.CO2.getValue())) {
			sb.setMax(5000);
			tvProRight.setText("5000");
		} else {
			sb.setMax(1000);
			tvProRight.setText("1000");
		}
		tvProLeft.setText("0");
		// Shows the starting value before any move. For example, PM2.5 at progress 35 later reads
		// "35ug/m³".
		tvNumber.setText("0" + unit);

		initListeners();
	}

	private void initListeners() {
		rgSceneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// Each choice stores its operator and repaints the three backgrounds, indexed 1 to
				// 3 from left to right.
				if (i == R.id.rb_left) {
					operator = ">";
					highlightOperator(1);
				} else if (i == R.id.rb_middle) {
					operator = "=";
					highlightOperator(2);
				} else if (i == R.id.rb_right) {
					operator = "<";
					highlightOperator(3);
				}
			}
		});
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// Fires for drags and also for setProgress from syncSeekBar, so the label and
				// progress stay in step with the arrow buttons.
				tvNumber.setText(i + unit);
				progress = i;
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
			public void onClick(View view) {
				// Outside edit mode no API call is made. The bean is changed in memory and
				// returned at once.
				if (!isEdit) {
					if (deviceVO != null) {
						// A missing scene or condition list is created here, so the first
						// condition can be added to a brand-new scene.
						if (sceneListBean == null)
							sceneListBean = new SceneListBean();
						if (sceneListBean.sceneConditionInfos == null)
							sceneListBean.sceneConditionInfos = new ArrayList<>();
						SceneListBean.SceneConditionInfosBean bean = buildConditionInfo();

						sceneListBean.sceneConditionInfos.add(bean);
					} else {

						// Without a device, the existing condition object is overwritten with the
						// current operator, property and value. set(0, bean) stores that same
						// object back.
						SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean
								.SceneConditionsBean bean = sceneListBean
								.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.get(0);
						bean.operator = operator;
						bean.property = currentProperty;
						bean.value = sb.getProgress() + "";

						sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0).sceneConditions.set
								(0, bean);
					}

					Intent intent = new Intent();
					intent.putExtra("scene_list_bean", sceneListBean);
					setResult(RESULT_OK, intent);
					finish();

				} else {
					// With a position, the server condition is updated by its id. The local copy
					// gets the new value and operator only in the success callback, so a failed
					// request leaves the bean unchanged.
					if (position != -1) {

						App.getApiService().updateSceneConditionOperator(sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get
										(0).sceneConditions.get(0).sceneConditionId,
								sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0)
										.sceneConditions.get(0).property, sb.getProgress() + "", operator)
								.compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
							@Override
							public void onDataReceived(Object result) {
								ToastUtils.showShort(getResources().getString(R.string.modify_success));
								sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0)
										.sceneConditions.get(0).value = sb.getProgress() + "";
								sceneListBean.sceneConditionInfos.get(position).conditionEndpoints.get(0)
										.sceneConditions.get(0).operator = operator;
								resultIntent.putExtra("scene_list_bean", sceneListBean);
								setResult(RESULT_OK, resultIntent);
								finish();
							}
						},new RequestErrorHandler(R.string.modify_failure));


					} else {

						// Without a position, the condition is built from deviceVO, created on the
						// server, and added to the local list only after success.
						final SceneListBean.SceneConditionInfosBean conditionInfo = buildConditionInfo();

						App.getApiService().createSceneCondition(conditionInfo).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
							@Override
							public void onDataReceived(Object result) {
								ToastUtils.showShort(getResources().getString(R.string.add_success));
								sceneListBean.sceneConditionInfos.add(conditionInfo);
								resultIntent.putExtra("scene_list_bean", sceneListBean);
								setResult(RESULT_OK, resultIntent);
								finish();
							}
						},new RequestErrorHandler(R.string.add_failure));

					}

				}
			}
		});
	}

	/**
	 * 设置下面那几个RadioButton的选中状态
	 */
	private void highlightOperator(int pos) {
		// pos 1, 2 or 3 gives the left, middle or right button a solid background. The others stay
		// outlined, and any other pos leaves all three outlined.
		rbLeft.setBackgroundResource(pos == 1 ? R.drawable.bg_blue_solid_left : R.drawable.bg_blue_stroke_left);
		rbMiddle.setBackgroundResource(pos == 2 ? R.drawable.bg_blue_square_solid : R.drawable.bg_blue_square);
		rbRight.setBackgroundResource(pos == 3 ? R.drawable.bg_blue_solid_right : R.drawable.bg_blue_stroke_right);
	}

	@OnClick({R.id.iv_left, R.id.iv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				// The arrows step by one within 0 to the seek bar's max. For example, CO2 at 5000
				// ignores the right arrow.
				if (progress > 0) {
					progress--;
					syncSeekBar();
				}
				break;
			case R.id.iv_right:
				if (progress < sb.getMax()) {
					progress++;
					syncSeekBar();
				}
				break;
		}
	}

	private void syncSeekBar() {

		// setProgress triggers onProgressChanged, which refreshes tvNumber and writes back the
		// same progress.
		sb.setProgress(progress);
	}


	/**
	 * Builds a condition tree with one endpoint, the device's first, holding one condition marked
	 * as chosen. It needs a non-null deviceVO. sceneId is copied only when a scene bean exists.
	 */
	private SceneListBean.SceneConditionInfosBean buildConditionInfo () {
		final SceneListBean.SceneConditionInfosBean bean = new SceneListBean.SceneConditionInfosBean();
		bean.conditionEndpoints = new ArrayList<>();

		SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean item = new SceneListBean
				.SceneConditionInfosBean.ConditionEndpointsBean();

		item.sceneConditions = new ArrayList<>();

		SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean condition = new
				SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean();

		item.endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
		condition.choose = true;
		condition.operator = operator;
		condition.property = sensorType;
		// Stored as the decimal string of the seek bar position, for example "120".
		condition.value = sb.getProgress() + "";
		item.sceneConditions.add(condition);
		bean.conditionEndpoints.add(item);
		bean.deviceId = deviceVO.homeDeviceId;
		bean.deviceNick = deviceVO.deviceNick;
		bean.iconPath = deviceVO.iconPath;
		bean.deviceType = deviceVO.deviceType;
		if (sceneListBean != null) {
			bean.sceneId = sceneListBean.sceneId;
		}

		return bean;
	}

	@Override
	public boolean isToolbarEnabled() {
		return true;
	}
}
