/*
 * Drives an infrared TV remote screen: preset buttons on three switchable pages send fixed key
 * codes, and a grid of learned keys can send, learn, name and delete custom codes. Every key press
 * and learn request goes through controlHomeDevice to the first endpoint of deviceVo, with a JSON
 * payload built from deviceType, deviceVersion and a key code padded to hex by UiUtils. Learn and
 * library-match results do not come back on the request itself. They arrive later as EventBus
 * messages in onBaseMessageEvent, which closes the waiting dialog and, after a successful learn,
 * asks for a name and saves the key. Without a control device id, the screen first fetches device
 * details, following a non-controller device to its controller, before it builds the key grid.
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
 * 电视
 */
public class TvRemoteActivity extends BaseActivity {
    /**
     * BindView fields are filled from activity_tv_remote by resource id; most rl_*_button views
     * are also listed in the OnClick set of onViewClicked.
     */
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
    @BindView(R.id.rl_0_button)
    RelativeLayout rl0Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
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
    @BindView(R.id.rl_av_button)
    RelativeLayout rlAvButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_blue_button)
    RelativeLayout rlBlueButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_green_button)
    RelativeLayout rlGreenButton;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_red_button)
    RelativeLayout rlRedButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    /**
     * The three page containers; every page-switching case in onViewClicked leaves exactly one of
     * them VISIBLE and the other two GONE.
     */
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_yellow_button)
    RelativeLayout rlYellowButton;

    /**
     * These fill the device_name and version slots of both JSON formats; they come from the launch
     * arguments, or from the matching control device entry in handleDeviceDetail.
     */
    private String deviceType;
    private String deviceVersion;

    /**
     * The controller that receives every command: its homeDeviceId and first endpoint are passed
     * to controlHomeDevice, and handleDeviceDetail replaces it with the fetched controller.
     */
    private DeviceVO deviceVo;
    /**
     * Selects which controlDeviceList entry supplies the study keys, type and version; when it is
     * empty, initStudyKeys loads device details first.
     */
    private String controlDeviceId;

    private GridLayoutManager gridLayoutManager;
    private AirConditionStudyAdapter studyAdapter;
    /**
     * Keys shown outside edit mode; initStudyKeys takes this list by reference from the matching
     * control device entry.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> studyKeys;
    /**
     * Edit-mode list: the learned keys followed by one empty StudyKeyBean placeholder at the end,
     * which is why code that strips the placeholder cuts at size() - 1.
     */
    private List<DeviceVO.ControlDeviceBean.StudyKeyBean> allStudyKeys;

    /**
     * Once created, studyDialog stays non-null, and onBaseMessageEvent acts on study results only
     * when it exists.
     */
    private InfraredStudyDialog studyDialog;
    private HintDialog hintDialog;
    private AddFamilyDialog addFamilyDialog;
    private LoadingHintDialog loadingDialog;

    /**
     * {"device_name":"%s","version":"%s"}
     */
    private String matchFormat = "{" +
            "\"device_name\":\"%s\"," +
            "\"version\":\"%s\"" +
            "}";

    /**
     * {"device_name":"%s","version":"%s","keycode":"%s"}
     */
    private String keyCommandFormat = "{" +
            "\"device_name\":\"%s\"," +
            "\"version\":\"%s\"," +
            "\"keycode\":\"%s\"" +
            "}";

    /**
     * Created lazily on the first edit tap and reused by later taps.
     */
    private InfraredExclusiveDialog exclusiveDialog;

    /**
     * Scratch list, rebuilt by nextStudyCode whenever the current key list is non-empty.
     */
    private List<Integer> studyKeyCodes;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        deviceType = arguments.getString("device_type");
        deviceVersion = arguments.getString("device_version");
        controlDeviceId = arguments.getString("control_device_id");
        deviceVo = (DeviceVO) arguments.getSerializable("device_vo");
    }

    /**
     * Pairs with the register call in initToolbar, so no study or match events reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_remote;
    }

    /**
     * Registers for EventBus before any request is sent, then builds or loads the key grid;
     * initStudyKeys uses recyclerView, so views must already be bound when this runs.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.tv);
        topBar.setRightText(context.getString(R.string.edit));
        EventBusUtils.register(this);
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right-hand text doubles as the mode flag: the edit string means normal mode,
                // and any other text (complete_txt set by addStudyPlaceholder) means edit mode.
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    if (exclusiveDialog == null) {
                        // One listener handles the dialog's change-library, delete and study
                        // buttons.
                        exclusiveDialog = new InfraredExclusiveDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_change_library:
                                        changeLibrary();
                                        break;
                                    case R.id.btn_delete:
                                        deleteDevice();
                                        break;
                                    case R.id.btn_study:
                                        addStudyPlaceholder();
                                        break;
                                }
                                // Dismissed after any button, including ids not handled by the
                                // switch.
                                exclusiveDialog.dismiss();
                            }
                        }, true);
                    }
                    exclusiveDialog.show();
                } else {
                    // Leaving edit mode takes the edited keys without the placeholder into
                    // studyKeys, so the placeholder disappears.
                    studyKeys = new ArrayList<>(allStudyKeys.subList(0, allStudyKeys.size() - 1));
                    // Restoring the edit text puts nextStudyCode and the page-3 hide button back
                    // to their normal-mode behaviour.
                    topBar.setRightText(context.getString(R.string.edit));
                    studyAdapter.setEditMode(false);
                    studyAdapter.setNewData(studyKeys);
                }
            }
        });
        initStudyKeys();
    }

    /**
     * Takes one of two paths. With a control device id, it picks that device's study keys and
     * wires the grid. Without one, it fetches details, and handleDeviceDetail calls this method
     * again once the id is known.
     */
    private void initStudyKeys() {
        if (!TextUtils.isEmpty(controlDeviceId)) {
            // The loop has no break, so if several entries match, the last one wins; if none
            // matches, studyKeys keeps its previous value.
            for (int i = 0; i < deviceVo.controlDeviceList.size(); i++) {
                if (controlDeviceId.equals(deviceVo.controlDeviceList.get(i).controlDeviceId)) {
                    studyKeys = deviceVo.controlDeviceList.get(i).studyKeys;
                }
            }
            // Learned keys are laid out three per row.
            gridLayoutManager = new GridLayoutManager(context, 3);
            studyAdapter = new AirConditionStudyAdapter(studyKeys);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(studyAdapter);
            studyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The bean is read from the adapter's current data at click time, so it
                    // follows whichever list (normal or edit) the adapter holds.
                    final DeviceVO.ControlDeviceBean.StudyKeyBean keyBean = (DeviceVO.ControlDeviceBean.StudyKeyBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.item_rl:
                            // Learned codes are stored as decimal strings; a stored "45" is parsed
                            // to 45 and sent through the same payload path as a preset key.
                            int controlKey = Integer.parseInt(keyBean.studyKeyCode);
                            sendRemoteKey(controlKey);
                            break;
                        case R.id.item_study_less:
                            // a new dialog per click so that it deletes the key that was tapped
                            hintDialog = new HintDialog<>(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.tv_cancle:
                                            hintDialog.dismiss();
                                            break;
                                        case R.id.tv_confirm:
                                            deleteStudyKey(keyBean, position);
                                            break;
                                    }
                                }
                            }, "", context.getString(R.string.delete_study_hint));
                            hintDialog.show();
                            break;
                        // Shows the waiting dialog, then sends the learn request; the outcome
                        // arrives later as a code_group_study event.
                        case R.id.item_study_add:
                            studyDialog = new InfraredStudyDialog(context);
                            studyDialog.show();
                            startStudy();
                            break;
                    }
                }
            });
        } else {
            // This loading dialog is dismissed in handleDeviceDetail once the controller itself
            // has been loaded.
            LoadingDialogHelper.show(this);
            loadDeviceDetail(deviceVo.homeDeviceId);
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Fetches one device on an IO thread and delivers it on the main thread; on failure, the error
     * handler receives the request_failure string.
     */
    protected void loadDeviceDetail(Long mHomeDeviceId) {
        App.getApiService()
                .findDeviceDetail(mHomeDeviceId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<DeviceVO>() {
                    @Override
                    public void onDataReceived(DeviceVO data) {
                        handleDeviceDetail(data);
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Resolves to the infrared controller in up to two fetches. For example, opening a TV entry
     * returns a device that is not INFRARED_CONTROL; its first control device id is kept and the
     * controller is fetched, and that second response takes the else branch. Null data does
     * nothing and leaves the loading dialog shown.
     */
    protected void handleDeviceDetail(DeviceVO data) {
        if (data != null) {
            if (!data.deviceType.equals(DeviceType.INFRARED_CONTROL.getEn())) {
                // not the infrared controller itself: load the controller it belongs to
                controlDeviceId = data.controlDeviceList.get(0).controlDeviceId;
                // Unwraps the controller's home device id into a Long for the next fetch.
                loadDeviceDetail(Long.valueOf(data.controlDeviceList.get(0).homeDeviceId.longValue()));
            } else {
                LoadingDialogHelper.dismiss();
                deviceVo = data;
                // Copies type and version from the entry with the kept id, so later payloads use
                // the controlled TV's values rather than the controller's.
                for (int i = 0; i < data.controlDeviceList.size(); i++) {
                    if (controlDeviceId.equals(data.controlDeviceList.get(i).controlDeviceId)) {
                        deviceType = data.controlDeviceList.get(i).controlDeviceType;
                        deviceVersion = data.controlDeviceList.get(i).version;
                    }
                }
                // controlDeviceId is set by now, so this call takes the grid-building branch.
                initStudyKeys();
            }
        }
    }

    /**
     * Deletes the control device on the server; the screen closes only on success.
     */
    private void deleteDevice() {
        App.getApiService()
                .deleteControlDevice(controlDeviceId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        finish();
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Asks the controller to match a code library for the current type and version. With type A
     * and version 1, matchFormat yields {"device_name":"A","version":"1"}. The hint dialog stays
     * up until a code_group_match event dismisses it.
     */
    private void changeLibrary() {
        if (loadingDialog == null)
            loadingDialog = new LoadingHintDialog(context);
        loadingDialog.showHintWithIcon(context.getString(R.string.change_library_ing), null, 0);
        App.getApiService()
                .controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, "code_group_match", String.format(matchFormat, deviceType, deviceVersion))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    private void startStudy() {
        // The learned signal is stored under this code. saveStudyKey calls nextStudyCode again, so
        // both give the same code only while the key list is unchanged between the two calls.
        int nextStudyCode = nextStudyCode();
        // Sends the INFRARED_STUDY property with the code in the keycode slot; the response body
        // is ignored because the result comes through EventBus.
        App.getApiService()
                .controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, DeviceProperty.INFRARED_STUDY.getValue(), String.format(keyCommandFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(nextStudyCode)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Builds the same payload as sendPresetKey; learned keys and preset keys differ only in where
     * the code comes from.
     */
    private void sendRemoteKey(int key) {
        App.getApiService()
                .controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, DeviceProperty.INFRARED_CONTROL.getValue(), String.format(keyCommandFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(key)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Deletes a learned key by its server id. The confirm dialog closes only on success, so a
     * failed request leaves it open.
     */
    private void deleteStudyKey(DeviceVO.ControlDeviceBean.StudyKeyBean keyBean, final int position) {
        App.getApiService()
                .deleteStudyKey(keyBean.studyKeyId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        hintDialog.dismiss();
                        // Removes by the position captured when the key was tapped, not by looking
                        // the bean up again.
                        studyAdapter.remove(position);
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Enters edit mode by building a fresh allStudyKeys from studyKeys plus a trailing empty bean.
     * For example, two learned keys give a three-item list with the placeholder at index 2. Each
     * call rebuilds the list from studyKeys.
     */
    private void addStudyPlaceholder() {
        topBar.setRightText(context.getString(R.string.complete_txt));
        allStudyKeys = new ArrayList<>();
        DeviceVO.ControlDeviceBean.StudyKeyBean keyBean = new DeviceVO.ControlDeviceBean.StudyKeyBean();
        if (studyKeys != null && studyKeys.size() > 0)
            allStudyKeys.addAll(studyKeys);
        // Adding at index size() appends, keeping the placeholder last.
        allStudyKeys.add(allStudyKeys.size(), keyBean);
        studyAdapter.setNewData(allStudyKeys);
        studyAdapter.setEditMode(true);
    }

    /**
     * Page buttons switch between the three page containers; every other listed button sends its
     * preset code through sendPresetKey.
     */
    @OnClick({R.id.rl_123_page1_button, R.id.rl_hide_page2_button, R.id.rl_123_page3_button,
            R.id.rl_hide_page3_button, R.id.rl_switch_page1_button, R.id.rl_home_page1_button,
            R.id.rl_menu_page1_button, R.id.rl_voice_off_button, R.id.rl_voice_add_button,
            R.id.rl_more_page1_button, R.id.rl_point_top_button, R.id.rl_point_left_button,
            R.id.rl_point_right_button, R.id.rl_point_bottom_button, R.id.rl_ok_button,
            R.id.rl_back_button, R.id.rl_channel_reduce_button, R.id.rl_voice_reduce_button,
            R.id.rl_channel_add_button, R.id.rl_1_button, R.id.rl_2_button,
            R.id.rl_3_button, R.id.rl_4_button, R.id.rl_5_button, R.id.rl_6_button,
            R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button, R.id.rl_0_button,
            R.id.rl_previous_button, R.id.rl_play_button, R.id.rl_rewind_button,
            R.id.rl_fast_forward_button, R.id.rl_video_cassette_button, R.id.rl_pause_button,
            R.id.rl_stop_button, R.id.rl_next_button, R.id.rl_av_button, R.id.rl_more_page2_button,
            R.id.rl_switch_page2_button, R.id.rl_home_page2_button, R.id.rl_menu_page2_button,
            R.id.rl_red_button, R.id.rl_green_button, R.id.rl_yellow_button, R.id.rl_blue_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page2_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            // Page 3's 123 button opens page 2, the same target as page 1's.
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_hide_page3_button:
                // Outside edit mode only; while the toolbar shows anything other than the edit
                // string, page 3 stays visible.
                if (topBar.getRightText().equals(context.getString(R.string.edit))) {
                    rlTvPage1.setVisibility(View.VISIBLE);
                    rlTvPage2.setVisibility(View.GONE);
                    rlTvPage3.setVisibility(View.GONE);
                }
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
            // Several buttons share codes: both switch buttons send 1, both home buttons send 14,
            // and both menu buttons send 16.
            case R.id.rl_switch_page1_button:
                sendPresetKey(1);
                break;
            case R.id.rl_av_button:
                sendPresetKey(2);
                break;
            case R.id.rl_switch_page2_button:
                sendPresetKey(1);
                break;
            case R.id.rl_home_page1_button:
                sendPresetKey(14);
                break;
            case R.id.rl_home_page2_button:
                sendPresetKey(14);
                break;
            case R.id.rl_menu_page1_button:
                sendPresetKey(16);
                break;
            case R.id.rl_menu_page2_button:
                sendPresetKey(16);
                break;
            case R.id.rl_point_top_button:
                sendPresetKey(19);
                break;
            case R.id.rl_point_left_button:
                sendPresetKey(21);
                break;
            case R.id.rl_point_right_button:
                sendPresetKey(22);
                break;
            case R.id.rl_point_bottom_button:
                sendPresetKey(20);
                break;
            case R.id.rl_ok_button:
                sendPresetKey(23);
                break;
            case R.id.rl_voice_add_button:
                sendPresetKey(17);
                break;
            case R.id.rl_voice_off_button:
                sendPresetKey(15);
                break;
            case R.id.rl_voice_reduce_button:
                sendPresetKey(18);
                break;
            case R.id.rl_channel_add_button:
                sendPresetKey(24);
                break;
            case R.id.rl_channel_reduce_button:
                sendPresetKey(25);
                break;
            case R.id.rl_back_button:
                sendPresetKey(13);
                break;
            // Digits 1 to 9 send codes 3 to 11, and 0 sends 12.
            case R.id.rl_1_button:
                sendPresetKey(3);
                break;
            case R.id.rl_2_button:
                sendPresetKey(4);
                break;
            case R.id.rl_3_button:
                sendPresetKey(5);
                break;
            case R.id.rl_4_button:
                sendPresetKey(6);
                break;
            case R.id.rl_5_button:
                sendPresetKey(7);
                break;
            case R.id.rl_6_button:
                sendPresetKey(8);
                break;
            case R.id.rl_7_button:
                sendPresetKey(9);
                break;
            case R.id.rl_8_button:
                sendPresetKey(10);
                break;
            case R.id.rl_9_button:
                sendPresetKey(11);
                break;
            case R.id.rl_0_button:
                sendPresetKey(12);
                break;
            // Previous and next send the same codes as channel reduce (25) and channel add (24).
            case R.id.rl_previous_button:
                sendPresetKey(25);
                break;
            case R.id.rl_next_button:
                sendPresetKey(24);
                break;
            case R.id.rl_play_button:
                sendPresetKey(27);
                break;
            case R.id.rl_stop_button:
                sendPresetKey(31);
                break;
            case R.id.rl_pause_button:
                sendPresetKey(30);
                break;
            case R.id.rl_rewind_button:
                sendPresetKey(26);
                break;
            case R.id.rl_fast_forward_button:
                sendPresetKey(28);
                break;
            case R.id.rl_video_cassette_button:
                sendPresetKey(29);
                break;
            case R.id.rl_red_button:
                sendPresetKey(32);
                break;
            case R.id.rl_green_button:
                sendPresetKey(33);
                break;
            case R.id.rl_yellow_button:
                sendPresetKey(34);
                break;
            case R.id.rl_blue_button:
                sendPresetKey(35);
                break;
        }
    }

    /**
     * Sends one fixed key code. For example, the OK button passes 23, which fills the keycode slot
     * of keyCommandFormat after UiUtils pads it to hex, next to the current device name and
     * version.
     */
    private void sendPresetKey(int key) {
        App.getApiService()
                .controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, DeviceProperty.INFRARED_CONTROL.getValue(), String.format(keyCommandFormat, deviceType, deviceVersion, UiUtils.toPaddedHex(key)))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                    }
                }, new RequestErrorHandler());
    }


    /**
     * Runs on the main thread and handles only code 10105. It acts only on an ACK whose first
     * changed device is this controller, then scans that device's first endpoint for study and
     * match results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(ResultHolder event) {
        switch (event.getCode()) {
            // device change message
            case 10105:
                ChangeDevices baseDevices = (ChangeDevices) event.getData();
                if (baseDevices != null && MessageType.ACK.getType().equals(baseDevices.msgType)) {
                    if (baseDevices.changeHomeDevices != null && baseDevices.changeHomeDevices.size() > 0) {
                        if (deviceVo.deviceId.equals(baseDevices.changeHomeDevices.get(0).deviceId)) {
                            List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = baseDevices.changeHomeDevices.get(0).deviceEndpoints.get(0).productFunctions;
                            for (int i = 0; i < productFunctions.size(); i++) {
                                if (productFunctions.get(i).identifier.equals("code_group_study") && !TextUtils.isEmpty(productFunctions.get(i).value)) {
                                    String studyResult = productFunctions.get(i).value;
                                    // Backslashes are stripped so that an escaped JSON string
                                    // value parses into the bean.
                                    InfraredStudyBean infraredStudyBean = new Gson().fromJson(studyResult.replace("\\", ""), InfraredStudyBean.class);
                                    // Study results are ignored until a learn has been started on
                                    // this screen; continue skips only the rest of this entry.
                                    if (studyDialog == null) {
                                        continue;
                                    }
                                    // 00 closes the waiting dialog and asks for a name; 01 and 02
                                    // close it with different toasts; any other result leaves it
                                    // open.
                                    if (infraredStudyBean.getResult().equals("00")) {
                                        studyDialog.dismiss();
                                        showAddFamilyDialog();
                                    } else if (infraredStudyBean.getResult().equals("01")) {
                                        studyDialog.dismiss();
                                        ToastUtils.showShort(context.getString(R.string.study_fail));
                                    } else if (infraredStudyBean.getResult().equals("02")) {
                                        studyDialog.dismiss();
                                        ToastUtils.showShort(context.getString(R.string.infrared_save_enough));
                                    }
                                }
                                if (productFunctions.get(i).identifier.equals("code_group_match") && !TextUtils.isEmpty(productFunctions.get(i).value)) {
                                    String matchResult = productFunctions.get(i).value;
                                    InfraredResultBean infraredResultBean = new Gson().fromJson(matchResult.replace("\\", ""), InfraredResultBean.class);
                                    // 00 shows the success toast and any other result shows the
                                    // error toast; the hint dialog closes in both cases.
                                    if (infraredResultBean.getResult().equals("00")) {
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
        }
    }

    /**
     * Created once, so the default name text, customize followed by the grid's item count at that
     * time (for example customize3 for three items), is fixed for later shows.
     */
    private void showAddFamilyDialog() {
        if (addFamilyDialog == null)
            addFamilyDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cancle:
                            break;
                        case R.id.tv_confirm:
                            // Only confirm saves the key; both buttons close the dialog.
                            saveStudyKey(addFamilyDialog.getFamilyName());
                            break;
                    }
                    addFamilyDialog.dismiss();
                }
            }, context.getString(R.string.customize) + studyAdapter.getItemCount(), context.getString(R.string.set_name));
        addFamilyDialog.show();
    }

    /**
     * Recomputes the code with nextStudyCode and sends it as a decimal string, the form the grid
     * click later parses. The learn request sent the same integer as padded hex. On success, the
     * returned bean is added to the edit list.
     */
    private void saveStudyKey(String studyKeyName) {
        int nextStudyCode = nextStudyCode();
        App.getApiService()
                .saveControlDeviceStudy(controlDeviceId, studyKeyName, String.valueOf(nextStudyCode))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<DeviceVO.ControlDeviceBean.StudyKeyBean>() {
                    @Override
                    public void onDataReceived(DeviceVO.ControlDeviceBean.StudyKeyBean data) {
                        addStudyKey(data);
                    }
                }, new RequestErrorHandler());
    }

    protected void addStudyKey(DeviceVO.ControlDeviceBean.StudyKeyBean keyBean) {
        // Inserts before the placeholder at size() - 1: [k1, k2, placeholder] becomes [k1, k2,
        // new, placeholder]. This needs allStudyKeys built by addStudyPlaceholder.
        allStudyKeys.add(allStudyKeys.size() - 1, keyBean);
        studyAdapter.setNewData(allStudyKeys);
    }

    /**
     * Picks the code for a newly learned key: one above the highest code in the current key list,
     * or 44 when there are none. In edit mode the keys of allStudyKeys before the placeholder are
     * read, so keys saved since the edit list was built are counted.
     */
    private int nextStudyCode() {
        int nextStudyKeyCode;
        // Outside edit mode, the displayed studyKeys are used.
        List<DeviceVO.ControlDeviceBean.StudyKeyBean> keys = studyKeys;
        // In edit mode, the placeholder is excluded, since its code is unset.
        if (allStudyKeys != null && !topBar.getRightText().equals(context.getString(R.string.edit)))
            keys = allStudyKeys.subList(0, allStudyKeys.size() - 1);
        // Codes "44", "47" and "45" give a maximum of 47, so the next code is 48.
        if (keys != null && keys.size() != 0) {
            studyKeyCodes = new ArrayList<>();
            for (int i = 0; i < keys.size(); i++) {
                // Integer.valueOf parses each stored code as a decimal string.
                studyKeyCodes.add(Integer.valueOf(keys.get(i).studyKeyCode));
            }
            nextStudyKeyCode = Collections.max(studyKeyCodes) + 1;
        } else {
            // custom study keys start at 44 when none exist yet
            nextStudyKeyCode = 0x2c;
        }

        return nextStudyKeyCode;
    }
}
