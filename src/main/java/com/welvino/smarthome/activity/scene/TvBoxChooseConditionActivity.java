/*
 * Lets the user pick a remote-control key as a TV-box scene task, saves it to the server and
 * returns the updated scene list to the caller. readArguments fills the device, scene list and
 * position from the launch bundle, and initToolbar starts loadDevice. For a new task, loadDevice
 * chains two device-detail requests that fill controlDevice, taskTargetId, endpoint and the type
 * and version strings. Each key click goes through onViewClicked to sendKeyCode, which formats
 * keycodeTemplate and then either updates the task at scenePosition or creates a new one from
 * buildSceneTask.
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
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TvBoxChooseConditionActivity extends BaseActivity {

    /**
     * Starts as the device passed in the bundle. After the second detail request succeeds, it is
     * replaced by the device that request returns.
     */
    private DeviceVO device;
    /**
     * Stays null until onControlDeviceLoaded runs. The add path of sendKeyCode refuses to build a
     * task while it is null.
     */
    private Long taskTargetId;
    private String endpoint;
    /**
     * Read from the bundle, then overwritten in onControlDeviceLoaded when that request succeeds.
     * Both this and the version string below go into every keycode JSON.
     */
    private String virtualHomeDeviceType;
    private String virtualHomeDeviceVersion;
    /**
     * Only the edit path of sendKeyCode reads this, passing it as a string. Bundle.getLong yields
     * 0 when the key is absent.
     */
    private Long virtualHomeDeviceId;

    private boolean editMode;
    /**
     * -1 means a new task is being added. Any other value is an index into
     * sceneList.sceneTaskDeavices for the task being edited.
     */
    private int scenePosition = -1;
    private Intent resultIntent;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    private SceneListBean sceneList;
    private Map<Long, Long> deviceIdMap = new HashMap<>();
    /**
     * Written as the property of every task that buildSceneTask creates.
     */
    private String property = "code_group_control";
    private String deviceTemplate = "{\"device_name\":\"%s\",\"version\":\"%s\"}";
    /**
     * Example: formatting with "tvbox", "1.0" and a hex string h gives
     * {"device_name":"tvbox","version":"1.0","keycode":h}, where h comes from UiUtils.toPaddedHex
     * of the key code.
     */
    private String keycodeTemplate = "{\"device_name\":\"%s\",\"version\":\"%s\",\"keycode\":\"%s\"}";

    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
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
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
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
    @BindView(R.id.page3_rl_1)
    RelativeLayout page3Rl1;
    @BindView(R.id.page3_rl_2)
    RelativeLayout page3Rl2;
    @BindView(R.id.page3_rl_3)
    RelativeLayout page3Rl3;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // A device that is already set is kept rather than replaced by the bundle copy.
        if(device == null){
            device = (DeviceVO) bundle.getSerializable("device_vo");
        }
        virtualHomeDeviceType = (String) bundle.getSerializable("virtualHomeDeviceType");
        virtualHomeDeviceVersion = (String) bundle.getSerializable("virtualHomeDeviceVersion");
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        deviceIdMap = (HashMap<Long, Long>) bundle.getSerializable("virtualHomeDeviceIdForCreate");
        virtualHomeDeviceId = bundle.getLong("virtualHomeDeviceId");
        // Defaults to -1 when the caller passes no position, which selects the add path.
        scenePosition = bundle.getInt("extra_scene_position", -1);
        editMode = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 设置标题栏
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        topBar.setRightText("");
        // loadDevice reads device and scenePosition, so it depends on readArguments having filled
        // them before this runs.
        loadDevice();
    }

    //加载设备数据
    private void loadDevice() {
        // With no device there is nothing to look up, so the fields used by the add path stay
        // unset.
        if(device == null){
            return;
        }
        // In edit mode no request is made, because the update call uses only values from the
        // bundle and the scene list.
        if(scenePosition == -1){
            LoadingDialogHelper.show(this);
            loadVirtualHomeDevice(device.homeDeviceId);
        }
    }

    // 加载虚拟家庭设备详情
    protected void loadVirtualHomeDevice(final Long homeDeviceId) {
        // First of two chained requests: the detail of the given device supplies the id of its
        // first control device, which loadControlDevice then fetches.
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object data) {
                        onVirtualHomeDeviceLoaded((DeviceVO) data);
                    }
                    //加载虚拟家庭设备
                    @SuppressLint("CheckResult")
                    public void onVirtualHomeDeviceLoaded(DeviceVO deviceVO) {
                        if(deviceVO != null){
                            // buildSceneTask later copies nick, type, icon and homeDeviceId from
                            // this object.
                            controlDevice = deviceVO;
                            // Only the first entry of controlDeviceList is used to start the
                            // second request.
                            loadControlDevice(deviceVO.controlDeviceList.get(0).homeDeviceId);
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Holds the device returned by the first request in loadVirtualHomeDevice. It is null until
     * then, and the add path of sendKeyCode checks for that.
     */
    private DeviceVO controlDevice;

    // 加载控制设备详情
    protected void loadControlDevice(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onDataReceived(Object data) {
                        onControlDeviceLoaded((DeviceVO) data);
                    }
                    //控制设备加载完成
                    @SuppressLint("CheckResult")
                    public void onControlDeviceLoaded(DeviceVO deviceVO) {
                        if(deviceVO != null){
                            taskTargetId = deviceVO.homeDeviceId;
                            // The first endpoint becomes the endpoint of any new task built by
                            // buildSceneTask.
                            endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
                            device = deviceVO;
                            // Each pass overwrites both strings, so after the loop they hold the
                            // last entry's type and version.
                            for (int i = 0; i < deviceVO.controlDeviceList.size(); i++) {
                                virtualHomeDeviceType= deviceVO.controlDeviceList.get(i).controlDeviceType;
                                virtualHomeDeviceVersion = deviceVO.controlDeviceList.get(i).version;
                            }
                            // This is where the dialog shown in loadDevice is dismissed, and only
                            // when the second request returns non-null data.
                            LoadingDialogHelper.dismiss();
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_box_choose_condition;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.rl_switch_page1_button, R.id.rl_switch_page2_button, R.id.rl_more_page1_button, R.id.rl_more_page2_button, R.id.rl_home_page1_button,
            R.id.rl_home_page2_button, R.id.rl_menu_page1_button, R.id.rl_menu_page2_button, R.id.rl_123_page1_button
            , R.id.rl_123_page3_button, R.id.rl_hide_page2_button, R.id.rl_hide_page3_button, R.id.rl_1_button, R.id.rl_2_button,
            R.id.rl_3_button, R.id.rl_4_button, R.id.rl_5_button, R.id.rl_6_button, R.id.rl_7_button, R.id.rl_8_button,
            R.id.rl_9_button, R.id.rl_0_button, R.id.rl_back_button, R.id.rl_ok_button, R.id.rl_channel_reduce_button,
            R.id.rl_channel_add_button, R.id.rl_voice_reduce_button, R.id.rl_voice_add_button, R.id.rl_point_bottom_button,
            R.id.rl_point_top_button, R.id.rl_point_right_button, R.id.rl_point_left_button, R.id.rl_previous_button,
            R.id.rl_next_button, R.id.rl_pause_button, R.id.rl_play_button, R.id.rl_stop_button, R.id.rl_video_cassette_button
            , R.id.rl_fast_forward_button, R.id.rl_rewind_button, R.id.rl_voice_off_button
    })
    public void onViewClicked(View view) {
        // Each case either sends a key code with its display label through sendKeyCode, or
        // switches among the three key pages, leaving exactly one of rlTvPage1, rlTvPage2 and
        // rlTvPage3 visible.
        switch (view.getId()) {
            case R.id.rl_fast_forward_button:
                sendKeyCode(0x1C,"快进");
                break;
            case R.id.rl_rewind_button:
                sendKeyCode(0x1A,"快退");
                break;
            // The power buttons on page 1 and page 2 send the same code and label.
            case R.id.rl_switch_page1_button:
                sendKeyCode(0x01,"电源");
                break;
            case R.id.rl_switch_page2_button:
                sendKeyCode(0x01,"电源");
                break;
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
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
                sendKeyCode(0x0E,"退出");
                break;
            case R.id.rl_home_page2_button:
                sendKeyCode(0x0E,"退出");
                break;
            case R.id.rl_menu_page1_button:
                sendKeyCode(0x10,"菜单");
                break;
            case R.id.rl_menu_page2_button:
                sendKeyCode(0x10,"菜单");
                break;
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page2_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page3_button:
                // The toolbar's right text decides this case: the view goes back to page 1 only
                // when that text equals the accomplish string. Otherwise the click does nothing.
                Boolean isEdit = topBar.getRightText().equals(context.getString(R.string.accomplish)) ? true : false;
                if(isEdit) {
                    rlTvPage1.setVisibility(View.VISIBLE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage3.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_1_button:
                sendKeyCode(0x03,"1");
                break;
            case R.id.rl_2_button:
                sendKeyCode(0x04,"2");
                break;
            case R.id.rl_3_button:
                sendKeyCode(0x05,"3");
                break;
            case R.id.rl_4_button:
                sendKeyCode(0x06,"4");
                break;
            case R.id.rl_5_button:
                sendKeyCode(0x07,"5");
                break;
            case R.id.rl_6_button:
                sendKeyCode(0x08,"6");
                break;
            case R.id.rl_7_button:
                sendKeyCode(0x09,"7");
                break;
            case R.id.rl_8_button:
                sendKeyCode(0x0A,"8");
                break;
            case R.id.rl_9_button:
                sendKeyCode(0x0B,"9");
                break;
            case R.id.rl_0_button:
                sendKeyCode(0x0C,"0");
                break;
            case R.id.rl_back_button:
                sendKeyCode(0x0D,"返回");
                break;
            case R.id.rl_ok_button:
                sendKeyCode(0x17,"Ok");
                break;
            case R.id.rl_channel_reduce_button:
                sendKeyCode(0x19,"频道-");
                break;
            case R.id.rl_channel_add_button:
                sendKeyCode(0x18,"频道+");
                break;
            case R.id.rl_voice_reduce_button:
                sendKeyCode(0x12,"音量-");
                break;
            case R.id.rl_voice_add_button:
                sendKeyCode(0x11,"音量+");
                break;
            case R.id.rl_voice_off_button:
                sendKeyCode(0x0F,"静音");
                break;
            case R.id.rl_point_bottom_button:
                sendKeyCode(0x14,"下");
                break;
            case R.id.rl_point_top_button:
                sendKeyCode(0x13,"上");
                break;
            case R.id.rl_point_right_button:
                sendKeyCode(0x16,"右");
                break;
            case R.id.rl_point_left_button:
                sendKeyCode(0x15,"左");
                break;
            // The previous and next buttons send the same codes and labels as the channel minus
            // and plus buttons.
            case R.id.rl_previous_button:
                sendKeyCode(0x19,"频道-");
                break;
            case R.id.rl_next_button:
                sendKeyCode(0x18,"频道+");
                break;
            case R.id.rl_pause_button:
                sendKeyCode(0x1E,"暂停");
                break;
            case R.id.rl_play_button:
                sendKeyCode(0x1B,"播放");
                break;
            case R.id.rl_stop_button:
                sendKeyCode(0x1F,"停止");
                break;
            case R.id.rl_video_cassette_button:
                sendKeyCode(0x1D,"录像");
                break;
            default:
                break;
        }
    }
    private void sendKeyCode(int keyCode,String content) {
        // The edit path changes the first task of the first endpoint of the device entry at
        // scenePosition, sending that task's id and property together with the new keycode JSON
        // and label.
        if(scenePosition != -1){
            App.getApiService().updateSceneTaskOperation(
                            sceneList.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                            sceneList.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property,
                            String.valueOf(virtualHomeDeviceId),
                            String.format(keycodeTemplate, virtualHomeDeviceType, virtualHomeDeviceVersion,UiUtils.toPaddedHex(keyCode)),
                            content)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object data) {
                            // The local scene list changes only after the server confirms, so a
                            // failed request leaves it as it was.
                            ToastUtils.showShort(getResources().getString(R.string.modify_success));
                            // Locally the task value becomes the same keycode JSON that was sent
                            // to the server.
                            sceneList.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(keycodeTemplate, virtualHomeDeviceType, virtualHomeDeviceVersion,UiUtils.toPaddedHex(keyCode));
                            // Passing the whole modified sceneList back with RESULT_OK lets the
                            // caller refresh its view, and finish closes this screen after a
                            // single choice.
                            resultIntent = new Intent();
                            resultIntent.putExtra("scene_list_bean", sceneList);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, new RequestErrorHandler(R.string.modify_failure));

        }else{
            // The add path reads controlDevice, endpoint and taskTargetId. These are filled only
            // after both detail requests, loadVirtualHomeDevice then loadControlDevice, have
            // succeeded. A key pressed earlier is ignored.
            if(controlDevice == null || taskTargetId == null){
                return;
            }
            // The key label becomes the operation name and the formatted keycode JSON becomes the
            // task value.
            SceneListBean.SceneTaskDeavicesBean bean = buildSceneTask(content,String.format(keycodeTemplate, virtualHomeDeviceType, virtualHomeDeviceVersion,UiUtils.toPaddedHex(keyCode)));
            App.getApiService().createSceneTaskForDevices(bean)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object data) {
                            ToastUtils.showShort(getResources().getString(R.string.add_success));
                            // Handles a scene that had no task devices yet, so add does not fail
                            // on a null list.
                            if(sceneList.sceneTaskDeavices == null){
                                sceneList.sceneTaskDeavices = new ArrayList<>();
                            }
                            // The same bean that was sent to the server is appended locally,
                            // without any data from the response.
                            sceneList.sceneTaskDeavices.add(bean);
                            // Reuses a result intent if one already exists, then overwrites its
                            // scene_list_bean extra.
                            if(resultIntent == null){
                                resultIntent = new Intent();
                            }
                            resultIntent.putExtra("scene_list_bean", sceneList);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }, new RequestErrorHandler(R.string.add_failure));
        }
    }

    /** 构建场景任务对象
     *  value 任务值
     * */
    private SceneListBean.SceneTaskDeavicesBean buildSceneTask(String name,String value) {
        // Builds a nested structure of one device entry holding one endpoint holding one task,
        // matching how the edit path reaches an existing task through index 0 at each level.
        SceneListBean.SceneTaskDeavicesBean sceneTask = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpoint = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasks = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean task = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
        // Display fields come from controlDevice, which holds the device returned by the first
        // detail request, not the one stored in device.
        sceneTask.deviceNick = controlDevice.deviceNick;
        sceneTask.deviceType = controlDevice.deviceType;
        sceneTask.iconPath = controlDevice.iconPath;
        sceneTask.sceneId = sceneList.sceneId;
        task.value = value;
        task.property = property;
        // Both the task and the device entry carry controlDevice's homeDeviceId as
        // virtualHomeDeviceId, while taskTargeId below holds the id from the second request.
        task.virtualHomeDeviceId=controlDevice.homeDeviceId;
        sceneTasks.add(task);
        taskEndpoint.endpoint = endpoint;
        taskEndpoint.sceneTasks = sceneTasks;
        taskEndpoints.add(taskEndpoint);
        sceneTask.taskEndpoints = taskEndpoints;
        sceneTask.taskTargeId = taskTargetId;
        // Fixed task type; every task created here is tagged virtual_device.
        sceneTask.taskType = "virtual_device";
        sceneTask.operationName = name;
        sceneTask.virtualHomeDeviceId = controlDevice.homeDeviceId;
        return sceneTask;
    }
}
