// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
package com.videogo.openapi;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Live view of one camera. The outcome of a start is posted to the handler: 102 on success, 103 with an
 * ErrorInfo on failure (400901 device gone, 400035 verify code missing, 400036 verify code wrong).
 */
public class EZPlayer {
    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    private static final int MSG_REALPLAY_PLAY_FAIL = 103;
    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private Object surface;
    private String verifyCode;
    private boolean playing;
    private boolean soundOn;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Only keeps the surface, as setSurfaceHold does; no video is ever drawn to it here, whereas
     * the SDK's player renders the live stream onto it.
     */
    public boolean setSurfaceEx(SurfaceTexture surface) {
        this.surface = surface;
        return true;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        surface = holder;
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean startRealPlay() {
        EZDeviceInfo device;
        try {
            device = sdk.probeDeviceInfo(deviceSerial);
        } catch (BaseException e) {
            device = null;
        }
        ErrorInfo error = null;
        if (device == null || cameraNo < 1 || cameraNo > device.getCameraInfoList().size()) {
            error = new ErrorInfo(400901, "device does not exist");
        } else if (device.getIsEncrypt() == 1 && (verifyCode == null || verifyCode.isEmpty())) {
            error = new ErrorInfo(400035, "verify code required");
        } else if (device.getIsEncrypt() == 1 && !sdk.checkVerifyCode(deviceSerial, verifyCode)) {
            error = new ErrorInfo(400036, "verify code wrong");
        }
        playing = error == null;
        if (handler != null) {
            handler.obtainMessage(playing ? MSG_REALPLAY_PLAY_SUCCESS : MSG_REALPLAY_PLAY_FAIL, error).sendToTarget();
        }
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        soundOn = false;
        return true;
    }

    public void release() {
        stopRealPlay();
        handler = null;
        surface = null;
    }

    /**
     * Only sets a flag, which is true while playing; unlike the SDK, no audio is played.
     */
    public boolean openSound() {
        soundOn = playing;
        return soundOn;
    }
}
