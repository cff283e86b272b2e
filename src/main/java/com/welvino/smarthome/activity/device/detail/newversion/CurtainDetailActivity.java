/*
 * Shows a curtain device's detail page: name, room, SN and PID rows, a reverse-direction switch,
 * and feedback and remove actions. The device and its run mode come in through the launch bundle
 * and fill the rows in initToolbar, and the room name is then fetched from the server by room id.
 * Renaming, moving and removing need administrator rights. A room change goes through a chooser
 * screen whose result is saved to the server, and nickname changes arrive back as bus events. The
 * reverse switch takes a new state only after the server accepts the run-mode change.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.annotation.SuppressLint;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.DialogManager;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurtainDetailActivity extends BaseActivity {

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
    @BindView(R.id.sb_reverse)
    SwitchButton sbReverse;
    @BindView(R.id.item_device_feedback)
    ItemView itemDeviceFeedback;

    /**
     * Both long-click handlers reuse this field, and each press fetches the service again and
     * replaces the clip.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private Long homeId;
    /**
     * Last reverse state the server confirmed; it is true exactly when the run mode is "1".
     */
    private Boolean reverseOn = false;

    private DeviceVO device;
    private String runMode;


    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        device = (DeviceVO) bundle.get("device_vo");
        runMode = bundle.getString("run_mode", "0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_curtain_detail;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (topBar != null) {
            topBar.setTitle(R.string.device_details);
        }

        // With no device the rows stay empty and no room lookup happens, but the copy handlers
        // below are still attached.
        if (device != null) {
            itemDeviceName.setRightTitle(device.deviceNick);
            itemPid.setRightTitle(device.productInfo.pid);
            itemSn.setRightTitle(device.sn);

            homeId = device.homeId;
            // Example: run mode "1" gives reverseOn true, and any other string, including the
            // default "0", gives false.
            reverseOn = runMode.equals("1");
            // Sets the switch without firing its change event, so showing the stored state sends
            // nothing to the server.
            sbReverse.setCheckedImmediatelyNoEvent(reverseOn);

            loadRoomName();
        }

        // Long-pressing the SN row copies one plain-text block with the home name, the device
        // nickname, the SN and the PID on separate lines, read from the rows as they are currently
        // shown.
        itemSn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData
                        .newPlainText("设备信息", "家庭: " + App.getInstance().getFamily().getHomeName()
                                + "\n设备名称: " + itemDeviceName.getRightTitle()
                                + "\nSN: " + itemSn.getRightTitle()
                                + "\nPID: " + itemPid.getRightTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制设备信息成功");
                return true;
            }
        });
        // Copies the same block as the SN row, so either row gives the full set of details.
        itemPid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData
                        .newPlainText("设备信息", "家庭: " + App.getInstance().getFamily().getHomeName()
                                + "\n设备名称: " + itemDeviceName.getRightTitle()
                                + "\nSN: " + itemSn.getRightTitle()
                                + "\nPID: " + itemPid.getRightTitle());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShort("复制设备信息成功");
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so nickname events reach only a live
        // page.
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
        EventBusUtils.unregister(this);
    }

    @SuppressLint("CheckResult")
    private void loadRoomName() {
        // A device with no room keeps whatever the area row already shows, and no request is made.
        if (device.roomId == null) {
            return;
        }
        // 获取设备所在房间信息，房间ID有可能为空
        App.getApiService().findHomeRoom(device.roomId).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object data) {
                        showRoomName((FamilyRoomBean) data);
                    }

                    @SuppressLint("CheckResult")
                    public void showRoomName(FamilyRoomBean room) {
                        // A missing room or a blank name leaves the area row unchanged rather than
                        // clearing it.
                        if (room != null && !TextUtils.isEmpty(room.roomName)) {
                            itemDeviceArea.setRightTitle(room.roomName);
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    @OnClick({R.id.item_device_name, R.id.item_device_feedback, R.id.item_device_area, R.id.btn_remove_device, R.id.sb_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_device_name:
                // Renaming, changing the room and removing the device share the same administrator
                // check and stop with a no-permission toast; feedback and the reverse switch are
                // open to everyone.
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                DialogManager.getInstance().showUpdateNameDialog(this, device);
                break;
            case R.id.item_device_feedback:
                ActivityNavigator.startActivity(this, SuggestActivity.class);
                break;
            case R.id.item_device_area:
                // 所属房间
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                Intent intent = new Intent(CurtainDetailActivity.this, AreaManagerActivity.class);
                intent.putExtra("device_vo", device);
                // Request code 1 is what onActivityResult matches to pick up the chosen room.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_remove_device:
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                DialogManager.getInstance().showDeleteDialog(this, device);
                break;
            case R.id.sb_reverse:
                // 发送数据到服务端改变状态
                sendRunMode(reverseOn ? "0" : "1");

                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the room chooser started with request code 1 is handled; a
        // cancel or a missing room leaves everything as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                FamilyRoomBean room = (FamilyRoomBean) data.getSerializableExtra("family_room");
                if (room != null) {
                    // Saves the new room through the nickname-update call, which sends the current
                    // nickname unchanged along with the new room id.
                    App.getApiService().updateHomeDeviceNick(device.homeDeviceId, room.homeRoomId, device.deviceNick)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ResponseObserver() {
                                @Override
                                public void onDataReceived(Object data) {
                                    ToastUtils.showShort(getResources().getString(R.string.operate_successfully));
                                    // The local roomId and the area label change only after the
                                    // server accepts, so a failed save keeps the old room on
                                    // screen.
                                    device.roomId = room.homeRoomId;
                                    itemDeviceArea.setRightTitle(room.roomName);
                                }
                            }, new RequestErrorHandler(R.string.operate_failure));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> holder) {
        switch (holder.getCode()) {
            // Events with this code carry the new nickname as their data. It is stored on the
            // device so that later requests, such as a room change, send it.
            case 10101:
                // 设备昵称有更新
                device.deviceNick = holder.getData();
                itemDeviceName.setRightTitle(device.deviceNick);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    protected void sendRunMode(String operation) {


        // Writes the run-mode property to the device's first endpoint, so the device must have at
        // least one endpoint.
        DeviceOperations.bindDeviceWithHandlers(
                device.homeDeviceId,
                device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.RUN_MODE.getValue(),
                operation,
                new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(R.string.set_success);
                        // Flips the confirmed state and shows it without raising another click.
                        reverseOn = !reverseOn;
                        sbReverse.setCheckedImmediatelyNoEvent(reverseOn);
                    }

                    @Override
                    public void onRequestError(int code, String errorMessage) {
                        super.onRequestError(code, errorMessage);
                        // Puts the switch back to the last confirmed state, undoing whatever the
                        // tap showed.
                        sbReverse.setCheckedImmediatelyNoEvent(reverseOn);
                    }
                },
                new RequestErrorHandler(R.string.operate_failure) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // Thrown errors get the same reset after the failure message is shown.
                        sbReverse.setCheckedImmediatelyNoEvent(reverseOn);
                    }
                });
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
