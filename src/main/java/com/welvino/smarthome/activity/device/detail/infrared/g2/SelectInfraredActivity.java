/*
 * Lists the remote types a user can add to a hub device and starts the next step for the chosen
 * one. TV, air conditioner and set-top box go to InfraredBrandActivity with a type code and
 * nickname. The custom option skips straight to MatchSuccessActivity with brand "none" and an
 * empty version, which makes that screen request the version from the hub itself. In every case
 * the DeviceVO from the extras is passed on and this screen finishes.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.views.ItemView;

public class SelectInfraredActivity extends BaseActivity {

    @BindView(R.id.item_tv)
    ItemView itemTv;
    @BindView(R.id.item_air_condition)
    ItemView itemAirCondition;
    @BindView(R.id.item_tv_box)
    ItemView itemTvBox;
    @BindView(R.id.item_customize_device)
    ItemView itemCustomizeDevice;
    /**
     * Hub device read from the extras and forwarded unchanged to whichever screen comes next.
     */
    private DeviceVO device;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_infrared;
    }

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        device = (DeviceVO) extras.getSerializable("device_vo");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.add_remote));
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.item_tv, R.id.item_air_condition, R.id.item_tv_box,
            R.id.item_customize_device})
    public void onViewClicked(View view) {
        // One bundle carries device_vo into every branch; each branch then adds its own type code.
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_vo", device);
        switch (view.getId()) {
            case R.id.item_tv:
                bundle.putString("device_nick_name", "TV");
                // These codes ("02" TV, "01" air conditioner, "03" box, "05" custom) are the same
                // ones MatchSuccessActivity uses to pick a default name and a control screen.
                bundle.putString("device_type", "02");
                ActivityNavigator.startActivity(this, InfraredBrandActivity.class, bundle);
                // Finishing here means Back from the next screen does not return to this list.
                finish();
                break;
            case R.id.item_air_condition:
                bundle.putString("device_nick_name", "air");
                bundle.putString("device_type", "01");
                ActivityNavigator.startActivity(this, InfraredBrandActivity.class, bundle);
                finish();
                break;
            case R.id.item_tv_box:
                bundle.putString("device_nick_name", "stb");
                bundle.putString("device_type", "03");
                ActivityNavigator.startActivity(this, InfraredBrandActivity.class, bundle);
                finish();
                break;
            case R.id.item_customize_device:
                bundle.putSerializable("device_vo", device);
                bundle.putString("device_type", "05");
                // The empty version makes MatchSuccessActivity fetch the version on resume and
                // keep its save button disabled until the hub reports it.
                bundle.putString("device_brand", "none");
                bundle.putString("device_version", "");
                ActivityNavigator.startActivity(SelectInfraredActivity.this, MatchSuccessActivity.class, bundle);
                finish();
                break;
            default:
                break;
        }
    }
}
