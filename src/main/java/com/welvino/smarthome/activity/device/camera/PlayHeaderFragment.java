/*
 * Shows live video from one saved camera in a card, or weather for an area, with a loading overlay
 * drawn over the video. DeviceListTask fetches the device list from the SDK and keeps the device
 * whose serial matches the saved "DeviceSerial" value, then derives cameraInfo from it. A tap runs
 * startRealPlay, which creates or reuses the player, gives it playHandler and the current surface
 * texture, and starts it. The player reports back through onMessage, which drives the progress
 * text and the success or failure handling. playState is shared by these paths and by onStop and
 * onClick. Weather follows an event with code 10002: it uses a stored area code, or else checks
 * permissions and takes a location fix, and loadWeather then fills the weather views.
 */
package com.welvino.smarthome.activity.device.camera;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alnerex.cameralibrary.ui.util.CameraInfoUtils;
import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.alnerex.cameralibrary.ui.util.VerifyCodeDialog;
import com.alnerex.cameralibrary.ui.util.VerifyCodeManager;
import com.alnerex.cameralibrary.ui.helper.WebLoginHelper;
import com.alnerex.cameralibrary.widget.loading.LoadingTextView;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.WeatherBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.map.LocationClient;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.WeakHandler;
import com.welvino.smarthome.views.MyTextureView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the listener for surface events, view clicks, playHandler messages and EasyPermissions
 * results, so all of these land on this one object and share its fields.
 */
public class PlayHeaderFragment extends BaseFragment
        implements TextureView.SurfaceTextureListener,
        View.OnClickListener,
        WeakHandler.Callback,
        EasyPermissions.PermissionCallbacks {
    private static final String logTag = PlayHeaderFragment.class.getSimpleName();
    /**
     * hasCameraPermission passes only when all five are granted, and openCameraTask requests this
     * same array under code 123.
     */
    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            // openCameraTask's location fix for the weather needs these; asked here, the grant
            // runs it again.
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private RelativeLayout loadingLayout;
    private MyTextureView textureView = null;
    private TextView tipText;
    private LoadingTextView loadingText;
    private LinearLayout privacyLayout;
    private ImageView playIcon;
    private CardView deviceCard;
    private RelativeLayout weatherLayout;
    private ImageView backgroundImage;
    private ImageView weatherIcon;//天气图标
    private TextView weatherText;//天气
    private TextView temperatureText;//温度
    private TextView temperatureDiffText;//温度差
    private TextView locationText;//位置
    private TextView humidityText;//湿度
    /**
     * Latest surface from the texture view, or null before it is available and after it is
     * destroyed; startRealPlay hands whatever it holds to the player.
     */
    private SurfaceTexture surfaceTexture = null;
    private ImageView pageAnimImage = null;
    private AnimationDrawable pageAnimation = null;
    /**
     * Created lazily in startRealPlay and reused across stops and starts; only releasePlayer
     * discards it, and the next start then creates a new one.
     */
    private EZPlayer player = null;

    /**
     * Set by DeviceListTask to the listed device whose serial matches the saved one; each reload
     * resets it to null, so it stays null when nothing matches or the list is empty.
     */
    private EZDeviceInfo deviceInfo = null;
    /**
     * Derived from deviceInfo in showDeviceList; a reload that finds no match leaves its previous
     * value in place.
     */
    private EZCameraInfo cameraInfo = null;

    /**
     * The player posts these codes to playHandler, which startRealPlay hands it through
     * setHandler; onMessage maps the four start codes to 20, 40, 60 and 80 percent.
     */
    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    private static final int MSG_REALPLAY_PLAY_FAIL = 103;
    private static final int MSG_START_REALPLAY_20 = 100;
    private static final int MSG_START_REALPLAY_40 = 125;
    private static final int MSG_START_REALPLAY_60 = 126;
    private static final int MSG_START_REALPLAY_80 = 127;

    private static final int REALPLAY_PLAY_STATE_INIT = 0;

    private static final int REALPLAY_PLAY_STATE_PLAYING = 1;

    private static final int REALPLAY_PLAY_STATE_STOP = 2;

    private static final int REALPLAY_PLAY_STATE_SUCCESS = 3;

    private static final int REALPLAY_PLAY_STATE_FAIL = 4;

    /**
     * startRealPlay refuses to start while the state is PLAYING or SUCCESS, and a tap on the video
     * starts play only from STOP, otherwise it stops play.
     */
    private int playState = REALPLAY_PLAY_STATE_INIT;

    /**
     * Delivers player messages to onMessage and also runs the delayed progress update posted by
     * showLoadingProgress.
     */
    private WeakHandler playHandler = new WeakHandler(this);

    /**
     * Set at the end of initViews so that onStart does not reload before the views are looked up.
     */
    private boolean viewReady;
    /**
     * Text that showWeather displays; it comes from the location fix or from the family's city and
     * county codes.
     */
    private String cityLocation;//地点
    LocationClient locationClient;
    @Override
    public void onMessage(Message message) {
        // Messages that arrive after the activity starts finishing are dropped, so no view is
        // touched then.
        if(activity.isFinishing()) {
            return;
        }
        switch (message.what) {
            case MSG_REALPLAY_PLAY_SUCCESS:
                handlePlaySuccess(message);
                break;
            case MSG_REALPLAY_PLAY_FAIL:
                handlePlayFail(message.obj);
                break;
            case MSG_START_REALPLAY_20:
                showLoadingProgress(20);
                break;
            case MSG_START_REALPLAY_40:
                showLoadingProgress(40);
                break;
            case MSG_START_REALPLAY_60:
                showLoadingProgress(60);
                break;
            case MSG_START_REALPLAY_80:
                showLoadingProgress(80);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.family_head_play;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts again, so a changed saved serial is picked up.
        if(viewReady) {
            loadDeviceList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        stopPageAnimation();
        // With no camera selected, nothing can be playing.
        if(cameraInfo==null){
            return;
        }
        // stopRealPlay sets STOP, which is then overwritten by FAIL; startRealPlay rejects only
        // PLAYING and SUCCESS, so play can start again from the play icon.
        if(playState != REALPLAY_PLAY_STATE_STOP) {
            stopRealPlay();
            playState = REALPLAY_PLAY_STATE_FAIL;
            showPlayButton();
        } else {
            showPlayButton();
        }
        // Stays hidden until resetPlayView shows it again on the next start.
        textureView.setVisibility(View.INVISIBLE);
    }

    /**
     * 开始播放的处理动作
     * 开始执行时：REALPLAY_PLAY_STATE_PLAYING
     * 执行成功时：REALPLAY_PLAY_STATE_SUCCESS
     * 执行失败时：REALPLAY_PLAY_STATE_STOP
     */
    private void startRealPlay() {
        LogUtil.debugLog(logTag, "startRealPlay");
        // A repeated tap while play is starting or running is ignored.
        if (playState == REALPLAY_PLAY_STATE_PLAYING || playState == REALPLAY_PLAY_STATE_SUCCESS) {
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(activity)) {
            ToastUtils.showShort(getString(R.string.realplay_play_fail_becauseof_network));
            return;
        }
        // The state is set before the player is touched, so a failure below goes through
        // handlePlayFail and ends at STOP.
        playState = REALPLAY_PLAY_STATE_PLAYING;
        resetPlayView();

        if (cameraInfo != null) {
            // A kept player belongs to this camera, because showDeviceList releases it when the
            // selected serial changes.
            if (player == null) {
                player = TokenManager.getOpenSDK().createPlayer(cameraInfo.getDeviceSerial(),
                        cameraInfo.getCameraNo());
            }
            // A failure with a null error object gives code 0, which reaches the default tip in
            // updateRealPlayFailUI.
            if (player == null) {
                handlePlayFail(null);
                return;
            }
            if(deviceInfo==null){
                handlePlayFail(null);
                return;
            }
            // Only a device with getIsEncrypt() == 1 gets the verify code saved for its serial;
            // the 400035 and 400036 branches of updateRealPlayFailUI clear that code and prompt
            // for a new one.
            if(deviceInfo.getIsEncrypt()==1) {
                player.setPlayVerifyCode(VerifyCodeManager.getInstance().getVerifyCode(cameraInfo.getDeviceSerial()));
            }
            // The handler is set before starting so that progress, success and failure messages
            // reach onMessage; surfaceTexture may still be null here, and
            // onSurfaceTextureAvailable attaches the surface later.
            player.setHandler(playHandler);
            player.setSurfaceEx(surfaceTexture);
            player.startRealPlay();
        }

        // Shows 0% at once; the later values come from the player's messages.
        showLoadingProgress(0);

    }

    /**
     * Runs only from a player message, so player is set at this point; sound is opened and the
     * overlay hidden once video plays.
     */
    private void handlePlaySuccess(Message msg) {
        LogUtil.d(logTag, "handlePlaySuccess");
        playState = REALPLAY_PLAY_STATE_SUCCESS;
        player.openSound();
        hidePlayControls();
    }

    private void handlePlayFail(Object obj) {
        // 0 means no error info, as when startRealPlay fails before the player reports anything.
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
            LogUtil.debugLog(logTag, "handlePlayFail:" + errorInfo.errorCode + errorInfo.description + errorInfo.sulution);
        }
        // Stops the animation, then the player (the state becomes STOP), then picks the overlay
        // from the code.
        stopPageAnimation();
        stopRealPlay();
        updateRealPlayFailUI(errorCode);
    }

    /**
     * Clears any running animation; the second block hides the image whenever it was looked up,
     * even when no animation exists.
     */
    private void stopPageAnimation() {
        if (pageAnimation != null) {
            if (pageAnimation.isRunning()) {
                pageAnimation.stop();
            }
            pageAnimation = null;
            pageAnimImage.setBackgroundDrawable(null);
            pageAnimImage.setVisibility(View.GONE);
        }
        if (pageAnimImage != null) {
            pageAnimImage.setBackgroundDrawable(null);
            pageAnimImage.setVisibility(View.GONE);
        }
    }

    /**
     * A null tip falls back to the play button. For example, 380045 shows the over-link string,
     * while 101011 or 120005 show only the play button.
     */
    private void updateRealPlayFailUI(int errorCode) {
        LogUtil.i(logTag, "updateRealPlayFailUI: errorCode:" + errorCode);
        String tip = null;
        switch (errorCode) {
            case 101011:
            case 120005:
                break;
            case 380045:
                // 超过直连个数
                tip = getString(R.string.remoteplayback_over_link);
                break;
            case 400034:
                tip = getString(R.string.realplay_fail_connect_device);
                break;
            case 400035:
            case 400036:
                // 清除保存的验证码并重新输入
                VerifyCodeManager.getInstance().saveVerifyCode(cameraInfo.getDeviceSerial(), null);
                // The callback saves the entered code for this serial and restarts only if a
                // player still exists; tip stays null, so the play button shows under the dialog.
                VerifyCodeDialog.create(activity,
                        new VerifyCodeDialog.OnVerifyCodeListener() {
                            @Override
                            public void onVerifyCode(String validateCode) {
                                LogUtil.debugLog(logTag, "verify code is " + validateCode);
                                VerifyCodeManager.getInstance().saveVerifyCode(cameraInfo.getDeviceSerial(), validateCode);
                                if (player != null) {
                                    startRealPlay();
                                }
                            }
                        }).show();
                break;

            case 400901:
                tip = getString(R.string.realplay_fail_device_not_exist);
                // Marks the camera as not shared.
                if(cameraInfo!=null) {
                    cameraInfo.setIsShared(0);
                }
                break;
            case 400902:
                //需要重新登录
                WebLoginHelper.goToLogin(activity);
                // Returns before either a tip or the play button is shown.
                return;
            case 400903:
                tip = "请在萤石客户端关闭终端绑定";
                break;
            default:
                // Builds the tip from realplay_play_fail and the code, for example code 0 when the
                // failure carried no error info.
                tip = Utils.getErrorTip(activity, R.string.realplay_play_fail, errorCode);
                break;
        }

        if (!TextUtils.isEmpty(tip)) {
            showTip(tip);
        } else {
            showPlayButton();
        }
    }

    /**
     * Leaves the texture visible, since onStop hides it, and switches the overlay to loading.
     */
    private void resetPlayView() {
        textureView.setVisibility(View.INVISIBLE);
        textureView.setVisibility(View.VISIBLE);

        showLoadingState();

    }

    /**
     * The tag holds the latest progress so the delayed runnable can tell whether a newer value
     * arrived. Example: 40 shows "40%", and 500 ms later it shows 40% to 59% if the tag is still
     * 40; if 60 came in between, the runnable for 40 does nothing.
     */
    private void showLoadingProgress(final int progress) {
        loadingText.setTag(progress);
        loadingText.setText(progress + "%");
        playHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingText != null) {
                    Integer tag = (Integer) loadingText.getTag();
                    // Unboxes the Integer tag to compare values, not references.
                    if(tag != null && tag == progress) {
                        Random random = new Random();
                        loadingText.setText(progress + random.nextInt(20) + "%");
                    }
                }
            }
        }, 500);
    }

    /**
     * The overlay has four modes built from the same views: loading text, play icon, tip, or
     * hidden; each mode sets these views together.
     */
    private void showLoadingState() {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        privacyLayout.setVisibility(View.GONE);
    }

    /**
     * Used after a stop, when a device is selected, and for failures that have no tip.
     */
    public void showPlayButton() {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        privacyLayout.setVisibility(View.GONE);
    }
    public void showTip(String tip) {
        loadingLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
        loadingText.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        privacyLayout.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the overlay's space in the layout; the privacy layout is left unchanged.
     */
    private void hidePlayControls() {
        loadingLayout.setVisibility(View.INVISIBLE);
        tipText.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
    }

    /**
     * Needs a non-null player, and every caller checks this first; nulling the field makes the
     * next startRealPlay create a new player.
     */
    private void releasePlayer() {
        player.stopRealPlay();
        TokenManager.getOpenSDK().releasePlayer(player);
        player = null;
    }

    /**
     * Sets STOP even when there is no player; the player itself is kept for reuse.
     */
    private void stopRealPlay() {
        LogUtil.debugLog(logTag, "stopRealPlay");
        playState = REALPLAY_PLAY_STATE_STOP;
        if (player != null) {
            player.stopRealPlay();
        }
    }


    @Override
    protected void initData() {
        //注册eventbus
        EventBusUtils.register(this);
        // Registration pairs with the unregister in onDestroy.
        loadDeviceList();
    }

    private void loadDeviceList() {
        // An AsyncTask runs only once, so each load makes a new task; several can be in flight,
        // and each overwrites deviceInfo when it finishes.
        new DeviceListTask().execute();
    }

    @Override
    protected void initViews() {
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.realplay_loading_rl);
        deviceCard=(CardView) rootView.findViewById(R.id.rl);
        weatherLayout=(RelativeLayout) rootView.findViewById(R.id.rl_weather);
        weatherIcon= (ImageView) rootView.findViewById(R.id.img_weather);
        temperatureText= (TextView) rootView.findViewById(R.id.tv_temperature_now);
        temperatureDiffText= (TextView) rootView.findViewById(R.id.tv_temperature_difference);
        locationText= (TextView) rootView.findViewById(R.id.tv_location);
        weatherText= (TextView) rootView.findViewById(R.id.tv_weather);
        humidityText= (TextView) rootView.findViewById(R.id.tv_humidity);
        textureView = (MyTextureView) rootView.findViewById(R.id.realplay_sv);
        tipText = (TextView) rootView.findViewById(R.id.realplay_tip_tv);
        playIcon = (ImageView) rootView.findViewById(R.id.realplay_play_iv);
        backgroundImage=(ImageView) rootView.findViewById(R.id.img_bg);
        loadingText = (LoadingTextView) rootView.findViewById(R.id.realplay_loading);
        privacyLayout = (LinearLayout) rootView.findViewById(R.id.realplay_privacy_ly);
        pageAnimImage = (ImageView) rootView.findViewById(R.id.realplay_page_anim_iv);
        playIcon.setOnClickListener(this);
        textureView.setOnClickListener(this);
        // Null when the texture is not yet available; onSurfaceTextureAvailable fills it in later.
        surfaceTexture=textureView.getSurfaceTexture();
        Log.i(logTag,textureView.getWidth()+"         "+textureView.getHeight());
        textureView.setSurfaceTextureListener(this);
        viewReady = true;
    }

    /**
     * Fetches devices off the main thread in doInBackground and applies them in onPostExecute;
     * errorCode carries the failure from one to the other.
     */
    private class DeviceListTask extends AsyncTask<Void, Void, List<EZDeviceInfo>> {
        private int errorCode = 0;

        @Override
        protected List<EZDeviceInfo> doInBackground(Void... params) {
            return fetchDeviceList(params);
        }

        @Override
        protected void onPostExecute(List<EZDeviceInfo> devices) {
            showDeviceList(devices);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns null when the activity is finishing, when there is no network and on an SDK
         * failure; the last two also set errorCode.
         */
        protected List<EZDeviceInfo> fetchDeviceList(Void... params) {
            if(activity.isFinishing()) {
                return null;
            }
            List<EZDeviceInfo> deviceInfos = null;
            if (!ConnectionDetector.isNetworkAvailable(activity)) {
                errorCode = 120006;
                return null;
            }
            try {
                // Only what this single call returns is searched for the saved serial.
                deviceInfos = TokenManager.getOpenSDK().getDeviceList(0, 1000);
            } catch (BaseException e) {
                // The exception's object is cast to ErrorInfo to read its code.
                ErrorInfo errorInfo = (ErrorInfo) e.getObject();
                errorCode = errorInfo.errorCode;
                LogUtil.debugLog(logTag, errorInfo.toString());
            }
            return deviceInfos;
        }

        protected void showDeviceList(List<EZDeviceInfo> devices) {
            super.onPostExecute(devices);
            if(activity.isFinishing()) {
                return;
            }
            // Cleared first, so a reload without a match leaves deviceInfo null.
            deviceInfo = null;
            if (devices != null && devices.size() > 0) {
                // Empty when no serial is saved, and then no device can match.
                String deviceSerial = SPUtils.getInstance().getString("DeviceSerial", "");
                // Event 10113 carries whether no serial is saved; it is posted only when the list
                // is non-empty.
                EventBusUtils.postEvent(10113,TextUtils.isEmpty(deviceSerial));
                // Every device is checked, so with duplicate serials the last match wins.
                for (int i = 0; i < devices.size(); i++) {
                    if (!TextUtils.isEmpty(deviceSerial) &&
                            deviceSerial.equals(devices.get(i).getDeviceSerial())) {
                        deviceInfo = devices.get(i);
                    }
                }
                if(deviceInfo==null){
                    deviceCard.setVisibility(View.GONE);
                }else{
                    // A player built for another serial is released, so startRealPlay creates one
                    // for the newly selected camera.
                    if (player != null && cameraInfo != null && !deviceSerial.equals(cameraInfo.getDeviceSerial())) {
                        releasePlayer();
                    }
                    cameraInfo = CameraInfoUtils.getCameraInfo(deviceInfo, 0);
                    // The cover image replaces the weather view while a camera is selected.
                    ImageLoader.loadWithLoading(activity,backgroundImage,deviceInfo.getDeviceCover());
                    weatherLayout.setVisibility(View.GONE);
                    backgroundImage.setVisibility(View.VISIBLE);
                    deviceCard.setVisibility(View.VISIBLE);
                    showPlayButton();
                }
            } else {
                deviceCard.setVisibility(View.GONE);
            }
            // The error is only logged through reportPlayFail; the card visibility was already set
            // from the null list.
            if (errorCode != 0) {
                reportPlayFail(errorCode);
            }
        }

        protected void reportPlayFail(int errorCode) {
            LogUtil.debugLog(logTag, "handlePlayFail:" + errorCode);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the video toggles between start and stop, while the play icon only starts.
        switch (v.getId()) {
            case R.id.realplay_sv:
                if (playState == REALPLAY_PLAY_STATE_STOP) {
                    startRealPlay();
                } else {
                    stopRealPlay();
                    showPlayButton();
                }
                break;
            case R.id.realplay_play_iv:
                startRealPlay();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.i(logTag,"onSurfaceTextureAvailable" + textureView.getWidth() + "         " + textureView.getHeight());
        int videoWith, videoHeight;
        // Passes a fixed 1080 by 600 size, not the width and height this callback receives.
        videoWith = 1080;
        videoHeight = 600;
        textureView.transformVideo( videoWith, videoHeight);
        // A player created before the surface existed gets it now, and the field keeps it for the
        // next startRealPlay.
        if (player != null) {
            player.setSurfaceEx(surface);
        }
        surfaceTexture=surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i(logTag,"onSurfaceTextureSizeChanged" + textureView.getWidth() + "         " + textureView.getHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaches the surface so the player holds none that is about to be released.
        if (player != null) {
            player.setSurfaceEx(null);
        }
        surfaceTexture=null;
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in initData; the player and the location
        // client are released after it.
        EventBusUtils.unregister(this);
        if (player != null) {
            releasePlayer();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        super.onDestroy();
    }

    private void startLocation() {
        // Stops any earlier client before replacing it, so only one client delivers fixes.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        locationClient = new LocationClient(activity);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.e("location : " + aMapLocation);
                // Only a result whose getErrorCode() is 0 is used. Location stops after the first such
                // result, so weather loads once per request.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // Joins city and district with "·", so city A and district B give "A·B";
                    // showWeather displays it later.
                    cityLocation = aMapLocation.getCity()+"·"+aMapLocation.getDistrict();
                    loadWeather(aMapLocation.getAdCode());
                    locationClient.stopLocation();
                }
            }
        });
        locationClient.requestLocation();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied, and both of
        // these only log.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(logTag, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(logTag, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    private boolean hasCameraPermission() {
        // Checks against the application context.
        return EasyPermissions.hasPermissions(App.getInstance(), cameraPermissions);
    }

    @AfterPermissionGranted(123)
    public void openCameraTask() {
        // With every permission granted, location starts at once; otherwise it asks with a
        // rationale under code 123, which must match the annotation above.
        if (hasCameraPermission()) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_read_write),
                    123, cameraPermissions);
        }
    }


    private void loadWeather(String adCode) {
        // The result arrives in onDataReceived and is cast to WeatherBean; failures go to
        // RequestErrorHandler.
        App.getApiService().findWeather(adCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        WeatherBean response = (WeatherBean) data;
                        showWeather(response);
                    }

                    public void showWeather(WeatherBean response) {
                        // Needs at least one live entry and one cast in the first forecast;
                        // otherwise the views keep their old text.
                        if (response == null || response.lives == null || response.lives.size() <= 0 || response.forecasts == null || response.forecasts.size() <= 0 || response.forecasts.get(0).casts == null || response.forecasts.get(0).casts.size()<=0) {
                            return;
                        } else {
                            WeatherBean.LivesBean liveWeather = response.lives.get(0);
                            WeatherBean.ForecastsBean.CastsBean forecastWeather = response.forecasts.get(0).casts.get(0);
                            // Live values come from the first live entry, and the range from the
                            // first cast; for example, daytemp 25 and nighttemp 18 show "25°/18°".
                            temperatureText.setText(liveWeather.temperature + "°");
                            humidityText.setText(String.format(App.getInstance().getResources().getString(R.string.humidity_number),
                                    liveWeather.humidity) + "%");
                            weatherText.setText(liveWeather.weather);
                            temperatureDiffText.setText(forecastWeather.daytemp + "°/" + forecastWeather.nighttemp + "°");
                            locationText.setText(cityLocation);
                            weatherText.setText(response.lives.get(0).weather);

                        }
                    }
                }, new RequestErrorHandler());

    }

    /**
     * 透传接收事件信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder holder) {
        // Only code 10002 is handled; other codes are ignored.
        switch (holder.getCode()) {
            case 10002:
                // With no saved area code, a location fix is needed, so openCameraTask checks
                // permissions first; otherwise weather loads at once from the stored code.
                if(TextUtils.isEmpty(App.getInstance().getFamily().getAdCode())){
                    openCameraTask();
                }else{
                    loadWeather(App.getInstance().getFamily().getAdCode());
                    // Joins the city and county codes with "·"; showWeather reads this value when
                    // it fills the views.
                    cityLocation = App.getInstance().getFamily().getCityCode()+"·"+App.getInstance().getFamily().getCountyCode();
                }
                break;
            default:
                break;
        }
    }
}
