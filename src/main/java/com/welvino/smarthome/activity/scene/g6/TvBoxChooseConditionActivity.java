/*
 * Lets the user pick a TV-box remote key as a scene task, either adding a new task or replacing
 * the one at a given position. Setup reads the bundle, and initToolbar then starts two chained
 * device lookups. The virtual home device gives a control device id, and the device it points to
 * gives the endpoint, the target id and a JSON map from key names to codes. Button clicks either
 * switch among three button pages or call sendKey, which looks the key up in that map, wraps its
 * code in commandTemplate and stores the task in sceneListBean, either locally or after the server
 * accepts it. The changed bean goes back to the caller under scene_list_bean, and the screen then
 * closes.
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
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class TvBoxChooseConditionActivity extends BaseActivity{

    /**
     * First of three page containers; the page cases in onViewClicked make exactly one of them
     * visible at a time.
     */
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    /**
     * Bound as a TextView, unlike the other buttons, so the view with this id in the layout must
     * be a TextView or a subclass of it.
     */
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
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
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_0_button)
    RelativeLayout rl0Button;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.page3_rl_1)
    RelativeLayout page3Rl1;
    @BindView(R.id.page2_rl_1)
    RelativeLayout page2Rl1;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page2_rl_2)
    RelativeLayout page2Rl2;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page3_rl_2)
    RelativeLayout page3Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;
    @BindView(R.id.page2_rl_3)
    RelativeLayout page2Rl3;
    @BindView(R.id.page3_rl_3)
    RelativeLayout page3Rl3;
    @BindView(R.id.page2_rl_4)
    RelativeLayout page2Rl4;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    private int scenePosition = -1;
    private DeviceVO device;
    /**
     * Set by the first lookup. buildTaskDevice reads its nick, type, icon and id, so adding a task
     * needs this loaded first.
     */
    private DeviceVO virtualDevice;
    private String deviceType;
    private String deviceVersion;
    private SceneListBean sceneListBean;
    private Long virtualHomeDeviceId;
    /**
     * Created on first need and then reused, except on the server edit path, which replaces it
     * with a new Intent.
     */
    private Intent resultIntent;
    private boolean isEdit;
    /**
     * Taken from the virtual device's first control device, then matched against the target
     * device's control devices in loadTargetDevice.
     */
    private String controlDeviceId;
    /**
     * The endpoint and targetDeviceId both come from the second lookup and go into every task that
     * buildTaskDevice creates.
     */
    private String endpoint;
    private Long targetDeviceId;
    /**
     * Stored as the property of each new task; an edit keeps the existing task's property instead.
     */
    private String property = "send";
    /**
     * With a code of A1, the formatted value is
     * {"action":"S","infraredCodes":[{"id":"1","content":"A1"}]}.
     */
    private String commandTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    /**
     * JSON text keyed by key name, where each entry is an object holding a src string; it is
     * parsed lazily into htmlDocument.
     */
    private String remoteCommand;
    private int remoteVersion;
    private JsonObject htmlDocument;
    private int defaultPage = 1;
    private int defaultIndex = 0;



    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // A device that is already set is kept, and it is read from the bundle only when none is
        // held.
        if(device == null){
            device = (DeviceVO) bundle.getSerializable("device_vo");
        }
        // Type and version start from the bundle and are replaced in loadTargetDevice when a
        // matching control device is found.
        deviceType = (String) bundle.getSerializable("virtualHomeDeviceType");
        deviceVersion = (String) bundle.getSerializable("virtualHomeDeviceVersion");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        // Bundle.getLong yields 0 when the key is absent, so with no passed device, fetchDevice
        // would then look up id 0.
        virtualHomeDeviceId = bundle.getLong("virtualHomeDeviceId");
        // -1 selects add mode in sendKey.
        scenePosition = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_infran_device_list_choose_condition_title);
        // Clears the right-hand toolbar text, so this screen shows no right action.
        topBar.setRightText("");
        // The two-step device lookup starts here.
        fetchDevice();
    }

    /**
     * A load always runs, using virtualHomeDeviceId when no device was passed, otherwise the
     * passed device, in both add and edit mode.
     */
    private void fetchDevice() {
        if (device != null) {
            LoadingDialogHelper.show(this);
            loadControlDevice(device.homeDeviceId);
        } else {
            LoadingDialogHelper.show(this);
            loadControlDevice(virtualHomeDeviceId);
        }
    }

    /**
     * First of two chained requests. The virtual home device is fetched, and its first control
     * device gives both controlDeviceId and the id of the device fetched next. An empty
     * controlDeviceList throws at get(0). A null response stops the chain and closes the loading
     * dialog.
     */
    protected void loadControlDevice(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver(){
                    @Override
                    public void onDataReceived(Object data) {
                        handleDevice((DeviceVO)data);

                    }
                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO deviceVO) {
                        if(deviceVO!=null) {
                            virtualDevice = deviceVO;
                            // Kept so that loadTargetDevice can find the same control device among
                            // the target's entries.
                            controlDeviceId = virtualDevice.controlDeviceList.get(0).controlDeviceId;
                            // The loading dialog stays open here, and loadTargetDevice closes it
                            // when the second response arrives.
                            loadTargetDevice(deviceVO.controlDeviceList.get(0).homeDeviceId);
                        } else {
                            LoadingDialogHelper.dismiss();
                        }
                    }

                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Second request. It fetches the device that the virtual device controls and fills endpoint
     * and targetDeviceId. From the control device whose id equals controlDeviceId, it takes the
     * type, version and remote command map. If several entries match, the last one wins; if none
     * matches, those fields keep their earlier values.
     */
    protected void loadTargetDevice(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver(){
                    @Override
                    public void onDataReceived(Object data) {
                        handleDevice((DeviceVO)data);

                    }
                    @SuppressLint("CheckResult")
                    public void handleDevice(DeviceVO deviceVO) {
                        // Dismissed before the null check, so both a filled and a null response
                        // close the dialog.
                        LoadingDialogHelper.dismiss();
                        if(deviceVO!=null) {
                            targetDeviceId = deviceVO.homeDeviceId;
                            // Only the first endpoint is used, and an empty deviceEndpoints list
                            // throws here.
                            endpoint = deviceVO.deviceEndpoints.get(0).endpoint;
                            // From here on, device holds the fetched target device rather than the
                            // one passed in the bundle.
                            device=deviceVO;
                            for(int i=0;i<deviceVO.controlDeviceList.size();i++){
                                // controlDeviceId must be non-null here, which holds when the
                                // first lookup ran through handleDevice.
                                if(controlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId)){
                                    deviceType=deviceVO.controlDeviceList.get(i).controlDeviceType;
                                    deviceVersion=deviceVO.controlDeviceList.get(i).version;
                                    // device was just set to deviceVO, so index i refers to the
                                    // same entry that matched.
                                    remoteCommand =device.controlDeviceList.get(i).remoteControl.getRc_command();
                                    remoteVersion =device.controlDeviceList.get(i).remoteControl.getV();
                                }
                            }
                        }
                    }

                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * One handler for every bound button. Key buttons call sendKey with a lookup key and a display
     * name, and the name becomes the task's operationName. Page buttons only change visibility.
     */
    @OnClick({R.id.rl_video_cassette_button, R.id.rl_channel_add_button, R.id.rl_next_button, R.id.rl_channel_reduce_button, R.id.rl_previous_button
            , R.id.rl_play_button, R.id.rl_stop_button, R.id.rl_pause_button, R.id.rl_fast_forward_button, R.id.rl_rewind_button
            , R.id.rl_0_button, R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button
            , R.id.rl_5_button, R.id.rl_6_button, R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button
            , R.id.rl_voice_off_button, R.id.rl_voice_reduce_button, R.id.rl_voice_add_button, R.id.rl_point_left_button, R.id.rl_point_top_button, R.id.rl_point_bottom_button
            , R.id.rl_point_right_button, R.id.rl_ok_button, R.id.rl_back_button, R.id.rl_switch_page1_button, R.id.rl_home_page1_button
            , R.id.rl_menu_page1_button, R.id.rl_123_page1_button, R.id.rl_more_page1_button, R.id.rl_hide_page3_button, R.id.rl_more_page2_button
            , R.id.rl_switch_page2_button, R.id.rl_home_page2_button, R.id.rl_menu_page2_button, R.id.rl_hide_page2_button, R.id.rl_123_page3_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_cassette_button:
                // A null lookup key finds no code in selectSrc, so buttons passed null end in the
                // empty-key toast and store nothing.
                sendKey(null, "录像");
                break;
            case R.id.rl_channel_add_button:
                sendKey(null, "频道+");
                break;
            // This button and rl_channel_add_button pass the same arguments; previous and
            // channel-reduce, and stop and pause, also pair up below.
            case R.id.rl_next_button:
                sendKey(null, "频道+");
                break;
            case R.id.rl_voice_reduce_button:
                // The first argument is the key in the remote's JSON map, and the second is the
                // name saved on the task.
                sendKey("vol-", "音量-");
                break;
            case R.id.rl_channel_reduce_button:
                sendKey(null, "频道-");
                break;
            case R.id.rl_previous_button:
                sendKey(null, "频道-");
                break;
            case R.id.rl_play_button:
                sendKey(null, "播放");
                break;
            case R.id.rl_stop_button:
                sendKey(null, "暂停");
                break;
            case R.id.rl_pause_button:
                sendKey(null, "暂停");
                break;
            case R.id.rl_fast_forward_button:
                sendKey(null, "快进");
                break;
            case R.id.rl_rewind_button:
                sendKey(null, "快退");
                break;
            case R.id.rl_0_button:
                sendKey(null, "0");
                break;
            case R.id.rl_1_button:
                sendKey(null, "1");
                break;
            case R.id.rl_2_button:
                sendKey(null, "2");
                break;
            case R.id.rl_3_button:
                sendKey(null, "3");
                break;
            case R.id.rl_4_button:
                sendKey(null, "4");
                break;
            case R.id.rl_5_button:
                sendKey(null, "5");
                break;
            case R.id.rl_6_button:
                sendKey(null, "6");
                break;
            case R.id.rl_7_button:
                sendKey(null, "7");
                break;
            case R.id.rl_8_button:
                sendKey(null, "8");
                break;
            case R.id.rl_9_button:
                sendKey(null, "9");
                break;
            case R.id.rl_voice_off_button:
                sendKey(null, "静音");
                break;
            case R.id.rl_voice_add_button:
                sendKey("vol+", "音量+");
                break;
            case R.id.rl_point_left_button:
                sendKey("left", "左");
                break;
            case R.id.rl_point_top_button:
                sendKey("up", "上");
                break;
            case R.id.rl_point_bottom_button:
                sendKey("down", "下");
                break;
            case R.id.rl_point_right_button:
                sendKey("right", "右");
                break;
            case R.id.rl_ok_button:
                sendKey("ok", "Ok");
                break;
            case R.id.rl_back_button:
                sendKey("back", "返回");
                break;
            case R.id.rl_switch_page1_button:
                // The page 1 and page 2 power, home and menu buttons send identical keys, so
                // either page records the same task.
                sendKey("power", "电源");
                break;
            case R.id.rl_switch_page2_button:
                sendKey("power", "电源");
                break;
            case R.id.rl_home_page1_button:
                sendKey("boot", "主页");
                break;
            case R.id.rl_home_page2_button:
                sendKey("boot", "主页");
                break;
            case R.id.rl_menu_page1_button:
                sendKey("menu", "菜单");
                break;
            case R.id.rl_menu_page2_button:
                sendKey("menu", "菜单");
                break;
            case R.id.rl_more_page1_button:
                // Each page case sets all three containers, so exactly one page shows afterwards:
                // more leads to page 3, 123 to page 2, and hide to page 1.
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_more_page2_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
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
                // Returns to page 1.
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Returns null for an empty key or one the remote lacks. htmlDocument is built from
     * remoteCommand on the first call and reused after that, so a later change to remoteCommand
     * is not picked up here.
     * remoteCommand must already be set by loadTargetDevice before any key with a value is
     * pressed.
     */
    private String selectSrc(String key){
        if(TextUtils.isEmpty(key))
            return null;
        if (htmlDocument == null) {
            // Gson throws here if remoteCommand is not valid JSON or is not a JSON object.
            htmlDocument=new JsonParser().parse(remoteCommand).getAsJsonObject();
        }
        if (!htmlDocument.has(key)) {
            return null;
        }
        // With remoteCommand {"ok":{"src":"A1"}}, key ok returns A1. An entry whose value is not
        // an object, or that lacks src, throws instead of returning null.
        return htmlDocument.get(key).getAsJsonObject().get("src").getAsString();
    }



    /**
     * An empty or null key, or one the remote lacks, shows a toast and records nothing.
     * scenePosition -1 means a new task is added; any other value is the index of the task being
     * edited. A null sceneId means the scene
     * is not on the server yet. In that case the change is only returned to the caller through the
     * result. Otherwise the server call must succeed before the result is set and the screen
     * closes.
     */
    private void sendKey(String key, String keyName) {
        // selectSrc runs again below when the value is formatted, and it returns the same code
        // because htmlDocument is cached.
        if (TextUtils.isEmpty(selectSrc(key))) {
            ToastUtils.showShort(getString(R.string.infran_g6_device_control_empty_key));
            return;
        }
        if (scenePosition != -1) {
            if (sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                // The task at scenePosition is changed in place. The name is set on the device
                // entry and on its first endpoint's first task, so both labels match.
                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = keyName;
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = keyName;
                // The value is the key's code wrapped in commandTemplate, for example content A1
                // for a key mapped to src A1.
                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(commandTemplate,selectSrc(key));
                if (resultIntent == null) {
                    resultIntent = new Intent();
                }
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // taskId and property come from the existing task, so only the value and the name
                // change on the server.
                App.getApiService().updateSceneTaskOperation(sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).taskId,
                        sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).property,
                        String.valueOf(virtualHomeDeviceId), String.format(commandTemplate,selectSrc(key)), keyName)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                // The local copy is changed only after the server accepts the
                                // update, and it receives the same name and value that were sent.
                                sceneListBean.sceneTaskDeavices.get(scenePosition).operationName = keyName;
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).operationName = keyName;
                                sceneListBean.sceneTaskDeavices.get(scenePosition).taskEndpoints.get(0).sceneTasks.get(0).value = String.format(commandTemplate,selectSrc(key));
                                resultIntent = new Intent();
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
            }
        } else {
            // A new task is built from the loaded device data, so virtualDevice, endpoint and
            // targetDeviceId must be set by this point.
            SceneListBean.SceneTaskDeavicesBean bean = buildTaskDevice(keyName, String.format(commandTemplate,selectSrc(key)));
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            if (sceneListBean == null || sceneListBean.sceneId == null) {
                if (sceneListBean == null) {
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskDeavices == null) {
                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                }
                // The new task is appended, so each add grows the list by one and leaves existing
                // tasks untouched.
                sceneListBean.sceneTaskDeavices.add(bean);
                resultIntent.putExtra("scene_list_bean", sceneListBean);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // The bean carries the scene's sceneId from buildTaskDevice, which ties the new
                // task to the existing scene on the server.
                App.getApiService().createSceneTaskForDevices(bean)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                if (sceneListBean.sceneTaskDeavices == null)
                                    sceneListBean.sceneTaskDeavices = new ArrayList<>();
                                // The task is added locally only after the server call succeeds;
                                // on failure RequestErrorHandler reports it, and the screen stays
                                // open.
                                sceneListBean.sceneTaskDeavices.add(bean);
                                if (resultIntent == null) resultIntent = new Intent();
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure));
            }
        }
    }

    /**
     * Builds one task device holding one endpoint, which holds one task. The task's value is the
     * formatted command and its property is send, while the device fields come from virtualDevice.
     * taskTargeId names the target device and virtualHomeDeviceId the virtual one, so the task
     * refers to both.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskDevice(String operationName, String value) {
        SceneListBean.SceneTaskDeavicesBean bean = new SceneListBean.SceneTaskDeavicesBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpointsBeans = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
        List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean> sceneTasksBeans = new ArrayList<>();
        SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();


        //装置赋值
        bean.deviceNick = virtualDevice.deviceNick;
        bean.deviceType = virtualDevice.deviceType;
        bean.iconPath = virtualDevice.iconPath;
        // sceneId stays null when no scene was passed, which matches the local-only branch in
        // sendKey.
        bean.sceneId = sceneListBean == null ? null : sceneListBean.sceneId;
        //操作赋值
        sceneTasksBean.value = value;
        sceneTasksBean.property = property;
        sceneTasksBeans.add(sceneTasksBean);

        //端点赋值
        taskEndpointsBean.endpoint = endpoint;
        taskEndpointsBean.sceneTasks = sceneTasksBeans;
        taskEndpointsBeans.add(taskEndpointsBean);
        bean.taskEndpoints = taskEndpointsBeans;
        bean.taskTargeId = targetDeviceId;
        // Every task built here is marked virtual_device.
        bean.taskType = "virtual_device";
        bean.operationName = operationName;
        bean.virtualHomeDeviceId =virtualDevice.homeDeviceId;
        return bean;
    }


    @Override
    public int getLayoutId() {
        // ButterKnife binds every id above from this layout, so each of them must exist in it with
        // a matching view type.
        return R.layout.activity_tv_box_choose_condition;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


}
