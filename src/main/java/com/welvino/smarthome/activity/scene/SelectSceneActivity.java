/*
 * Lists the family's scenes of one type so the user can pick one to link into the current scene,
 * leaving out the current scene and any already linked. initToolbar creates the list and adapter
 * before loadScenes fills them asynchronously. Tapping an item's child view opens SmSwitchActivity
 * with both scenes. When that screen returns RESULT_OK with data, this activity passes the same
 * Intent back and closes, so the choice travels back through two results.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SelectSceneAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectSceneActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The same list object is given to the adapter, and it is cleared and refilled on each load.
     */
    List<SceneListBean> sceneList;
    SelectSceneAdapter adapter;
    private boolean isEdit;
    SceneListBean currentScene;
    /**
     * getInt yields 0 when the key is absent, so type 0 is requested by default.
     */
    int sceneType = 0;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        sceneType = bundle.getInt("extra_scene_type");
        currentScene = (SceneListBean) bundle.getSerializable("scene_list_bean");
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.select_scene);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sceneList = new ArrayList<>();
        adapter = new SelectSceneAdapter(sceneList);
        recyclerView.setAdapter(adapter);
        loadScenes();
        setItemClickListener();
    }

    private void setItemClickListener() {
        // Only child-view clicks are handled; position indexes sceneList, which after filtering
        // matches the adapter's data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("scene_list_bean", currentScene);
                // The picked scene goes under "scene_list_bean1", next to the current scene under
                // "scene_list_bean".
                bundle.putSerializable("scene_list_bean1", sceneList.get(position));
                bundle.putBoolean("extra_scene_isedit", isEdit);
                // Request code 100 matches the check in onActivityResult.
                ActivityNavigator.startForResult(SelectSceneActivity.this, SmSwitchActivity.class, bundle, 100);
            }
        });
    }

    public void loadScenes() {
        // With no family selected, nothing is requested and the list stays empty.
        if (App.getInstance().getFamily() == null) {
            return;
        }
        // Page 1 with a page size of 10000 fetches the scenes in a single request.
        App.getApiService().findScenes(App.getInstance().getFamilyId(), sceneType, 1, 10000).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<SceneListBean>>() {
                    @Override
                    public void onDataReceived(List<SceneListBean> sceneLists) {
                        // Clearing first keeps a reload from duplicating entries.
                        sceneList.clear();
                        if (!ValueUtils.isEmptyList(sceneLists)) {
                            // filterScenes edits the received list in place before it is copied
                            // into sceneList.
                            filterScenes(sceneLists);
                        }
                        sceneList.addAll(sceneLists);
                        adapter.setNewData(sceneList);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    /**
     * First removes the current scene by id (first match only), then, for each linked scene task,
     * removes the first scene whose sceneId equals the task's taskTargeId. Example: current S1
     * with a task targeting S3 turns [S1,S2,S3] into [S2,S3] and then into [S2].
     */
    private void filterScenes(List<SceneListBean> scenes) {
        if (currentScene != null) {
            for (int i = 0; i < scenes.size(); i++) {//移出当前场景
                // currentScene.sceneId must be non-null, since equals is called on it.
                if (currentScene.sceneId.equals(scenes.get(i).sceneId)) {
                    scenes.remove(i);
                    break;
                }
            }
        }
        //移出已经选的其他场景
        if (currentScene != null && currentScene.sceneTaskSecens != null && currentScene.sceneTaskSecens.size() > 0) {
            for (int i = 0; i < currentScene.sceneTaskSecens.size(); i++) {
                // An Iterator is used so that removing during traversal does not throw
                // ConcurrentModificationException.
                Iterator<SceneListBean> it = scenes.iterator();
                while (it.hasNext()) {
                    SceneListBean sceneListBean = it.next();
                    if (currentScene.sceneTaskSecens.get(i).taskTargeId.equals(sceneListBean.sceneId)) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data leaves this screen open so the user can pick again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (null != data) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_condition;
    }
}
