/*
 * Lets the user step through candidate infrared remotes for an air conditioner, test one by
 * sending its "on" code, and save the chosen one as a control device. onResume calls loadMatches,
 * which fills matchResult, pageCount and the bottom-bar texts; click handlers then read those
 * fields. currentPage is 1-based and selects candidate currentPage - 1 of matchResult.getRs().
 * Confirming runs saveRemoteControl, showNameDialog, addDevice and goToDeviceDetail in that order.
 * Each step reads fields the previous one set: rid, remoteData, remoteControl and deviceName.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.c.a.b.a.RemoteControlCommandMap;
import com.c.a.b.a.RemoteControlResult;
import com.c.a.b.a.RemoteControlCommand;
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

public class AirConditionMarchG6Activity extends BaseActivity {

    @BindView(R.id.tv_bottom_ensure)
    TextView tvBottomEnsure;
    @BindView(R.id.ll_bottom_match)
    LinearLayout llBottomMatch;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_bottom_title)
    TextView tvBottomTitle;
    @BindView(R.id.tv_bottom_last)
    TextView tvBottomLast;
    @BindView(R.id.tv_bottom_next)
    TextView tvBottomNext;
    @BindView(R.id.rl_bottom_match_g6)
    RelativeLayout rlBottomMatchG6;

    private int deviceTypeId;
    private int deviceBandId;
    private RemoteControlResult matchResult = null;
    private String rid;

    private RemoteCodeRepository matcher;
    private RemoteControlCommand remoteData = null;
    private String rcCommand;
    //  触发命令模版
    private String commandTemplate = "{\"action\":\"S\",\"infraredCodes\":[{\"id\":\"1\",\"content\":\"%s\"}]}";
    private AddFamilyDialog nameDialog;//添加命名dialog
    private DeviceVO device;

    private String deviceName;
    private int deviceType;
    private int defaultPage = 1;//默认页面

    /**
     * 1-based page index, kept within 1..max(pageCount, 1) by the navigation checks and the clamp
     * in loadMatches.
     */
    private int currentPage = 1;//总页数和当前页数
    private String bottomContent;//单号和标题
    private String bottomTitle;
    private int pageCount;

    private int matchState = 0;

    private String controlDeviceId;
    @BindView(R.id.rl_page1)
    RelativeLayout rlPage1;
    @BindView(R.id.rl_page2)
    RelativeLayout rlPage2;
    @BindView(R.id.rl_hide) RelativeLayout rlHide;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    private RemoteControl remoteControl;//要存储的数据结果
    private String deviceVersion;//版本控制

    /**
     * Resolved through the application instance when the activity object is constructed, so App
     * must already be initialised by then.
     */
    private String[] modeNames = new String[]{
            App.getInstance().getString(R.string.refrigeration),
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.heating),
            App.getInstance().getString(R.string.dehumidification),
            App.getInstance().getString(R.string.air_supply)};
    private String[] windNames = new String[]{
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.high),
            App.getInstance().getString(R.string.medium),
            App.getInstance().getString(R.string.low)
    };
    private String[] volumeNames = new String[]{
            App.getInstance().getString(R.string.auto),
            App.getInstance().getString(R.string.manual),
    };

    private String[] temperatureOptions = new String[]{"16", "17", "18", "19", "20", "21",
            "22", "23", "24", "25", "26", "27", "28", "29", "30"};//温度选项
    private int modeIndex = 0;
    private int windIndex = 0;
    private int volumeIndex = 0;
    private int switchIndex = 0;
    private int temperature = 21; //默认值为21摄氏度
    private int temperatureIndex = 0;//默认温度的位置


    @BindView(R.id.tv_air_number)
    TextView tvAirNumber;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_less)
    RelativeLayout rlLess;
    @BindView(R.id.rl_wind_direction)
    RelativeLayout rlWindDirection;
    @BindView(R.id.rl_air_volume)
    RelativeLayout rlAirVolume;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;



    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceVersion = bundle.getString("device_version");
        controlDeviceId = bundle.getString("control_device_id");
        deviceType = bundle.getInt("device_type");
        deviceVersion = bundle.getString("device_version");
        controlDeviceId = bundle.getString("control_device_id");
        // Stays null if the extra is missing, and onResume would then throw on device.deviceId.
        device = (DeviceVO) bundle.getSerializable("device_vo");
        deviceTypeId = bundle.getInt("infro_con_v2_current_device_type_id");
        deviceBandId = bundle.getInt("infro_con_v2_current_device_band_id");


    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.air_condition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditon_g6;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The matcher is created once per activity instance, keyed by the device id as a string;
        // the match list is still reloaded on every resume.
        if (matcher == null) {
            matcher = App.getImageLoader(String.valueOf(device.deviceId));
        }
        loadMatches(deviceTypeId, deviceBandId);
    }

    private void loadMatches(final int typeId, final int bandId) {
        // The loading dialog is dismissed in both the success and error consumers below.
        LoadingDialogHelper.show(this);
        Observable
                .create(new ObservableOnSubscribe<List<RemoteControlCommandMap>>() {
                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void subscribe(ObservableEmitter<List<RemoteControlCommandMap>> emitter) {
                        // Results are written to fields here and not passed along, because the
                        // click handlers read matchResult and pageCount later.
                        matchResult = matcher.matchRemotes(bandId, typeId, 4, 1);

                        pageCount = matchResult.getSm();
                        // Keeps the position valid when a reload returns fewer pages: currentPage
                        // 5 with pageCount 3 becomes 3. With pageCount 0 it becomes 1, not 0.
                        if (currentPage > pageCount) {
                            currentPage = Math.max(pageCount, 1);
                        }
                        // The page label takes currentPage and pageCount as its two format
                        // arguments; nextPage and previousPage rebuild it the same way.
                        bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentPage, pageCount);


                        bottomTitle = getString(R.string.infran_g6_match_bottom_title_air_con);
                        bottomTitle = String.format(getString(R.string.infran_g6_match_bottom_title), bottomTitle);

                        AppLogger.log("RemoteControl", matchResult.toString());
                        emitter.onNext(matchResult.getRs());
                        emitter.onComplete();

                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<List<RemoteControlCommandMap>>() {
                    @Override
                    public void accept(@NonNull List<RemoteControlCommandMap> remoteCommands) {

                        // Only the texts prepared in the background step are shown; the emitted
                        // list itself is not used here.
                        tvBottomEnsure.setText(bottomContent);

                        tvBottomTitle.setText(bottomTitle);
                        LoadingDialogHelper.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        AppLogger.log(logTag, throwable.toString());
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getString(R.string.abnormal_parameter));
                    }
                });
    }


    /*匹配成功后保存命令并请求添加设备*/
    private void saveRemoteControl() {


        // rid comes from the page shown and is set before the background step, because
        // getRemoteDetail and buildControlDevice both read it.
        rid = matchResult.getRs().get(currentPage - 1).getRid();
        //获取命名dialog显示要命名的默认数据 可以直接添加还可以自定义
        LoadingDialogHelper.show(this);
        // getRemoteDetail runs on the io scheduler and showNameDialog runs on the main thread,
        // because of subscribeOn and observeOn below.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // remoteData and remoteControl are stored for showNameDialog and
                // buildControlDevice, which run after this step.
                remoteData = matcher.getRemoteDetail(rid, 1);
                rcCommand = remoteData.getRcCommand();


                remoteControl = new RemoteControl(remoteData);

                AppLogger.log(logTag, "rcCommandContent:" + rcCommand);
                emitter.onNext(rcCommand);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                AppLogger.log(logTag, "onSubscribe");
            }

            @Override
            public void onNext(String s) {
                AppLogger.log(logTag, "onNext:" + s);
                // The loading dialog stays up while the name dialog is shown and is only dismissed
                // by addDevice's success callback.
                showNameDialog(s);
            }

            @Override
            public void onError(Throwable e) {
                // The failure path clears the loading dialog itself, since the naming step will
                // never run.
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

    /*命名弹窗*/
    private void showNameDialog(final String rcCommand) {

        // The dialog is built once and reused on later saves; its default name comes from the
        // remote's name.
        if (nameDialog == null) {
            nameDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Cancel still adds the device, keeping the remote's own name instead of a
                        // typed one.
                        case R.id.tv_cancle:
                            deviceName = remoteData.getName();
                            addDevice(rcCommand, device);
                            break;
                        // Confirm uses whatever name the user typed in the dialog.
                        case R.id.tv_confirm:
                            deviceName = nameDialog.getFamilyName();
                            addDevice(rcCommand, device);

                            break;
                    }
                    nameDialog.dismiss();
                }
            }, remoteData.getName(), context.getString(R.string.modify_name));
        }

        nameDialog.showWithName(deviceName);
    }

    //    调用添加接口添加设备
    private void addDevice(final String commandData, final DeviceVO device) {
        // buildControlDevice runs before the request is sent, using deviceName as set by the
        // dialog handler just before.
        App.getApiService().saveControlDeviceWithCode(buildControlDevice(commandData, device, deviceName))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                        AppLogger.log(logTag, "onSuccess:" + data.toString());
                        goToDeviceDetail();
                    }
                }, new RequestErrorHandler(R.string.add_failure));
    }

    //构建要持久化的设备数据
    private ControlDevice buildControlDevice(String commandData, DeviceVO device, String deviceName) {
        // Reads remoteData, rid and remoteControl, so it is only valid after saveRemoteControl's
        // background step has completed.
        ControlDevice controlDevice = new ControlDevice();
        controlDevice.setControlDeviceType(remoteData.gettId());
        controlDevice.setControlDeviceName(deviceName);
        controlDevice.setControlDeviceBrand(remoteData.getName());
        // The ids come from the activity's device field, not from the device parameter.
        controlDevice.setHomeDeviceId(String.valueOf(this.device.homeDeviceId));
        controlDevice.setDeviceId(String.valueOf(this.device.deviceId));
        controlDevice.tid = deviceTypeId;
        controlDevice.bid = deviceBandId;
        controlDevice.rid = rid;
        // Every device saved from this screen is tagged with version "G6".
        controlDevice.version = "G6";

        controlDevice.setRemoteControl(remoteControl);



        return controlDevice;
    }

    private void goToDeviceDetail() {

        // Opens the G6 control screen for the same device. The extras tell that screen the device
        // was just created.
        Bundle args = new Bundle();
        args.putSerializable("device_vo", device);
        args.putInt("device_type", 1);
        args.putInt("infro_con_v2_is_from_if_create", 1);
        args.putInt("infro_con_v2_current_device_type_id", 7);
        ActivityNavigator.start(this, AirConditionG6Activity.class, args);
        // Finishing removes the matching screen, so Back from the control screen does not return
        // here.
        finish();

    }

    @OnClick({R.id.tv_bottom_next, R.id.tv_bottom_last, R.id.tv_bottom_ensure,
            R.id.rl_switch, R.id.rl_add, R.id.rl_less, R.id.rl_mode, R.id.rl_wind_direction, R.id.rl_air_volume,
            R.id.rl_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_next:
                nextPage();

                break;
            case R.id.tv_bottom_last:
                previousPage();

                break;
            case R.id.tv_bottom_ensure:
                // Confirming does nothing while no candidate exists for the current page.
                if (!hasCurrentCandidate()) {
                    break;
                }
                saveRemoteControl();

                break;
            case R.id.rl_switch:
                if (!hasCurrentCandidate()) {
                    break;
                }
                // Test-sends the current candidate's "on" code to the device without saving
                // anything.
                sendCommand(matchResult.getRs().get(currentPage - 1).getRcCommand().get("on").getSrcCode());

                break;
        }
    }

    private boolean hasCurrentCandidate() {
        // pageCount and the candidate list size are separate values, so both must be checked. With
        // 3 candidates and currentPage 4 this returns false.
        return matchResult != null && currentPage <= matchResult.getRs().size();
    }

    private void nextPage() {

        // Stops at the last page. With pageCount 0 and currentPage 1, the check 1 >= 0 holds, so
        // only the toast appears.
        if (currentPage >= pageCount) {

            ToastUtils.showShort(getString(R.string.infran_g6_match_bottom_next_content));
        } else {
            currentPage++;
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentPage, pageCount);
            tvBottomEnsure.setText(bottomContent);
        }
    }

    private void previousPage() {

        // Stops at page 1; currentPage never goes below 1 here.
        if (currentPage == 1) {//第一页

            ToastUtils.showShort(getString(R.string.infran_g6_match_bottom_last_content));
        } else {
            currentPage--;
            bottomContent = String.format(getString(R.string.infran_g6_match_bottom_content), currentPage, pageCount);
            tvBottomEnsure.setText(bottomContent);
        }
    }

    /*发送匹配命令*/
    private void sendCommand(String rcCommandContent) {

        // Sends through the device's first endpoint, so deviceEndpoints must not be empty. The
        // success result is ignored, and errors go to the default RequestErrorHandler.
        App.getApiService().controlHomeDevice(device.homeDeviceId,
                device.deviceEndpoints.get(0).endpoint,
                "send",
                String.format(commandTemplate, rcCommandContent))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                    }
                }, new RequestErrorHandler());

    }
}
