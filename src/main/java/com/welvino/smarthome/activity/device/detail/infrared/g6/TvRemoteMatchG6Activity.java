/*
 * Lets the user pick an infrared TV remote for a home device by stepping through candidate
 * remotes, test-firing a few keys from the selected candidate, and saving the chosen one.
 * initToolbar builds the code repository and starts loadMatchList, which fills matchResult,
 * matchCount and the bottom-bar texts. The bottom bar's last and next buttons move the 1-based
 * currentIndex through that list, and the key buttons send codes from entry currentIndex - 1
 * through sendKey. Ensure runs loadRemoteControl, which fetches the selected remote's detail, asks
 * for a name in a dialog, saves the control device through the API, then opens TvRemoteG6Activity
 * and closes this screen. Background work writes most of the state into fields that later click
 * handlers read, so keys and ensure rely on the match list having loaded first.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.c.a.b.a.RemoteControlCommand;
import com.c.a.b.a.RemoteControlCommandMap;
import com.c.a.b.a.RemoteControlResult;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ControlDevice;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.RemoteControl;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

/**
 * Matching screen whose steps share state through fields: the match list, the selected position,
 * and the fetched remote detail are each written by one step and read by the next.
 */
public class TvRemoteMatchG6Activity extends BaseActivity {
    @BindView(R.id.tv_bottom_last)
    TextView tvBottomLast;
    @BindView(R.id.tv_bottom_title)
    TextView tvBottomTitle;
    @BindView(R.id.tv_bottom_next)
    TextView tvBottomNext;
    @BindView(R.id.tv_bottom_ensure)
    TextView tvBottomEnsure;
    @BindView(R.id.ll_bottom_match)
    LinearLayout llBottomMatch;
    @BindView(R.id.rl_bottom_match_g6)
    RelativeLayout rlBottomMatchG6;
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    /**
     * 1-based position in the candidate list; the list is read at currentIndex - 1, and the bottom
     * text shows this value directly, as in "1 of matchCount".
     */
    private int currentIndex = 1;
    private AddFamilyDialog nameDialog;
    private String deviceType;

    private String deviceVersion;
    private String controlDeviceId;
    private DeviceVO deviceVo;
    private int matchCount;
    private int deviceTypeId;
    private int deviceBandId;
    /**
     * Stays null until the background step of loadMatchList assigns it; loadRemoteControl checks
     * for null before using it.
     */
    private RemoteControlResult matchResult = null;
    private String remoteId;
    private RemoteCodeRepository remoteRepository;
    /**
     * Set by loadRemoteControl's background step and later read by the name dialog and
     * buildControlDevice for the default name, brand and type.
     */
    private RemoteControlCommand remoteCodeResult = null;
    private String rcCommandContent;
    private RemoteControl remoteControl;
    private String deviceName;
    private String bottomContent;
    private String bottomTitle;
    // Payload of an infrared send command; %s is the key's source code
    private String sendCommandTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_av_button)
    RelativeLayout rlAvButton;
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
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
    @BindView(R.id.rl_red_button)
    RelativeLayout rlRedButton;
    @BindView(R.id.rl_green_button)
    RelativeLayout rlGreenButton;
    @BindView(R.id.rl_yellow_button)
    RelativeLayout rlYellowButton;
    @BindView(R.id.rl_blue_button)
    RelativeLayout rlBlueButton;
    @BindView(R.id.page2_rl_1)
    RelativeLayout page2Rl1;
    @BindView(R.id.page2_rl_2)
    RelativeLayout page2Rl2;
    @BindView(R.id.page2_rl_3)
    RelativeLayout page2Rl3;
    @BindView(R.id.page2_rl_4)
    RelativeLayout page2Rl4;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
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
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    /**
     * Chooses the bottom-bar title: 1 picks the tv-box-net wording, any other value the plain TV
     * wording.
     */
    private int tvBoxNetFlag = 1;



    /**
     * Copies the launch arguments into fields; initToolbar later reads deviceVo, deviceTypeId and
     * deviceBandId, so those keys must be present.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        deviceType = bundle.getString("device_type");
        deviceVersion = bundle.getString("device_version");
        controlDeviceId = bundle.getString("control_device_id");
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        deviceTypeId = bundle.getInt("infro_con_v2_current_device_type_id");
        deviceBandId = bundle.getInt("infro_con_v2_current_device_band_id");
        // Bundle.getInt returns 0 for a missing key, so without this argument the flag becomes 0
        // and the plain TV title is used, replacing the field's initial 1.
        tvBoxNetFlag = bundle.getInt("infro_con_v2_is_net_tv_box");



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.tv);
        // The repository is built only once and keyed by the device id as a string; later calls
        // reuse it.
        if (null == remoteRepository) {
            remoteRepository = App.getImageLoader(String.valueOf(deviceVo.deviceId));
        }

        // Starts the candidate lookup as soon as the toolbar is set up, so the bottom bar is
        // filled without any user action.
        loadMatchList(deviceTypeId, deviceBandId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_remote_g6;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @SuppressLint("CheckResult")
    private void loadMatchList(final int tId, final int bId) {
        // The loading dialog is dismissed in both the success and the error consumer, so it does
        // not stay up after a failed lookup.
        LoadingDialogHelper.show(this);

        // Query the candidate remotes for the selected brand and type in the background
        Observable.create((ObservableOnSubscribe<List<RemoteControlCommandMap>>) emitter -> {
            // Runs the blocking match query inside the emitter; brand id comes first, then type
            // id. Any exception thrown here reaches the error consumer, which shows the
            // abnormal-parameter toast.
            matchResult = remoteRepository.matchRemotes(bId, tId, 4, 1);
            matchCount = matchResult.getSm();
            // Both texts are built here rather than in the consumer, and the consumer only copies
            // them into the views. With currentIndex 1 and matchCount 7 the content string is
            // formatted with 1 and 7.
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentIndex, matchCount);
            bottomTitle = tvBoxNetFlag == 1 ? getString(R.string.infran_g6_match_bottom_title_tv_box_net) : getString(R.string.infran_g6_match_bottom_title_tv);
            // The chosen wording is inserted into the outer title template, so the flag only
            // changes the inner part of the title.
            bottomTitle = String.format(getString(R.string.infran_g6_match_bottom_title), bottomTitle);

            AppLogger.log("RemoteControl", matchResult.toString());
            emitter.onNext(matchResult.getRs());
            emitter.onComplete();

        }).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<List<RemoteControlCommandMap>>() {
            @Override
            public void accept(@NonNull List<RemoteControlCommandMap> matchResult) {
                // The emitted list goes unused here; later steps read the list again from the
                // matchResult field.
                tvBottomEnsure.setText(bottomContent);
                tvBottomTitle.setText(bottomTitle);
                LoadingDialogHelper.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) {
                LoadingDialogHelper.dismiss();
                ToastUtils.showShort(getString(R.string.abnormal_parameter));
            }
        });
    }

    /**
     * Fetches the detail of the currently selected candidate and hands its command content to the
     * name dialog; the loading dialog opened here is dismissed only on error or after the save
     * succeeds.
     */
    private void loadRemoteControl() {
        // Guards the case where the match list never loaded, for example after a failed lookup.
        if (matchResult == null) {
            ToastUtils.showShort(getString(R.string.abnormal_parameter));
            return;
        }
        // Captures the selected remote id now, before the background work, so buildControlDevice
        // later stores the id of the candidate chosen at this moment.
        remoteId = matchResult.getRs().get(currentIndex - 1).getRid();
        LoadingDialogHelper.show(this);

        // The fetch runs on the io scheduler and its result is delivered on the Android main
        // thread, so showNameDialog can touch views.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                remoteCodeResult = remoteRepository.getRemoteDetail(remoteId, 1);
                rcCommandContent = remoteCodeResult.getRcCommand();
                // remoteCodeResult, rcCommandContent and remoteControl are all filled before
                // onNext, and later steps read them from the fields.
                remoteControl = new RemoteControl(remoteCodeResult);
                AppLogger.log(logTag, "rcCommandContent:" + rcCommandContent);

                emitter.onNext(rcCommandContent);
                emitter.onComplete();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                AppLogger.log(logTag, "onSubscribe");
            }

            @Override
            public void onNext(Object remoteCode) {
                AppLogger.log(logTag, "onNext:" + (String) remoteCode);
                // Passes the command content on as the remote code used for saving.
                showNameDialog((String) remoteCode);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.log(logTag, "onError=" + e.getMessage());
                LoadingDialogHelper.dismiss();
                ToastUtils.showShort(getString(R.string.abnormal_parameter));
            }

            @Override
            public void onComplete() {
                AppLogger.log(logTag, "onComplete()");
            }
        });
    }


    /**
     * Both dialog buttons lead to a save; they differ only in which name is stored in deviceName.
     */
    private void showNameDialog(String remoteCode) {
        // The dialog is created on first use only, and later calls reuse it together with the
        // click listener made at that time.
        if (nameDialog == null) {
            nameDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Cancel still saves the device, using the remote's own name as the device
                        // name.
                        case R.id.tv_cancle:
                            deviceName = remoteCodeResult.getName();
                            saveControlDevice(remoteCode, deviceVo);
                            break;

                        case R.id.tv_confirm:
                            // Confirm saves the device under the name typed into the dialog.
                            deviceName = nameDialog.getFamilyName();
                            saveControlDevice(remoteCode, deviceVo);
                            break;


                    }
                    nameDialog.dismiss();
                }
            }, remoteCodeResult.getName(), context.getString(R.string.modify_name));
        }
        // Shows the dialog filled with deviceName, which is null until one of the buttons has set
        // it.
        nameDialog.showWithName(deviceName);
    }

    /**
     * Sends the built device to the API; on success it dismisses the loading dialog left open by
     * loadRemoteControl and moves to the remote screen, and on failure RequestErrorHandler gets
     * the add-failure message.
     */
    private void saveControlDevice(String remoteCode, DeviceVO deviceVo) {
        ControlDevice controlDevice = buildControlDevice(remoteCode, deviceVo, deviceName);
        App.getApiService().saveControlDeviceWithCode(controlDevice).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object model) {
                LoadingDialogHelper.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.add_success));
                jumpToRemote((ControlDevice) model);
            }
        }, new RequestErrorHandler(R.string.add_failure));

    }

    /**
     * Combines the fetched remote detail, the launch arguments and the selected remote id into the
     * record sent to the server; every value must already be set, since remoteCodeResult and
     * remoteId come from loadRemoteControl.
     */
    private ControlDevice buildControlDevice(String remoteCode, DeviceVO deviceVo, String deviceName) {
        ControlDevice controlDevice = new ControlDevice();
        controlDevice.setControlDeviceType(remoteCodeResult.gettId());
        controlDevice.setControlDeviceName(deviceName);
        // The brand field gets the remote's name from the fetched detail.
        controlDevice.setControlDeviceBrand(remoteCodeResult.getName());
        controlDevice.setHomeDeviceId(String.valueOf(deviceVo.homeDeviceId));
        controlDevice.setDeviceId(String.valueOf(deviceVo.deviceId));
        controlDevice.tid = deviceTypeId;
        controlDevice.bid = deviceBandId;
        controlDevice.rid=remoteId;
        // Marks the saved device with the fixed version tag "G6".
        controlDevice.version = "G6";
        controlDevice.setRemoteControl(remoteControl);

        return controlDevice;
    }

    /**
     * Opens the TV remote screen for the same device with fixed arguments for device type,
     * creation origin and type id 2, then calls finish so that going back does not return to this
     * matching screen.
     */
    private void jumpToRemote(ControlDevice controlDevice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_vo", deviceVo);
        bundle.putInt("device_type", 1);
        bundle.putInt("infro_con_v2_is_from_if_create", 1);
        bundle.putInt("infro_con_v2_current_device_type_id", 2);
        ActivityNavigator.startActivity(this, TvRemoteG6Activity.class, bundle);
        finish();
    }

    private void nextMatchItem() {
        // Advancing stops once currentIndex reaches or passes matchCount. For example, with matchCount 5
        // and currentIndex 5, the toast is shown and the index stays 5. The index never
        // goes past matchCount.
        if (currentIndex >= matchCount) {
            ToastUtils.showShort(getString(R.string.infran_g6_match_bottom_next_content));
        } else {
            currentIndex += 1;
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentIndex, matchCount);
            tvBottomEnsure.setText(bottomContent);
        }

    }

    /**
     * Moves one candidate back; at the first one it shows a toast and leaves the index at 1. With
     * matchCount 5 and currentIndex 3 the index becomes 2 and the text is rebuilt with 2 and 5.
     */
    private void previousMatchItem() {
        if (currentIndex == 1) {
            ToastUtils.showShort(getString(R.string.infran_g6_match_bottom_last_content));
        } else {
            currentIndex -= 1;
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentIndex, matchCount);
            tvBottomEnsure.setText(bottomContent);
        }
    }


    @OnClick({R.id.rl_switch_page1_button, R.id.rl_menu_page1_button, R.id.rl_home_page1_button, R.id.rl_voice_add_button,
            R.id.rl_voice_reduce_button, R.id.rl_voice_off_button, R.id.rl_back_button, R.id.rl_channel_add_button,
            R.id.rl_switch_page2_button,
            R.id.rl_point_top_button, R.id.rl_channel_reduce_button, R.id.rl_blue_button, R.id.rl_yellow_button,
            R.id.rl_red_button, R.id.rl_green_button, R.id.rl_stop_button, R.id.rl_pause_button, R.id.rl_video_cassette_button,
            R.id.rl_play_button, R.id.rl_fast_forward_button, R.id.rl_rewind_button, R.id.rl_next_button, R.id.rl_previous_button,
            R.id.rl_0_button, R.id.rl_1_button, R.id.rl_2_button, R.id.rl_3_button, R.id.rl_4_button, R.id.rl_5_button, R.id.rl_6_button,
            R.id.rl_7_button, R.id.rl_8_button, R.id.rl_9_button, R.id.rl_point_bottom_button, R.id.rl_point_left_button,
            R.id.rl_point_right_button, R.id.rl_ok_button, R.id.rl_av_button, R.id.rl_menu_page2_button,
            R.id.rl_home_page2_button, R.id.tv_bottom_ensure,
            R.id.tv_bottom_next, R.id.tv_bottom_last, R.id.rl_123_page1_button, R.id.rl_more_page1_button, R.id.rl_more_page2_button,
            R.id.rl_hide_page2_button, R.id.rl_hide_page3_button, R.id.rl_123_page3_button})

    public void onViewClicked(View view) {
        // Dispatches all bound click ids: three key buttons, the three bottom-bar actions, and the
        // page switches; any other id falls through to default.
        switch (view.getId()) {

            // Keys are tested with the candidate remote currently selected in the match list
            case R.id.rl_voice_add_button:
                // Looks up the command under "vol+" in the selected candidate's map; a missing
                // entry passes null, which sendKey reports with the empty-key toast instead of
                // sending.
                sendKey(matchResult.getRs().get(currentIndex - 1).getRcCommand().get("vol+") == null ? null
                        : matchResult.getRs().get(currentIndex - 1).getRcCommand().get("vol+").getSrcCode());
                break;
            case R.id.rl_channel_add_button:
                // Same lookup under "ch+".
                sendKey(matchResult.getRs().get(currentIndex - 1).getRcCommand().get("ch+") == null ? null
                        : matchResult.getRs().get(currentIndex - 1).getRcCommand().get("ch+").getSrcCode());
                break;
            case R.id.rl_switch_page1_button:
                // The power key uses the "power" entry.
                sendKey(matchResult.getRs().get(currentIndex - 1).getRcCommand().get("power") == null ? null
                        : matchResult.getRs().get(currentIndex - 1).getRcCommand().get("power").getSrcCode());
                break;
            case R.id.tv_bottom_last:
                previousMatchItem();
                break;

            case R.id.tv_bottom_next:
                nextMatchItem();
                break;
            case R.id.tv_bottom_ensure:
                loadRemoteControl();
                break;
            // Each page-switch case shows exactly one of the three pages and hides the other two;
            // page 2 is reached from pages 1 and 3 through the 123 buttons, and page 3 from pages
            // 1 and 2 through the more buttons.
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
            // Both hide buttons return to page 1.
            case R.id.rl_hide_page3_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one infrared code to the home device; a response that arrives is ignored, and errors
     * go to the observer's and RequestErrorHandler's default handling.
     */
    @SuppressLint("CheckResult")
    private void sendKey(String keyCode) {

        // A null or empty code never reaches the network; the user gets the empty-key toast
        // instead.
        if (TextUtils.isEmpty(keyCode)) {
            ToastUtils.showShort(getString(R.string.infran_g6_device_control_empty_key));
            return;
        }
        // The code is placed in the template's content field as is, with no escaping, so a code
        // containing a double quote would break the JSON.
        String msg = String.format(sendCommandTemplate, keyCode);
        // Sends the payload with the "send" action to the first endpoint of the device, so the
        // device must have at least one endpoint.
        App.getApiService().controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, "send", msg)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                    }
                }, new RequestErrorHandler());
    }

}
