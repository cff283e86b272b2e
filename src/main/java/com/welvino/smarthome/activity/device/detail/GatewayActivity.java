/*
 * Shows a gateway's detail screen with two tabs, one listing devices and one listing scenes, both
 * built for the gateway's device id. A single bottom button changes its label and its action to
 * match the selected tab. initToolbar builds the titles and fragments and links the pager to the
 * tab strip. The page listener stores the selected index in mCurrentPage, and onClick reads it to
 * open either the add-device screen or the scene-type picker with this device.
 */
package com.welvino.smarthome.activity.device.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.AddDeviceActivity;
import com.welvino.smarthome.activity.device.detail.newversion.BaseDeviceActivity;
import com.welvino.smarthome.activity.scene.SelectSceneTypeActivity;
import com.welvino.smarthome.adapter.DynamicPagerAdapter;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.fragment.device.ChoiceGatewayFragment;
import com.welvino.smarthome.fragment.device.GatewayScenesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关页面
 */
public class GatewayActivity extends BaseDeviceActivity implements View.OnClickListener{


    @BindView(R.id.viewpager)
    ViewPager vpContent;

    private DynamicPagerAdapter mAdapter;
    /**
     * Titles and fragments pair up by index: index 0 is the device tab and index 1 is the scene
     * tab. The adapter receives both lists.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tab_top)
    SlidingTabLayout tabTop;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    /**
     * Makes sure the gateway icon is set only on the first showDevice call.
     */
    private boolean isIcon;
    /**
     * Stays 0 until a page-selected event arrives. The page listener and onClick share it.
     */
    private int mCurrentPage = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titles.add(getResources().getString(R.string.device));
        titles.add(getString(R.string.smart_scene));
        btnBottom.setText(R.string.add_sub_device);
        // The adapter is created while mFragments is still empty, so the fragments added below
        // appear only after setPages and the tab strip's notifyDataSetChanged.
        mAdapter = new DynamicPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        vpContent.setAdapter(mAdapter);
        tabTop.setViewPager(vpContent);

        // Both fragments read device.deviceId, so device must be non-null by the time initToolbar
        // runs, or this line throws.
        mFragments.add(ChoiceGatewayFragment.newInstance(1, device.deviceId));
        mFragments.add(GatewayScenesFragment.newInstance(device.deviceId));
        mAdapter.setPages(titles,mFragments);
        tabTop.notifyDataSetChanged();
        btnBottom.setOnClickListener(this);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i(logTag, "onPageSelected: " + position);
                mCurrentPage = position;
                // Index 1 is the scene tab. Any other index, that is 0, goes back to the
                // sub-device label that was set at start.
                if(position==1){
                    btnBottom.setText(R.string.add_scene);
                }else {
                    btnBottom.setText(R.string.add_sub_device);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void showDevice(DeviceVO device) {
        if (!isIcon){
            isIcon = true;
            imgDeviceImg.setImageResource(R.drawable.icon_gateway);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway;
    }

    public DeviceVO getDevice(){
        return device;
    }

    @Override
    public void onClick(View v) {
        // Page 0 opens AddDeviceActivity with no extras. Any other page opens the scene-type
        // picker with a bundle.
        if(mCurrentPage==0){
            ActivityNavigator.startActivity(this,AddDeviceActivity.class);
        }else {
            Bundle data = new Bundle();
            data.putString("extra_scene_type", "1");
            data.putString("extra_scene_device_scene", "2");
            // This is the same "device_vo" key that SOSRecordActivity.readArguments reads a
            // DeviceVO from.
            data.putSerializable("device_vo", device);
            data.putInt("extra_scene_management_from", 0);
            ActivityNavigator.startActivity(GatewayActivity.this, SelectSceneTypeActivity.class, data);
        }

    }
}
