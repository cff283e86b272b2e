/*
 * Lets the user test candidate infrared remotes for a TV box one by one, then saves the chosen
 * candidate as a control device and opens its control screen. readArguments fills the device and
 * the type and brand ids from the launching Bundle. initToolbar then gets the code repository and
 * starts loadMatchResult, which fills matchResult, totalPages and the bottom texts. currentPage
 * picks one candidate from matchResult's list: nextStep and previousStep move it, and test-key
 * clicks send that candidate's source codes through sendKeyCode. Confirming runs
 * requestRemoteCode, then showNameDialog, addDevice with buildControlDevice, and finally
 * openControlScreen, which replaces this screen.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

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
import com.c.a.b.a.RemoteControlResult;
import com.c.a.b.a.RemoteControlCommand;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ControlDevice;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.RemoteControl;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

/**
 * Screen state lives in fields shared by the Rx callbacks and the click handlers. Key clicks and
 * confirm depend on matchResult, so they only work once loadMatchResult has produced it.
 */
public class TvBoxMartchG6Activity extends BaseActivity {

    @BindView(R.id.tv_bottom_ensure)
    TextView tvBottomEnsure;
    @BindView(R.id.tv_bottom_last)
    TextView tvBottomLast;
    @BindView(R.id.tv_bottom_next)
    TextView tvBottomNext;
    @BindView(R.id.ll_bottom_match)
    LinearLayout llBottomMatch;
    @BindView(R.id.page1_rl_1)
    RelativeLayout page1Rl1;
    @BindView(R.id.page1_rl_2)
    RelativeLayout page1Rl2;
    @BindView(R.id.page1_rl_3)
    RelativeLayout page1Rl3;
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
    @BindView(R.id.rl_back_button)
    RelativeLayout rlBackButton;
    @BindView(R.id.rl_stop_button)
    RelativeLayout rlStopButton;
    @BindView(R.id.rl_pause_button)
    RelativeLayout rlPauseButton;
    @BindView(R.id.rl_play_button)
    RelativeLayout rlPlayButton;
    @BindView(R.id.rl_tv_page_1)
    RelativeLayout rlTvPage1;
    @BindView(R.id.rl_tv_page_2)
    RelativeLayout rlTvPage2;
    @BindView(R.id.rl_tv_page_3)
    RelativeLayout rlTvPage3;
    @BindView(R.id.rl_next_button)
    RelativeLayout rlNextButton;
    @BindView(R.id.rl_previous_button)
    RelativeLayout rlPreviousButton;
    @BindView(R.id.rl_rewind_button)
    RelativeLayout rlRewindButton;
    @BindView(R.id.rl_fast_forward_button)
    RelativeLayout rlFastForwardButton;
    @BindView(R.id.rl_video_cassette_button)
    RelativeLayout rlVideoCassetteButton;
    @BindView(R.id.rl_voice_add_button)
    RelativeLayout rlVoiceAddButton;
    @BindView(R.id.rl_voice_reduce_button)
    RelativeLayout rlVoiceReduceButton;
    @BindView(R.id.rl_voice_off_button)
    RelativeLayout rlVoiceOffButton;
    @BindView(R.id.rl_channel_add_button)
    RelativeLayout rlChannelAddButton;
    @BindView(R.id.rl_channel_reduce_button)
    RelativeLayout rlChannelReduceButton;
    @BindView(R.id.rl_ok_button)
    TextView rlOkButton;
    @BindView(R.id.rl_switch_page1_button)
    RelativeLayout rlSwitchPage1Button;
    @BindView(R.id.rl_switch_page2_button)
    RelativeLayout rlSwitchPage2Button;
    @BindView(R.id.rl_home_page1_button)
    RelativeLayout rlHomePage1Button;
    @BindView(R.id.rl_home_page2_button)
    RelativeLayout rlHomePage2Button;
    @BindView(R.id.rl_menu_page1_button)
    RelativeLayout rlMenuPage1Button;
    @BindView(R.id.rl_menu_page2_button)
    RelativeLayout rlMenuPage2Button;
    @BindView(R.id.rl_point_top_button)
    RelativeLayout rlPointTopButton;
    @BindView(R.id.rl_point_bottom_button)
    RelativeLayout rlPointBottomButton;
    @BindView(R.id.rl_point_left_button)
    RelativeLayout rlPointLeftButton;
    @BindView(R.id.rl_point_right_button)
    RelativeLayout rlPointRightButton;
    @BindView(R.id.rl_more_page1_button)
    RelativeLayout rlMorePage1Button;
    @BindView(R.id.rl_more_page2_button)
    RelativeLayout rlMorePage2Button;
    @BindView(R.id.rl_123_page1_button)
    RelativeLayout rl123Page1Button;
    @BindView(R.id.rl_hide_page2_button)
    RelativeLayout rlHidePage2Button;
    @BindView(R.id.rl_123_page3_button)
    RelativeLayout rl123Page3Button;
    @BindView(R.id.rl_hide_page3_button)
    RelativeLayout rlHidePage3Button;
    @BindView(R.id.rl_bottom_match_g6)
    RelativeLayout rlBottomMatchG6;
    @BindView(R.id.tv_bottom_title)
    TextView tvBottomTitle;


    /**
     * One-based index of the candidate under test. Every list lookup uses currentPage - 1, so page
     * 1 reads element 0. nextStep and previousStep keep it between 1 and totalPages.
     */
    private int currentPage = 1;
    // 匹配遥控器成功后的结果
    private RemoteControlResult matchResult = null;
    // 根据指定红外遥控器 id 获取的遥控器详细数据
    private RemoteControlCommand remoteInfo = null;
    // 下一步时提示框的提示内容
    private String bottomContent;
    // 设置指定红外遥控器 id
    private String rid;
    /**
     * Created on the first confirm and reused on later ones. Its default name is remoteInfo's name
     * at the time it was created.
     */
    private AddFamilyDialog nameDialog;
    /**
     * Set by the dialog's click handler just before addDevice reads it. It is null on the first
     * showWithName call.
     */
    private String deviceName;
    /**
     * Built from remoteInfo in requestRemoteCode and attached to the saved device by
     * buildControlDevice.
     */
    private RemoteControl remoteControl;
    /**
     * Comes from matchResult.getSm(). It is the upper bound in nextStep and the second number in
     * the bottom text.
     */
    private int totalPages;
    /**
     * The Infrared device code source.
     */
    private RemoteCodeRepository remoteCache;
    private int deviceType;
    private String deviceVersion;
    private DeviceVO deviceVo;
    private String controlDeviceId;
    private int deviceTypeId;   // 电器类型
    private int deviceBandId;   // 电器品牌
    /**
     * The single %s takes a raw source code as it is, so code "X1" yields
     * {"action":"S","infraredCodes":[{"id":"1","content":"X1"}]}.
     */
    private String payloadTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    /**
     * The selected candidate's full command string. It is emitted to showNameDialog and passed on
     * to addDevice as s.
     */
    private String rcCommandContent;
    private String bottomTitle;
    /**
     * Decides which keys send codes while matching. The initial 1 is always overwritten in
     * readArguments, and Bundle.getInt yields 0 when the key is absent.
     */
    private int isNetTvBox = 1;
    private int pendingMode = 0;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceType = bundle.getInt("device_type");
        deviceVersion = bundle.getString("device_version");
        controlDeviceId = bundle.getString("control_device_id");
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        deviceTypeId = bundle.getInt("infro_con_v2_current_device_type_id");
        deviceBandId = bundle.getInt("infro_con_v2_current_device_band_id");
        isNetTvBox = bundle.getInt("infro_con_v2_is_net_tv_box");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.tv_box_for_tv);
        // The repository is fetched once and keyed by the device id as a string, so deviceId 15
        // gives the key "15".
        if (remoteCache == null) {
            remoteCache = App.getImageLoader(String.valueOf(deviceVo.deviceId));
        }
        // Runs here, after readArguments, so deviceTypeId and deviceBandId are already set when
        // matching starts.
        loadMatchResult(deviceTypeId, deviceBandId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_box_g6;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    // 按电器类型和品牌匹配遥控器，并刷新底部提示
    private void loadMatchResult(int tid, int bid) {
        LoadingDialogHelper.show(this);
        // The Observable builds every value the consumer needs and stores it in fields. The
        // emitted list itself is ignored by the consumer. If matchRemotes throws, RxJava routes
        // the exception to the error consumer and matchResult stays null, so later confirms stop
        // at the guard in requestRemoteCode.
        io.reactivex.Observable.create(new ObservableOnSubscribe<List<com.c.a.b.a.RemoteControlCommandMap>>() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void subscribe(ObservableEmitter<List<com.c.a.b.a.RemoteControlCommandMap>> emitter) {
                // The brand id goes first and the type id second, the reverse of this method's
                // parameter order.
                matchResult = remoteCache.matchRemotes(bid, tid, 4, 1);
                totalPages = matchResult.getSm();
                // The counter text uses the current page and the total, so page 1 of 5 formats
                // with (1, 5).
                bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentPage, totalPages);
                // The inner title chooses the net or plain TV box wording by isNetTvBox == 1. The
                // outer format then places that wording in the general title.
                bottomTitle = getString(isNetTvBox == 1 ?
                        R.string.infran_g6_match_bottom_title_tv_box_net : R.string.infran_g6_match_bottom_title_tv_box);
                bottomTitle = String.format(getString(R.string.infran_g6_match_bottom_title), bottomTitle);
                AppLogger.log("RemoteControl", matchResult.toString());
                emitter.onNext(matchResult.getRs());
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioThread())
                .subscribe(new Consumer<List<com.c.a.b.a.RemoteControlCommandMap>>() {

                    @Override
                    public void accept(@NonNull List<com.c.a.b.a.RemoteControlCommandMap> remoteControlCommandMaps) {
                        // Both texts come from fields set inside subscribe, so they show the
                        // values from the last match.
                        tvBottomEnsure.setText(bottomContent);
                        tvBottomTitle.setText(bottomTitle);
                        LoadingDialogHelper.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Any failure in matching or formatting ends here. The loading dialog is
                        // still dismissed, so the screen is not left blocked.
                        AppLogger.log(logTag, throwable.toString());
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getString((R.string.abnormal_parameter)));
                    }
                });

    }

    /**
     * Fetches the full command data for the selected candidate and hands it to the naming step.
     * The loading dialog it shows stays open until addDevice succeeds or this fetch fails.
     */
    private void requestRemoteCode() {
        // Without a match result there is no candidate list to index. This guard stops the fetch
        // with a toast.
        if (matchResult == null) {
            ToastUtils.showShort(getString(R.string.abnormal_parameter));
            return;
        }
        // rid is kept in a field because buildControlDevice copies it into the saved device. For
        // example, page 3 reads element 2.
        rid = matchResult.getRs().get(currentPage - 1).getRid();
        LoadingDialogHelper.show(this);
        io.reactivex.Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) {
                        // This runs on the io scheduler because of subscribeOn. remoteInfo and
                        // remoteControl are set here before onNext, so the dialog and
                        // buildControlDevice can read them.
                        remoteInfo = remoteCache.getRemoteDetail(rid, 1);
                        rcCommandContent = remoteInfo.getRcCommand();
                        remoteControl = new RemoteControl(remoteInfo);
                        AppLogger.log(logTag, "rcCommandContent:" + rcCommandContent);
                        e.onNext(rcCommandContent);
                        e.onComplete();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        AppLogger.log(logTag, "onSubscribe");
                    }

                    @Override
                    public void onNext(String s) {
                        AppLogger.log(logTag, "onNext:" + s);
                        // The command string travels on through the dialog to addDevice. Saving
                        // happens only after a dialog button is clicked.
                        showNameDialog(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.log(logTag, "onError=" + e.getMessage());
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getString((R.string.abnormal_parameter)));
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.log(logTag, "onComplete()");
                    }
                });
    }

    /**
     * Both dialog buttons save the device. Cancel keeps the repository's remote name, and confirm
     * takes the name the user typed. The dialog closes after any click inside it, including clicks
     * on views that do not save.
     */
    private void showNameDialog(String s) {
        if (nameDialog == null) {
            nameDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_cancle:
                            deviceName = remoteInfo.getName();
                            addDevice(s, deviceVo);
                            break;
                        case R.id.tv_confirm:
                            deviceName = nameDialog.getFamilyName();
                            addDevice(s, deviceVo);
                            break;
                        default:
                            break;
                    }
                    nameDialog.dismiss();
                }
            }, remoteInfo.getName(), context.getString(R.string.modify_name));
        }
        // On later confirms this pre-fills the name chosen on the previous save.
        nameDialog.showWithName(deviceName);
    }

    /**
     * Add home device.
     */
    private void addDevice(String s, DeviceVO deviceVo) {
        ControlDevice device = buildControlDevice(s, deviceVo, deviceName);
        App.getApiService()
                .saveControlDeviceWithCode(device)
                .compose(RxSchedulers.ioThread())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object controlDevice) {
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                        // The server result is cast to ControlDevice, so the response data must be
                        // of that type.
                        openControlScreen((ControlDevice) controlDevice);
                    }
                }, new RequestErrorHandler(R.string.add_failure));
    }

    /**
     * Build control device.
     *
     * @param device the device
     * @param name   the control device name
     * @return the control device
     */
    private ControlDevice buildControlDevice(String modeContent, DeviceVO device, String name) {
        ControlDevice controlDevice = new ControlDevice();
        controlDevice.setControlDeviceType(remoteInfo.gettId());
        controlDevice.setControlDeviceName(name);
        controlDevice.setControlDeviceBrand(remoteInfo.getName());
        controlDevice.setHomeDeviceId(String.valueOf(device.homeDeviceId));
        controlDevice.setDeviceId(String.valueOf(device.deviceId));
        controlDevice.tid = deviceTypeId;
        controlDevice.bid = deviceBandId;
        controlDevice.rid = rid;
        controlDevice.version = "G6";
        controlDevice.setRemoteControl(remoteControl);
        return controlDevice;
    }

    /**
     * Open control screen.
     *
     * @param controlDevice the control device
     */
    private void openControlScreen(ControlDevice controlDevice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_vo", deviceVo);
        bundle.putInt("device_type", 1);
        bundle.putInt("infro_con_v2_is_from_if_create", 1);
        bundle.putInt("infro_con_v2_current_device_type_id", 2);
        ActivityNavigator.navigate(TvBoxMartchG6Activity.this, TvBoxG6Activity.class, bundle);
        TvBoxMartchG6Activity.this.finish();
    }

    /**
     * Moves to the next candidate and refreshes the counter. With totalPages 3 the page goes 1, 2,
     * 3, and the next press only shows the last-page toast. Using >= also makes a total of 0 show
     * the toast.
     */
    private void nextStep() {
        if (currentPage >= totalPages) {
            ToastUtils.showShort(getString(R.string.infran_g6_match_bottom_next_content));
        } else {
            currentPage++;
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentPage, totalPages);
            tvBottomEnsure.setText(bottomContent);
        }
    }

    /**
     * Mirror of nextStep with the lower bound 1. At page 1 only the first-page toast appears.
     */
    private void previousStep() {
        if (currentPage == 1) {
            ToastUtils.showShort(getString(R.string.infran_g6_match_bottom_last_content));
        } else {
            currentPage--;
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentPage, totalPages);
            tvBottomEnsure.setText(bottomContent);
        }
    }

    /**
     * Panel buttons show exactly one of the three key panels and hide the other two. Key buttons
     * read the current candidate's command map and send the named entry's source code. A missing
     * entry becomes null, so sendKeyCode shows the empty-key toast. The bottom buttons confirm, go
     * back or go forward. Key clicks assume matchResult is loaded.
     */
    @OnClick({2131297471, 2131297433, 2131297424, 2131297483, 2131297485, 2131297484, 2131297388, 2131297403,
            2131297404, 2131297455, 2131297452, 2131297453, 2131297454, 2131297445, 2131297370, 2131297439, 2131297472,
            2131297434, 2131297425, 2131297372, 2131297373, 2131297374, 2131297375, 2131297376, 2131297377, 2131297378,
            2131297379, 2131297380, 2131297369, 2131297420, 2131297440, 2131297457, 2131297442, 2131297459, 2131297450,
            2131297414, 2131297481, 2131297449, 2131297465, 2131297371, 2131297421, 2131297708, 2131297710, 2131297709})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_123_page1_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            // Channel-up and OK are sent only in the non-net mode (isNetTvBox 0). Any other flag
            // value makes these clicks do nothing.
            case R.id.rl_channel_add_button:
                if (isNetTvBox == 0) {
                    sendKeyCode(matchResult.getRs().get(currentPage - 1).getRcCommand().get("ch+") == null ? null
                            : matchResult.getRs().get(currentPage - 1).getRcCommand().get("ch+").getSrcCode());
                }
                break;
            case R.id.rl_hide_page2_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            // Back and power are sent only in the net mode (isNetTvBox 1).
            case R.id.rl_back_button:
                if (isNetTvBox == 1) {
                    sendKeyCode(matchResult.getRs().get(currentPage - 1).getRcCommand().get("back") == null ? null
                            : matchResult.getRs().get(currentPage - 1).getRcCommand().get("back").getSrcCode());
                }
                break;
            case R.id.rl_voice_add_button:
                // Volume-up is sent in both modes. A candidate with no "vol+" entry is treated
                // as an empty key code.
                sendKeyCode(matchResult.getRs().get(currentPage - 1).getRcCommand().get("vol+") == null ? null
                        : matchResult.getRs().get(currentPage - 1).getRcCommand().get("vol+").getSrcCode());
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
            case R.id.rl_hide_page3_button:
                rlTvPage1.setVisibility(View.VISIBLE);
                rlTvPage2.setVisibility(View.GONE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.rl_switch_page1_button:
                if (isNetTvBox == 1) {
                    sendKeyCode(matchResult.getRs().get(currentPage - 1).getRcCommand().get("power") == null ? null
                            : matchResult.getRs().get(currentPage - 1).getRcCommand().get("power").getSrcCode());
                }
                break;
            case R.id.rl_ok_button:
                if (isNetTvBox == 0) {
                    sendKeyCode(matchResult.getRs().get(currentPage - 1).getRcCommand().get("ok") == null ? null
                            : matchResult.getRs().get(currentPage - 1).getRcCommand().get("ok").getSrcCode());
                }
                break;
            case R.id.rl_123_page3_button:
                rlTvPage1.setVisibility(View.GONE);
                rlTvPage2.setVisibility(View.VISIBLE);
                rlTvPage3.setVisibility(View.GONE);
                break;
            case R.id.tv_bottom_ensure:
                requestRemoteCode();
                break;
            case R.id.tv_bottom_last:
                previousStep();
                break;
            case R.id.tv_bottom_next:
                nextStep();
                break;
            default:
                break;
        }

    }

    /**
     * Sends one infrared code through the device's first endpoint with the "send" command and the
     * formatted payload. A null or empty code only shows a toast and makes no request. A
     * successful response is ignored, and errors go to the default RequestErrorHandler.
     */
    private void sendKeyCode(String infraredCode) {
        if (TextUtils.isEmpty(infraredCode)) {
            ToastUtils.showShort(getString(R.string.infran_g6_device_control_empty_key));
            return;   // If the key code is empty, not control.
        }
        App.getApiService()
                .controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, "send",
                        String.format(payloadTemplate, infraredCode))
                .compose(RxSchedulers.ioThread())
                .subscribe(new ResponseObserver() {

                    @Override
                    public void onDataReceived(Object baseResponseEntity) {
                    }
                }, new RequestErrorHandler());
    }
}
