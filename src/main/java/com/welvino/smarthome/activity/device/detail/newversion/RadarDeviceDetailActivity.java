/*
 * Shows a radar device's details (name, room, SN, PID and a sensitivity level) from the DeviceVO
 * passed in under "device_vo", and lets the user open sensitivity settings or feedback, pick a
 * room, rename the device or remove it. readArguments stores deviceVo, then initToolbar fills the
 * rows from it and starts loadRoomName, which fetches the room name from the server. A room chosen
 * in AreaManagerActivity comes back through onActivityResult with request code 1 and is saved to
 * the server. A rename arrives as an EventBus event, so the registration in onCreate and the
 * unregistration in onDestroy must stay paired.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.DialogManager;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadarDeviceDetailActivity extends BaseActivity {
    @BindView(R.id.item_device_name)
    ItemView itemDeviceName;
    @BindView(R.id.item_device_area)
    ItemView itemDeviceArea;
    @BindView(R.id.btn_remove_device)
    Button btnRemoveDevice;
    @BindView(R.id.item_device_sn)
    ItemView itemSn;
    @BindView(R.id.item_device_pid)
    ItemView itemPid;
    @BindView(R.id.item_sensitivity_setting)
    ItemView itemSensitivitySetting;

    /**
     * Set only in readArguments and shared by every handler. initToolbar checks it for null, but
     * onViewClicked, onActivityResult and onMessageEvent use it as if it were set.
     */
    private DeviceVO deviceVo;
    private Long homeId;
    /**
     * Holds the value of the first endpoint's "sen_value" function, or "l" when
     * updateSensitivityItem finds none.
     */
    private String sensitivityLevel;
    /**
     * The clipboard manager and the clip are fetched and rebuilt on every long press, and they
     * keep only the latest copy.
     */
    private ClipboardManager clipboardManager;

    private ClipData clipData;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // A bundle without "device_vo" leaves deviceVo null, so initToolbar skips filling the
        // rows. A value of another type throws ClassCastException here.
        deviceVo = (DeviceVO) bundle.get("device_vo");
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_device_detail;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (topBar != null) {
            topBar.setTitle(R.string.device_details);
        }
        // Without a device, only the title and the long-press listeners are set up, and the rows
        // keep their layout defaults.
        if (deviceVo != null) {
            itemDeviceName.setRightTitle(deviceVo.deviceNick);
            itemPid.setRightTitle(deviceVo.productInfo.pid);
            itemSn.setRightTitle(deviceVo.sn);
            homeId = deviceVo.homeId;
            // Assumes at least one endpoint with a non-null function list and non-null
            // identifiers. If several functions are "sen_value", the last one wins.
            for (int i = 0; i < deviceVo.deviceEndpoints.get(0).productFunctions.size(); i++) {
                DeviceVO.DeviceEndpointsBean.ProductFunctionsBean bean = deviceVo.deviceEndpoints.get(0).productFunctions.get(i);
                if (bean.identifier.equals("sen_value")) {
                    sensitivityLevel = bean.value;
                }
            }
            // The sensitivity row is drawn from the level just read, and the room name then loads
            // asynchronously and fills the area row when the reply arrives.
            updateSensitivityItem();
            loadRoomName();
        }

        // Long-pressing the SN row copies a four-line summary of the home, device name, SN and
        // PID.
        itemSn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The text is built from the rows' displayed titles rather than from deviceVo, so
                // a name changed through onMessageEvent is copied as shown. It assumes App's
                // current family is set.
                clipData = ClipData.newPlainText("设备信息", "家庭: " + App.getInstance().getFamily().getHomeName()
                        + "\n设备名称: " + itemDeviceName.getRightTitle() + "\nSN: "
                        + itemSn.getRightTitle() + "\nPID: " + itemPid.getRightTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制设备信息成功");
                // Returning true marks the long press as handled.
                return true;
            }
        });

        // The PID row copies exactly the same summary as the SN row.
        itemPid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("设备信息", "家庭: " + App.getInstance().getFamily().getHomeName()
                        + "\n设备名称: " + itemDeviceName.getRightTitle() + "\nSN: "
                        + itemSn.getRightTitle() + "\nPID: " + itemPid.getRightTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制设备信息成功");
                return true;
            }
        });
    }

    /**
     * Picks the sensitivity row's right-hand text from the level "l", "m" or "h", with a separate
     * branch for any other value.
     */
    private void updateSensitivityItem() {
        if (sensitivityLevel != null) {
            if (sensitivityLevel.equals("l")) {
                itemSensitivitySetting.setRightTitle("");
            } else if (sensitivityLevel.equals("m")) {
                itemSensitivitySetting.setRightTitle("");
            } else if (sensitivityLevel.equals("h")) {
                itemSensitivitySetting.setRightTitle("");
            } else {
                itemSensitivitySetting.setRightTitle("");
            }
        } else {
            // With no "sen_value" found, the level falls back to "l" so that sensitivityLevel is
            // non-null from here on.
            sensitivityLevel = "l";
            itemSensitivitySetting.setRightTitle("");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onMessageEvent delivery to the
        // activity's lifetime.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further rename events from reaching this
        // destroyed activity.
        EventBusUtils.unregister(this);
    }

    @SuppressLint("CheckResult")
    private void loadRoomName() {
        // A device with no room makes no request, so the area row keeps its layout text.
        if (deviceVo.roomId == null) return;

        // The request runs through RxSchedulers.applySchedulers, and errors show request_failure
        // through RequestErrorHandler.
        App.getApiService().findHomeRoom(deviceVo.roomId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {

                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object object) {
                        // Assumes the response payload is a FamilyRoomBean; any other type throws
                        // ClassCastException here.
                        showRoomName((FamilyRoomBean) object);
                    }

                    @SuppressLint("CheckResult")
                    public void showRoomName(FamilyRoomBean bean) {
                        // A null room or an empty room name leaves the area row unchanged.
                        if (bean != null && !TextUtils.isEmpty(bean.roomName)) {
                            itemDeviceArea.setRightTitle(bean.roomName);
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    @OnClick({R.id.item_sensitivity_setting, R.id.item_device_feedback, R.id.item_device_area, R.id.btn_remove_device, R.id.item_device_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening sensitivity settings and feedback needs no administrator rights, unlike the
            // three cases below.
            case R.id.item_sensitivity_setting:
                Bundle bundle = new Bundle();
                // Uses the same "device_vo" key that readArguments reads, passing the whole device
                // on.
                bundle.putSerializable("device_vo", deviceVo);
                ActivityNavigator.startActivity(this, DetectionSettingActivity.class, bundle);
                break;
            case R.id.item_device_feedback:// 意见反馈
                ActivityNavigator.startActivity(this, SuggestActivity.class);
                break;
            case R.id.item_device_area:// 设备区域
                // Non-administrators get a no_permission toast and nothing opens.
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                Intent intent = new Intent(this, AreaManagerActivity.class);
                intent.putExtra("device_vo", deviceVo);
                // Request code 1 is the value onActivityResult checks for, so the two must change
                // together.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_remove_device:// 移除设备
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                // The dialog receives the device itself; what removal does next is handled inside
                // DialogManager.
                DialogManager.getInstance().showDeleteDialog(this, deviceVo);
                break;
            case R.id.item_device_name:// 设备名称
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                // The new name comes back as a ResultHolder event with code 10101, which
                // onMessageEvent handles.
                DialogManager.getInstance().showUpdateNameDialog(this, deviceVo);
                break;
            default:break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the room picker started with code 1 is handled. A cancel
        // or a missing "family_room" extra changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (data != null) {
                FamilyRoomBean room = (FamilyRoomBean) data.getSerializableExtra("family_room");
                if (room != null) {
                    // The local roomId is set before the request is sent, while the area row
                    // changes only in the success callback.
                    deviceVo.roomId = room.homeRoomId;
                    // Sends the current nickname together with the new room id, so the same call
                    // saves the room while keeping the name.
                    App.getApiService()
                            .updateHomeDeviceNick(deviceVo.homeDeviceId, room.homeRoomId, deviceVo.deviceNick)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ResponseObserver() {
                                @Override
                                public void onDataReceived(Object object) {
                                    ToastUtils.showShort(getResources().getString(R.string.operate_successfully));
                                    // The room captured from the result supplies the label, and
                                    // failures show operate_failure instead.
                                    itemDeviceArea.setRightTitle(room.roomName);
                                }
                            }, new RequestErrorHandler(R.string.operate_failure));
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> result) {
        // 10101: the device name was changed
        if (result.getCode() == 10101) {
            // Updates the device object as well as the row, so later dialogs and the clipboard
            // text see the new name.
            deviceVo.deviceNick = result.getData();
            itemDeviceName.setRightTitle(deviceVo.deviceNick);
        }
    }

}
