/*
 * Drives a TV-box remote screen that sends infrared key codes through a hub device. Bundle
 * arguments pick the device and control device. initToolbar builds the title and edit menu, then
 * calls initDeviceView, which fills the learned-key grid and starts loadDeviceDetail; that call
 * resolves the hub device and stores the remote's command JSON in remoteCommand. Button clicks go
 * through onViewClicked, which either switches among three button pages or looks up a code with
 * getKeyCode and passes it to sendKey for a "send" request to the hub's first endpoint. A key with
 * no code, or one pressed before the command JSON has arrived, only shows a toast.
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

public class TvBoxG6Activity extends BaseActivity {


    /**
     * Every view field below is injected by ButterKnife from activity_tv_box. Of these, only
     * rlTvPage1, rlTvPage2 and rlTvPage3 have their visibility changed by this class; the rest act
     * as click sources for onViewClicked or are simply bound.
     */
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
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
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
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;
    @BindView(R.id.page2_rl_4)
    RelativeLayout page2Rl4;
    @BindView(R.id.page3_rl_3)
    RelativeLayout page3Rl3;
    @BindView(R.id.page2_rl_3)
    RelativeLayout page2Rl3;
    @BindView(R.id.page3_rl_2)
    RelativeLayout page3Rl2;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page2_rl_2)
    RelativeLayout page2Rl2;
    @BindView(R.id.page3_rl_1)
    RelativeLayout page3Rl1;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page2_rl_1)
    RelativeLayout page2Rl1;
    /**
     * The three button pages. Each page switch in onViewClicked makes exactly one of them VISIBLE
     * and sets the other two to GONE.
     */
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;


    private int deviceType;
    private String deviceVersion;
    /**
     * Identifies the remote within the hub's controlDeviceList. When it is empty, loadDeviceDetail
     * fills it from the server's list. deleteDevice sends it as the id to remove.
     */
    private String controlDeviceId;
    /**
     * Starts as the device from the bundle. loadDeviceDetail replaces it with the hub's detail, so
     * sendKey targets the hub's homeDeviceId and endpoint.
     */
    private DeviceVO deviceVO;
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> studyKeys;
    private AirConditionStudyAdapter studyAdapter;
    private GridLayoutManager layoutManager;
    private InfraredExclusiveDialog exclusiveDialog;
    /**
     * A value of 1 selects the internet-box title. readArguments overwrites the initial 1, and
     * Bundle.getInt returns 0 when the key is absent, so a missing argument gives the TV title.
     */
    private int isNetTvBox=1;
    /**
     * A value of 1 makes loadDeviceDetail take the last control device in the loaded list instead
     * of searching for controlDeviceId.
     */
    private int isFromIfCreate=0;
    /**
     * Payload for one infrared send, where %s receives the key's src string. For example, code ABC
     * becomes {"action":"S","infraredCodes":[{"id":"1","content":"ABC"}]}.
     */
    private String keyTemplate="{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";

    /**
     * Parsed form of remoteCommand. getKeyCode builds it lazily on first use and keeps it for
     * later lookups.
     */
    private JsonObject document;
    private int remoteVersion;
    /**
     * JSON object keyed by button name (ok, vol+, up, power, boot and so on), each entry holding a
     * "src" code. It stays null until loadDeviceDetail finds the matching control device.
     */
    private String remoteCommand;

    /**
     * Reads the launch arguments by key from the given bundle. The bundle is dereferenced without
     * a check, so it must be non-null. Missing int keys come back as 0, and missing strings or
     * serializables as null.
     */
    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        deviceType = savedInstanceState.getInt("device_type");
        deviceVersion = savedInstanceState.getString("device_version");
        controlDeviceId = savedInstanceState.getString("control_device_id");
        deviceVO = (DeviceVO) savedInstanceState.getSerializable("device_vo");
        isNetTvBox = savedInstanceState.getInt("infro_con_v2_is_net_tv_box");
        isFromIfCreate= savedInstanceState.getInt("infro_con_v2_is_from_if_create");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_box;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Sets the title from isNetTvBox and installs the edit handler before calling initDeviceView,
     * so device loading starts only after the toolbar is configured.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(isNetTvBox==1 ?R.string.tv_box_for_internet:R.string.tv_box_for_tv);
        topBar.setRightText(context.getString(R.string.edit));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the right text reads edit, a tap opens the options dialog. Any other text
                // is treated as leaving edit mode: the label is restored, and the adapter returns
                // to non-edit mode with studyKeys as its data.
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    // The dialog is built on the first tap and reused afterwards, so its listener
                    // is created only once.
                    if (exclusiveDialog == null) {
                        exclusiveDialog = new InfraredExclusiveDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    // Study and change-library only show the empty-key toast here.
                                    // Delete is the only choice that makes a request.
                                    case R.id.btn_study:
                                        ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                                        break;
                                    case R.id.btn_change_library:
                                        ToastUtils.showShort(R.string.infran_g6_device_control_empty_key);
                                        break;
                                    case R.id.btn_delete:
                                        deleteDevice();
                                        break;
                                    default:
                                        break;
                                }
                                // Every choice, including an unknown view id, dismisses the dialog
                                // after its action.
                                exclusiveDialog.dismiss();
                            }
                        }, true);
                    }
                    exclusiveDialog.show();
                } else {
                    topBar.setRightText(context.getString(R.string.edit));
                    studyAdapter.setEditMode(false);
                    studyAdapter.setNewData(studyKeys);
                }
            }
        });
        initDeviceView();
    }

    /**
     * With a known controlDeviceId, looks up that remote's learned keys in the bundle's deviceVO
     * and shows them in a three-column grid before refreshing the details. Without one, it shows a
     * loading dialog instead; loadDeviceDetail dismisses it once it reaches a hub or the new
     * control device.
     */
    private void initDeviceView() {
        if (!TextUtils.isEmpty(controlDeviceId)){
            // The loop does not stop at the first match, so with duplicate ids the last match
            // wins. With no match, studyKeys stays null and the adapter is built from null.
            for (int i=0;i<deviceVO.controlDeviceList.size();i++ ){
                if (controlDeviceId.equals(deviceVO.controlDeviceList.get(i).controlDeviceId)){
                    studyKeys = deviceVO.controlDeviceList.get(i).studyKeys;
                }
            }

            layoutManager = new GridLayoutManager(context,3);
            studyAdapter =new AirConditionStudyAdapter(studyKeys);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(studyAdapter);
            loadDeviceDetail( deviceVO.homeDeviceId);
        }else {
            LoadingDialogHelper.show(this);
            loadDeviceDetail( deviceVO.homeDeviceId);
        }
    }

    /**
     * Fetches device detail to resolve the hub and the remote's command. If the response is not
     * the V2 infrared hub, the method takes the first control device's id and calls itself with
     * that control device's homeDeviceId, so each non-hub response costs one more request.
     * Example: an entry whose first control device belongs to hub 42 triggers a second request for
     * 42, and that response takes the hub branch.
     */
    protected void loadDeviceDetail(Long homeDeviceId) {
        App.getApiService().findDeviceDetail(homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        // A null response is ignored. Nothing is stored, and a loading dialog that
                        // was shown stays up.
                        DeviceVO vo = (DeviceVO) o;
                        if (vo != null) {
                            if(isFromIfCreate==1){
                                // a newly created control device is the last one in the list
                                LoadingDialogHelper.dismiss();
                                deviceVO = vo;
                                // Example: with three control devices, size is 3, so index 2
                                // supplies controlDeviceId.
                                int size = vo.controlDeviceList.size();
                                controlDeviceId = vo.controlDeviceList.get(size-1).controlDeviceId;
                                // Searches again by that id to read the remote's command JSON and
                                // version from the matching entry.
                                for ( int i=0;i<size;i++){
                                    if (  controlDeviceId.equals(vo.controlDeviceList.get(i).controlDeviceId)){
                                        remoteCommand = deviceVO.controlDeviceList.get(i).remoteControl.getRc_command();
                                        remoteVersion = deviceVO.controlDeviceList.get(i).remoteControl.getV();
                                    }
                                }
                            }else{
                                if (!vo.deviceType.equals(DeviceType.INFRARED_CONTROL_V2.getEn())) {
                                    // not the infrared hub itself: load the hub that owns the first control device
                                    controlDeviceId = vo.controlDeviceList.get(0).controlDeviceId;
                                    // The id is cast to long and boxed into the Long parameter.
                                    // The loading dialog stays up through the recursive call until
                                    // a hub response dismisses it.
                                    loadDeviceDetail((long) vo.controlDeviceList.get(0).homeDeviceId);
                                } else {
                                    LoadingDialogHelper.dismiss();
                                    deviceVO = vo;
                                    // Finds the entry for controlDeviceId, which was either passed
                                    // in or set from the first control device in an earlier call.
                                    // Without a match, remoteCommand keeps its previous value.
                                    for ( int i=0;i<vo.controlDeviceList.size();i++ ){
                                        if (controlDeviceId.equals(vo.controlDeviceList.get(i).controlDeviceId)){
                                            remoteCommand = deviceVO.controlDeviceList.get(i).remoteControl.getRc_command();
                                            remoteVersion = deviceVO.controlDeviceList.get(i).remoteControl.getV();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    // Reads the "src" code of the given key from the remote's command JSON.
    private String getKeyCode(String key){
        // An empty key, or a remoteCommand that has not loaded yet, gives null, which sendKey
        // turns into the empty-key toast.
        if (TextUtils.isEmpty(key)){
            return null;
        }
        if (document==null){
            if (remoteCommand==null){
                return null;
            }
            // Parsed once and reused afterwards, so a remoteCommand assigned after the first
            // successful parse is not read again.
            document = new JsonParser().parse(remoteCommand).getAsJsonObject();
        }
        // Names absent from the command JSON return null rather than throwing.
        if (!document.has(key)){
            return null;
        }
        // Each key maps to an object whose src string is the code to send. For example,
        // {"ok":{"src":"X"}} yields X for the key ok.
        return document.get(key).getAsJsonObject().get("src").getAsString();
    }

    /**
     * Deletes the current control device on the server. The screen closes only when a response
     * arrives through onDataReceived; errors go to the default RequestErrorHandler and leave the
     * screen open.
     */
    private void deleteDevice() {
        App.getApiService().deleteControlDevice(controlDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        finish();
                    }
                }, new RequestErrorHandler());
    }

    /**
     * One handler for every listed button. Page buttons only toggle rlTvPage1 to rlTvPage3. Key
     * buttons name an entry in the remote's command JSON and send its code. Buttons that pass null
     * (digits, channel, playback, stop, mute and video cassette) have no mapping here and only
     * show the empty-key toast.
     */
    @OnClick({R.id.rl_0_button,
            R.id.rl_123_page1_button,
             R.id.rl_123_page3_button,
            R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button, R.id.rl_5_button,
            R.id.rl_6_button, R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button, R.id.rl_ok_button,
            R.id.rl_voice_add_button, R.id.rl_voice_reduce_button, R.id.rl_channel_add_button,
            R.id.rl_channel_reduce_button, R.id.rl_point_top_button, R.id.rl_point_bottom_button,
            R.id.rl_point_left_button, R.id.rl_point_right_button, R.id.rl_switch_page1_button,
            R.id.rl_home_page1_button, R.id.rl_back_button, R.id.rl_menu_page1_button,
            R.id.rl_more_page1_button, R.id.rl_rewind_button, R.id.rl_play_button,
            R.id.rl_fast_forward_button, R.id.rl_previous_button, R.id.rl_pause_button,
            R.id.rl_next_button,R.id.rl_hide_page2_button,R.id.rl_more_page2_button,
            R.id.rl_menu_page2_button,R.id.rl_switch_page2_button,R.id.rl_home_page2_button,
            R.id.rl_hide_page3_button,R.id.rl_video_cassette_button,R.id.rl_stop_button,
            R.id.rl_voice_off_button })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_0_button:
                    sendKey(null);
                break;
            // Both 123 buttons, on page 1 and page 3, lead to page 2.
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
            case R.id.rl_1_button:
                    sendKey(null);
                break;
            case R.id.rl_2_button:
                    sendKey(null);
                break;
            case R.id.rl_3_button:
                    sendKey(null);
                break;
            case R.id.rl_4_button:
                    sendKey(null);
                break;
            case R.id.rl_5_button:
                    sendKey(null);
                break;
            case R.id.rl_6_button:
                    sendKey(null);
                break;
            case R.id.rl_7_button:
                    sendKey(null);
                break;
            case R.id.rl_8_button:
                    sendKey(null);
                break;
            case R.id.rl_9_button:
                    sendKey(null);
                break;
            case R.id.rl_ok_button:
                    sendKey(getKeyCode("ok"));
                break;
            case R.id.rl_voice_add_button:
                    sendKey(getKeyCode("vol+"));
                break;
            case R.id.rl_voice_reduce_button:
                    sendKey(getKeyCode("vol-"));
                break;
            case R.id.rl_channel_add_button:
                    sendKey(null);
                break;
            case R.id.rl_channel_reduce_button:
                    sendKey(null);
                break;
            case R.id.rl_point_top_button:
                    sendKey(getKeyCode("up"));
                break;
            case R.id.rl_point_bottom_button:
                    sendKey(getKeyCode("down"));
                break;
            case R.id.rl_point_left_button:
                    sendKey(getKeyCode("left"));
                break;
            case R.id.rl_point_right_button:
                    sendKey(getKeyCode("right"));
                break;
            // The switch button sends the code stored under power, the same one the page-2 switch
            // button uses.
            case R.id.rl_switch_page1_button:
                    sendKey(getKeyCode("power"));
                break;
            // The home button sends the code stored under boot, as the page-2 home button does.
            case R.id.rl_home_page1_button:
                    sendKey(getKeyCode("boot"));
                break;
            case R.id.rl_back_button:
                    sendKey(getKeyCode("back"));
                break;
            case R.id.rl_menu_page1_button:
                    sendKey(getKeyCode("menu"));
                break;
            // The more button on page 1 and the one on page 2 both lead to page 3.
            case R.id.rl_more_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_rewind_button:
                    sendKey(null);
                break;
            case R.id.rl_play_button:
                    sendKey(null);
                break;
            case R.id.rl_fast_forward_button:
                    sendKey(null);
                break;
            case R.id.rl_previous_button:
                    sendKey(null);
                break;
            case R.id.rl_pause_button:
                    sendKey(null);
                break;
            case R.id.rl_next_button:
                    sendKey(null);
                break;
            // Hiding page 2 always returns to page 1.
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
                    sendKey(getKeyCode("boot"));
                break;
            case R.id.rl_menu_page2_button:
                    sendKey(getKeyCode("menu"));
                break;
            case R.id.rl_switch_page2_button:
                    sendKey(getKeyCode("power"));
                break;
            // Hiding page 3 returns to page 1 only while the toolbar's right text reads edit. With
            // any other label, the tap does nothing.
            case R.id.rl_hide_page3_button:
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    rlTvPage1.setVisibility(View.VISIBLE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage3.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_video_cassette_button:
                    sendKey(null);
                break;
            case R.id.rl_stop_button:
                sendKey(null);
                break;
            case R.id.rl_voice_off_button:
                sendKey(null);
                break;
            default:
                break;
        }
    }


    /**
     * Sends one infrared code through the hub. controlHomeDevice receives the hub's homeDeviceId,
     * its first endpoint, the action "send" and keyTemplate filled with the code. A null or empty
     * code shows a toast and sends nothing. A success response is ignored, and failures go to
     * RequestErrorHandler.
     */
    private void sendKey(String code) {

        if (TextUtils.isEmpty(code)){
            ToastUtils.showShort(getString(R.string.infran_g6_device_control_empty_key));
            return;
        }

        // Reads get(0), so deviceVO must have at least one endpoint by the time a key with a code
        // is pressed.
        App.getApiService().controlHomeDevice(deviceVO.homeDeviceId,
                deviceVO.deviceEndpoints.get(0).endpoint, "send",String.format(keyTemplate,code))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {

                    }
                }, new RequestErrorHandler());
    }


}
