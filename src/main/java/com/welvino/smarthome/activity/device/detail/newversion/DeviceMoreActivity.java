/*
 * Shows a device's settings screen with rows for its nickname, room, SN, PID and firmware
 * upgrades, and sends each tap to rename, room change, removal, feedback or an upgrade screen.
 * readArguments stores the DeviceVO passed under "device_vo". initToolbar then fills the rows from
 * it, registers on the event bus, and fetches the room name in the background. The room changes
 * through onActivityResult, which saves the picked room to the server before updating the row, and
 * the nickname changes through a ResultHolder event handled in onMessageEvent. Both paths update
 * the shared device object, so later taps pass the current values on.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.util.DialogManager;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceMoreActivity extends BaseActivity {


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
    @BindView(R.id.item_gateway_upgrade)
    ItemView itemGatewayUpgrade;
    @BindView(R.id.item_device_upgrade)
    ItemView itemDeviceUpgrade;

    /**
     * Set from the launch arguments and changed in place when the room or nickname is updated.
     * Intents built later in onViewClicked therefore carry the updated fields.
     */
    private DeviceVO device;
    private Long homeId;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // If the key is absent, Bundle.get returns null, and initToolbar then leaves the rows at
        // their layout defaults and makes no room request.
        device = (DeviceVO) arguments.get("device_vo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_more;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Must stay paired with the unregister in onDestroy. onMessageEvent only receives events
        // posted after this call.
        EventBusUtils.register(this);
        if (topBar != null) {
            topBar.setTitle(R.string.more);
        }
        if (device != null) {
            itemDeviceName.setRightTitle(device.deviceNick);
            itemPid.setRightTitle(device.productInfo.pid);
            itemSn.setRightTitle(device.sn);
            homeId = device.homeId;
            // Asynchronous: the area row changes only when the response arrives, after initToolbar
            // has returned.
            loadRoomName();
            updateGatewayUpgradeTitle(device);
        }

        // Long-pressing the SN row or the PID row copies the same multi-line summary of home name,
        // device name, SN and PID. The values are read from the rows' current titles, so a rename
        // already applied by onMessageEvent is included.
        itemSn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("设备信息", "家庭: " + App.getInstance().getFamily().getHomeName() + "\n设备名称: " + itemDeviceName.getRightTitle() + "\nSN: " + itemSn.getRightTitle() + "\nPID: " + itemPid.getRightTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制设备信息成功");
                // Returning true consumes the long press, so no click is delivered for the same
                // gesture.
                return true;
            }
        });

        // Same handler as the SN row's, so either row produces identical clipboard text.
        itemPid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("设备信息", "家庭: " + App.getInstance().getFamily().getHomeName() + "\n设备名称: " + itemDeviceName.getRightTitle() + "\nSN: " + itemSn.getRightTitle() + "\nPID: " + itemPid.getRightTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制设备信息成功");
                return true;
            }
        });
    }

    // 更新网关升级的提示文案
    private void updateGatewayUpgradeTitle(DeviceVO deviceVO) {
        // TextUtils.isEmpty treats null and zero length alike, so either one shows the
        // current-version text. Any other value shows the new-version text.
        if (!TextUtils.isEmpty(deviceVO.newSdkVersion)) {
            itemGatewayUpgrade.setRightTitle(getResources().getString(R.string.have_new_version));
        } else {
            itemGatewayUpgrade.setRightTitle(getResources().getString(R.string.is_now_version));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initToolbar, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBusUtils.unregister(this);
    }

    private void loadRoomName() {
        // A device with no room assigned skips the request and keeps the area row's default text.
        if (device.roomId == null) {
            return;
        }
        App.getApiService().findHomeRoom(device.roomId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        showRoomName((FamilyRoomBean) o);
                    }

                    public void showRoomName(FamilyRoomBean familyRoom) {
                        // A null response or a blank roomName leaves the area row unchanged.
                        // Request failures are reported by RequestErrorHandler with the
                        // request_failure text.
                        if (familyRoom != null && !TextUtils.isEmpty(familyRoom.roomName)) {
                            itemDeviceArea.setRightTitle(familyRoom.roomName);
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }


    /**
     * Rename, room change and removal require isAdministrator(). For a non-administrator they show
     * a no_permission toast and return without doing anything else. The other entries open their
     * screens for every user.
     */
    @OnClick({R.id.item_device_feedback, R.id.item_device_name, R.id.item_device_area, R.id.btn_remove_device,
            R.id.item_gateway_upgrade, R.id.item_device_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_device_feedback:
                ActivityNavigator.start(DeviceMoreActivity.this, SuggestActivity.class);
                break;
            case R.id.item_device_name:
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                DialogManager.getInstance().showUpdateNameDialog(this, device);
                break;
            case R.id.item_device_area:
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                // Request code 1 is the value onActivityResult checks to recognise the room
                // picker's result.
                Intent intent = new Intent(this, AreaManagerActivity.class);
                intent.putExtra("device_vo", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_remove_device:
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                DialogManager.getInstance().showDeleteDialog(this, device);
                break;
            case R.id.item_gateway_upgrade:
                Intent intentGateWay = new Intent(context, FirmwareUpgradeActivity.class);
                intentGateWay.putExtra("device_vo", device);
                startActivity(intentGateWay);

                break;
            case R.id.item_device_upgrade:
                Intent intentDevice = new Intent(context, DeviceFirmwareUpgradeActivity.class);
                intentDevice.putExtra("device_vo", device);
                startActivity(intentDevice);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the room picker that carries an Intent is handled. A cancelled
        // pick or null data leaves the device and the area row unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            final FamilyRoomBean room = (FamilyRoomBean) data.getSerializableExtra("family_room");
            if (room != null) {
                // 保存设备到对应的区域
                // The area title changes only after the server confirms. room is final so the
                // observer can read it.
                App.getApiService().updateHomeDeviceNick(device.homeDeviceId, room.homeRoomId, device.deviceNick)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object obj) {
                                ToastUtils.showShort(getResources().getString(R.string.operate_successfully));
                                // roomId is updated only after the server succeeds, so a failed
                                // save keeps both the device object and the row at their previous
                                // room.
                                device.roomId = room.homeRoomId;
                                // 在设备详情页面上反应修改
                                itemDeviceArea.setRightTitle(room.roomName);
                            }
                        }, new RequestErrorHandler(R.string.operate_failure));
            }
        }
    }

    /**
     * 修改设备名称
     *
     * @param resultHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> resultHolder) {
        // Only code 10101 is applied. Its data becomes the device nickname, and events of the same
        // type with other codes are ignored.
        int code = resultHolder.getCode();
        if (code == 10101) {
            device.deviceNick = resultHolder.getData();
            itemDeviceName.setRightTitle(device.deviceNick);
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
