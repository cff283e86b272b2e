/*
 * Shows a three-page TV remote whose key presses are saved as a scene task action instead of being
 * sent to a TV. readArguments takes the device, the scene, the task position and the device type
 * and version from the launch bundle. In add mode, initToolbar starts a two-step fetch,
 * loadHomeDevice then loadControlDevice, which fills homeDevice, taskTargetId, endpoint,
 * deviceType and deviceVersion. Clicks reach onViewClicked, which either switches the visible page
 * or calls saveOperation with a key code and a label. saveOperation edits the task at
 * scenePosition or appends one built by buildTaskBean, calling the server only when the scene
 * already has a sceneId, then returns the scene through setResult and finishes.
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
 * Reached with a bundle for either adding a TV action to a scene (no "extra_scene_position") or
 * editing the task at that position.
 */
public class TvRemoteChoosConditionG2Activity extends BaseActivity {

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
    /**
     * Home device from the first detail request; buildTaskBean reads its nick, type, icon and id,
     * so in add mode it must be set before any key is saved.
     */
    private DeviceVO homeDevice;
    /**
     * Scene being built or edited; it is returned to the caller under "scene_list_bean" on every
     * successful save.
     */
    private SceneListBean sceneListBean;
    /**
     * Created lazily and reused so that each path in saveOperation fills the same result intent.
     */
    private Intent resultIntent;
    /**
     * Starts as the bundle's "device_vo" and is replaced by the control device once
     * loadControlDevice succeeds.
     */
    private DeviceVO device;
    /**
     * Used with deviceVersion only in the edit path's keycode JSON; in add mode both are
     * overwritten by the control-device loop, in edit mode they keep the bundle values.
     */
    private String deviceType;
    private String deviceVersion;
    /**
     * -1 means a new task is added; any other value indexes the task being edited in
     * sceneTaskDeavices.
     */
    private int scenePosition = -1;
    /**
     * Id of the control device; copied into the new task's taskTargeId and null until the second
     * request answers.
     */
    private Long taskTargetId;
    /**
     * Endpoint of the control device's first endpoint entry, placed on the new task's only
     * endpoint.
     */
    private String endpoint;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_av_button)
    RelativeLayout rlAvButton;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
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
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_yellow_button)
    RelativeLayout rlYellowButton;
    @BindView(R.id.rl_blue_button)
    RelativeLayout rlBlueButton;
    @BindView(R.id.rl_green_button)
    RelativeLayout rlGreenButton;
    @BindView(R.id.rl_red_button)
    RelativeLayout rlRedButton;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    /**
     * Property name stored on every task created by buildTaskBean.
     */
    private String propertyName="code_group_control";
    private String  deviceInfoFormat = "{\"device_name\":\"%s\",\"version\":\"%s\"}";
    /**
     * Filled as device name, version and key code, in that order, to form the stored task value in
     * the offline edit path.
     */
    private String keycodeInfoFormat ="{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";
    /**
     * Sent as a string with server updates; Bundle.getLong gives 0 when the key is absent, so the
     * request then carries "0".
     */
    private Long deviceId;
    private boolean isEdit;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // The bundle's device is only used when none is set yet, so a device already held by the
        // field is kept.
        if (device==null)
        {
            device=(DeviceVO)bundle.getSerializable("device_vo");
        }
        deviceType=(String) bundle.getSerializable("virtualHomeDeviceType");
        deviceVersion=(String) bundle.getSerializable("virtualHomeDeviceVersion");
        sceneListBean =(SceneListBean) bundle.get("scene_list_bean");
        deviceId=bundle.getLong("virtualHomeDeviceId");
        // A missing key yields -1, which selects add mode everywhere else.
        scenePosition=bundle.getInt("extra_scene_position",-1);
        isEdit=bundle.getBoolean("extra_scene_isedit",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_remote_choos_condition;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The right text is cleared here.
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText("");
        fetchInitialDevice();
    }

    // Device details are only loaded when a new task is being added.
    private void fetchInitialDevice() {
        // Without a starting device there is no id to query, and in edit mode the needed type and
        // version come from the bundle instead.
        if (device == null || scenePosition != -1)
            return;
        // This dialog is dismissed when the chain ends: an answer without a device, the second
        // request's answer, or a failed request through the error handler.
        LoadingDialogHelper.show(this);
        // The chain reads only homeDeviceId of the starting device; the remaining fields come from
        // the answers.
        loadHomeDevice(device.homeDeviceId);
    }

    /**
     * First step: fetches the home device, stores it, then asks for its first control device; a
     * failure goes to RequestErrorHandler with the request_failure message.
     */
    protected void loadHomeDevice(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object o) {
                        handleDevice((DeviceVO) o);
                    }

                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO homeDevice) {
                        // A null answer ends the chain here, so the dialog must be closed in this
                        // branch.
                        if (homeDevice != null) {
                            TvRemoteChoosConditionG2Activity.this.homeDevice = homeDevice;
                            // Needs controlDeviceList to hold at least one entry; only index 0 is
                            // followed.
                            loadControlDevice(homeDevice.controlDeviceList.get(0).homeDeviceId);
                        } else {
                            LoadingDialogHelper.dismiss();
                        }
                    }


                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Second step: fetches the control device and keeps its id, first endpoint and last control
     * entry's type and version for building the task.
     */
    protected void loadControlDevice(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object o) {
                        handleDevice((DeviceVO) o);
                    }

                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO cd) {
                        // Dismissed before the null check so the dialog closes whether or not a
                        // device came back.
                        LoadingDialogHelper.dismiss();
                        if (cd != null) {
                            taskTargetId=cd.homeDeviceId;
                            // Requires deviceEndpoints to hold at least one entry; only the first
                            // endpoint is used.
                            endpoint=cd.deviceEndpoints.get(0).endpoint;
                            device=cd;
                            // The last control device's type and version are kept.
                            for (int i=0;i<cd.controlDeviceList.size();i++)
                            {
                                    deviceType=cd.controlDeviceList.get(i).controlDeviceType;
                                    deviceVersion=cd.controlDeviceList.get(i).version;
                            }
                        }

                    }


                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * ButterKnife routes a click on any of these ids to this one handler.
     */
    @OnClick({R.id.rl_ok_button, R.id.rl_point_left_button, R.id.rl_point_right_button, R.id.rl_point_top_button, R.id.rl_point_bottom_button, R.id.rl_back_button, R.id.rl_voice_off_button, R.id.rl_channel_add_button, R.id.rl_channel_reduce_button, R.id.rl_voice_add_button, R.id.rl_previous_button, R.id.rl_voice_reduce_button, R.id.rl_next_button, R.id.rl_menu_page2_button, R.id.rl_rewind_button, R.id.rl_fast_forward_button, R.id.rl_play_button, R.id.rl_video_cassette_button, R.id.rl_pause_button, R.id.rl_stop_button, R.id.rl_av_button, R.id.rl_switch_page1_button, R.id.rl_more_page1_button, R.id.rl_home_page1_button, R.id.rl_menu_page1_button, R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button, R.id.rl_5_button, R.id.rl_6_button, R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button, R.id.rl_0_button, R.id.rl_more_page2_button, R.id.rl_hide_page2_button, R.id.rl_home_page2_button, R.id.rl_123_page3_button, R.id.rl_yellow_button, R.id.rl_blue_button, R.id.rl_green_button, R.id.rl_red_button, R.id.rl_hide_page3_button,R.id.rl_123_page1_button,R.id.rl_switch_page2_button})
    public void onViewClicked(View view) {
        // Page buttons keep exactly one of the three page layouts visible; key buttons pass a
        // fixed code and label, e.g. the 1 key calls saveOperation(3, "1") and OK calls
        // saveOperation(23, "Ok").
        switch (view.getId()) {
            case R.id.rl_switch_page2_button:
                saveOperation(1,"\u7535\u6e90");
                break;
            // Shows the number pad page and hides the other two.
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_ok_button:
                saveOperation(23,"Ok");
                break;
            case R.id.rl_point_left_button:
                saveOperation(21,"\u5de6");
                break;
            case R.id.rl_point_right_button:
                saveOperation(22,"\u53f3");
                break;
            case R.id.rl_point_top_button:
                saveOperation(19,"\u4e0a");
                break;
            case R.id.rl_point_bottom_button:
                saveOperation(20,"\u4e0b");
                break;
            case R.id.rl_back_button:
                saveOperation(13,"\u8fd4\u56de");
                break;
            case R.id.rl_voice_off_button:
                saveOperation(15,"\u9759\u97f3");
                break;
            case R.id.rl_channel_add_button:
                saveOperation(24,"\u9891\u9053+");
                break;
            case R.id.rl_channel_reduce_button:
                saveOperation(25,"\u9891\u9053-");
                break;
            case R.id.rl_voice_add_button:
                saveOperation(17,"\u97f3\u91cf+");
                break;
            // Shares code 25 and its label with the channel-down key, as next shares code 24 with
            // channel-up.
            case R.id.rl_previous_button:
                saveOperation(25,"\u9891\u9053-");
                break;
            case R.id.rl_voice_reduce_button:
                saveOperation(18,"\u97f3\u91cf-");
                break;
            case R.id.rl_next_button:
                saveOperation(24,"\u9891\u9053+");
                break;
            case R.id.rl_menu_page1_button:
                saveOperation(16,"\u83dc\u5355");
                break;
            case R.id.rl_menu_page2_button:
                saveOperation(16,"\u83dc\u5355");
                break;
            case R.id.rl_rewind_button:
                saveOperation(26,"\u5feb\u9000");
                break;
            case R.id.rl_fast_forward_button:
                saveOperation(28,"\u5feb\u8fdb");
                break;
            case R.id.rl_play_button:
                saveOperation(27,"\u64ad\u653e");
                break;
            case R.id.rl_video_cassette_button:
                saveOperation(29,"\u5f55\u50cf");
                break;
            case R.id.rl_pause_button:
                saveOperation(30,"\u6682\u505c");
                break;
            case R.id.rl_stop_button:
                saveOperation(31,"\u505c\u6b62");
                break;
            case R.id.rl_av_button:

                break;
            case R.id.rl_switch_page1_button:
                saveOperation(1,"\u7535\u6e90");
                break;
            // Shows the third page; rl_more_page2_button does the same from page two.
            case R.id.rl_more_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_home_page1_button:
                saveOperation(14,"\u9000\u51fa");
                break;
            case R.id.rl_1_button:
                saveOperation(3,"1");
                break;
            case R.id.rl_2_button:
                saveOperation(4,"2");
                break;
            case R.id.rl_3_button:
                saveOperation(5,"3");
                break;
            case R.id.rl_4_button:
                saveOperation(6,"4");
                break;
            case R.id.rl_5_button:
                saveOperation(7,"5");
                break;
            case R.id.rl_6_button:
                saveOperation(8,"6");
                break;
            case R.id.rl_7_button:
                saveOperation(9,"7");
                break;
            case R.id.rl_8_button:
                saveOperation(10,"8");
                break;
            case R.id.rl_9_button:
                saveOperation(11,"9");
                break;
            case R.id.rl_0_button:
                saveOperation(12,"0");
                break;
            // Both hide buttons bring back the first page.
            case R.id.rl_hide_page2_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_more_page2_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_home_page2_button:
                saveOperation(14,"\u9000\u51fa");
                break;
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);

                break;
            case R.id.rl_red_button:

                break;
            case R.id.rl_green_button:

                break;
            case R.id.rl_blue_button:

                break;
            case R.id.rl_yellow_button:

                break;
            case R.id.rl_hide_page3_button:
                // Returns to page one.
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * value is the key code and name the label stored as the operation name; the screen always
     * finishes after a successful save and stays open when a server request fails.
     */
    private void saveOperation(int value,String name) {
        // Edit mode: changes the existing task at scenePosition instead of adding one.
        if (scenePosition!=-1) {
            // A scene without a sceneId exists only locally, so the change is written into the
            // bean and handed back without a request.
            if (sceneListBean.sceneId==null)
            {
                if (sceneListBean == null)
                    sceneListBean = new SceneListBean();

                if (sceneListBean.sceneTaskDeavices == null)
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                // Both the device entry and its first task carry the label, so each must be set.
                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName=name;
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName=name;
                // The stored value is the keycodeInfoFormat JSON built from deviceType,
                // deviceVersion and UiUtils.toPaddedHex of the code.
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value=String.format(keycodeInfoFormat,deviceType,deviceVersion,UiUtils.toPaddedHex(value));
                if (resultIntent==null)
                    resultIntent=new Intent();
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
                return;
            }
            // Server update for a saved scene: it passes the first task's taskId and property,
            // deviceId as text, the code as a decimal string and the label, e.g. volume-up sends
            // "17".
            App.getApiService().updateSceneTaskOperation(sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId, sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property, String.valueOf(deviceId), String.valueOf(value), name)
                    .compose(RxSchedulers.applySchedulers())

                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object o) {
                            ToastUtils.showShort(getResources().getString(R.string.modify_success));
                            // After a successful update, the local copy stores the key code as the
                            // task value and the label as the operation name.
                            sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value=String.valueOf(value);
                            sceneListBean.sceneTaskDeavices.get(scenePosition).operationName=name;
                            sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName=name;
                            resultIntent = new Intent();
                            resultIntent.putExtra("scene_list_bean", sceneListBean);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, new RequestErrorHandler(R.string.modify_failure));
        } else {
            // Add mode: the new task holds the code as a decimal string, e.g. "23" for OK.
            SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean=buildTaskBean(name,String.valueOf(value));
            if (resultIntent==null)
                resultIntent=new Intent();
            // With no scene or an unsaved one, the task is appended locally, creating the bean and
            // list when absent, and returned without a request.
            if (sceneListBean==null || sceneListBean.sceneId==null)
            {
                if (sceneListBean==null)
                sceneListBean=new SceneListBean();
                if (sceneListBean.sceneTaskDeavices == null)
                    sceneListBean.sceneTaskDeavices=new ArrayList<>();
                sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
                return;
            }
            // A saved scene gets the task on the server first; the local list is changed only in
            // the success callback.
            App.getApiService().createSceneTaskForDevices(sceneTaskDeavicesBean)
                    .compose(RxSchedulers.applySchedulers())

                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object o) {
                            ToastUtils.showShort(getResources().getString(R.string.add_success));
                            // The list may be null on a scene that came from the bundle, so it is
                            // created before the append.
                            if (sceneListBean.sceneTaskDeavices==null)
                                sceneListBean.sceneTaskDeavices=new ArrayList<>();
                            sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);

                            if (resultIntent==null)
                                resultIntent=new Intent();
                            resultIntent.putExtra("scene_list_bean", sceneListBean);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, new RequestErrorHandler(R.string.add_failure));
        }
    }
    /**
     * Builds one device entry holding one endpoint with one task; path becomes the task value and
     * name the operation name.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(String name,String path) {
        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean=new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpointsBeans=new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean=new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasksBeans=new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean=new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        // homeDevice must already be loaded by loadHomeDevice in add mode, since its fields are
        // read without a null check.
        sceneTaskDeavicesBean.deviceNick =homeDevice.deviceNick;
        sceneTaskDeavicesBean.deviceType=homeDevice.deviceType;
        sceneTaskDeavicesBean.iconPath=homeDevice.iconPath;
        // The scene id ties the new task to its scene on the server and is null when there is no
        // saved scene.
        sceneTaskDeavicesBean.sceneId=sceneListBean==null ? null : sceneListBean.sceneId;

        sceneTasksBean.value=path;
        sceneTasksBean.property=propertyName;
        sceneTasksBean.virtualHomeDeviceId=homeDevice.homeDeviceId;
        sceneTasksBeans.add(sceneTasksBean);
        // endpoint and taskTargetId come from loadControlDevice and are null if that answer has
        // not arrived.
        taskEndpointsBean.endpoint=endpoint;

        taskEndpointsBean.sceneTasks=sceneTasksBeans;
        taskEndpointsBeans.add(taskEndpointsBean);
        sceneTaskDeavicesBean.taskEndpoints=taskEndpointsBeans;
        sceneTaskDeavicesBean.taskTargeId=taskTargetId;
        // Every task built here is marked "virtual_device" and uses the home device's id as its
        // virtualHomeDeviceId.
        sceneTaskDeavicesBean.taskType="virtual_device";
        sceneTaskDeavicesBean.operationName=name;
        sceneTaskDeavicesBean.virtualHomeDeviceId=homeDevice.homeDeviceId;
        return sceneTaskDeavicesBean;
    }

}
