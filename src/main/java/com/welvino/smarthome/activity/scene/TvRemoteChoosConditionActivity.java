/*
 * Lets the user pick a TV remote key as a scene task and returns the updated scene to the calling
 * screen. readArguments fills the scene, mode and device state from the bundle, and initToolbar
 * then calls loadDevices. In add mode this chains two device fetches, first the remote device and
 * then the first device it controls, and together they fill remoteDevice, taskTargetId, endpoint,
 * deviceType and deviceVersion. Each click in onViewClicked either swaps which of three button
 * pages is visible or calls sendKey with a numeric code and label. sendKey either updates the
 * existing task at position or creates a new one from buildTaskBean, then puts the patched
 * sceneListBean in the result and finishes.
 */
package com.welvino.smarthome.activity.scene;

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
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电视遥控器选择操作
 */
public class TvRemoteChoosConditionActivity extends BaseActivity {
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    /**
     * First of the three page containers. The page buttons in onViewClicked make one of rlTvPage1,
     * rlTvPage2 and rlTvPage3 visible and set the other two to GONE.
     */
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_red_button)
    RelativeLayout rlRedButton;
    @BindView(R.id.rl_green_button)
    RelativeLayout rlGreenButton;
    @BindView(R.id.rl_yellow_button)
    RelativeLayout rlYellowButton;
    @BindView(R.id.rl_blue_button)
    RelativeLayout rlBlueButton;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;

    @BindView(R.id.rl_av_button)
    RelativeLayout rlAvButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    /**
     * Bound as a TextView rather than a RelativeLayout. The click handler only reads its id, so
     * the view type does not matter there.
     */
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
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
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * Built only on a successful send and returned through setResult with the patched scene under
     * the key "scene_list_bean".
     */
    private Intent resultIntent;
    /**
     * The scene being edited, read from the bundle. Both branches of sendKey change it in memory
     * before handing it back, so the caller gets the new task without a reload.
     */
    private SceneListBean sceneListBean;
    /**
     * Stays null until loadDeviceDetails stores the controlled device's homeDeviceId.
     * buildTaskBean copies it into taskTargeId of a new task.
     */
    private Long taskTargetId;
    /**
     * Read with getLong, so it is 0 when the key is absent. Only the edit branch of sendKey uses
     * it, sending it as a string.
     */
    private Long virtualHomeDeviceId;
    /**
     * Holds the first endpoint of the controlled device, set in loadDeviceDetails. A new task is
     * sent for this endpoint.
     */
    private String endpoint;
    private String deviceType;
    private String deviceVersion;
    /**
     * The value -1 means add mode. Any other value is an index into
     * sceneListBean.sceneTaskDeavices naming the task to edit, and it decides both loadDevices and
     * the branch taken in sendKey.
     */
    private int position = -1;
    private boolean isEdit;
    private DeviceVO device;
    private Map<Long, Long> deviceIdMap = new HashMap<>();
    private DeviceVO remoteDevice;
    /**
     * Written as the property of every task that buildTaskBean creates.
     */
    private String propertyName = "code_group_control";
    private String deviceNameVersionFormat = "{\"device_name\":\"%s\",\"version\":\"%s\"}";
    private String deviceNameVersionKeycodeFormat = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";


    /**
     * The bundle must not be null, because every line reads from it. A device set earlier is kept,
     * while every other field is replaced by its bundle value, or by null or the default if the
     * key is missing.
     */
    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        if (device == null) {
            device = (DeviceVO) savedInstanceState.getSerializable("device_vo");
        }
        deviceType = (String) savedInstanceState.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) savedInstanceState.getSerializable("virtualHomeDeviceVersion");
        sceneListBean = (SceneListBean) savedInstanceState.get("scene_list_bean");
        deviceIdMap = (HashMap) savedInstanceState.getSerializable("virtualHomeDeviceIdForCreate");
        virtualHomeDeviceId = savedInstanceState.getLong("virtualHomeDeviceId");
        // Defaults to -1 when no position is passed, which puts the screen in add mode.
        position = savedInstanceState.getInt("extra_scene_position", -1);
        isEdit = savedInstanceState.getBoolean("extra_scene_isedit", false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the title, clears the right-hand text, and starts the device loading once the toolbar
     * exists.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText("");
        loadDevices();
    }

    /**
     * 加载遥控器设备
     * 判断是添加设备还是编辑设备
     *
     */
    private void loadDevices() {
        // Only add mode needs the remote device, because buildTaskBean reads remoteDevice,
        // endpoint and taskTargetId. Edit mode reuses the existing task's id and property instead.
        // The dialog shown here is dismissed in loadDeviceDetails once the second fetch returns a
        // device.
        if (device != null && position == -1) {
            LoadingDialogHelper.show(this);
            loadRemoteDevice(device.homeDeviceId);
        }
    }


    /**
     * Saves a key choice as a scene task. keyCode is sent as the task value and keyName as its
     * display name. On success the scene is patched locally and the activity finishes with
     * RESULT_OK.
     */
    private void sendKey(int keyCode, String keyName) {
        // Edit branch: the task to update is the first task of the first endpoint of the device
        // entry at position. For example, position 2 with the volume-up key sends that task's
        // taskId and property, virtualHomeDeviceId as a string, "17" and "音量+".
        if (position != -1) {
            App.getApiService().updateSceneTaskOperation(sceneListBean.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                    sceneListBean.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0).property, String.valueOf(virtualHomeDeviceId), String.valueOf(keyCode), keyName)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object response) {
                            //成功 弹出修改成功 并返回到情景添加/编辑界面
                            ToastUtils.showShort(
                                    getResources().getString(R.string.modify_success));
                            SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean =
                                    sceneListBean.sceneTaskDeavices.get(position).taskEndpoints.get(0).sceneTasks.get(0);
                            // Only the in-memory copy is patched, with the key code as its value,
                            // so the caller sees the change without reloading the scene.
                            sceneTasksBean.value = String.valueOf(keyCode);
                            // A new Intent is created here, so no extras from an earlier result
                            // carry over.
                            resultIntent = new Intent();
                            resultIntent.putExtra("scene_list_bean", sceneListBean);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, new RequestErrorHandler(R.string.modify_failure));
        } else {
            // Add branch: keyName becomes operationName and the code, as a string, becomes the
            // task value. The bean is built before the request so that the same object can be
            // appended on success.
            final SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTaskBean(keyName, String.valueOf(keyCode));
            App.getApiService().createSceneTaskForDevices(sceneTaskDeavicesBean)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object response) {
                            ToastUtils.showShort(
                                    getResources().getString(R.string.add_success));
                            // A scene with no tasks yet can have a null list, so one is created
                            // before appending.
                            if (sceneListBean.sceneTaskDeavices == null) {
                                sceneListBean.sceneTaskDeavices = new ArrayList<>();
                            }
                            // The locally built bean is appended as it is; the response object is
                            // not read.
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


    /**
     * Routes every bound button. Page buttons only change visibility, and key buttons call sendKey
     * with a fixed code and label. Some buttons share a code: both power buttons send 1, both menu
     * buttons 16, both home buttons 14. The next and previous buttons send the same 24 and 25 as
     * channel plus and minus.
     */
    @OnClick({R.id.rl_switch_page1_button, R.id.rl_switch_page2_button, R.id.rl_hide_page2_button, R.id.rl_123_page1_button, R.id.rl_123_page3_button, R.id.rl_more_page1_button, R.id.rl_more_page2_button, R.id.rl_hide_page3_button, R.id.rl_av_button, R.id
            .rl_pause_button, R.id.rl_play_button, R.id.rl_stop_button, R.id.rl_voice_add_button, R.id.rl_voice_off_button, R.id.rl_voice_reduce_button, R.id.rl_channel_add_button, R.id.rl_channel_reduce_button, R.id.rl_point_top_button, R.id.rl_point_left_button, R
            .id
            .rl_ok_button, R.id.rl_point_right_button, R.id.rl_point_bottom_button, R.id.rl_menu_page1_button, R.id.rl_menu_page2_button, R.id.rl_home_page1_button, R.id.rl_home_page2_button, R.id.rl_back_button, R.id.rl_rewind_button, R.id.rl_previous_button,
            R.id
                    .rl_next_button, R.id.rl_fast_forward_button, R.id.rl_video_cassette_button, R.id.rl_red_button, R.id.rl_green_button, R.id.rl_yellow_button, R.id.rl_blue_button, R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button,
            R.id
                    .rl_5_button, R.id.rl_6_button, R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button, R.id.rl_0_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_switch_page1_button:
                sendKey(1, "电源");
                break;
            case R.id.rl_switch_page2_button:
                sendKey(1, "电源");
                break;
            case R.id.rl_1_button:
                sendKey(3, "1");
                break;
            case R.id.rl_2_button:
                sendKey(4, "2");
                break;
            case R.id.rl_3_button:
                sendKey(5, "3");
                break;
            case R.id.rl_4_button:
                sendKey(6, "4");
                break;
            case R.id.rl_5_button:
                sendKey(7, "5");
                break;
            case R.id.rl_6_button:
                sendKey(8, "6");
                break;
            case R.id.rl_7_button:
                sendKey(9, "7");
                break;
            case R.id.rl_8_button:
                sendKey(10, "8");
                break;
            case R.id.rl_9_button:
                sendKey(11, "9");
                break;
            case R.id.rl_0_button:
                sendKey(12, "0");
                break;
            // Returns to page 1 and hides pages 2 and 3.
            case R.id.rl_hide_page2_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page3_button:
                // Returns to page 1 only when the toolbar's right text equals the accomplish
                // string. Otherwise the click changes nothing.
                if (topBar.getRightText().equals(context.getString(R.string.accomplish))) {
                    rlTvPage1.setVisibility(View.VISIBLE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage3.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_menu_page1_button:
                sendKey(16, "菜单");
                break;
            case R.id.rl_menu_page2_button:
                sendKey(16, "菜单");
                break;
            case R.id.rl_back_button:
                sendKey(13, "返回");
                break;
            case R.id.rl_ok_button:
                sendKey(23, "Ok");
                break;
            case R.id.rl_pause_button:
                sendKey(30, "暂停");
                break;
            case R.id.rl_play_button:
                sendKey(27, "播放");
                break;
            case R.id.rl_stop_button:
                sendKey(31, "停止");
                break;
            case R.id.rl_voice_add_button:
                sendKey(17, "音量+");
                break;
            case R.id.rl_voice_off_button:
                sendKey(15, "静音");
                break;
            case R.id.rl_voice_reduce_button:
                sendKey(18, "音量-");
                break;
            case R.id.rl_channel_add_button:
                sendKey(24, "频道+");
                break;
            case R.id.rl_channel_reduce_button:
                sendKey(25, "频道-");
                break;
            case R.id.rl_point_top_button:
                sendKey(19, "上");
                break;
            case R.id.rl_point_left_button:
                sendKey(21, "左");
                break;
            case R.id.rl_point_right_button:
                sendKey(22, "右");
                break;
            case R.id.rl_point_bottom_button:
                sendKey(20, "下");
                break;
            case R.id.rl_next_button:
                sendKey(24, "频道+");
                break;
            case R.id.rl_previous_button:
                sendKey(25, "频道-");
                break;
            case R.id.rl_rewind_button:
                sendKey(26, "快退");
                break;
            case R.id.rl_fast_forward_button:
                sendKey(28, "快进");
                break;
            case R.id.rl_video_cassette_button:
                sendKey(29, "录像");
                break;
            // Both "more" buttons show page 3 and hide the other two pages.
            case R.id.rl_more_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_more_page2_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_home_page1_button:
                sendKey(14, "退出");
                break;
            case R.id.rl_home_page2_button:
                sendKey(14, "退出");
                break;
            // Both "123" buttons show page 2 and hide pages 1 and 3.
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_remote_choos_condition;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Builds a device entry holding exactly one endpoint, which holds exactly one task.
     * remoteDevice, sceneListBean, endpoint and taskTargetId must already be set by readArguments
     * and the two loads. For example, sendKey(17, "音量+") gives operationName "音量+", value "17",
     * property "code_group_control" and taskType "virtual_device".
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(String operationName, String url) {

        SceneListBean.SceneTaskDeavicesBean taskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        taskDeavicesBean.deviceNick = remoteDevice.deviceNick;
        taskDeavicesBean.deviceType = remoteDevice.deviceType;
        taskDeavicesBean.iconPath = remoteDevice.iconPath;
        // Ties the new entry to the scene being edited, so the create request names its scene.
        taskDeavicesBean.sceneId = sceneListBean.sceneId;
        sceneTasksBean.value = url;
        sceneTasksBean.property = propertyName;
        // The remote's homeDeviceId goes into both the task and the device entry, while
        // taskTargeId points at the controlled device.
        sceneTasksBean.virtualHomeDeviceId = remoteDevice.homeDeviceId;
        sceneTasks.add(sceneTasksBean);
        taskEndpointsBean.endpoint = endpoint;
        taskEndpointsBean.sceneTasks = sceneTasks;
        taskEndpoints.add(taskEndpointsBean);
        taskDeavicesBean.taskEndpoints = taskEndpoints;
        taskDeavicesBean.taskTargeId = taskTargetId;
        taskDeavicesBean.taskType = "virtual_device";
        taskDeavicesBean.operationName = operationName;
        taskDeavicesBean.virtualHomeDeviceId = remoteDevice.homeDeviceId;

        return taskDeavicesBean;
    }

    /**
     * 加载使用的遥控器
     */
    protected void loadRemoteDevice(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object response) {
                        onDeviceLoaded((DeviceVO) response);
                    }

                    @SuppressLint("CheckResult")
                    public void onDeviceLoaded(DeviceVO deviceVO) {
                        if (deviceVO != null) {
                            remoteDevice = deviceVO;
                            // Assumes controlDeviceList has at least one entry. Only the first
                            // entry's homeDeviceId is followed.
                            loadDeviceDetails(deviceVO.controlDeviceList.get(0).homeDeviceId);
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * 加载设备的详细资料
     *
     * @param deviceId
     */
    protected void loadDeviceDetails(Long deviceId) {
        App.getApiService().findDeviceDetail(deviceId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onDataReceived(Object response) {
                        onDeviceLoaded((DeviceVO) response);
                    }

                    @SuppressLint("CheckResult")
                    public void onDeviceLoaded(DeviceVO deviceVO) {
                        if (deviceVO != null) {
                            // The controlled device becomes the task target, and its first
                            // endpoint becomes the endpoint of new tasks.
                            taskTargetId = deviceVO.homeDeviceId;
                            endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
                            // Replaces the device passed in with the controlled device's details.
                            device = deviceVO;
                            // Each pass overwrites deviceType and deviceVersion, so the last entry
                            // in controlDeviceList wins. An empty list keeps the values read in
                            // readArguments.
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                deviceType = deviceVO.controlDeviceList.get(i).controlDeviceType;
                                deviceVersion = deviceVO.controlDeviceList.get(i).version;
                            }
                            // Dismissed only after all add-mode fields are filled, so the dialog
                            // covers the whole two-step load.
                            LoadingDialogHelper.dismiss();
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

}
