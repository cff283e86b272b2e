/*
 * Shows an infrared TV remote for a device and sends its key presses to the server. readArguments
 * takes the device and controller ids from the launch Bundle; initToolbar builds the edit menu and
 * then calls initRemoteView, which starts fetchDevice and handleDevice to load the controller's
 * rcCommand JSON text. Each key press in onViewClicked looks up that key's code with
 * extractImageSrc, which parses rcCommand once and caches it. sendInfraredCommand then wraps the
 * code in a JSON "send" action for the device's first endpoint. Page buttons only swap which of
 * three key panels is visible, and the two power buttons share one on/off state.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.welvino.smarthome.adapter.AirConditionStudyAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.InfraredExclusiveDialog;
import com.welvino.smarthome.model.DeviceType;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

/**
 * Key presses send nothing until handleDevice has set rcCommand; before that, extractImageSrc
 * returns null and each press shows the empty-key toast instead.
 */
public class TvRemoteG6Activity extends BaseActivity {
    @BindView(R.id.rl_0_button)
    RelativeLayout rl0Button;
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
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_blue_button)
    RelativeLayout rlBlueButton;
    @BindView(R.id.rl_red_button)
    RelativeLayout rlRedButton;
    @BindView(R.id.rl_green_button)
    RelativeLayout rlGreenButton;
    @BindView(R.id.rl_yellow_button)
    RelativeLayout rlYellowButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    /**
     * A TextView, unlike the other key fields, but its clicks still go through onViewClicked by
     * id.
     */
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_av_button)
    RelativeLayout rlAvButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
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
     * The three key panels; after any page button in onViewClicked runs, exactly one of these is
     * VISIBLE and the other two are GONE.
     */
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    /**
     * Study key grid; it only gets a layout manager and adapter when a controller id arrives in
     * the launch Bundle.
     */
    @BindView(R.id.recycle)
    RecyclerView recyclerView;


    private GridLayoutManager layoutManager;
    private AirConditionStudyAdapter studyKeyAdapter;
    private int deviceType;
    private String deviceVersion;
    /**
     * 控制器 Id
     */
    private String controlDeviceId;
    /**
     * Starts as the copy from the Bundle and is replaced by the fetched detail in handleDevice;
     * sendInfraredCommand uses its homeDeviceId and first endpoint.
     */
    private DeviceVO deviceVo;
    /**
     * Study keys of the controller whose id matches controlDeviceId; stays null when no controller
     * in the list matches.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> studyKeys;
    /**
     * Created on the first edit tap and reused for every later tap.
     */
    private InfraredExclusiveDialog infraredDialog;
    /**
     * JSON text from the matched controller's remoteControl; each top-level key names a button and
     * maps to an object with a "src" member.
     */
    private String rcCommand;
    /**
     * rcCommand parsed into a JsonObject on first use; once set it is kept for the activity's
     * life, so a later change to rcCommand is not re-read.
     */
    private JsonObject htmlParser;
    /**
     * Version read from the same remoteControl entry as rcCommand, in handleDevice.
     */
    private int remoteVersion;

    /**
     * Both defaults are overwritten in readArguments, because Bundle.getInt returns 0 for a
     * missing key. An absent "infro_con_v2_is_net_tv_box" therefore leaves this field at 0, not 1.
     */
    private int isNetTvBox = 1;
    /**
     * When 1, handleDevice ignores any given controller id and takes the last controller in the
     * fetched list.
     */
    private int isFromIfCreate = 0;

    /**
     * initRemoteView reads deviceVo.homeDeviceId without a null check, so the Bundle needs a
     * "device_vo" entry; missing int keys read as 0.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceType = bundle.getInt("device_type");
        deviceVersion = bundle.getString("device_version");
        controlDeviceId = bundle.getString("control_device_id");
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        isNetTvBox = bundle.getInt("infro_con_v2_is_net_tv_box");
        isFromIfCreate = bundle.getInt("infro_con_v2_is_from_if_create");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_remote;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * The right text doubles as a mode flag: while it equals the edit string, a tap opens the
     * dialog; any other text is reset to edit and the adapter leaves edit mode.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.tv);
        topBar.setRightText(context.getString(R.string.edit));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    if (infraredDialog == null) {
                        infraredDialog = new InfraredExclusiveDialog(context, dialogView -> {
                            switch (dialogView.getId()) {
                                // Study and change-library both show only the empty-key toast;
                                // delete is the only choice that does work.
                                case R.id.btn_study:
                                    // 空白键
                                    ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                                    break;
                                case R.id.btn_change_library:
                                    ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                                    break;
                                case R.id.btn_delete:
                                    deleteDevice();
                                    break;
                                default:
                            }
                            // Runs after every choice, so the dialog closes while a delete request
                            // is still in flight.
                            infraredDialog.dismiss();
                        }, true);
                    }
                    infraredDialog.show();
                } else {
                    topBar.setRightText(context.getString(R.string.edit));
                    studyKeyAdapter.setEditMode(false);
                    // Reloads the adapter with the keys chosen in initRemoteView.
                    studyKeyAdapter.setNewData(studyKeys);
                }
            }
        });
        // Remote setup runs as the last step of toolbar setup, after the edit handler is in place.
        initRemoteView();
    }

    /**
     * Two paths: with a controller id, the study key grid is built from the Bundle's device first;
     * without one, a loading dialog covers the screen until handleDevice dismisses it. Both paths
     * then fetch the device detail.
     */
    private void initRemoteView() {
        if (!TextUtils.isEmpty(controlDeviceId)) {
            // No break, so if two controllers share the id the last match wins.
            for (int i = 0; i < deviceVo.controlDeviceList.size(); i++) {
                if (controlDeviceId.equals(deviceVo.controlDeviceList.get(i).controlDeviceId)) {
                    studyKeys = deviceVo.controlDeviceList.get(i).studyKeys;
                }
            }
            // Three keys per row.
            layoutManager = new GridLayoutManager(context, 3);
            studyKeyAdapter = new AirConditionStudyAdapter(studyKeys);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(studyKeyAdapter);
            fetchDevice(deviceVo.homeDeviceId);
        } else {
            LoadingDialogHelper.show(TvRemoteG6Activity.this);
            fetchDevice(deviceVo.homeDeviceId);
        }
    }


    /**
     * The response is cast to DeviceVO and passed to handleDevice; a failed request goes to
     * RequestErrorHandler with the request_failure message and handleDevice is not called.
     */
    protected void fetchDevice(Long id) {
        App.getApiService().findDeviceDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object result) {
                        DeviceVO vo = (DeviceVO) result;
                        handleDevice(vo);
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Sets controlDeviceId, rcCommand and remoteVersion from a fetched detail. A null vo is
     * ignored, which leaves the loading dialog showing on the no-id path.
     */
    public void handleDevice(DeviceVO vo) {
        if (vo != null) {
            // Set when the activity is opened right after a controller was created.
            if (isFromIfCreate == 1) {
                LoadingDialogHelper.dismiss();
                deviceVo = vo;
                int length = deviceVo.controlDeviceList.size();
                // 取最后一个控制器
                controlDeviceId = deviceVo.controlDeviceList.get(length - 1).controlDeviceId;
                // Reads the controller just picked; with distinct ids exactly one entry matches.
                for (int i = 0; i < length; i++) {
                    if (controlDeviceId.equals(deviceVo.controlDeviceList.get(i).controlDeviceId)) {
                        rcCommand = deviceVo.controlDeviceList.get(i).remoteControl.getRc_command();
                        remoteVersion = deviceVo.controlDeviceList.get(i).remoteControl.getV();
                    }
                }
            } else {
                // For a device whose type is not INFRARED_CONTROL_V2, the first controller's id is
                // kept and the device named by that controller's homeDeviceId is fetched. That
                // response re-enters handleDevice and, if it is of type INFRARED_CONTROL_V2, the
                // else branch looks the kept id up in its list.
                if (!vo.deviceType.equals(DeviceType.INFRARED_CONTROL_V2.getEn())) {
                    controlDeviceId = vo.controlDeviceList.get(0).controlDeviceId;
                    fetchDevice(vo.controlDeviceList.get(0).homeDeviceId);
                } else {
                    LoadingDialogHelper.dismiss();
                    deviceVo = vo;
                    // If no controller matches, rcCommand and remoteVersion keep their earlier
                    // values.
                    for (int i = 0; i < vo.controlDeviceList.size(); i++) {
                        if (controlDeviceId.equals(vo.controlDeviceList.get(i).controlDeviceId)) {
                            rcCommand = deviceVo.controlDeviceList.get(i).remoteControl.getRc_command();
                            remoteVersion = deviceVo.controlDeviceList.get(i).remoteControl.getV();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the key's "src" string, or null when the key name is empty, rcCommand is not loaded
     * yet, or the key is absent. Example: with rcCommand {"vol+":{"src":"ABC"}}, "vol+" yields
     * "ABC" and "mute" yields null.
     */
    private String extractImageSrc(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (htmlParser == null) {
            // Nothing is cached here, so a press after handleDevice has set rcCommand parses it
            // then.
            if (rcCommand == null) {
                return null;
            }
            // Throws if rcCommand is not a JSON object.
            htmlParser = new JsonParser().parse(rcCommand).getAsJsonObject();
        }
        if (!htmlParser.has(text)) {
            return null;
        }
        // Assumes the key's value is an object holding a string "src"; another shape throws.
        return htmlParser.get(text).getAsJsonObject().get("src").getAsString();
    }

    /**
     * Removes the controller with controlDeviceId on the server and closes the screen only on
     * success; a failure leaves the screen open.
     */
    private void deleteDevice() {
        App.getApiService().deleteControlDevice(controlDeviceId)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object result) {
                //删除控制器，直接finish返回上个页面
                finish();
            }
        }, new RequestErrorHandler());
    }

    /**
     * Each key button maps to a fixed key name in rcCommand ("0" to "9", "ok", "up", "vol+", "ch-"
     * and so on). Buttons that pass null always show the empty-key toast, and page buttons only
     * change panel visibility.
     */
    @OnClick({R.id.rl_0_button, R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button,
            R.id.rl_5_button, R.id.rl_6_button, R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button,
            R.id.rl_ok_button, R.id.rl_point_left_button, R.id.rl_point_right_button,
            R.id.rl_point_bottom_button, R.id.rl_point_top_button,
            R.id.rl_switch_page2_button, R.id.rl_switch_page1_button, R.id.rl_menu_page1_button,
            R.id.rl_menu_page2_button, R.id.rl_back_button, R.id.rl_voice_add_button,
            R.id.rl_voice_reduce_button, R.id.rl_voice_off_button, R.id.rl_video_cassette_button,
            R.id.rl_av_button, R.id.rl_more_page1_button, R.id.rl_hide_page2_button,
            R.id.rl_more_page2_button, R.id.rl_hide_page3_button, R.id.rl_previous_button,
            R.id.rl_next_button, R.id.rl_rewind_button, R.id.rl_fast_forward_button,
            R.id.rl_pause_button, R.id.rl_stop_button, R.id.rl_play_button,
            R.id.rl_home_page1_button, R.id.rl_home_page2_button,
            R.id.rl_channel_add_button, R.id.rl_channel_reduce_button,
            R.id.rl_123_page1_button, R.id.rl_123_page3_button,
            R.id.rl_red_button, R.id.rl_blue_button, R.id.rl_green_button, R.id.rl_yellow_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_0_button:
                //数字0
                sendInfraredCommand(extractImageSrc("0"));
                break;
            case R.id.rl_1_button:
                //数字1
                sendInfraredCommand(extractImageSrc("1"));
                break;
            case R.id.rl_2_button:
                //数字2
                sendInfraredCommand(extractImageSrc("2"));
                break;
            case R.id.rl_3_button:
                //数字3
                sendInfraredCommand(extractImageSrc("3"));
                break;
            case R.id.rl_4_button:
                //数字4
                sendInfraredCommand(extractImageSrc("4"));
                break;
            case R.id.rl_5_button:
                //数字5
                sendInfraredCommand(extractImageSrc("5"));
                break;
            case R.id.rl_6_button:
                //数字6
                sendInfraredCommand(extractImageSrc("6"));
                break;
            case R.id.rl_7_button:
                //数字7
                sendInfraredCommand(extractImageSrc("7"));
                break;
            case R.id.rl_8_button:
                //数字8
                sendInfraredCommand(extractImageSrc("8"));
                break;
            case R.id.rl_9_button:
                //数字9
                sendInfraredCommand(extractImageSrc("9"));
                break;
            case R.id.rl_ok_button:
                //ok
                sendInfraredCommand(extractImageSrc("ok"));
                break;
            case R.id.rl_point_left_button:
                //向左
                sendInfraredCommand(extractImageSrc("left"));
                break;
            case R.id.rl_point_right_button:
                //向右
                sendInfraredCommand(extractImageSrc("right"));
                break;
            case R.id.rl_point_bottom_button:
                //向下
                sendInfraredCommand(extractImageSrc("down"));
                break;
            case R.id.rl_point_top_button:
                //向上
                sendInfraredCommand(extractImageSrc("up"));
                break;
            case R.id.rl_switch_page2_button:
                //电源按键
                if (powerState == 0) {
                    if (powerHintShown == 0) {
                        ToastUtils.showLong(context.getString(R.string.openHint));
                        powerHintShown = 1;
                    }
                    powerState = 1;
                    sendInfraredCommand(extractImageSrc("power"));
                } else if (powerState == 1) {
                    powerState = 0;
                    sendInfraredCommand(extractImageSrc("poweroff"));
                }
                break;
            case R.id.rl_switch_page1_button:
                //电源按键
                if (powerState == 0) {
                    if (powerHintShown == 0) {
                        ToastUtils.showLong(context.getString(R.string.openHint));
                        powerHintShown = 1;
                    }
                    powerState = 1;
                    sendInfraredCommand(extractImageSrc("power"));
                } else if (powerState == 1) {
                    powerState = 0;
                    sendInfraredCommand(extractImageSrc("poweroff"));
                }
                break;
            case R.id.rl_menu_page1_button:
                //菜单 page 1
                sendInfraredCommand(extractImageSrc("menu"));
                break;
            case R.id.rl_menu_page2_button:
                //菜单 page 2
                sendInfraredCommand(extractImageSrc("menu"));
                break;
            case R.id.rl_back_button:
                //返回
                sendInfraredCommand(extractImageSrc("back"));
                break;
            case R.id.rl_voice_add_button:
                //声音+
                sendInfraredCommand(extractImageSrc("vol+"));
                break;
            case R.id.rl_voice_reduce_button:
                //声音-
                sendInfraredCommand(extractImageSrc("vol-"));
                break;
            case R.id.rl_voice_off_button:
                //静音
                sendInfraredCommand(extractImageSrc("mute"));
                break;
            case R.id.rl_video_cassette_button:
                //视频磁带
                sendInfraredCommand(null);
                break;
            case R.id.rl_av_button:
                //AV切换
                sendInfraredCommand(null);
                break;
            case R.id.rl_more_page1_button:
                //三个点 page 1
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                rlTvPage1.setVisibility(View.GONE);
                break;
            case R.id.rl_more_page2_button:
                //三个点 page 2
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                rlTvPage1.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page2_button:
                //hide page 2
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page3_button:
                //hide page 3
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    rlTvPage3.setVisibility(View.GONE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_previous_button:
                //上一曲
                sendInfraredCommand(null);
                break;
            case R.id.rl_next_button:
                //下一曲
                sendInfraredCommand(null);
                break;
            case R.id.rl_rewind_button:
                //倒带
                sendInfraredCommand(null);
                break;
            case R.id.rl_fast_forward_button:
                //快进
                sendInfraredCommand(null);
                break;
            case R.id.rl_pause_button:
                //暂停
                sendInfraredCommand(null);
                break;
            case R.id.rl_stop_button:
                //停止
                sendInfraredCommand(null);
                break;
            case R.id.rl_play_button:
                //播放
                sendInfraredCommand(null);
                break;
            case R.id.rl_home_page1_button:
                //主页 page 1
                sendInfraredCommand(null);
                break;
            case R.id.rl_home_page2_button:
                //主页 page 2
                sendInfraredCommand(null);
                break;
            case R.id.rl_channel_add_button:
                //频道+
                sendInfraredCommand(extractImageSrc("ch+"));
                break;
            case R.id.rl_channel_reduce_button:
                //频道-
                sendInfraredCommand(extractImageSrc("ch-"));
                break;
            case R.id.rl_123_page1_button:
                //123 page 1
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                rlTvPage1.setVisibility(View.GONE);
                break;
            case R.id.rl_123_page3_button:
                //123 page 3
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                rlTvPage1.setVisibility(View.GONE);
                break;
            case R.id.rl_red_button:
                //红
                sendInfraredCommand(null);
                break;
            case R.id.rl_blue_button:
                //蓝
                sendInfraredCommand(null);
                break;
            case R.id.rl_green_button:
                //绿
                sendInfraredCommand(null);
                break;
            case R.id.rl_yellow_button:
                //黄
                sendInfraredCommand(null);
                break;
        }
    }


    /**
     * Body for the send action with one code. Example: content "ABC" gives
     * {"action":"S","infraredCodes":[{"id":"1","content":"ABC"}]}; the content is inserted as is.
     */
    private static final String template = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";

    // 电源开关状态，0为关，1为开
    private int powerState = 0;
    /**
     * 0 until the first power-on shows the openHint toast, then 1 for the activity's life, so the
     * hint shows at most once.
     */
    private int powerHintShown = 0;

    /**
     * A null or empty code shows the empty-key toast and sends no request.
     */
    private void sendInfraredCommand(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
            return;
        }
        // Sends to the first endpoint of deviceVo, so the device needs at least one endpoint. A
        // success result is ignored, and failures go to RequestErrorHandler.
        App.getApiService().controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, "send", String.format(template, content))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object result) {
                    }
                }, new RequestErrorHandler());
    }


}
