/*
 * Handles the two taps of an alarm popup. Tapping the popup body opens SOSAlarmNewActivity with
 * the device under the extra "device_vo"; tapping the close icon does not. Both taps then stop the
 * ripple animation, turn off looping, stop and release a playing MediaPlayer, clear alarmActive
 * and dismiss the dialog. UrgentDialog_ViewBinding fills the view fields and routes both clicks to
 * onClick.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.SOSAlarmNewActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.views.RippleBackgroundView;

public class UrgentDialog extends Dialog {

    @BindView(R.id.device_name_tv)
    TextView deviceNameTv;
    @BindView(R.id.small_time_tv)
    TextView smallTimeTv;
    @BindView(R.id.big_time_tv)
    TextView bigTimeTv;
    @BindView(R.id.device_detail_tv)
    TextView deviceDetailTv;
    @BindView(R.id.rippleView)
    RippleBackgroundView rippleView;
    @BindView(R.id.family_name_tv)
    TextView familyNameTv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_urgen_pop)
    LinearLayout llUrgenPop;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Set to false on every tap, whichever view was tapped.
     */
    boolean alarmActive;
    /**
     * Stopped, released and set to null only if it is playing at the moment of the tap.
     */
    MediaPlayer player;
    private Context context;
    private DeviceVO device;

    protected UrgentDialog(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.ll_urgen_pop, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_urgen_pop:
                Intent intent = new Intent();
                // The device field is sent as the extra "device_vo"; it is null unless something
                // sets it.
                intent.putExtra("device_vo", device);
                intent.setClass(context, SOSAlarmNewActivity.class);
                context.startActivity(intent);
                // The null checks let both branches run when no ripple view or player is present.
                if(rippleView != null) {
                    rippleView.stop();
                }
                if (player != null) {
                    player.setLooping(false);
                }
                alarmActive = false;
                // stop comes before release, and the field is then nulled, so later code never
                // touches the freed player.
                if (player != null && player.isPlaying()) {
                    player.stop();//停止音效播放
                    player.release();//释放资源
                    player = null;
                }
                dismiss();
                break;
            case R.id.iv_close:
                if(rippleView != null) {
                    rippleView.stop();
                }
                if (player != null) {
                    player.setLooping(false);
                }
                alarmActive = false;
                if (player != null && player.isPlaying()) {
                    player.stop();//停止音效播放
                    player.release();//释放资源
                    player = null;
                }
                dismiss();
                break;
        }
    }
}
