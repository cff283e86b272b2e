/*
 * Lists the scenes linked to one gateway device, reloading them on each resume and on
 * pull-to-refresh; load-more stays off. Tapping a row's content opens the scene type screen with
 * the scene and the host's device, and its execute button starts the scene at once through the
 * API. The device id given to newInstance is sent as the query filter. Rows read the device from
 * the host activity, so the host must be a GatewayActivity.
 */
package com.welvino.smarthome.fragment.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.GatewayActivity;
import com.welvino.smarthome.activity.scene.SelectSceneTypeActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseListFragment;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.views.EmptyView;
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关绑定的场景
 */
public class GatewayScenesFragment extends BaseListFragment<SceneListBean> {

    private long deviceId;
    private List<SceneListBean> scenes;

    EmptyView emptyView;

    /**
     * The boxed id is unboxed here, so a null argument throws.
     */
    public static GatewayScenesFragment newInstance(Long deviceId) {
        GatewayScenesFragment fragment = new GatewayScenesFragment();
        fragment.deviceId = deviceId;
        return fragment;
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_scene_device_scenes;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        view.setBackgroundColor(getResources().getColor(R.color.item_bg_color));
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh is on and load-more off; the second line also turns load-more off on the
        // layout itself.
        setRefreshConfig(true, false);
        setPageConfig(0, true);
        refreshLayout.setEnableLoadMore(false);
        scenes = new ArrayList<>();

        emptyView = new EmptyView(activity);
        emptyView.setBackgroundColor(getResources().getColor(R.color.item_bg_color));
        emptyView.setEmptyText(R.string.has_no_scene);
        emptyView.setEmptyIcon(R.drawable.icon_no_scene);
        // Shown by the adapter whenever its data is empty, for example when the device has no
        // scenes.
        adapter.setEmptyView(emptyView);
        AppHelper.addDivider(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SceneListBean scene = (SceneListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_content:
                        // Casts the host, which must be a GatewayActivity; while it has no device
                        // yet the tap does nothing.
                        DeviceVO device = ((GatewayActivity) getActivity()).getDevice();
                        if (device == null) {
                            break;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("scene_list_bean", scene);
                        bundle.putString("extra_scene_type", "1");
                        bundle.putString("extra_scene_device_scene", "1");
                        bundle.putSerializable("device_vo", device);
                        bundle.putInt("extra_scene_management_from", 0);
                        ActivityNavigator.navigate(GatewayScenesFragment.this, SelectSceneTypeActivity.class, bundle);
                        break;
                    case R.id.tv_execute:
                        //激活
                        executeScene(scene);
                        break;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneListBean item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
        // Swiping is turned off, so rows in this list never reveal a swipe menu.
        swipeMenuLayout.setSwipeEnable(false);
        ImageView ivIcon = helper.getView(R.id.iv_left_icon);
        ImageLoader.load(this, ivIcon, item.iconPath);
        helper.setText(R.id.tv_name, item.sceneName);
        // Registers the two child views whose taps reach the listener set in initViews.
        helper.addOnClickListener(R.id.tv_execute);
        helper.addOnClickListener(R.id.rl_content);
    }

    /**
     * Loading is driven by onResume and onRefresh instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false, so a load started by resuming never calls stopLoading.
        loadScenes(false);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRefresh() {
        loadScenes(true);
    }

    /**
     * 手动执行场景，直接调用接口
     */
    private void executeScene(SceneListBean scene) {
        // Success shows a toast only; the list is not reloaded. Failures show the operate_failure
        // text through RequestErrorHandler.
        App.getApiService().startScene(scene.sceneId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(R.string.operate_successfully);
                    }
                }, new RequestErrorHandler(R.string.operate_failure));
    }

    private void loadScenes(boolean refresh) {
        // The whole list comes in one request; the fixed arguments are passed as they stand, with
        // the device id as a string.
        App.getApiService().findScenesByDevice(App.getInstance().getFamilyId(), 3, 1, 10000, String.valueOf(deviceId))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<List<SceneListBean>>() {
                    @Override
                    public void onDataReceived(List<SceneListBean> list) {
                        // A reply that lands after the activity is gone or finishing is dropped,
                        // so the adapter is not touched then.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        scenes = list;
                        adapter.setNewData(list);
                        // stopLoading is called only when a pull-to-refresh started this load.
                        if (refresh) {
                            stopLoading();
                        }
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (refresh) {
                            stopLoading();
                        }
                        // stopLoading runs before the default error handling in the superclass.
                        super.accept(throwable);
                    }
                });
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }
}
