/*
 * Lets the user pick one TV-box remote key as a scene task and returns the updated scene to the
 * calling screen. Launch arguments set the mode: a scenePosition of -1 adds a new task, and any
 * other value rewrites the task at that index of the scene's task list. In add mode, initToolbar
 * starts a chain of two device-detail requests. That chain fills selectedDevice, controlDeviceId,
 * targetId, endpoint, deviceType and deviceVersion, which buildTaskBean later reads. A key press
 * goes through onViewClicked to sendKeyCode, which writes the key into the scene locally when the
 * scene has no sceneId, or through the API otherwise, and each path ends with setResult and
 * finish.
 */
package com.welvino.smarthome.activity.scene.g2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows three remote-control key pages (rlTvPage1 to rlTvPage3) and turns a pressed key into a
 * stored scene task; the button fields are bound by ButterKnife from
 * R.layout.activity_tv_box_choose_condition.
 */
public class TvBoxChooseConditionG2Activity extends BaseActivity {
    /**
     * Starts as the "device_vo" argument; once loadDeviceDetail answers, it is replaced by the
     * detail of the controlled device.
     */
    private DeviceVO device;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * Read from "virtualHomeDeviceId" and sent as a string when an existing server-side task is
     * updated.
     */
    private Long deviceId;
    /**
     * homeDeviceId of the controlled device from loadDeviceDetail, written into new tasks as
     * taskTargeId.
     */
    private Long targetId;
    /**
     * Fills the device_name slot of keyCodeFormat; it comes from the bundle and, in add mode, is
     * overwritten by the controlDeviceType whose id matches controlDeviceId.
     */
    private String deviceType;
    private String deviceVersion;
    /**
     * First endpoint of the controlled device, used as the endpoint of each newly built task.
     */
    private String endpoint;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_1_button)
    RelativeLayout rl1Button;
    @BindView(R.id.rl_2_button)
    RelativeLayout rl2Button;
    @BindView(R.id.rl_3_button)
    RelativeLayout rl3Button;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;

    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_4_button)
    RelativeLayout rl4Button;
    @BindView(R.id.rl_5_button)
    RelativeLayout rl5Button;
    @BindView(R.id.rl_6_button)
    RelativeLayout rl6Button;
    @BindView(R.id.page2_rl_1)
    RelativeLayout page2Rl1;
    @BindView(R.id.page2_rl_2)
    RelativeLayout page2Rl2;
    @BindView(R.id.page2_rl_3)
    RelativeLayout page2Rl3;
    @BindView(R.id.page2_rl_4)
    RelativeLayout page2Rl4;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;

    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_7_button)
    RelativeLayout rl7Button;
    @BindView(R.id.rl_8_button)
    RelativeLayout rl8Button;
    @BindView(R.id.rl_9_button)
    RelativeLayout rl9Button;
    @BindView(R.id.rl_0_button)
    RelativeLayout rl0Button;
    @BindView(R.id.page3_rl_1)
    RelativeLayout page3Rl1;
    @BindView(R.id.page3_rl_2)
    RelativeLayout page3Rl2;
    @BindView(R.id.page3_rl_3)
    RelativeLayout page3Rl3;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;


    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;

    private boolean isEdit;
    /**
     * Result Intent, created on first use and then reused, that carries the scene back under
     * "scene_list_bean".
     */
    private Intent sceneIntent;
    /**
     * Scene being edited; it may be null on entry, in which case the add path creates an empty one
     * before appending.
     */
    private SceneListBean sceneListBean;
    /**
     * Index of the task to rewrite in sceneListBean.sceneTaskDeavices; -1 selects add mode, which
     * is also the only mode in which loadDevice fetches anything.
     */
    private int scenePosition = -1;
    /**
     * Remote-control device from loadControlDevice; buildTaskBean copies its nick, type, icon and
     * homeDeviceId into new tasks, so in add mode it must have loaded before a key is pressed.
     */
    private DeviceVO selectedDevice;
    /**
     * controlDeviceId of the first entry in selectedDevice.controlDeviceList, matched in
     * loadDeviceDetail to pick deviceType and deviceVersion.
     */
    private String controlDeviceId;
    /**
     * Property name stored on each newly built scene task.
     */
    private String propertyName = "code_group_control";
    private String deviceInfoFormat = "{\"device_name\":\"%s\",\"version\":\"%s\"}";
    /**
     * JSON value stored per task; for deviceType "A", deviceVersion "2" and key 27 it becomes
     * {"device_name":"A","version":"2","keycode":...}, with keycode set to whatever
     * UiUtils.toPaddedHex(27) returns.
     */
    private String keyCodeFormat = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";


    /**
     * Pulls launch arguments; device is taken from the bundle only while still null, so a value
     * already set is kept. Bundle.getLong gives 0 when "virtualHomeDeviceId" is absent, and getInt
     * falls back to -1, which puts the screen in add mode.
     */
    @Override
    protected void readArguments(Bundle b) {
        super.readArguments(b);
        if (device == null) {
            device = (DeviceVO) b.getSerializable("device_vo");
        }
        // A missing key leaves these fields null until loadDeviceDetail may fill them in add mode.
        deviceType = (String) b.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) b.getSerializable("virtualHomeDeviceVersion");
        sceneListBean = (SceneListBean) b.get("scene_list_bean");
        deviceId = b.getLong("virtualHomeDeviceId");
        scenePosition = b.getInt("extra_scene_position", -1);
        isEdit = b.getBoolean("extra_scene_isedit", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_box_choose_condition;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Besides setting the title and blanking the right-hand text, this is where device loading
     * starts; loadDevice reads device and scenePosition, so readArguments must already have filled
     * them.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText("");
        loadDevice();
    }

    /**
     * The two-step load runs only in add mode with a device present; in edit mode nothing is
     * fetched and sendKeyCode works from the bundle's deviceType and deviceVersion. The dialog
     * shown here is dismissed in loadDeviceDetail, or in loadControlDevice if the first answer is
     * null.
     */
    private void loadDevice() {
        if (device != null && scenePosition == -1) {
            LoadingDialogHelper.show(this);
            loadControlDevice(device.homeDeviceId);
        }
    }

    /**
     * First step: fetches detail for the given id (the remote-control device), records it as
     * selectedDevice, and chains into loadDeviceDetail with the homeDeviceId of its first
     * controlled device.
     */
    protected void loadControlDevice(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId)
                .compose(RxSchedulers.<DeviceVO>applySchedulers())
                .subscribe(new ResponseObserver<DeviceVO>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(DeviceVO controlDevice) {
                        onControlDeviceReceived(controlDevice);
                    }

                    @SuppressLint("CheckResult")
                    public void onControlDeviceReceived(final DeviceVO controlDevice) {
                        // A null answer ends the chain and closes the loading dialog, leaving
                        // selectedDevice null.
                        if (controlDevice != null) {
                            selectedDevice = controlDevice;
                            // Only the first control entry is used; its id is matched later
                            // against the controlled device's own controlDeviceList.
                            controlDeviceId = selectedDevice.controlDeviceList.get(0).controlDeviceId;
                            loadDeviceDetail(controlDevice.controlDeviceList.get(0).homeDeviceId);
                        } else {
                            LoadingDialogHelper.dismiss();
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Second step: fetches the controlled device and takes from it targetId, the first endpoint,
     * and the type and version of the matching control entry.
     */
    protected void loadDeviceDetail(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId)
                .compose(RxSchedulers.<DeviceVO>applySchedulers())
                .subscribe(new ResponseObserver<DeviceVO>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(DeviceVO device) {
                        onDeviceDetailReceived(device);
                    }

                    @SuppressLint("CheckResult")
                    public void onDeviceDetailReceived(DeviceVO deviceVO) {
                        // The loading dialog shown in loadDevice closes here, when the detail
                        // answers.
                        LoadingDialogHelper.dismiss();
                        if (deviceVO != null) {
                            targetId = deviceVO.homeDeviceId;
                            endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
                            // From here on, device holds the controlled device rather than the one
                            // passed in.
                            device = deviceVO;
                            // Every entry is scanned; if several share controlDeviceId, the last
                            // match sets deviceType and deviceVersion.
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                if (controlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId)) {
                                    deviceType = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                    deviceVersion = deviceVO.controlDeviceList.get(i).version;
                                }
                            }
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * One ButterKnife click handler covers every key: page buttons switch which of the three key
     * pages is visible, and every other button calls sendKeyCode with a numeric code and a display
     * label.
     */
    @OnClick({R.id.rl_switch_page1_button, R.id.rl_switch_page2_button, R.id.rl_hide_page2_button, R.id.rl_123_page1_button,
            R.id.rl_more_page1_button, R.id.rl_more_page2_button, R.id.rl_hide_page3_button, R.id.rl_123_page3_button,
            R.id.rl_voice_off_button, R.id.rl_voice_add_button, R.id.rl_voice_reduce_button,
            R.id.rl_previous_button, R.id.rl_next_button, R.id.rl_channel_add_button, R.id.rl_channel_reduce_button,
            R.id.rl_point_top_button, R.id.rl_point_right_button, R.id.rl_point_left_button, R.id.rl_ok_button,
            R.id.rl_menu_page1_button, R.id.rl_menu_page2_button, R.id.rl_back_button, R.id.rl_home_page1_button,
            R.id.rl_home_page2_button, R.id.rl_point_bottom_button, R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button,
            R.id.rl_9_button, R.id.rl_8_button, R.id.rl_7_button, R.id.rl_6_button, R.id.rl_5_button, R.id.rl_4_button,
            R.id.rl_0_button, R.id.rl_stop_button, R.id.rl_pause_button,
            R.id.rl_play_button, R.id.rl_video_cassette_button, R.id.rl_rewind_button, R.id.rl_fast_forward_button})
    public void onViewClicked(View view) {
        // Several buttons share a code: both power buttons send 1, both menu buttons 16 and both
        // home buttons 14, and previous and next send the same codes as channel- and channel+ (25
        // and 24).
        switch (view.getId()) {
            case R.id.rl_play_button://播放
                sendKeyCode(27, "\u64ad\u653e");
                break;
            case R.id.rl_stop_button://停止
                sendKeyCode(31, "\u505c\u6b62");
                break;
            case R.id.rl_pause_button://暂停
                sendKeyCode(30, "\u6682\u505c");
                break;
            case R.id.rl_video_cassette_button://录像
                sendKeyCode(29, "\u5f55\u50cf");
                break;
            case R.id.rl_fast_forward_button://快进
                sendKeyCode(28, "\u5feb\u8fdb");
                break;
            case R.id.rl_rewind_button://快退
                sendKeyCode(26, "\u5feb\u9000");
                break;
            case R.id.rl_switch_page1_button://电源
                sendKeyCode(1, "\u7535\u6e90");
                break;
            case R.id.rl_switch_page2_button://电源
                sendKeyCode(1, "\u7535\u6e90");
                break;
            // After any page button exactly one page is visible: 123 opens page 2, more opens page
            // 3, and hide on page 2 or 3 returns to page 1.
            case R.id.rl_123_page1_button://123
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_123_page3_button://123
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page2_button://隐藏页2
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_more_page1_button://更多
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_more_page2_button://更多
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_hide_page3_button://隐藏页3
                // Page 3 is hidden and page 1 is shown.
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_voice_off_button://静音
                sendKeyCode(15, "\u9759\u97f3");
                break;
            case R.id.rl_voice_add_button://音量+
                sendKeyCode(17, "\u97f3\u91cf+");
                break;
            case R.id.rl_voice_reduce_button://音量-
                sendKeyCode(18, "\u97f3\u91cf-");
                break;
            case R.id.rl_previous_button://上一个
                sendKeyCode(25, "\u9891\u9053-");
                break;
            case R.id.rl_next_button://下一个
                sendKeyCode(24, "\u9891\u9053+");
                break;
            case R.id.rl_channel_add_button://频道+
                sendKeyCode(24, "\u9891\u9053+");
                break;
            case R.id.rl_channel_reduce_button://频道-
                sendKeyCode(25, "\u9891\u9053-");
                break;
            case R.id.rl_point_top_button://方向上
                sendKeyCode(19, "\u4e0a");
                break;
            case R.id.rl_point_right_button://方向右
                sendKeyCode(22, "\u53f3");
                break;
            case R.id.rl_point_left_button://方向左
                sendKeyCode(21, "\u5de6");
                break;
            case R.id.rl_ok_button://ok
                sendKeyCode(23, "Ok");
                break;
            case R.id.rl_point_bottom_button://方向下
                sendKeyCode(20, "\u4e0b");
                break;
            case R.id.rl_menu_page1_button://menu
                sendKeyCode(16, "\u83dc\u5355");
                break;
            case R.id.rl_menu_page2_button://menu
                sendKeyCode(16, "\u83dc\u5355");
                break;
            case R.id.rl_back_button://返回
                sendKeyCode(13, "\u8fd4\u56de");
                break;
            case R.id.rl_home_page1_button://退出
                sendKeyCode(14, "\u9000\u51fa");
                break;
            case R.id.rl_home_page2_button://退出
                sendKeyCode(14, "\u9000\u51fa");
                break;
            // Digits 1 to 9 send the digit plus 2 (1 sends 3, 9 sends 11), while 0 sends 12.
            case R.id.rl_1_button://1
                sendKeyCode(3, "1");
                break;
            case R.id.rl_2_button://2
                sendKeyCode(4, "2");
                break;
            case R.id.rl_3_button://3
                sendKeyCode(5, "3");
                break;
            case R.id.rl_9_button://9
                sendKeyCode(11, "9");
                break;
            case R.id.rl_8_button://8
                sendKeyCode(10, "8");
                break;
            case R.id.rl_7_button://7
                sendKeyCode(9, "7");
                break;
            case R.id.rl_6_button://6
                sendKeyCode(8, "6");
                break;
            case R.id.rl_5_button://5
                sendKeyCode(7, "5");
                break;
            case R.id.rl_4_button://4
                sendKeyCode(6, "4");
                break;
            case R.id.rl_0_button://0
                sendKeyCode(12, "0");
                break;
        }
    }

    // Stores the chosen key as a scene task: locally for an unsaved scene, otherwise through the server
    private void sendKeyCode(int code, String opertionName) {
        // Edit mode needs scenePosition to be a valid index into sceneTaskDeavices, and that entry
        // needs at least one endpoint holding at least one task; otherwise get throws
        // IndexOutOfBoundsException.
        if (scenePosition != -1) {
            // A scene without a sceneId exists only on the client, so the chosen task is changed
            // in place and handed back without a server call.
            if (sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                // The unsaved edit path writes into entry scenePosition of sceneTaskDeavices and
                // its first endpoint and task.
                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = opertionName;
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = opertionName;
                // The label goes to both the device entry and its first task, and the value is
                // rebuilt from keyCodeFormat with the current deviceType and deviceVersion.
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(keyCodeFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(code));
                if (sceneIntent == null) {
                    sceneIntent = new Intent();
                }
                // The whole scene goes back under "scene_list_bean" with RESULT_OK, and the screen
                // closes so the caller receives the edited copy.
                sceneIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, sceneIntent);
                finish();
            } else {
                // For a saved scene, the task's taskId and existing property are sent with
                // deviceId as a string, the new JSON value and the label; the local copy changes
                // only in the success callback.
                App.getApiService().updateSceneTaskOperation(
                        sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                        sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property,
                        String.valueOf(deviceId), String.format(keyCodeFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(code)), opertionName)
                        .compose(RxSchedulers.<List<SceneListBean>>applySchedulers())
                        .subscribe(new ResponseObserver<List<SceneListBean>>() {
                            @Override
                            public void onDataReceived(List<SceneListBean> sceneListBean) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                // The local copy stores the same JSON and label that were sent
                                // to the server.
                                TvBoxChooseConditionG2Activity.this.sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(keyCodeFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(code));
                                TvBoxChooseConditionG2Activity.this.sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = opertionName;
                                TvBoxChooseConditionG2Activity.this.sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = opertionName;
                                // Only after a successful update does the screen return a result
                                // and close.
                                if (sceneIntent == null) {
                                    sceneIntent = new Intent();
                                }
                                sceneIntent.putExtra("scene_list_bean", TvBoxChooseConditionG2Activity.this.sceneListBean);
                                setResult(RESULT_OK, sceneIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
            }
        } else {
            // Add mode: one complete new task is built here and used by both branches below.
            SceneListBean.SceneTaskDeavicesBean bean = buildTaskBean(opertionName, String.format(keyCodeFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(code)));
            // With no scene, or one without a sceneId, the task is appended locally; otherwise it
            // is created on the server first.
            if (sceneListBean == null || sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                // Each call appends, so choosing the same key twice yields two entries.
                sceneListBean.sceneTaskDeavices.add(bean);
                if (sceneIntent == null) {
                    sceneIntent = new Intent();
                }
                sceneIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, sceneIntent);
                finish();
            } else {
                // Creates the task on the server; the entry appended locally on success is the
                // same bean that was sent.
                App.getApiService().createSceneTaskForDevices(bean)
                        .compose(RxSchedulers.<List<SceneListBean>>applySchedulers())
                        .subscribe(new ResponseObserver<List<SceneListBean>>() {
                            @Override
                            public void onDataReceived(List<SceneListBean> sceneListBeen) {
                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                // A scene that has a sceneId may still arrive without a task list,
                                // so one is created before appending.
                                if (sceneListBean.sceneTaskDeavices == null) {
                                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                                }
                                sceneListBean.sceneTaskDeavices.add(bean);
                                if (sceneIntent == null) {
                                    sceneIntent = new Intent();
                                }
                                sceneIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(RESULT_OK, sceneIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure));
            }
        }
    }

    /**
     * Builds a structure of one device entry, one endpoint and one task from selectedDevice,
     * endpoint and targetId, all set by the load chain, so selectedDevice must not be null. The
     * second argument is the finished JSON value, not a key number.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(String opertionName, String code) {
        SceneListBean.SceneTaskDeavicesBean taskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpointsBeen = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasksBeen = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        taskDeavicesBean.deviceNick = selectedDevice.deviceNick;
        taskDeavicesBean.deviceType = selectedDevice.deviceType;
        taskDeavicesBean.iconPath = selectedDevice.iconPath;
        // Without a scene, sceneId stays null.
        taskDeavicesBean.sceneId = sceneListBean == null ? null : sceneListBean.sceneId;
        // The task value is the JSON string passed in, for example the keyCodeFormat output from
        // sendKeyCode.
        sceneTasksBean.value = code;
        sceneTasksBean.property = propertyName;
        // Both the task and its device entry carry selectedDevice's homeDeviceId (the
        // remote-control device), while taskTargeId below holds the controlled device's id.
        sceneTasksBean.virtualHomeDeviceId = selectedDevice.homeDeviceId;
        sceneTasksBeen.add(sceneTasksBean);
        // The endpoint is null if loadDeviceDetail has not answered with a device yet.
        taskEndpointsBean.endpoint = endpoint;
        taskEndpointsBean.sceneTasks = sceneTasksBeen;
        taskEndpointsBeen.add(taskEndpointsBean);
        taskDeavicesBean.taskEndpoints = taskEndpointsBeen;
        taskDeavicesBean.taskTargeId = targetId;
        // Every task built on this screen gets this fixed taskType.
        taskDeavicesBean.taskType = "virtual_device";
        taskDeavicesBean.operationName = opertionName;
        taskDeavicesBean.virtualHomeDeviceId = selectedDevice.homeDeviceId;
        return taskDeavicesBean;
    }
}
