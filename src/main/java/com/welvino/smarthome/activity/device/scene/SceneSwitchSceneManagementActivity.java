/*
 * Lists the scenes tied to a scene switch and lets the user open, run, delete or add them.
 * readArguments takes the DeviceVO and a from flag. The flag chooses whether scenes are fetched by
 * deviceId (0, the default) or by parentId (any other value, such as 1 from SceneDetailActivity).
 * loadScenes runs on every onResume and after each delete, and its reply replaces the adapter
 * data, switching between the list and an empty placeholder. Opening a row or tapping the bottom
 * button starts SelectSceneTypeActivity with the device, the from flag and a mode string.
 */
package com.welvino.smarthome.activity.device.scene;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.scene.SelectSceneTypeActivity;
import com.welvino.smarthome.adapter.SceneSwitchScenesManagementAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class SceneSwitchSceneManagementActivity extends BaseActivity {

    private List<SceneListBean> sceneList;
    private SceneSwitchScenesManagementAdapter adapter;
    @BindView(R.id.rcl_scene)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_scene)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_scene)
    RelativeLayout rlNoScene;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    DeviceVO deviceVo;
    /**
     * Defaults to 0 when the extra is absent and is passed on unchanged to
     * SelectSceneTypeActivity.
     */
    private int sceneManagementFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_scenes_management;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void readArguments(Bundle bundle){
        super.readArguments(bundle);
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        sceneManagementFrom = bundle.getInt("extra_scene_management_from", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getString(R.string.scene_management));
        //添加场景
        btnBottom.setText(R.string.add_scene);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so reloads happen only through onResume and
        // delete.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The adapter starts on this empty list; once a reply arrives, setNewData swaps in the
        // server list, so sceneList no longer holds the rows shown.
        sceneList = new ArrayList<>();
        adapter = new SceneSwitchScenesManagementAdapter(sceneList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Reads the scene from the adapter's current data, which is the latest list set by
                // loadScenes.
                SceneListBean sceneBean = (SceneListBean) adapter1.getData().get(position);
                int id = view.getId();
                if (id == R.id.rl_content) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("scene_list_bean", sceneBean);
                    // Row taps send mode "1" together with the chosen scene; the add button below
                    // sends "2" and no scene.
                    bundle.putString("extra_scene_type", "1");
                    bundle.putString("extra_scene_device_scene", "1");
                    bundle.putSerializable("device_vo", deviceVo);
                    bundle.putInt("extra_scene_management_from", sceneManagementFrom);
                    ActivityNavigator.startActivity(SceneSwitchSceneManagementActivity.this, SelectSceneTypeActivity.class, bundle);
                } else if (id == R.id.tv_delete) {
                    deleteScene(sceneBean);
                } else if (id == R.id.tv_execute) {
                    executeScene(sceneBean);
                }
            }
        });
        // 选择场景类型
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_scene_type", "1");
                bundle.putString("extra_scene_device_scene", "2");
                bundle.putSerializable("device_vo", deviceVo);
                bundle.putInt("extra_scene_management_from", sceneManagementFrom);
                ActivityNavigator.startActivity(SceneSwitchSceneManagementActivity.this, SelectSceneTypeActivity.class, bundle);
            }
        });

    }

    private void deleteScene(SceneListBean sceneListBean) {
        // After a successful delete, the whole list is fetched again rather than the row being
        // removed locally.
        App.getApiService().deleteScene(sceneListBean.sceneId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver(){

                    @Override
                    public void onDataReceived(Object data) {
                        loadScenes();
                    }
                }, new RequestErrorHandler(R.string.operate_failure));
    }

    private void executeScene(SceneListBean sceneListBean) {
        // Success shows only a toast, and the list is left as it is.
        App.getApiService().startScene(sceneListBean.sceneId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver(){

                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.operate_successfully));
                    }
                }, new RequestErrorHandler(R.string.operate_failure));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here fills the list on first show and refreshes it after returning from
        // SelectSceneTypeActivity.
        loadScenes();
    }

    private void loadScenes() {
        // With from 0 and deviceId 42 the last argument is "42"; with from 1 and parentId 9 it is
        // "9". The other arguments match NewSwitchBindSceneActivity's call.
        App.getApiService().findScenesByDevice(App.getInstance().getFamilyId(), 3, 1, 10000,
                sceneManagementFrom == 0 ? String.valueOf(deviceVo.deviceId) :
                        String.valueOf(deviceVo.parentId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        handleScenes((List<SceneListBean>) data);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        // A server-reported error shows request_failure before the base handling
                        // runs.
                        ToastUtils.showShort(getResources().getString(R.string.request_failure));
                        super.onRequestError(code, message);
                    }

                    private void handleScenes(List<SceneListBean> data) {
                        // Null or empty data shows the rl_no_scene placeholder and hides the list;
                        // the adapter keeps its previous rows, but they stay hidden.
                        if (data == null || data.size()<= 0) {
                            rlNoScene.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            rlNoScene.setVisibility(View.GONE);
                            // The reply list itself becomes the adapter data, replacing whatever
                            // was shown before.
                            adapter.setNewData(data);
                        }
                    }

                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        // A thrown error also shows request_failure before RequestErrorHandler's
                        // own handling.
                        ToastUtils.showShort(getResources().getString(R.string.request_failure));
                        super.accept(e);
                    }
                });
    }


}
