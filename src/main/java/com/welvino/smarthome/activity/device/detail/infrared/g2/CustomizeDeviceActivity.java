/*
 * Shows the learned infrared keys of one custom control device in a three-column grid, and lets
 * the user send a key, learn a new one, delete one, or delete the whole control device.
 * readArguments supplies a DeviceVO and a control device id, and initToolbar uses the id to pick
 * the title and key list out of deviceVo.controlDeviceList. Learning runs in steps: startStudy
 * asks the server which key codes are in use and sends a study command with the next code. A
 * "code_group_study" device-change event then opens the naming dialog, and saveStudyKey stores the
 * key under studyIndex. storedKeys holds the saved keys, while displayKeys is the edit-mode copy
 * with one blank item at the end.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.AirConditionStudyAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.InfraredStudyBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.dialog.InfraredExclusiveDialog;
import com.welvino.smarthome.dialog.InfraredStudyDialog;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeDeviceActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * Id of the entry in deviceVo.controlDeviceList that this screen shows; initToolbar calls
     * equals on it, so it must be non-null.
     */
    private String controlDeviceId;
    private AirConditionStudyAdapter studyAdapter;
    /**
     * Saved keys; this is the DeviceVO entry's own list when that entry had keys, otherwise a new
     * empty list.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> storedKeys;
    /**
     * Edit-mode list, built by enterStudyMode as a copy of storedKeys plus one blank StudyKeyBean
     * appended last; it is null until edit mode is first entered.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> displayKeys;
    private GridLayoutManager layoutManager;
    /**
     * Progress dialog of the current learning run, created anew by each startStudy; study results
     * are skipped while it is still null.
     */
    private InfraredStudyDialog studyDialog;
    private DeviceVO deviceVo;
    private AddFamilyDialog addFamilyDialog;
    private HintDialog hintDialog;
    private String deviceType;
    private String deviceVersion;
    private InfraredExclusiveDialog exclusiveDialog;
    /**
     * Key code of the learning run in progress, set in startStudy and saved by saveStudyKey; 44
     * matches the code startStudy uses when no key exists yet.
     */
    private int studyIndex = 44;
    /**
     * Payload for both study and control commands; the three %s take deviceType, deviceVersion and
     * the padded hex key code, in that order.
     */
    private final String commandTemplate = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // These Bundle keys must match what the caller puts in; deviceVo and controlDeviceId are
        // used in initToolbar without null checks.
        deviceType = arguments.getString("device_type");
        deviceVersion = arguments.getString("device_version");
        controlDeviceId = arguments.getString("control_device_id");
        deviceVo = (DeviceVO) arguments.getSerializable("device_vo");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initToolbar, so no events reach a destroyed screen.
        EventBusUtils.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_device;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Needed so onBaseMessageEvent receives the study results that drive the naming dialog.
        EventBusUtils.register(this);
        // When several entries share the id, the last match sets the title; with no match the
        // title is never set.
        for (int i = 0; i < deviceVo.controlDeviceList.size(); i++) {
            if (controlDeviceId.equals(deviceVo.controlDeviceList.get(i).controlDeviceId)) {
                topBar.setTitle(deviceVo.controlDeviceList.get(i).controlDeviceName);
            }
        }
        topBar.setRightText(context.getString(R.string.edit));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right text doubles as the mode flag: the edit text means normal mode, and
                // the complete text set by enterStudyMode means edit mode.
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    // The dialog is built once and reused; each button press dismisses it after
                    // running its action.
                    if (exclusiveDialog == null) {
                        exclusiveDialog = new InfraredExclusiveDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_delete:
                                        deleteDevice();
                                        break;
                                    case R.id.btn_study:
                                        enterStudyMode();
                                        break;
                                    case R.id.btn_cancel:
                                        break;
                                }
                                exclusiveDialog.dismiss();
                            }
                        }, false);
                    }
                    exclusiveDialog.show();

                } else {
                    // Leaving edit mode shows storedKeys again, which drops the blank item but
                    // keeps keys added or removed in edit mode, since both lists are changed
                    // together.
                    topBar.setRightText(context.getString(R.string.edit));
                    studyAdapter.setEditMode(false);
                    studyAdapter.setNewData(storedKeys);
                }
            }
        });

        // Same lookup as for the title; if no entry matches, storedKeys stays null and the adapter
        // starts with null data.
        for (int i = 0; i < deviceVo.controlDeviceList.size(); i++) {
            if (controlDeviceId.equals(deviceVo.controlDeviceList.get(i).controlDeviceId)) {
                if (deviceVo.controlDeviceList.get(i).studyKeys != null && deviceVo.controlDeviceList.get(i).studyKeys.size() > 0) {
                    storedKeys = deviceVo.controlDeviceList.get(i).studyKeys;
                } else {
                    storedKeys = new ArrayList<>();
                }
            }
        }
        layoutManager = new GridLayoutManager(context, 3);
        studyAdapter = new AirConditionStudyAdapter(storedKeys);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(studyAdapter);
        studyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item is read before the switch, so position must be valid in the adapter's
                // current list, which holds displayKeys in edit mode and storedKeys otherwise.
                final DeviceVO.ControlDeviceBean.StudyKeyBean studyKey = (DeviceVO.ControlDeviceBean.StudyKeyBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_study_add:
                        startStudy();
                        break;
                    case R.id.item_study_less:
                        // A new dialog per click, so the confirm action uses the key that was tapped.
                        hintDialog = new HintDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_cancle:
                                        hintDialog.dismiss();
                                        break;
                                    case R.id.tv_confirm:
                                        removeStudyKey(studyKey, position);
                                        break;
                                }
                            }
                        }, "", context.getString(R.string.delete_study_hint));
                        hintDialog.show();
                        break;
                    case R.id.item_rl:
                        // studyKeyCode holds a decimal string (saveStudyKey saves
                        // String.valueOf(studyIndex)), which is parsed here and re-encoded as hex
                        // by sendControlCommand; a non-numeric code throws NumberFormatException.
                        sendControlCommand(Integer.parseInt(studyKey.studyKeyCode));
                        break;
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void startStudy() {
        // Fetches the key codes already used on this home device; the study dialog and study
        // command follow only after a successful response.
        App.getApiService().findControlStudyKeys("05", String.valueOf(deviceVo.homeDeviceId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        handleStudyKeyList((List<Integer>) data);
                    }

                    public void handleStudyKeyList(List<Integer> keys) {
                        studyDialog = new InfraredStudyDialog(context);
                        studyDialog.show();
                        // Finds the largest code in use: for [44, 45, 47] the maximum is 47, so
                        // code 48 is learned next, while an empty list leaves it at 0.
                        int maxIndex = 0;
                        for (int i = 0; i < keys.size(); i++) {
                            if (keys.get(i) > maxIndex) {
                                maxIndex = keys.get(i);
                            }
                        }
                        // Start at code 44 when no key is in use yet, otherwise take the code after the highest one.
                        if (maxIndex == 0) {
                            sendStudyCommand(44);
                            studyIndex = 44;
                        } else {
                            sendStudyCommand(maxIndex + 1);
                            studyIndex = maxIndex + 1;
                        }
                    }
                }, new RequestErrorHandler());
    }

    private void deleteDevice() {
        // Deletes the control device on the server and closes the screen only on success; on
        // failure RequestErrorHandler runs and the screen stays open.
        App.getApiService().deleteControlDevice(controlDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        finish();
                    }
                }, new RequestErrorHandler());
    }

    /**
     * The response body is ignored because the learning result arrives later as a
     * "code_group_study" event handled in onBaseMessageEvent.
     */
    private void sendStudyCommand(int keyNum) {
        // deviceEndpoints must have at least one entry, since endpoint 0 is always addressed.
        App.getApiService().controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint,
                DeviceProperty.INFRARED_STUDY.getValue(), String.format(commandTemplate, deviceType, deviceVersion, UiUtils.toPaddedHex(keyNum)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Same request shape as sendStudyCommand, but with the INFRARED_CONTROL property instead of
     * INFRARED_STUDY.
     */
    private void sendControlCommand(int keyNum) {
        App.getApiService().controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint,
                DeviceProperty.INFRARED_CONTROL.getValue(), String.format(commandTemplate, deviceType, deviceVersion, UiUtils.toPaddedHex(keyNum)))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * position indexes storedKeys and displayKeys alike, which holds because displayKeys starts as
     * an ordered copy with the blank item last and saveStudyKey inserts before that item. Both
     * lists change only after the server confirms the delete.
     */
    private void removeStudyKey(DeviceVO.ControlDeviceBean.StudyKeyBean studyKey, final int position) {
        App.getApiService().deleteStudyKey(studyKey.studyKeyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        hintDialog.dismiss();
                        storedKeys.remove(position);
                        displayKeys.remove(position);
                        studyAdapter.setNewData(displayKeys);
                    }
                }, new RequestErrorHandler());
    }

    /**
     * displayKeys is rebuilt on every entry so the blank item appears once; with 2 stored keys it
     * holds 3 items, the blank one at index 2.
     */
    private void enterStudyMode() {
        topBar.setRightText(context.getString(R.string.complete_txt));
        displayKeys = new ArrayList<>();
        DeviceVO.ControlDeviceBean.StudyKeyBean app = new DeviceVO.ControlDeviceBean.StudyKeyBean();
        if (storedKeys != null && storedKeys.size() > 0) {
            displayKeys.addAll(storedKeys);
        }
        displayKeys.add(displayKeys.size(), app);
        studyAdapter.setNewData(displayKeys);
        studyAdapter.setEditMode(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(ResultHolder resultHolder) {
        if (resultHolder.getCode() == 10105) {
            ChangeDevices changeDevice = (ChangeDevices) resultHolder.getData();
            if (changeDevice != null && MessageType.ACK.getType().equals(changeDevice.msgType) && changeDevice.changeHomeDevices != null && changeDevice.changeHomeDevices.size() > 0) {
                if (deviceVo.deviceId.equals(changeDevice.changeHomeDevices.get(0).deviceId)) {
                    List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = changeDevice.changeHomeDevices.get(0).deviceEndpoints.get(0).productFunctions;
                    for (int i = 0; i < productFunctions.size(); i++) {
                        if (productFunctions.get(i).identifier.equals("code_group_study") && !TextUtils.isEmpty(productFunctions.get(i).value)) {
                            String value = productFunctions.get(i).value;
                            // Every backslash is removed before Gson parses the value, so escaped
                            // quotes inside it become plain JSON quotes.
                            InfraredStudyBean studyBean = new Gson().fromJson(value.replace("\\", ""), InfraredStudyBean.class);
                            // Results that arrive before any learning run on this screen are
                            // skipped; any result code other than the three below leaves the
                            // dialog open.
                            if (studyDialog == null) {
                                continue;
                            }
                            // "00" learned, "01" failed, "02" no room left for more keys
                            if (studyBean.getResult().equals("00")) {
                                studyDialog.dismiss();
                                showNameDialog();
                            } else if (studyBean.getResult().equals("01")) {
                                studyDialog.dismiss();
                                ToastUtils.showShort(context.getString(R.string.study_fail));
                            } else if (studyBean.getResult().equals("02")) {
                                studyDialog.dismiss();
                                ToastUtils.showShort(context.getString(R.string.infrared_save_enough));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is built once, so its default name suffix is the adapter item count at first show
     * and is not refreshed on later learning runs.
     */
    private void showNameDialog() {
        if (addFamilyDialog == null) {
            addFamilyDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cancle:
                            break;
                        case R.id.tv_confirm:
                            saveStudyKey(addFamilyDialog.getFamilyName());
                            break;
                    }
                    // Both buttons dismiss the dialog; confirm starts the save first.
                    addFamilyDialog.dismiss();
                }
            }, context.getString(R.string.customize) + studyAdapter.getItemCount(), context.getString(R.string.set_name));
        }
        addFamilyDialog.show();
    }

    private void saveStudyKey(String name) {
        // Saves the key as the decimal string of studyIndex. The returned StudyKeyBean goes just
        // before the blank item in displayKeys and at the end of storedKeys, so the indices stay
        // aligned; this needs displayKeys to exist, which edit mode ensures.
        App.getApiService().saveControlDeviceStudy(controlDeviceId, name, String.valueOf(studyIndex))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        DeviceVO.ControlDeviceBean.StudyKeyBean studyKey = (DeviceVO.ControlDeviceBean.StudyKeyBean) data;
                        addStudyKey(studyKey);
                    }

                    public void addStudyKey(DeviceVO.ControlDeviceBean.StudyKeyBean studyKey) {
                        displayKeys.add(displayKeys.size() - 1, studyKey);
                        storedKeys.add(studyKey);
                        studyAdapter.setNewData(displayKeys);
                    }
                }, new RequestErrorHandler());
    }
}
