/*
 * Shows the devices of one selected home and lets the user choose that home from a
 * building/unit/house picker or a scanned QR code, open a search screen, and start a check on it.
 * The current home is shared through App's check-home slot: initData and onResume read it, and
 * queryHomeInfo writes the first home a query returns. Each way of choosing a home runs
 * queryHomeInfo and queryDevices side by side. queryDevices fills deviceList, which the adapter
 * shows and hasOnlineGateway inspects before a check starts. The picker's three levels come from
 * one building request, flattened by loadBuildingInfo and buildPickerData into parallel lists.
 */
package com.welvino.smarthome.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.AppLogger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.check.CheckSituationActivity;
import com.welvino.smarthome.activity.check.CheckingActivity;
import com.welvino.smarthome.activity.check.SearchHomeActivity;
import com.welvino.smarthome.adapter.check.CheckDeviceAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.check.BuildingInfoBean;
import com.welvino.smarthome.bean.check.CheckDeviceBean;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.bean.check.HomeInfoBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.dialog.ContinueCheckDialog;
import com.welvino.smarthome.dialog.OperationSceneDialog;
import com.welvino.smarthome.dialog.SetChecktimeDialog;
import com.welvino.smarthome.dialog.StartCheckDialog;
import com.welvino.smarthome.views.LoadingView;
import com.yongchun.library.utils.ImagePicker;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ImagePicker.Callback so that a gallery image chosen through scanHelper arrives in
 * onImagesSelected for QR decoding.
 */
public class CheckFragment extends BaseFragment implements ImagePicker.Callback {
	@BindView(R.id.tv_home_name)
	TextView tvHomeName;
	@BindView(R.id.iv_search)
	ImageView ivSearch;
	@BindView(R.id.iv_scan)
	ImageView ivScan;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.loading_view)
	LoadingView loadingView;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.tv_check)
	TextView tvCheck;
	@BindView(R.id.tv_check_situation)
	TextView tvCheckSituation;
	@BindView(R.id.tv_set_check_time)
	TextView tvSetCheckTime;
	/**
	 * Set in onCreateView and released in onDestroyView; after unbinding, the bound view fields
	 * are null, which is why the network callbacks check loadingView or tvHomeName before touching
	 * views.
	 */
	Unbinder unbinder;
	private StartCheckDialog startCheckDialog;
	private ContinueCheckDialog continueCheckDialog;
	private SetChecktimeDialog setCheckTimeDialog;

	CheckDeviceAdapter deviceAdapter;
	/**
	 * Filled only by loadBuildingInfo; while it is empty, tapping the home name downloads the
	 * buildings first instead of opening the picker.
	 */
	List<HomeInfoBean> homeInfoList = new ArrayList<>();
	/**
	 * The adapter is built on this same list instance; each queryDevices response replaces its
	 * contents, and an empty response or an error clears it.
	 */
	List<CheckDeviceBean> deviceList = new ArrayList<>();
	/**
	 * Mirrors the home stored on App; it is null from a picker selection until queryHomeInfo's
	 * response arrives, and starting a check is refused while it is null.
	 */
	CheckHomeBean checkHome;
	private List<HomeInfoBean> pickerHomeList = new ArrayList<>();
	/**
	 * Index i here and in houseNos belongs to building i of pickerHomeList; houseNos.get(i).get(j)
	 * holds the house numbers of unit j of that building.
	 */
	private ArrayList<ArrayList<String>> unitNames = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> houseNos = new ArrayList<>();

	/**
	 * Last value read from the "check_time" preference, 0 when it was never set.
	 */
	private int checkTime;
	private ImagePicker scanHelper;
	/**
	 * Set when a QR result starts its own queries, so the next onResume skips reloading the
	 * previous home over them.
	 */
	private boolean scanQueryPending;

	/**
	 * All three must be held before the scan/gallery choice dialog opens; otherwise they are
	 * requested together.
	 */
	private static final String[] cameraPermissions = {
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
	};

	@Override
	protected int getLayoutId() {
		return R.layout.fragement_check;
	}

	@Override
	protected void initData() {
		// Restores the home kept on App, so the fragment shows its devices as soon as it is
		// created.
		if (App.getInstance().getCheckHome() != null) {
			checkHome = App.getInstance().getCheckHome();
			tvHomeName.setText(App.getInstance().getCheckHome().getBuildingHouseName() + "房");
			queryDevices(App.getInstance().getCheckHome().getBuildingHouseCode(), null, null, null, null, null);
		}
		// Pull-to-refresh only ends the refresh until a home has been set on App.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				if (App.getInstance().getCheckHome() != null) {
					queryDevices(App.getInstance().getCheckHome().getBuildingHouseCode(), null, null, null, null, null);
				} else {
					refreshlayout.finishRefresh();
				}
			}
		});

		// The helper is hosted by this fragment and reports chosen images to onImagesSelected
		// through the callback set next.
		scanHelper = new ImagePicker(this, "com.welvino.smarthome");
		scanHelper.setCallback(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The home is re-read from App on every resume, except right after a scan result, whose
		// own queries load the scanned home. A home set there while this fragment was
		// not visible is then shown, and its devices are reloaded.
		if (scanQueryPending) {
			scanQueryPending = false;
		} else if (App.getInstance().getCheckHome() != null) {
			checkHome = App.getInstance().getCheckHome();
			tvHomeName.setText(App.getInstance().getCheckHome().getBuildingHouseName() + "房");
			queryDevices(App.getInstance().getCheckHome().getBuildingHouseCode(), null, null, null, null, null);
		}
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		// Passing deviceList itself means later clear/addAll calls on it change what the adapter
		// holds.
		deviceAdapter = new CheckDeviceAdapter(deviceList);
		rv.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv.setAdapter(deviceAdapter);
	}

	@Override
	public boolean showBackButton() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the @BindView fields to the inflated view and registers the @OnClick handler.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.tv_home_name, R.id.iv_search, R.id.iv_scan, R.id.tv_check, R.id.tv_check_situation, R.id.tv_set_check_time})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_home_name:
				// First tap downloads the buildings and opens the picker when they arrive; later
				// taps reuse the lists already built.
				if (homeInfoList == null || homeInfoList.size() == 0) {
					loadBuildingInfo();
				} else {
					showHomePicker();
				}
				break;
			case R.id.iv_search:
				ActivityNavigator.start(this, SearchHomeActivity.class);
				break;
			case R.id.iv_scan:
				openCameraTask();
				break;
			case R.id.tv_check:
				// Without an online gateway in the loaded devices, the user must confirm a
				// ContinueCheckDialog before the StartCheckDialog appears; with one, the
				// StartCheckDialog opens directly.
				if (!hasOnlineGateway()) {
					continueCheckDialog = new ContinueCheckDialog(getContext(), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Confirming still needs a home both here and on App; any other button
							// just falls through to the dismiss below.
							if (view.getId() == R.id.tv_confirm && (checkHome == null || App.getInstance().getCheckHome() == null)) {
								ToastUtils.showShort("请先选择房源");
							} else if (view.getId() == R.id.tv_confirm) {
								// The dialog receives the number of devices loaded and the device
								// count reported for the home, e.g. 3 and 4.
								startCheckDialog = new StartCheckDialog(getActivity(), deviceList.size(), checkHome.getDeviceCount(), new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (view.getId() == R.id.tv_confirm) {
											checkTime = SPUtils.getInstance().getInt("check_time", 0);
											// The stored value is multiplied by 60 before sending,
											// e.g. 5 becomes 300; an unset preference sends 0.
											startCheckTask(App.getInstance().getCheckHome().getBuildingHouseCode(), null, null, null, null, null, checkTime * 60);
										}
										// Dismissed for every button, so cancelling and confirming
										// both close it.
										startCheckDialog.dismiss();
									}
								});
								startCheckDialog.show();
							}
							continueCheckDialog.dismiss();
						}
					});
					continueCheckDialog.show();
				} else if (checkHome == null || App.getInstance().getCheckHome() == null) {
					ToastUtils.showShort("请先选择房源");
				} else {
					startCheckDialog = new StartCheckDialog(getContext(),
							deviceList.size(), checkHome.getDeviceCount(), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (view.getId() == R.id.tv_confirm) {
								checkTime = SPUtils.getInstance().getInt("check_time", 0);
								startCheckTask(App.getInstance().getCheckHome().getBuildingHouseCode(), null, null, null, null, null, checkTime * 60);
							}
							startCheckDialog.dismiss();
						}
					});
					startCheckDialog.show();
				}
				break;
			case R.id.tv_check_situation:
				ActivityNavigator.start(this, CheckSituationActivity.class);
				break;
			case R.id.tv_set_check_time:
				setCheckTimeDialog = new SetChecktimeDialog(getContext(), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (view.getId() == R.id.tv_confirm) {
							// Saved under the same "check_time" key read when a check is
							// confirmed.
							SPUtils.getInstance().put("check_time", setCheckTimeDialog.getCheckTime());
							ToastUtils.showShort("设置成功");
						}
						setCheckTimeDialog.dismiss();
					}
				});
				setCheckTimeDialog.show();
				break;
		}
	}

	private void refreshDeviceAdapter(List<CheckDeviceBean> deviceList) {
		if (deviceAdapter != null)
			deviceAdapter.setNewData(deviceList);
	}

	/*
	 * 判断房源下是否有在线的网关
	 * */
	private boolean hasOnlineGateway() {
		// Needs exact, case-sensitive matches of "gateway" and "online" on one device; an empty
		// device list returns false, which routes the check through the confirmation dialog.
		for (int i = 0; i < deviceList.size(); i++) {
			if ("gateway".equals(deviceList.get(i).getDeviceType())
					&& "online".equals(deviceList.get(i).getDeviceStatus())) {
				return true;
			}
		}
		return false;
	}

	@SuppressLint("CheckResult")
	private void loadBuildingInfo() {
		LoadingDialogHelper.show(getActivity());
		// The fixed literal is the only argument; the loading dialog stays up until onDataReceived
		// or onRequestError dismisses it.
		App.getApiService().findBuildings("1614133827710016000")
				.compose(RxSchedulers.ioMain())
				.subscribe(new ResponseObserver<List<BuildingInfoBean>>() {
					@Override
					public void onDataReceived(List<BuildingInfoBean> houseInfoData) {
						Log.e("getBuildingInfo", houseInfoData.toString());
						// Converts each building into a HomeInfoBean holding its units, and each
						// unit into a flat list of house numbers.
						for (int i = 0; i < houseInfoData.size(); i++) {
							HomeInfoBean houseInfoBean = new HomeInfoBean();
							houseInfoBean.setBuildingIndexName(houseInfoData.get(i).getBuildingIndexName());
							List<HomeInfoBean.UnitName> unitNameList = new ArrayList<>();
							for (int j = 0; j < houseInfoData.get(i).getBuildingUnitInfoList().size(); j++) {
								HomeInfoBean.UnitName unitName = new HomeInfoBean.UnitName();
								unitName.setUnitName(houseInfoData.get(i).getBuildingUnitInfoList().get(j).getUnitName());
								List<HomeInfoBean.UnitName.HouseNo> houseNoList = new ArrayList<>();
								// Floors are walked from last to first, and each floor's houses
								// are inserted at indices 0..m, ahead of floors added earlier. For
								// floors [101,102] and [201,202]: the second floor gives
								// [201,202], then the first gives [101,201,202] and
								// [101,102,201,202], so houses end up in ascending floor order.
								for (int n = houseInfoData.get(i).getBuildingUnitInfoList().get(j).getBuildingFloorsInfoList().size() - 1; n >= 0; n--) {
									for (int m = 0; m < houseInfoData.get(i).getBuildingUnitInfoList().get(j).getBuildingFloorsInfoList().get(n).getBuildingHouseInfoList().size(); m++) {
										HomeInfoBean.UnitName.HouseNo houseNo = new HomeInfoBean.UnitName.HouseNo();
										houseNo.setBuildingHouseNo(houseInfoData.get(i).getBuildingUnitInfoList().get(j).getBuildingFloorsInfoList().get(n).getBuildingHouseInfoList().get(m).getBuildingHouseNo().toString());
										houseNoList.add(m, houseNo);
									}
								}
								unitName.setHouseNoList(houseNoList);
								unitNameList.add(j, unitName);
							}
							houseInfoBean.setUnitNameList(unitNameList);
							homeInfoList.add(i, houseInfoBean);
						}
						// The picker data is built only after the whole response has been
						// flattened, then the picker is shown straight away.
						LoadingDialogHelper.dismiss();
						Log.e("homeInfoList", homeInfoList.toString());
						buildPickerData();
						showHomePicker();
					}

					@Override
					public void onRequestError(int code, String msg) {
						super.onRequestError(code, msg);
						// On failure no picker is shown and homeInfoList stays empty, so the next
						// tap on the home name requests the buildings again.
						LoadingDialogHelper.dismiss();
					}
				}, new RequestErrorHandler());
	}

	@SuppressLint("CheckResult")
	private void queryDevices(String houseCode, String buildingProjectId, String buildingName, String unitName, String houseNo, String gatewayCode) {
		// Stays visible until a response or an error hides it.
		loadingView.setVisibility(View.VISIBLE);
		App.getApiService().findCheckDevices(houseCode, buildingProjectId, buildingName, unitName, houseNo, gatewayCode)
				.compose(RxSchedulers.ioMain())
				.subscribe(new ResponseObserver<List<CheckDeviceBean>>() {
					@Override
					public void onDataReceived(List<CheckDeviceBean> deviceInfos) {
						// The view was destroyed before the response arrived, so nothing is
						// updated.
						if (loadingView == null) return;
						ToastUtils.showShort("查询设备列表成功");
						// A non-empty result replaces the list and shows the RecyclerView; an
						// empty one clears both adapter and list but leaves the RecyclerView's
						// visibility unchanged.
						if (deviceInfos != null && deviceInfos.size() != 0) {
							deviceList.clear();
							deviceList.addAll(deviceInfos);  //请求成功后再刷新deviceList
							refreshDeviceAdapter(deviceList);
							loadingView.setVisibility(View.GONE);
							rv.setVisibility(View.VISIBLE);
						} else {
							refreshDeviceAdapter(null);
							deviceList.clear();
							loadingView.setVisibility(View.GONE);
						}
						// Ends a pull-to-refresh if one started this query; it is also called when
						// the query came from a picker, scan or resume.
						refreshLayout.finishRefresh();
					}

					@Override
					public void onRequestError(int code, String msg) {
						super.onRequestError(code, msg);
						// Errors also empty the device list, so hasOnlineGateway returns false
						// until a later query succeeds.
						if (loadingView == null) return;
						loadingView.setVisibility(View.GONE);
						deviceList.clear();
						refreshDeviceAdapter(null);
						refreshLayout.finishRefresh();
					}
				}, new RequestErrorHandler());
	}

	@SuppressLint("CheckResult")
	private void queryHomeInfo(String houseCode, String buildingProjectId, String buildingName, String unitName, String houseNo, String gatewayCode, String recordCode) {
		App.getApiService().queryCheckHomes(houseCode, buildingProjectId, buildingName, unitName, houseNo, gatewayCode, recordCode)
				.compose(RxSchedulers.ioMain())
				.subscribe(new ResponseObserver<List<CheckHomeBean>>() {
					@Override
					public void onDataReceived(List<CheckHomeBean> checkHomeBeans) {
						// An empty result leaves checkHome and App untouched; after a picker
						// selection they then stay null, and starting a check shows the "choose a
						// home" toast.
						if (checkHomeBeans == null || checkHomeBeans.isEmpty()) return;
						// Only the first home returned is used and stored on App for the other
						// screens and for onResume.
						checkHome = checkHomeBeans.get(0);
						App.getInstance().setCheckHome(checkHome);
						if (tvHomeName != null)
							tvHomeName.setText(checkHome.getBuildingHouseName() + "房");
					}

					@Override
					public void onRequestError(int code, String msg) {
						super.onRequestError(code, msg);
					}
				}, new RequestErrorHandler());

	}

	@SuppressLint("CheckResult")
	private void startCheckTask(String houseCode, String buildingProjectId, String buildingName, String unitName, String houseNo, String gatewayCode, Integer checkTime) {
		// On success the server's message is toasted and CheckingActivity opened; failures are
		// left to ResponseObserver's base handling and RequestErrorHandler.
		App.getApiService().startCheck(houseCode, buildingProjectId, buildingName, unitName, houseNo, gatewayCode, checkTime)
				.compose(RxSchedulers.ioMain())
				.subscribe(new ResponseObserver<String>() {
					@Override
					public void onDataReceived(String msg) {
						ToastUtils.showShort(msg);
						ActivityNavigator.start(CheckFragment.this, CheckingActivity.class);
					}

					@Override
					public void onRequestError(int code, String msg) {
						super.onRequestError(code, msg);
					}
				}, new RequestErrorHandler());
	}

	/**
	 * 解析数据
	 */
	private void buildPickerData() {
		// pickerHomeList becomes the same list object as homeInfoList, so the picker's first
		// column is the building list itself.
		pickerHomeList = homeInfoList;
		for (int i = 0; i < homeInfoList.size(); i++) {
			ArrayList<String> unitNames2 = new ArrayList<>();
			ArrayList<ArrayList<String>> roomList = new ArrayList<>();
			for (int j = 0; j < homeInfoList.get(i).getUnitNameList().size(); j++) {
				unitNames2.add(homeInfoList.get(i).getUnitNameList().get(j).getUnitName());
				ArrayList<String> houseList = new ArrayList<>();
				for (int k = 0; k < homeInfoList.get(i).getUnitNameList().get(j).getHouseNoList().size(); k++) {
					houseList.add(homeInfoList.get(i).getUnitNameList().get(j).getHouseNoList().get(k).getBuildingHouseNo());
				}
				roomList.add(houseList);
			}
			// Appends one entry per building, keeping unitNames and houseNos index-aligned with
			// pickerHomeList.
			unitNames.add(unitNames2);
			houseNos.add(roomList);
		}
	}

	/**
	 * 显示房屋选择器
	 */
	private void showHomePicker() {
		OptionsPickerView pickerView = new OptionsPickerBuilder(getContext(),
				new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3, View v) {
						//返回的分别是三个级别的选中位置
						String buildingName = "";
						// Each level falls back to an empty string when its list is empty;
						// options1, option2 and options3 are the positions chosen in the three
						// columns.
						if (pickerHomeList.size() > 0)
							buildingName = pickerHomeList.get(options1).getPickerViewText();
						String unitName = "";
						if (unitNames.size() > 0 && unitNames.get(options1).size() > 0)
							unitName = unitNames.get(options1).get(option2);
						String houseNo = "";
						if (unitNames.size() > 0 && houseNos.get(options1).size() > 0 &&
								houseNos.get(options1).get(option2).size() > 0) {
							houseNo = houseNos.get(options1).get(option2).get(options3);
						}
						// The label joins the three parts without separators, e.g. "A", "2" and
						// "301" give "A2301", shown as "A2301房".
						String houseName = buildingName + unitName + houseNo;
						Log.e("showPickerView", "showPickerView");
						tvHomeName.setText(houseName + "房");
						// Both queries pass the fixed literal in the buildingProjectId slot with
						// the chosen building, unit and house names, and no house or gateway code.
						queryHomeInfo(null, "1614133827710016000", buildingName, unitName, houseNo, null, null);
						queryDevices(null, "1614133827710016000", buildingName, unitName, houseNo, null);
						// The home held before the selection is cleared. The home for the
						// new selection is stored by queryHomeInfo when its response arrives.
						checkHome = null;
						App.getInstance().setCheckHome(null);
					}

				})
				.setTitleBgColor(Color.parseColor("#2D323C"))
				.setBgColor(Color.parseColor("#19191E"))
				.setTextColorCenter(Color.WHITE)
				.setTextColorOut(Color.parseColor("#9397A1"))
				.setDividerColor(Color.parseColor("#2D323C"))
				.setCancelColor(Color.parseColor("#D4D9E4"))
				.setSubmitColor(Color.WHITE)
				.setContentTextSize(14)
				.setTitleSize(17)
				.setItemVisibleCount(5)
				.setCyclic(false, false, false)
				.setLineSpacingMultiplier(2.0f)
				.isDialog(true)
				.setOutSideCancelable(true)
				.build();
		// When the picker runs as a dialog, it is restyled to span the width and drop from the top
		// of the screen.
		Dialog mDialog = pickerView.getDialog();
		if (mDialog != null) {

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.TOP);

			pickerView.getDialogContainerLayout().setLayoutParams(params);
			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setBackgroundDrawableResource(R.drawable.bg_check_selector);     //设置背景色
				dialogWindow.setWindowAnimations(R.style.PopupWindowAnimation);
				dialogWindow.setGravity(Gravity.TOP);
				dialogWindow.setDimAmount(0.3f);
			}
		}
		// The three parallel lists feed the linked building, unit and house columns.
		pickerView.setPicker(pickerHomeList, unitNames, houseNos);

		pickerView.show();
	}


	private void openCaptureActivity() {
		Intent intent = new Intent(context, CaptureActivity.class);
		// Request code 1 is the value onActivityResult checks for a scanner result.
		startActivityForResult(intent, 1);
	}

	private OperationSceneDialog operationSceneDialog;

	private void showOperationDialog() {
		// The dialog is built once and reused on later scan taps.
		if (operationSceneDialog == null) {
			operationSceneDialog = new OperationSceneDialog(context, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The gallery button decodes a saved image and the other button opens the live
					// scanner; the dialog closes after any click.
					switch (view.getId()) {
						case R.id.btn_edit_scene:
							scanHelper.openGallery();  //选择相册的二维码
							break;
						case R.id.btn_delete_scene:
							openCaptureActivity();  //扫描线上二维码
							break;
					}
					operationSceneDialog.dismiss();
				}
			}, 3);
		}
		operationSceneDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the image helper first, so a gallery pick is handled even though
		// the code below only reads request code 1.
		scanHelper.handleActivityResult(requestCode, resultCode, data);  //选择相册里的图片
		/**
		 * 获取解析结果  //扫描线上二维码后
		 */
		if (requestCode == 1) {
			// A scanner closed without a result returns null data or no extras and changes
			// nothing.
			if (data == null) {
				return;
			}
			Bundle bundle = data.getExtras();
			if (bundle == null) {
				return;
			}
			AppLogger.debug("CheckFragment", "解析结果 ： " + bundle);
			// The decoded QR text is sent as the gateway code to look up both the home and its
			// devices.
			if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
				String mQrCode = bundle.getString(CodeUtils.RESULT_STRING);
				AppLogger.debug("CheckFragment", "mQrCode : " + mQrCode);
				// Set before the queries so the onResume that follows returning from the scanner
				// does not reload the previously stored home over them.
				scanQueryPending = true;
				queryHomeInfo(null, "1614133827710016000", null, null, null, mQrCode, null);
				queryDevices(null, "1614133827710016000", null, null, null, mQrCode);
			} else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
				ToastUtils.showShort(getResources().getString(R.string.qr_code_error));
			}
		}
	}

	private boolean hasCameraPermission() {
		// True only when every permission in cameraPermissions is already granted.
		return EasyPermissions.hasPermissions(context, cameraPermissions);
	}

	/**
	 * Tied to request code 123, so EasyPermissions can run this again once that request's
	 * permissions are granted.
	 */
	@AfterPermissionGranted(123)
	public void openCameraTask() {
		if (hasCameraPermission()) {
			showOperationDialog();
		} else {
			// Shows the camera/storage rationale and asks for all three permissions under code
			// 123.
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_read_write), 123, cameraPermissions);
		}
	}

	//选择相册图片后，解析的回调方法
	@Override
	public void onImagesSelected(ArrayList<String> paths) {
		// Only the first selected image is decoded; a successful decode follows the same
		// gateway-code lookup as a live scan.
		CodeUtils.analyzeBitmap(paths.get(0), new CodeUtils.AnalyzeCallback() {
			@Override
			public void onAnalyzeSuccess(Bitmap bitmap, String result) {
				scanQueryPending = true;
				queryHomeInfo(null, "1614133827710016000", null, null, null, result, null);
				queryDevices(null, "1614133827710016000", null, null, null, result);
			}

			@Override
			public void onAnalyzeFailed() {
				ToastUtils.showShort(getResources().getString(R.string.qr_code_error));
			}
		});

	}


	public void onMessageReceived(String message) {

	}

	@Override
	public void onErrorReceived(String errorMessage) {

	}
}
