/*
 * Lists the family's scenes of the type given in the extras and turns a tapped one into a task
 * entry on the scene bean being built or edited. For type "1" a tap builds the task with value
 * "01" directly. For other types a dialog asks first, mapping btn_satisfy_all to "01" and
 * btn_satisfy_or to "00". In edit mode the task is posted to the server and appended to the bean
 * only after success; otherwise it is appended locally. In both cases the updated bean goes back
 * as RESULT_OK and the activity finishes.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SceneEnableAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.SatisfyConditionDialog;

import java.util.ArrayList;
import java.util.List;

public class SceneEnableActivity extends BaseActivity
{
    @BindView(R.id.rcl)
    RecyclerView rcl;
    /**
     * Must be a numeric string: loadSceneList parses it with Integer.valueOf, and "1" also picks
     * the direct tap path and the taskType "scene".
     */
    private String sceneType;
    private SceneEnableAdapter adapter;
    private Intent resultIntent = new Intent();
    /**
     * Created on the first tap that needs it and reused, together with its single click listener.
     */
    private SatisfyConditionDialog satisfyDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Starts empty and is handed to the adapter; loadSceneList replaces the adapter's data with
     * the server list.
     */
    private ArrayList<SceneListBean> sceneList;
    /**
     * May be null in add mode, where addDeviceTask creates it; edit mode reads its sceneId, so it
     * must be present there.
     */
    private SceneListBean sceneListBean;
    private boolean isEdit;
    private String sceneTitle;
    // Scene the cached dialog currently applies to
    private SceneListBean selectedScene;

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        sceneListBean = (SceneListBean) extras.get("scene_list_bean");
        isEdit = extras.getBoolean("extra_scene_isedit", false);
        sceneType = extras.getString("extra_scene_type");
        sceneTitle = extras.getString("extra_scene_title");
        if (TextUtils.isEmpty(sceneTitle)) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_enable;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(sceneTitle);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcl.setLayoutManager(layoutManager);
        sceneList = new ArrayList<>();
        adapter = new SceneEnableAdapter(sceneList);
        rcl.setAdapter(adapter);
        // The list request starts before the click listener is set, but results are delivered
        // through the scheduler, so taps are handled from the first displayed item.
        loadSceneList();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, which after loading is the
                // server list rather than sceneList.
                final SceneListBean item = (SceneListBean) adapter.getData().get(position);
                if ("1".equals(sceneType)) {
                    if (isEdit) {
                        // In edit mode the task is tagged with the id of the scene being edited
                        // before it is sent.
                        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTask(item, "01");
                        sceneTaskDeavicesBean.sceneId = sceneListBean.sceneId;
                        submitTask(sceneTaskDeavicesBean);
                    } else {
                        addDeviceTask(item, "01");
                    }
                } else {
                    // The captured item would stay fixed inside the cached listener, so the tapped
                    // scene is stored in a field instead.
                    selectedScene = item;
                    if (satisfyDialog == null) {
                        satisfyDialog = new SatisfyConditionDialog(context.getString(R.string.select_type),
                                context.getString(R.string.enable),
                                context.getString(R.string.disable),
                                context, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn_satisfy_all:
                                        if (isEdit) {
                                            SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTask(selectedScene, "01");
                                            sceneTaskDeavicesBean.sceneId = sceneListBean.sceneId;
                                            submitTask(sceneTaskDeavicesBean);
                                        } else {
                                            addDeviceTask(selectedScene, "01");
                                        }
                                        break;
                                    case R.id.btn_satisfy_or:
                                        if (isEdit) {
                                            SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTask(selectedScene, "00");
                                            sceneTaskDeavicesBean.sceneId = sceneListBean.sceneId;
                                            submitTask(sceneTaskDeavicesBean);
                                        } else {
                                            addDeviceTask(selectedScene, "00");
                                        }
                                        break;
                                }
                                // The dialog closes after any click it reports, before a started
                                // request has returned.
                                satisfyDialog.dismiss();
                            }
                        });
                    }
                    satisfyDialog.show();
                }
            }
        });
    }

    /**
     * Builds the bean and its task list when absent, appends the task without a request and
     * returns the bean right away.
     */
    private void addDeviceTask(SceneListBean item, String value) {
        if (sceneListBean == null) {
            sceneListBean = new SceneListBean();
        }
        if (sceneListBean.sceneTaskDeavices == null) {
            sceneListBean.sceneTaskDeavices = new ArrayList<>();
        }
        sceneListBean.sceneTaskDeavices.add(buildTask(item, value));
        resultIntent.putExtra("scene_list_bean", sceneListBean);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The task is appended only in the success callback, so a failed request leaves the bean
     * unchanged and the activity open with the add_failure message.
     */
    private void submitTask(final SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean) {
        App.getApiService().createSceneTaskForDevices(sceneTaskDeavicesBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver()
                {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                        if (sceneListBean.sceneTaskDeavices == null) {
                            sceneListBean.sceneTaskDeavices = new ArrayList<>();
                        }
                        sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                        resultIntent.putExtra("scene_list_bean", sceneListBean);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }, new RequestErrorHandler(R.string.add_failure));
    }

    /**
     * Copies the tapped scene's name, icon, id and type into the task's deviceNick, iconPath,
     * taskTargeId and deviceType; for example sceneType "1" gives taskType "scene" and any other
     * value gives "auto_scene".
     */
    private SceneListBean.SceneTaskDeavicesBean buildTask(SceneListBean item, String value) {
        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        sceneTaskDeavicesBean.deviceNick = item.sceneName;
        sceneTaskDeavicesBean.iconPath = item.iconPath;
        sceneTaskDeavicesBean.taskTargeId = item.sceneId;
        sceneTaskDeavicesBean.deviceType = item.sceneType;
        sceneTaskDeavicesBean.taskType = sceneType.equals("1") ? "scene" : "auto_scene";
        sceneTaskDeavicesBean.value = value;
        return sceneTaskDeavicesBean;
    }

    private void loadSceneList() {
        // Requests page 1 with a page size of 10000 for the family and type; the received list
        // replaces the adapter data.
        App.getApiService().findScenes(App.getInstance().getFamilyId(), Integer.valueOf(sceneType), 1, 10000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<SceneListBean>>()
                {
                    @Override
                    public void onDataReceived(List<SceneListBean> data) {
                        adapter.setNewData(data);
                    }
                }, new RequestErrorHandler());
    }
}
