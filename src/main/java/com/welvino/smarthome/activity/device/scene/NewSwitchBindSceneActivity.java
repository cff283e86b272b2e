/*
 * Lists the scenes a switch endpoint can be bound to and binds the one the user taps.
 * readArguments takes the endpoint id, the switch's DeviceVO and the scene already bound.
 * initToolbar then builds the adapter, which starts one scene request keyed by the device's
 * parentId. The reply, minus the already bound scene, is appended to sceneList, which is also the
 * adapter's data list, so a tap's position indexes sceneList directly. A tap on a row's iv_right
 * sends the bind request and closes the page on success.
 */
package com.welvino.smarthome.activity.device.scene;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.NewSceneSwitchDeviceBean;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewSwitchBindSceneActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.layout_bottom)
    LinearLayout ll;


    /**
     * Endpoint id read from "extra_scene_device_id"; bindScene sends it as the switch endpoint.
     */
    String sceneDeviceId;

    /**
     * The parentId selects which scenes to list, and the homeDeviceId identifies the switch when
     * binding.
     */
    DeviceVO deviceVo;
    //开关已经绑定的场景信息
    NewSceneSwitchDeviceBean sceneSwitchDevice;
    NewSwitchBindDeviceSceneAdapter adapter;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        sceneDeviceId = bundle.getString("extra_scene_device_id");
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        sceneSwitchDevice = (NewSceneSwitchDeviceBean) bundle.getSerializable("scene_list_bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_bind_scene;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        ll.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        topBar.setTitle(R.string.bind_scene);
        // Without an endpoint id there is nothing to bind to, so the page shows a parameter error
        // and closes.
        if (TextUtils.isEmpty(sceneDeviceId)) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
        }
        setupAdapter();
    }

    private List<SceneListBean> sceneList;
    private void setupAdapter() {
        // Created empty here; bindScene later reads scenes from it by adapter position.
        sceneList = new ArrayList<>();
        adapter = new NewSwitchBindDeviceSceneAdapter(sceneList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // bindItem registers only iv_right as a clickable child, so other ids fall to the
                // empty default.
                switch (view.getId()) {
                    case R.id.iv_right:
                        bindScene(position);
                        break;
                    default:
                        break;
                }
            }
        });
        loadScenes();
    }

    private void loadScenes() {
        // deviceVo must be non-null here, because parentId is read from it directly. The fixed
        // numeric arguments are the same ones SceneSwitchSceneManagementActivity passes.
        App.getApiService().findScenesByDevice(App.getInstance().getFamilyId(), 3, 1, 10000, String.valueOf(deviceVo.parentId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        handleScenes((List<SceneListBean>) data);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                    }

                    private void handleScenes(List<SceneListBean> data) {
                        if (data == null || data.size() == 0) {
                            // With no scenes the adapter gets null, which BaseQuickAdapter shows
                            // as an empty list.
                            adapter.setNewData(null);
                        } else {
                            List<SceneListBean> beans = filterBoundScenes(data);
                            // Appending to sceneList and then handing that same list to the
                            // adapter keeps both in step, which bindScene depends on.
                            sceneList.addAll(beans);
                            adapter.setNewData(sceneList);
                        }
                    }

                }, new RequestErrorHandler(R.string.get_data_failure));
    }


    // 绑定过的要筛选掉
    private List<SceneListBean> filterBoundScenes(List<SceneListBean> data) {
        // With no already bound scene there is nothing to remove, and data comes back unchanged.
        if (sceneSwitchDevice != null) {
            for (int i = 0; i < data.size(); i++) {
                // A scene is dropped when its sceneId, as a string, equals the bound record's
                // homeDeviceId. The list is changed in place and that same list is returned.
                if (sceneSwitchDevice.homeDeviceId.equals(String.valueOf(data.get(i).sceneId))) {
                    data.remove(i);
                }
            }
        }
        return data;
    }

    private void bindScene(int position) {
        // For example, homeDeviceId 12, endpoint "2" and sceneId 7 go out as "12", "2" and "7"
        // after the fixed "bind_scene" argument.
        String switchDeviceId = String.valueOf(deviceVo.homeDeviceId);
        String switchDeviceEndpoint = sceneDeviceId;
        String sceneId = String.valueOf(sceneList.get(position).sceneId);
        App.getApiService().bindSceneSwitchScene(
                "bind_scene",
                switchDeviceId,
                switchDeviceEndpoint,
                sceneId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.bind_success));
                        finishPage();
                    }
                }, new RequestErrorHandler(R.string.get_data_failure));
    }

    /**
     * Rows use the item_scene_switch_add_device_new layout and the ViewHolder below, so bindItem
     * can reach its ButterKnife fields.
     */
    public class NewSwitchBindDeviceSceneAdapter extends BaseQuickAdapter<SceneListBean, NewSwitchBindSceneActivity.NewSwitchBindDeviceSceneAdapter.ViewHolder> {

        public NewSwitchBindDeviceSceneAdapter(@Nullable List<SceneListBean> data) {
            super(R.layout.item_scene_switch_add_device_new, data);
        }


        protected void bindItem(NewSwitchBindSceneActivity.NewSwitchBindDeviceSceneAdapter.ViewHolder holder, SceneListBean data) {
            holder.tvDeviceName.setText(data.sceneName);
            ImageLoader.load(context, holder.ivDeviceIcon, data.iconPath);
            // Registers iv_right as a child click target; without it the activity's
            // OnItemChildClickListener never fires for the row.
            holder.addOnClickListener(R.id.iv_right);
        }

        @Override
        protected void convert(NewSwitchBindSceneActivity.NewSwitchBindDeviceSceneAdapter.ViewHolder helper, SceneListBean item) {
            bindItem(helper, item);
        }

        public class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_device_icon)
            ImageView ivDeviceIcon;

            @BindView(R.id.tv_device_name)
            TextView tvDeviceName;

            @BindView(R.id.iv_right)
            TextView ivRight;

            View rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
