/*
 * Shows a scene switch's endpoints as a two-column grid and lets the user trigger or configure
 * each one. initToolbar creates the adapter empty, and showDevice later fills it from
 * device.deviceEndpoints and attaches the listeners. A tap sends a switch request for that
 * endpoint. A long press opens SetSceneSwitchActivity for it. The scene management text opens
 * SceneSwitchSceneManagementActivity with extra_scene_management_from set to 1.
 */
package com.welvino.smarthome.activity.device.scene;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.BaseDeviceActivity;
import com.welvino.smarthome.adapter.SceneSwitchNumAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

public class SceneDetailActivity extends BaseDeviceActivity {

    @BindView(R.id.scene_management)
    TextView sceneManagement;
    @BindView(R.id.iv_invisible)
    ImageView ivInvisible;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private SceneSwitchNumAdapter sceneNumAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_detail;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recycle.setLayoutManager(layoutManager);
        // Starts with no data; showDevice supplies the endpoint rows.
        sceneNumAdapter = new SceneSwitchNumAdapter(null);
        recycle.setAdapter(sceneNumAdapter);
    }

    @Override
    protected void showDevice(DeviceVO device) {
        sceneManagement.setVisibility(View.VISIBLE);
        sceneNumAdapter.setNewData(device.deviceEndpoints);
        // Listeners are set again on each showDevice call; each setter replaces the previous
        // listener, so handlers do not stack.
        bindItemListeners();
        sceneManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The device is read at click time, not when the listener is set, so the next page
                // gets the latest device shown.
                bundle.putSerializable("device_vo", SceneDetailActivity.this.device);
                // A from value of 1 makes SceneSwitchSceneManagementActivity list scenes by the
                // device's parentId instead of its deviceId.
                bundle.putInt("extra_scene_management_from", 1);
                ActivityNavigator.startActivity(SceneDetailActivity.this, SceneSwitchSceneManagementActivity.class, bundle);
            }
        });
    }

    private void bindItemListeners() {
        sceneNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceVO.DeviceEndpointsBean item = (DeviceVO.DeviceEndpointsBean) adapter.getItem(position);
                // A short tap acts at once: tapping the row whose endpoint is "2" sends the
                // device's homeDeviceId and "2" to switchSceneSwitch.
                operateEndpoint(item.endpoint);
            }
        });
        sceneNumAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceVO.DeviceEndpointsBean item = (DeviceVO.DeviceEndpointsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device_vo", device);
                // The endpoint goes under "extra_scene_device_id", the same key
                // NewSwitchBindSceneActivity reads as its endpoint id.
                bundle.putString("extra_scene_device_id", item.endpoint);
                bundle.putString("name",item.endpointName);
                bundle.putString("icon_path", item.iconPath);
                bundle.putString("deviceEndpointId", item.deviceEndpointId);
                ActivityNavigator.startActivity(SceneDetailActivity.this, SetSceneSwitchActivity.class, bundle);
                // Returning true consumes the long press, so the short-tap handler does not also
                // run.
                return true;
            }
        });
    }

    private void operateEndpoint(String endpoint) {
        // Success shows only a toast; failure goes to RequestErrorHandler with the operate_failure
        // message id.
        App.getApiService().switchSceneSwitch(String.valueOf(device.homeDeviceId), endpoint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver(){

                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.operate_successfully));
                    }

                }, new RequestErrorHandler(R.string.operate_failure));
    }

    @OnClick(R.id.iv_invisible)
    public void onViewClicked() {
        // Only hides the hint panel; the method changes nothing but its visibility.
        rlHint.setVisibility(View.GONE);
    }

}
