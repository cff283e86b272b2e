/*
 * Drives a remote-control screen for an infrared TV box that is reached through a hub device.
 * Arguments supply the hub device, the control device id and its name and version; initToolbar
 * subscribes to EventBus and builds the learned-key grid. If no control device id was given, the
 * grid is built only after loadDevice fetches the device from the server. Fixed buttons and
 * learned keys both become a JSON string of device name, version and hex key, sent as a command on
 * the hub's first endpoint. Learning and library matching only send a command; their results come
 * back as EventBus code 10105 messages that close the waiting dialogs and, after a successful
 * learn, ask for a name and save the key.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.welvino.smarthome.bean.InfraredResultBean;
import com.welvino.smarthome.bean.InfraredStudyBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.dialog.InfraredExclusiveDialog;
import com.welvino.smarthome.dialog.InfraredStudyDialog;
import com.welvino.smarthome.dialog.LoadingHintDialog;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电视盒子界面
 */

public class TvBoxActivity extends BaseActivity {
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.page2_rl_1)
    RelativeLayout page2Rl1;
    @BindView(R.id.page2_rl_2)
    RelativeLayout page2Rl2;
    @BindView(R.id.page2_rl_3)
    RelativeLayout page2Rl3;
    @BindView(R.id.page2_rl_4)
    RelativeLayout page2Rl4;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.page3_rl_1)
    RelativeLayout page3Rl1;
    @BindView(R.id.page3_rl_2)
    RelativeLayout page3Rl2;
    @BindView(R.id.page3_rl_3)
    RelativeLayout page3Rl3;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_1_button)
    RelativeLayout rl1Button;
    @BindView(R.id.rl_2_button)
    RelativeLayout rl2Button;
    @BindView(R.id.rl_3_button)
    RelativeLayout rl3Button;
    @BindView(R.id.rl_4_button)
    RelativeLayout rl4Button;
    @BindView(R.id.rl_5_button)
    RelativeLayout rl5Button;
    @BindView(R.id.rl_6_button)
    RelativeLayout rl6Button;
    @BindView(R.id.rl_7_button)
    RelativeLayout rl7Button;
    @BindView(R.id.rl_8_button)
    RelativeLayout rl8Button;
    @BindView(R.id.rl_9_button)
    RelativeLayout rl9Button;
    @BindView(R.id.rl_0_button)
    RelativeLayout rl0Button;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * Sent as device_name in every command JSON; loadDevice can overwrite it with the matched
     * control device's controlDeviceType.
     */
    private String deviceType ;
    /**
     * Sent as version in every command JSON; loadDevice can overwrite it with the matched control
     * device's version.
     */
    private String deviceVersion;
    /**
     * Picks which entry of device.controlDeviceList supplies the learned keys and is the id used
     * by delete and save calls; empty means the device must be fetched first.
     */
    private String controlDeviceId;
    /**
     * Its homeDeviceId and first endpoint address every command this screen sends; handleDevice
     * replaces it with the fetched device.
     */
    private DeviceVO device;

    /**
     * Created only in the first branch of setupStudyGrid; the edit toggle, delete, save and naming
     * code all use it without a null check.
     */
    private AirConditionStudyAdapter studyAdapter;
    /**
     * Assigned the matched control device's own list, so adding to or removing from it also
     * changes that list inside device; nextKeyCode reads it to pick new key codes.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> studyKeys;
    /**
     * Copy of studyKeys plus one blank entry at the end, shown while editing; saved keys are
     * inserted just before that blank entry.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> editStudyKeys;
    private HintDialog hintDialog;
    private GridLayoutManager layoutManager;
    private InfraredStudyDialog studyDialog;
    private AddFamilyDialog addFamilyDialog;
    private LoadingHintDialog loadingDialog;
    /**
     * Rebuilt from studyKeys on every nextKeyCode call and only used inside it.
     */
    private List<Integer> keyCodes;
    /**
     * Created on the first edit tap and reused after that.
     */
    private InfraredExclusiveDialog exclusiveDialog;

    /**
     * 1：开机
     * 3：1
     * 4：2
     * 5：3
     * 6：4
     * 7：5
     * 8：6
     * 9：7
     * 10：8
     * 11：9
     * 12：0
     * 13：返回
     * 14：主页
     * 15：静音
     * 16：电视菜单
     * 17：音量+
     * 18：音量-
     * 19：向上
     * 20：向下
     * 21：向左
     * 22：向右
     * 23：确定
     * 24：频道+
     * 25：频道-
     * 26：回放
     * 27：播出
     * 28：快进
     * 29：录像
     * 30：暂停
     * 31：停止
     */

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        deviceType = arguments.getString("device_type");
        deviceVersion = arguments.getString("device_version");
        controlDeviceId = arguments.getString("control_device_id");
        // device must be present, because setupStudyGrid and every command read it without
        // checking for null.
        device = (DeviceVO) arguments.getSerializable("device_vo");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initToolbar so this screen stops receiving result events
        // once it is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Registration is needed for onBaseMessageEvent to get learn and match results.
        EventBusUtils.register(this);
        topBar.setTitle(R.string.tv_box_for_tv);
        topBar.setRightText(context.getString(R.string.edit));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand text doubles as the mode flag: the edit label means normal mode,
                // while the complete label set by enterEditMode means edit mode, and tapping it
                // then restores normal mode and shows studyKeys without the blank entry.
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    // Any of the three dialog buttons runs its action and then dismisses the
                    // dialog.
                    if (exclusiveDialog==null){
                        exclusiveDialog = new InfraredExclusiveDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_study:
                                        enterEditMode();
                                        break;
                                    case R.id.btn_change_library:
                                        changeLibrary();
                                        break;
                                    case R.id.btn_delete:
                                        deleteDevice();
                                        break;
                                }
                                exclusiveDialog.dismiss();
                            }
                        },true);
                    }
                    exclusiveDialog.show();
                } else {
                    topBar.setRightText(context.getString(R.string.edit));
                    studyAdapter.setEditMode(false);
                    studyAdapter.setNewData(studyKeys);
                }
            }
        });
        // Either builds the grid now or starts the fetch that builds it later.
        setupStudyGrid();
    }

    /**
     * Builds the three-column grid of learned keys when a control device id is known; otherwise
     * shows the shared loading dialog and fetches the device, and the fetch callback calls this
     * method again.
     */
    private void setupStudyGrid() {
        if (!TextUtils.isEmpty(controlDeviceId)) {
            // The loop does not stop at the first match, so the last entry with this id wins; if
            // none matches, studyKeys keeps its earlier value.
            for (int i = 0; i < device.controlDeviceList.size(); i++) {
                if (controlDeviceId.equals(device.controlDeviceList.get(i).controlDeviceId)){
                    studyKeys = device.controlDeviceList.get(i).studyKeys;
                }
            }
            layoutManager = new GridLayoutManager(context, 3);
            studyAdapter = new AirConditionStudyAdapter(studyKeys);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(studyAdapter);
            studyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, which is editStudyKeys in edit
                    // mode and studyKeys otherwise.
                    DeviceVO.ControlDeviceBean.StudyKeyBean studyKey = (DeviceVO.ControlDeviceBean.StudyKeyBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.item_rl:
                            // studyKeyCode is stored as a decimal string; parseInt turns it back
                            // into the number that sendKeyCode sends.
                            sendKeyCode(Integer.parseInt(studyKey.studyKeyCode));
                            break;
                        case R.id.item_study_add:
                            //学习
                            studyDialog = new InfraredStudyDialog(context);
                            studyDialog.show();
                            // Only sends the learn command; success or failure is reported later
                            // through onBaseMessageEvent.
                            startStudy();
                            break;
                        case R.id.item_study_less:
                            //删除
                            hintDialog = new HintDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.tv_cancle:
                                            hintDialog.dismiss();
                                            break;
                                        case R.id.tv_confirm:
                                            deleteStudyKey(studyKey, position);
                                            break;
                                    }
                                }
                            }, "", context.getString(R.string.delete_study_hint));
                            hintDialog.show();
                            break;
                        default:
                            break;
                    }
                }
            });

        } else {
            // Dismissed in handleDevice once an infrared device comes back.
            LoadingDialogHelper.show(this);
            loadDevice(device.homeDeviceId);
        }
    }
    /**
     * Fetches device details and hands them to handleDevice; request errors are reported with the
     * request_failure message.
     */
    protected void loadDevice(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                DeviceVO data1 = (DeviceVO) data;
                handleDevice(data1);
            }

            // An infrared control device is taken as the hub: its entry matching controlDeviceId
            // gives deviceType and deviceVersion. Any other device type is treated as a controlled
            // device, whose first control entry gives both a new controlDeviceId and the id to
            // fetch next.
            public void handleDevice(DeviceVO deviceVO) {
                if (deviceVO!=null){
                    if (deviceVO.deviceType.equals(DeviceType.INFRARED_CONTROL.getEn())){
                        LoadingDialogHelper.dismiss();
                        device = deviceVO;
                        for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                            if (controlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId)){
                                deviceType = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                deviceVersion = deviceVO.controlDeviceList.get(i).version;
                            }
                        }
                        // controlDeviceId may have been set by the other branch on an earlier
                        // response. Example: the first fetch returns a non-infrared device, so
                        // controlDeviceId becomes its first entry's id; the second fetch returns
                        // the infrared hub, and setupStudyGrid now takes its grid-building branch.
                        if (!TextUtils.isEmpty(controlDeviceId)) {
                            setupStudyGrid();
                        }
                    }else{
                        // Fetches again with the first control entry's homeDeviceId; the loading
                        // dialog stays up until an infrared device arrives.
                        controlDeviceId = deviceVO.controlDeviceList.get(0).controlDeviceId;
                        loadDevice(deviceVO.controlDeviceList.get(0).homeDeviceId);
                    }
                }
            }
        }, new RequestErrorHandler(R.string.request_failure));
    }
    /**
     * Deletes the control device on the server and closes the screen only after the call succeeds.
     */
    private void deleteDevice() {
        App.getApiService().deleteControlDevice(controlDeviceId).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                      finish();
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Asks the hub to match a code library for this device name and version. The response body is
     * ignored; the loading hint shown here is dismissed when a code_group_match result arrives in
     * onBaseMessageEvent. Example: name "box" and version "1" give
     * {"device_name":"box","version":"1"}.
     */
    private void changeLibrary() {
        if (loadingDialog==null){
            loadingDialog = new LoadingHintDialog(context);
        }
        loadingDialog.showHintWithIcon(context.getString(R.string.change_library_ing), null, 0);
        App.getApiService().controlHomeDevice(
                device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, "code_group_match", String.format(codeGroupFormat, deviceType, deviceVersion))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {

            }
        }, new RequestErrorHandler());
    }

    /**
     * Sends the learn command for the next free key code; saveStudyKey later computes the same
     * code again. Example: stored codes 44 and 45 give 46, and an empty list gives 44.
     */
    private void startStudy() {
        int code = nextKeyCode();
        App.getApiService().controlHomeDevice(
                device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.INFRARED_STUDY.getValue(), String.format(keyCodeFormat,deviceType,deviceVersion,UiUtils.toPaddedHex(code)))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {

            }
        }, new RequestErrorHandler());
    }

    /**
     * Sends one key press as INFRARED_CONTROL on the device's first endpoint, with the key passed
     * through UiUtils.toPaddedHex into keyCodeFormat. Success gives no feedback.
     */
    private void sendKeyCode(int key) {
        App.getApiService().controlHomeDevice(
                device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.INFRARED_CONTROL.getValue(), String.format(keyCodeFormat,deviceType,deviceVersion,UiUtils.toPaddedHex(key)))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {

            }
        }, new RequestErrorHandler());
    }

    /**
     * On success it dismisses the confirm dialog and removes the key from the adapter by the
     * position captured at click time and from studyKeys by object. On failure the dialog stays
     * open and the error handler reports the problem.
     */
    private void deleteStudyKey(final DeviceVO.ControlDeviceBean.StudyKeyBean studyKey, final int position) {
        App.getApiService().deleteStudyKey(studyKey.studyKeyId)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                hintDialog.dismiss();
                studyAdapter.remove(position);
                studyKeys.remove(studyKey);
            }
        }, new RequestErrorHandler());
    }

    /**
     * Switches the grid into edit mode by showing a fresh copy of studyKeys with a blank entry
     * appended, and sets the right-hand text to the complete label.
     */
    private void enterEditMode() {
        topBar.setRightText(context.getString(R.string.complete_txt));
        editStudyKeys = new ArrayList<>();
        DeviceVO.ControlDeviceBean.StudyKeyBean studyKey = new DeviceVO.ControlDeviceBean.StudyKeyBean();
        if (studyKeys != null && studyKeys.size() > 0) {
            editStudyKeys.addAll(studyKeys);
        }
        // Appending at size() puts the blank entry last, which is where addStudyKey expects it
        // when it inserts at size() - 1.
        editStudyKeys.add(editStudyKeys.size(), studyKey);
        studyAdapter.setNewData(editStudyKeys);
        // Edit mode is set after the new data is in place.
        studyAdapter.setEditMode(true);
    }

    /**
     * Payload for code_group_match; its two placeholders are the device name and the version.
     */
    private String codeGroupFormat = "{\"device_name\":\"%s\",\"version\":\"%s\"}";
    /**
     * Payload for learn and control commands; the third placeholder takes the key as formatted by
     * UiUtils.toPaddedHex.
     */
    private String keyCodeFormat = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";


    /**
     * Handles every fixed button: some switch between the three button pages and the rest send a
     * key code from the table above.
     */
    @OnClick({R.id.rl_0_button, R.id.rl_123_page1_button, R.id.rl_123_page3_button,
            R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button,
            R.id.rl_4_button, R.id.rl_5_button, R.id.rl_6_button,
            R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button,
            R.id.rl_back_button, R.id.rl_channel_add_button, R.id.rl_channel_reduce_button,
            R.id.rl_fast_forward_button, R.id.rl_hide_page2_button, R.id.rl_hide_page3_button,
            R.id.rl_home_page1_button, R.id.rl_home_page2_button, R.id.rl_menu_page1_button,
            R.id.rl_menu_page2_button, R.id.rl_more_page1_button, R.id.rl_more_page2_button,
            R.id.rl_next_button, R.id.rl_ok_button, R.id.rl_pause_button,
            R.id.rl_play_button, R.id.rl_point_bottom_button, R.id.rl_point_left_button,
            R.id.rl_point_right_button, R.id.rl_point_top_button, R.id.rl_previous_button,
            R.id.rl_rewind_button, R.id.rl_stop_button, R.id.rl_switch_page1_button,
            R.id.rl_switch_page2_button, R.id.rl_video_cassette_button, R.id.rl_voice_add_button,
            R.id.rl_voice_off_button, R.id.rl_voice_reduce_button})
    public void onViewClicked(View view) {
        // Digits map as 0 to 12 and d to d + 2 for 1 through 9, so pressing 5 sends 7.
        switch (view.getId()) {
            // Both 123 buttons show page two, with its number pad, and hide the other two pages.
            case R.id.rl_123_page3_button:
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_home_page2_button:
            case R.id.rl_home_page1_button:
                sendRemoteKey(14);
                break;
            case R.id.rl_hide_page2_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            // While editing, this button does nothing, so the learned-key page stays on screen.
            case R.id.rl_hide_page3_button:
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    rlTvPage1.setVisibility(View.VISIBLE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage3.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_switch_page1_button:
            case R.id.rl_switch_page2_button:
                // Both switch buttons send key 1 from the table.
                sendRemoteKey(1);
                break;
            case R.id.rl_video_cassette_button:
                sendRemoteKey(29);
                break;
            case R.id.rl_voice_add_button:
                sendRemoteKey(17);
                break;
            case R.id.rl_voice_off_button:
                sendRemoteKey(15);
                break;
            case R.id.rl_voice_reduce_button:
                sendRemoteKey(18);
                break;
            case R.id.rl_back_button:
                sendRemoteKey(13);
                break;
            case R.id.rl_menu_page1_button:
            case R.id.rl_menu_page2_button:
                sendRemoteKey(16);
                break;
            // Both more buttons show page three, the page that holds the learned-key grid's hide
            // button.
            case R.id.rl_more_page1_button:
            case R.id.rl_more_page2_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_stop_button:
                sendRemoteKey(31);
                break;
            case R.id.rl_pause_button:
                sendRemoteKey(30);
                break;
            case R.id.rl_ok_button:
                sendRemoteKey(23);
                break;
            case R.id.rl_0_button:
                sendRemoteKey(12);
                break;
            case R.id.rl_1_button:
                sendRemoteKey(3);
                break;
            case R.id.rl_2_button:
                sendRemoteKey(4);
                break;
            case R.id.rl_3_button:
                sendRemoteKey(5);
                break;
            case R.id.rl_4_button:
                sendRemoteKey(6);
                break;
            case R.id.rl_5_button:
                sendRemoteKey(7);
                break;
            case R.id.rl_6_button:
                sendRemoteKey(8);
                break;
            case R.id.rl_7_button:
                sendRemoteKey(9);
                break;
            case R.id.rl_8_button:
                sendRemoteKey(10);
                break;
            case R.id.rl_9_button:
                sendRemoteKey(11);
                break;
            case R.id.rl_rewind_button:
                sendRemoteKey(26);
                break;
            case R.id.rl_play_button:
                sendRemoteKey(27);
                break;
            case R.id.rl_fast_forward_button:
                sendRemoteKey(28);
                break;
            // Next and previous send the same codes as channel plus and minus, 24 and 25.
            case R.id.rl_next_button:
                sendRemoteKey(24);
                break;
            case R.id.rl_previous_button:
                sendRemoteKey(25);
                break;
            case R.id.rl_channel_add_button:
                sendRemoteKey(24);
                break;
            case R.id.rl_channel_reduce_button:
                sendRemoteKey(25);
                break;
            case R.id.rl_point_top_button:
                sendRemoteKey(19);
                break;
            case R.id.rl_point_bottom_button:
                sendRemoteKey(20);
                break;
            case R.id.rl_point_left_button:
                sendRemoteKey(21);
                break;
            case R.id.rl_point_right_button:
                sendRemoteKey(22);
                break;
        }
    }

    /**
     * Builds the same INFRARED_CONTROL request as sendKeyCode; used by the fixed buttons with
     * codes taken from the table.
     */
    private void sendRemoteKey(int key) {
        App.getApiService().controlHomeDevice(
                device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.INFRARED_CONTROL.getValue(), String.format(keyCodeFormat,deviceType,deviceVersion,UiUtils.toPaddedHex(key)))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {

            }
        }, new RequestErrorHandler());
    }

    /**
     * Runs on the main thread, so it can touch dialogs and toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(ResultHolder holder) {
        switch (holder.getCode()) {
            // Only code 10105 is handled, and its data is cast to ChangeDevices.
            case 10105:
                Object data = holder.getData();
                if (data != null) {
                    ChangeDevices changeDevices = (ChangeDevices) data;
                    // Acts only on an acknowledgment that has at least one changed device whose
                    // deviceId matches this screen's device.
                    if (MessageType.ACK.getType().equals(changeDevices.msgType) &&
                            changeDevices.changeHomeDevices != null && changeDevices.changeHomeDevices.size() > 0 &&
                            device.deviceId.equals(changeDevices.changeHomeDevices.get(0).deviceId)) {
                        // Only the first changed device's first endpoint is read; its functions
                        // hold the learn and match results.
                        List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions = changeDevices.changeHomeDevices.get(0).deviceEndpoints.get(0).productFunctions;
                        for (int i = 0; i < functions.size(); i++) {
                            if (functions.get(i).identifier.equals("code_group_study")) {
                                if (!TextUtils.isEmpty(functions.get(i).value)) {
                                    String value = functions.get(i).value;
                                    Gson gson = new Gson();
                                    // All backslashes are removed from the value before Gson
                                    // parses it into a result object.
                                    InfraredStudyBean studyBean = gson.fromJson(value.replace("\\", ""), InfraredStudyBean.class);
                                    // A learn result is skipped while no learn dialog has been
                                    // created on this screen; the field is not cleared once it has
                                    // been set.
                                    if (studyDialog == null) {
                                        continue;
                                    }
                                    // Result "00" opens the naming dialog, "01" shows study_fail,
                                    // and "02" shows infrared_save_enough; any other result leaves
                                    // the learn dialog open.
                                    if (studyBean.getResult().equals("00")) {
                                        studyDialog.dismiss();
                                        showAddFamilyDialog();
                                    } else if (studyBean.getResult().equals("01")) {
                                        studyDialog.dismiss();
                                        ToastUtils.showShort(context.getString(R.string.study_fail));
                                    } else if (studyBean.getResult().equals("02")) {
                                        studyDialog.dismiss();
                                        ToastUtils.showShort(context.getString(R.string.infrared_save_enough));
                                    }
                                }
                            }
                            if (functions.get(i).identifier.equals("code_group_match")) {
                                if (!TextUtils.isEmpty(functions.get(i).value)) {
                                    String value = functions.get(i).value;
                                    Gson gson = new Gson();
                                    InfraredResultBean resultBean = gson.fromJson(value.replace("\\", ""), InfraredResultBean.class);
                                    // Any result other than "00" counts as a failed match; both
                                    // outcomes close the loading hint that changeLibrary opened.
                                    if (resultBean.getResult().equals("00")) {
                                        ToastUtils.showShort(context.getString(R.string.match_success));
                                        loadingDialog.dismiss();
                                    } else {
                                        ToastUtils.showShort(context.getString(R.string.match_error));
                                        loadingDialog.dismiss();
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Asks for a name for the key that was just learned and saves it on confirm; the dialog closes
     * after either button.
     */
    private void showAddFamilyDialog() {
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
                        default:
                            break;
                    }
                    addFamilyDialog.dismiss();
                }
            }, context.getString(R.string.customize) + studyAdapter.getItemCount(), context.getString(R.string.set_name));
        }
        addFamilyDialog.show();
    }

    /**
     * Stores the learned key under the entered name. The code is worked out again with
     * nextKeyCode, so it matches the one sent in startStudy only while studyKeys is unchanged
     * between the two calls. The saved key is added to both editStudyKeys and studyKeys.
     */
    private void saveStudyKey(String name) {
        int code = nextKeyCode();
        App.getApiService().saveControlDeviceStudy(controlDeviceId, name, String.valueOf(code))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                DeviceVO.ControlDeviceBean.StudyKeyBean bean = (DeviceVO.ControlDeviceBean.StudyKeyBean) data;
                addStudyKey(bean);
            }

            public void addStudyKey(DeviceVO.ControlDeviceBean.StudyKeyBean bean) {
                // Inserting at size() - 1 keeps the blank entry last. Example: [a, b, blank]
                // becomes [a, b, new, blank].
                editStudyKeys.add(editStudyKeys.size() - 1, bean);
                // studyKeys is null when no control device matched or the matched device had no
                // list.
                if (studyKeys == null) {
                    studyKeys = new ArrayList<>();
                }
                studyKeys.add(bean);
                studyAdapter.setNewData(editStudyKeys);
            }
        }, new RequestErrorHandler());
    }

    /**
     * Picks a code for a newly learned key: 44 when there are no learned keys, otherwise one more
     * than the highest stored code. Example: stored codes "44" and "47" give 48.
     */
    private int nextKeyCode() {
        int code = 44;
        if (studyKeys==null||studyKeys.size()==0){
            code = 44;
        }else{
            keyCodes = new ArrayList<>();
            for (int i = 0; i < studyKeys.size(); i++) {
                // Codes are parsed as decimal, the same form saveStudyKey stores them in.
                keyCodes.add(Integer.parseInt(studyKeys.get(i).studyKeyCode));
            }
            code = Collections.max(keyCodes)+1;
        }
        return code;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_box;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
