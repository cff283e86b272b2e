/*
 * Offers four remote-control categories for a device and opens the brand selection screen with the
 * arguments that category needs. Each tap builds a bundle holding the device, a nickname, a
 * category code and a type id. The two box entries also add the net-box flag. It then starts the
 * brand screen and closes this one.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.views.ItemView;

public class SelectInfraredG6Activity extends BaseActivity {

    @BindView(R.id.item_tv)
    ItemView itemTv;
    @BindView(R.id.item_air_condition)
    ItemView itemAirCondition;
    @BindView(R.id.item_tv_box_for_tv)
    ItemView itemTvBoxTv;
    @BindView(R.id.item_tv_box_for_internet)
    ItemView itemTvBoxInternet;

    /**
     * Taken from the incoming arguments and passed unchanged to the brand screen.
     */
    private DeviceVO deviceVo;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_infrared_for_g6;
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

    /**
     * The binding class wires the same four ids to this method; any other id would only show a
     * toast and leave this screen open.
     */
    @OnClick({R.id.item_tv, R.id.item_air_condition, R.id.item_tv_box_for_tv, R.id.item_tv_box_for_internet})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_vo", deviceVo);
        switch (view.getId()) {
            case R.id.item_tv:
                bundle.putString("device_nick_name", "TV");

                // Category code 1 routes the brand screen to the TV match screen; type id 2 is the
                // value its brand query receives.
                bundle.putInt("device_type", 1);

                bundle.putInt("infro_con_v2_current_device_type_id", 2);
                ActivityNavigator.startActivity(SelectInfraredG6Activity.this, InfraredBrandForG6Activity.class, bundle); //遥控售后流程一样，先品牌选择，再型号匹配
                finish();
                break;
            case R.id.item_air_condition:
                bundle.putString("device_nick_name", "air");

                // Code 2 routes to the air-conditioner match screen, and 7 goes to the brand
                // query.
                bundle.putInt("device_type", 2);

                bundle.putInt("infro_con_v2_current_device_type_id", 7);
                ActivityNavigator.startActivity(SelectInfraredG6Activity.this, InfraredBrandForG6Activity.class, bundle);//遥控售后流程一样，先品牌选择，再型号匹配
                finish();
                break;
            case R.id.item_tv_box_for_internet://有网络电视盒子
                bundle.putString("device_nick_name", "stb");

                // Codes 4 and 3 both reach the box match screen, so the net-box flag (1 here, 0
                // below) and the type id (10 here, 1 below) carry the difference.
                bundle.putInt("device_type", 4);
                bundle.putInt("infro_con_v2_current_device_type_id", 10);
                bundle.putInt("infro_con_v2_is_net_tv_box", 1);
                ActivityNavigator.startActivity(SelectInfraredG6Activity.this, InfraredBrandForG6Activity.class, bundle);//遥控售后流程一样，先品牌选择，再型号匹配
                finish();
                break;
            case R.id.item_tv_box_for_tv://多品牌机顶盒
                bundle.putString("device_nick_name", "stb");

                bundle.putInt("device_type", 3);
                bundle.putInt("infro_con_v2_current_device_type_id", 1);
                bundle.putInt("infro_con_v2_is_net_tv_box", 0);
                ActivityNavigator.startActivity(SelectInfraredG6Activity.this, InfraredBrandForG6Activity.class, bundle);//遥控售后流程一样，先品牌选择，再型号匹配
                finish();
                break;
            default: {
                ToastUtils.showShort(getString(R.string.no_support_device_type));
            }
        }
    }
}
