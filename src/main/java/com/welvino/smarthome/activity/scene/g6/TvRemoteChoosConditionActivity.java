/*
 * Lets the user pick one key on an on-screen TV remote and turns it into an infrared "send" task
 * for a scene, which is returned to the caller as the scene_list_bean extra. On each resume it
 * chains two device-detail requests. The first gives remoteDevice and the controlDeviceId of its
 * first control entry. The second gives the target device id, the endpoint and the JSON key table
 * (remoteCommand) of the matching control entry. A click looks the key up in that table, wraps its
 * src in infraredCodeTemplate, edits or adds a task (in memory for an unsaved scene, through the
 * API for a saved one), then finishes with RESULT_OK.
 */
package com.welvino.smarthome.activity.scene.g6;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Most bound views are keys of a remote layout split over three pages, rlTvPage1 to rlTvPage3.
 * Their clicks reach onViewClicked, which either switches the visible page or sends a key.
 */
public class TvRemoteChoosConditionActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;

    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;

    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;

    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;

    @BindView(R.id.page2_rl_1)
    RelativeLayout page2Rl1;
    @BindView(R.id.page2_rl_2)
    RelativeLayout page2Rl2;
    @BindView(R.id.page2_rl_3)
    RelativeLayout page2Rl3;
    @BindView(R.id.page2_rl_4)
    RelativeLayout page2Rl4;

    @BindView(R.id.page3_rl_1)
    RelativeLayout page3Rl1;
    @BindView(R.id.page3_rl_2)
    RelativeLayout page3Rl2;
    @BindView(R.id.page3_rl_3)
    RelativeLayout page3Rl3;
    @BindView(R.id.page3_rl_4)
    RelativeLayout page3Rl4;
    @BindView(R.id.page3_rl_5)
    RelativeLayout page3Rl5;

    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;

    @BindView(R.id.rl_red_button)
    RelativeLayout rlRedButton;
    @BindView(R.id.rl_green_button)
    RelativeLayout rlGreenButton;
    @BindView(R.id.rl_yellow_button)
    RelativeLayout rlYellowButton;
    @BindView(R.id.rl_blue_button)
    RelativeLayout rlBlueButton;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_av_button)
    RelativeLayout rlAvButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;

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

    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;

    /**
     * Page containers of the remote. Every page switch in onViewClicked sets all three at once, so
     * that one is VISIBLE and the other two are GONE.
     */
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;

    private boolean isEditMode;//是否是在编辑情景

    /**
     * -1 means a new task is being added. Any other value is the index in
     * sceneListBean.sceneTaskDeavices of the task being replaced, read from extra_scene_position.
     */
    private int scenePosition = -1;
    private String property = "send";//固定写send
    private int controlType = 1;//固定传1
    private int flag = 0;
    private Intent resultIntent;

    /**
     * Filled from homeDeviceId of the second device load and copied into taskTargeId by
     * buildSceneTask.
     */
    private Long targetDeviceId;//被控设备id
    /**
     * First endpoint of the device from the second load. buildSceneTask puts it on the only task
     * endpoint it creates.
     */
    private String endpoint;
    private DeviceVO remoteDevice;//遥控器设备
    private SceneListBean sceneListBean;
    private String deviceType;
    private String deviceVersion;
    /**
     * String.format fills %s with the src of the chosen key, giving a JSON value with action S and
     * one infrared code whose id is 1. Both the edit path and the add path store this string as
     * the task value.
     */
    private String infraredCodeTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    /**
     * JSON object keyed by key code, such as "ok" or "vol+", with each entry holding a "src"
     * string. It comes from the matching control entry of the second device load and stays null
     * until that load finds a match.
     */
    private String remoteCommand;
    private int remoteVersion;
    private DeviceVO device;
    /**
     * controlDeviceId of the first control entry of the first loaded device. loadRemoteDevice uses
     * it to pick the matching entry in the second device's control list.
     */
    private String selectedControlDeviceId;
    private Long virtualHomeDeviceId;

    /**
     * remoteCommand parsed on the first extractSrc call that has a non-empty code, then reused, so
     * later changes to remoteCommand do not reach it.
     */
    private JsonObject htmlParser;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // A device already held is kept, so the bundle is read for it only while the field is
        // still null.
        if (device == null)
            device = (DeviceVO) bundle.getSerializable("device_vo");
        // deviceType and deviceVersion from the bundle are overwritten in loadRemoteDevice when a
        // matching control entry is found.
        deviceType = (String) bundle.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) bundle.getSerializable("virtualHomeDeviceVersion");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        // Bundle.getLong returns 0 when the extra is absent, and that 0 is then the id loadDevice
        // requests when no device was passed.
        virtualHomeDeviceId = bundle.getLong("virtualHomeDeviceId");
        // A missing extra keeps -1, which is the add-new-task mode.
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEditMode = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_remote_choos_condition;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDevice();
    }

    /**
     * Runs on every onResume, so coming back to this screen reloads the device data. With a device
     * and an edit position, nothing is loaded once remoteCommand is known.
     */
    private void loadDevice() {
        if (device != null) {
            if (scenePosition == -1 || remoteCommand == null) {
                LoadingDialogHelper.show(this);
                // With a device passed in, its own homeDeviceId starts the two-step load.
                loadHubDevice(device.homeDeviceId);
            }
        } else {
            // 通过虚拟设备id加载设备信息，用于获取remoteCommand
            LoadingDialogHelper.show(this);
            loadHubDevice(virtualHomeDeviceId);
        }
    }

    /**
     * First step of the device load. It fetches details for deviceId and, on success, starts
     * loadRemoteDevice with the homeDeviceId of the first control entry. Errors go to
     * RequestErrorHandler with request_failure.
     */
    protected void loadHubDevice(Long deviceId) {
        App.getApiService()
                .findDeviceDetail(deviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object data) {
                        handleDevice((DeviceVO) data);
                    }

                    @SuppressLint("CheckResult")
                    void handleDevice(DeviceVO deviceVO) {
                        if (deviceVO != null) {
                            // remoteDevice keeps this first response. buildSceneTask later copies
                            // its nick, type, icon and homeDeviceId.
                            remoteDevice = deviceVO;
                            // This line and the next both read entry 0, so controlDeviceList must
                            // hold at least one entry or get(0) throws.
                            selectedControlDeviceId =
                                    remoteDevice.controlDeviceList
                                            .get(0)
                                            .controlDeviceId;
                            loadRemoteDevice(deviceVO.controlDeviceList.get(0).homeDeviceId);
                        } else {
                            // A null device means no second request follows, so the loading dialog
                            // shown by loadDevice is closed here instead.
                            LoadingDialogHelper.dismiss();
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Second step of the device load. It fills targetDeviceId and endpoint, and takes deviceType,
     * deviceVersion, remoteCommand and remoteVersion from the control entry that matches
     * selectedControlDeviceId.
     */
    protected void loadRemoteDevice(Long deviceId) {
        App.getApiService()
                .findDeviceDetail(deviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object data) {
                        handleDevice((DeviceVO) data);
                    }

                    @SuppressLint("CheckResult")
                    void handleDevice(DeviceVO deviceVO) {
                        // The loading dialog opened in loadDevice closes here, when the second
                        // load answers.
                        LoadingDialogHelper.dismiss();
                        if (deviceVO != null) {
                            targetDeviceId = deviceVO.homeDeviceId;
                            // deviceEndpoints must hold at least one entry, and only the first is
                            // used.
                            endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
                            // Every entry is checked and the loop never breaks, so if several
                            // entries share selectedControlDeviceId the last one wins. With no
                            // match, the four fields keep their earlier values, and on a first
                            // load remoteCommand stays null.
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                if (selectedControlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId)) {
                                    deviceType = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                    deviceVersion = deviceVO.controlDeviceList.get(i).version;
                                    remoteCommand = deviceVO.controlDeviceList.get(i).remoteControl.getRc_command();
                                    remoteVersion = deviceVO.controlDeviceList.get(i).remoteControl.getV();
                                }
                            }
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    @OnClick({R.id.rl_video_cassette_button, R.id.rl_rewind_button, R.id.rl_more_page1_button, R.id.rl_play_button,
            R.id.rl_previous_button, R.id.rl_pause_button, R.id.rl_next_button,
            R.id.rl_stop_button, R.id.rl_fast_forward_button, R.id.rl_menu_page1_button,
            R.id.rl_point_top_button, R.id.rl_point_bottom_button, R.id.rl_point_left_button,
            R.id.rl_point_right_button, R.id.rl_ok_button, R.id.rl_back_button, R.id.rl_red_button,
            R.id.rl_green_button, R.id.rl_yellow_button, R.id.rl_blue_button, R.id.rl_hide_page2_button,
            R.id.rl_switch_page1_button, R.id.rl_123_page1_button, R.id.rl_voice_add_button, R.id.rl_voice_reduce_button,
            R.id.rl_channel_add_button, R.id.rl_channel_reduce_button, R.id.rl_home_page1_button, R.id.rl_home_page2_button,
            R.id.rl_menu_page2_button, R.id.rl_av_button, R.id.rl_more_page2_button, R.id.rl_voice_off_button,
            R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button, R.id.rl_5_button, R.id.rl_6_button,
            R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button, R.id.rl_0_button, R.id.rl_switch_page2_button, R.id.rl_123_page3_button, R.id.rl_hide_page3_button})
    public void onViewClicked(View view) {
        // Each key passes a code, which is looked up in remoteCommand, and a label, which is
        // stored as operationName. Page buttons only change visibility and create no task.
        switch (view.getId()) {
            case R.id.rl_video_cassette_button:
                sendInfraredKey(null, "录像");
                break;
            case R.id.rl_home_page1_button:
            case R.id.rl_home_page2_button:
                // Both home buttons, one on each page, send the same "boot" code.
                sendInfraredKey("boot", "主页");
                break;
            case R.id.rl_rewind_button:
                sendInfraredKey(null, "快退");
                break;
            // "More", from page 1 or page 2, shows page 3.
            case R.id.rl_more_page1_button:
            case R.id.rl_more_page2_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_play_button:
                sendInfraredKey(null, "播放");
                break;
            case R.id.rl_fast_forward_button:
                sendInfraredKey(null, "快进");
                break;
            case R.id.rl_previous_button:
                // Previous and next send the same codes and labels as the channel minus and plus
                // buttons further down.
                sendInfraredKey("ch-", "频道-");
                break;
            case R.id.rl_pause_button:
                sendInfraredKey(null, "暂停");
                break;
            case R.id.rl_next_button:
                sendInfraredKey("ch+", "频道+");
                break;
            case R.id.rl_stop_button:
                sendInfraredKey(null, "停止");
                break;
            case R.id.rl_menu_page1_button:
            case R.id.rl_menu_page2_button:
                sendInfraredKey("menu", "菜单");
                break;
            case R.id.rl_point_top_button:
                sendInfraredKey("up", "上");
                break;
            case R.id.rl_point_bottom_button:
                sendInfraredKey("down", "下");
                break;
            case R.id.rl_point_left_button:
                sendInfraredKey("left", "左");
                break;
            case R.id.rl_point_right_button:
                sendInfraredKey("right", "右");
                break;
            case R.id.rl_ok_button:
                sendInfraredKey("ok", "Ok");
                break;
            case R.id.rl_back_button:
                sendInfraredKey("back", "返回");
                break;
            // The four colour keys and AV have empty cases, so clicking them does nothing, not
            // even the empty-key toast.
            case R.id.rl_red_button:
                break;
            case R.id.rl_green_button:
                break;
            case R.id.rl_yellow_button:
                break;
            case R.id.rl_blue_button:
                break;
            case R.id.rl_hide_page2_button:
                // Unlike hide on page 3, this switch back to page 1 does not depend on which page
                // is showing.
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page3_button:
                // This goes back to page 1 when page 3 is showing. Otherwise the click has no
                // effect.
                if (rlTvPage3.getVisibility() == View.VISIBLE) {
                    rlTvPage1.setVisibility(View.VISIBLE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage3.setVisibility(View.GONE);
                }
                break;
            // Both power buttons, one on each page, send the same "power" code.
            case R.id.rl_switch_page1_button:
            case R.id.rl_switch_page2_button:
                sendInfraredKey("power", "电源");
                break;
            case R.id.rl_av_button:
                break;
            case R.id.rl_voice_add_button:
                sendInfraredKey("vol+", "音量+");
                break;
            case R.id.rl_voice_reduce_button:
                sendInfraredKey("vol-", "音量-");
                break;
            case R.id.rl_voice_off_button:
                sendInfraredKey("mute", "静音");
                break;
            case R.id.rl_channel_add_button:
                sendInfraredKey("ch+", "频道+");
                break;
            case R.id.rl_channel_reduce_button:
                sendInfraredKey("ch-", "频道-");
                break;
            // Either 123 button shows page 2.
            case R.id.rl_123_page1_button:
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_1_button:
                sendInfraredKey("1", "1");
                break;
            case R.id.rl_2_button:
                sendInfraredKey("2", "2");
                break;
            case R.id.rl_3_button:
                sendInfraredKey("3", "3");
                break;
            case R.id.rl_4_button:
                sendInfraredKey("4", "4");
                break;
            case R.id.rl_5_button:
                sendInfraredKey("5", "5");
                break;
            case R.id.rl_6_button:
                sendInfraredKey("6", "6");
                break;
            case R.id.rl_7_button:
                sendInfraredKey("7", "7");
                break;
            case R.id.rl_8_button:
                sendInfraredKey("8", "8");
                break;
            case R.id.rl_9_button:
                sendInfraredKey("9", "9");
                break;
            case R.id.rl_0_button:
                sendInfraredKey("0", "0");
                break;
        }
    }

    // 从remoteCommand中取出按键对应的src
    private String extractSrc(String htmlString) {
        // An empty or null code returns null before remoteCommand is touched, so keys without a
        // code never cause the table to be parsed.
        if (TextUtils.isEmpty(htmlString))
            return null;
        if (htmlParser == null)
            htmlParser = new JsonParser().parse(remoteCommand).getAsJsonObject();
        if (!htmlParser.has(htmlString))
            return null;
        // For code "vol+" this returns the "src" string inside the "vol+" entry. A code missing
        // from the table returns null, which sendInfraredKey treats as a key the remote lacks.
        return htmlParser.get(htmlString).getAsJsonObject().get("src").getAsString();
    }

    private void sendInfraredKey(String code, String name) {
        // Keys with no code, such as recording, rewind, play, pause and stop, and keys the remote
        // lacks stop here with a toast and produce no task.
        if (TextUtils.isEmpty(extractSrc(code))) {
            ToastUtils.showShort(getString(R.string.infran_g6_device_control_empty_key));
            return;
        }

        // Edit mode replaces the task at scenePosition. A null sceneId marks a scene that is not
        // yet saved, which is changed only in memory. A saved scene is updated on the server
        // first.
        if (scenePosition != -1) {
            if (sceneListBean.sceneId == null) {
                if (sceneListBean == null)
                    sceneListBean = new SceneListBean();
                if (sceneListBean.sceneTaskDeavices == null)
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                // The unsaved-scene edit writes to index scenePosition. The name goes on both the
                // device bean and its first task.
                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = name;
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = name;
                // The value uses the same template as a new task, so edited and added tasks share
                // one format.
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(infraredCodeTemplate, extractSrc(code));
                if (resultIntent == null)
                    resultIntent = new Intent();
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // The update reuses the taskId and property of the existing task, and sends
                // virtualHomeDeviceId as a string together with the new value and label.
                App.getApiService()
                        .updateSceneTaskOperation(sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property,
                                String.valueOf(virtualHomeDeviceId),
                                String.format(infraredCodeTemplate, extractSrc(code)), name)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                // The local bean changes only after the server accepts. On
                                // failure, RequestErrorHandler shows modify_failure and the screen
                                // stays open with the scene unchanged.
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = name;
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = name;
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(infraredCodeTemplate, extractSrc(code));
                                resultIntent = new Intent();
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
            }
        } else {
            // Add mode builds a new task from the loaded device data, so both device loads must
            // have finished. remoteDevice must be set, and endpoint and targetDeviceId are null
            // until the second load answers.
            SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean =
                    buildSceneTask(name, String.format(infraredCodeTemplate, extractSrc(code)));
            if (resultIntent == null)
                resultIntent = new Intent();
            // A missing bean, or one without a sceneId, is an unsaved scene. The task is appended
            // locally and returned at once, with no request.
            if (sceneListBean == null || sceneListBean.sceneId == null) {
                if (sceneListBean == null)
                    sceneListBean = new SceneListBean();
                if (sceneListBean.sceneTaskDeavices == null)
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // For a saved scene the task is created on the server first and appended to the
                // local list only on success. Otherwise add_failure is shown and nothing is
                // appended.
                App.getApiService()
                        .createSceneTaskForDevices(sceneTaskDeavicesBean)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                // The list is created if absent, so the append below also works on
                                // a bean that was passed in without tasks.
                                if (sceneListBean.sceneTaskDeavices == null) {
                                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                                }
                                sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                                if (resultIntent == null) {
                                    resultIntent = new Intent();
                                }
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure));
            }
        }
    }


    /**
     * Builds one device bean with one endpoint holding one task. Device nick, type and icon come
     * from remoteDevice, the first loaded device, while targetDeviceId and endpoint come from the
     * second load.
     */
    private SceneListBean.SceneTaskDeavicesBean buildSceneTask(String operationName, String code) {
        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean tasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        sceneTaskDeavicesBean.deviceNick = remoteDevice.deviceNick;
        sceneTaskDeavicesBean.deviceType = remoteDevice.deviceType;
        sceneTaskDeavicesBean.iconPath = remoteDevice.iconPath;
        // Carries the scene id for a saved scene. It is null for an unsaved one, which is the case
        // that never goes to the server.
        sceneTaskDeavicesBean.sceneId = sceneListBean == null ? null : sceneListBean.sceneId;
        tasksBean.value = code;
        tasksBean.property = property;
        sceneTasks.add(tasksBean);
        taskEndpointsBean.endpoint = endpoint;
        taskEndpointsBean.sceneTasks = sceneTasks;
        taskEndpoints.add(taskEndpointsBean);
        sceneTaskDeavicesBean.taskEndpoints = taskEndpoints;
        sceneTaskDeavicesBean.taskTargeId = targetDeviceId;
        // taskType is fixed to virtual_device for every task built here.
        sceneTaskDeavicesBean.taskType = "virtual_device";
        sceneTaskDeavicesBean.operationName = operationName;
        // virtualHomeDeviceId is taken from remoteDevice, not from the bundle extra of the same
        // name, which is the value the edit path sends.
        sceneTaskDeavicesBean.virtualHomeDeviceId = remoteDevice.homeDeviceId;
        return sceneTaskDeavicesBean;
    }

}
