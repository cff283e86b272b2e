/*
 * Lets the user choose the action a scene task performs on another scene: start or stop for type
 * "2", and a single execute entry for any other type. The task is either an existing entry of the
 * scene bean at the passed position, or a new one built from a second scene bean that describes
 * the scene to add. A tap on an option records the action. Depending on the edit flag, the bean is
 * then changed locally or the server is called first, and the updated bean is returned as the
 * activity result under "scene_list_bean". readArguments must fill the fields before initToolbar
 * reads them.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;

public class SmSwitchActivity extends BaseActivity {

    @BindView(R.id.item_on)
    ItemView itemOn;
    @BindView(R.id.item_off)
    ItemView itemOff;
    @BindView(R.id.item_unselect)
    ItemView itemUnselect;

    /**
     * Scene whose task list is changed and returned; it may be null when adding, and one is then
     * created on demand.
     */
    private SceneListBean sceneListBean;
    /**
     * Index of the existing task in sceneTaskSecens; -1 means no position was passed.
     */
    private int sceneIndex = -1;
    /**
     * Shared by every finishing path, so each path returns the bean under the same extra key.
     */
    private Intent resultIntent = new Intent();
    /**
     * Set by onViewClicked before any path reads it, including buildTaskBean.
     */
    private String operationValue;
    /**
     * Taken from the scene being added when there is one, otherwise from the existing task; "1"
     * and "2" are the values the code branches on.
     */
    private String deviceType;
    /**
     * When true the change is saved on the server before the result is returned; when false it is
     * only applied to the bean.
     */
    private boolean isEdit;
    /**
     * Scene to be added as a task; when non-null a new task is built instead of changing the
     * existing one.
     */
    private SceneListBean editSceneListBean;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        sceneIndex = bundle.getInt("extra_scene_position", -1);
        editSceneListBean = (SceneListBean) bundle.get("scene_list_bean1");
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // Without a scene to add, an existing scene task at a valid position is required
        if (editSceneListBean == null){
            // Example: with no "scene_list_bean1" and no position extra, sceneIndex stays -1, so
            // the toast is shown and the activity finishes.
            if (sceneIndex == -1 || sceneListBean == null || sceneListBean.sceneTaskSecens == null || sceneListBean.sceneTaskSecens.size() == 0){
                ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                finish();
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        if (editSceneListBean != null){
            deviceType = editSceneListBean.sceneType;
        }else {
            deviceType = sceneListBean.sceneTaskSecens.get(sceneIndex).deviceType;
        }

        // Only type "2" gets separate start and stop rows, plus a check mark on the current value
        // when an existing task is shown; a newly added scene starts with nothing checked.
        if ("2".equals(deviceType)){
            itemOn.setTitle(getResources().getString(R.string.start_scene));
            itemOff.setTitle(getResources().getString(R.string.stop_scene));

            if (editSceneListBean == null){
                if (ControlCommand.ON.getValue().equals(sceneListBean.sceneTaskSecens.get(sceneIndex).value)){
                    itemOn.setRightIcon(R.drawable.icon_checked_true);
                }else if (ControlCommand.OFF.getValue().equals(sceneListBean.sceneTaskSecens.get(sceneIndex).value)){
                    itemOff.setRightIcon(R.drawable.icon_checked_true);
                }
            }
        }else {
            // Any other type has a single action, so the off row is hidden and the on row is
            // relabeled.
            itemOn.setTitle(getResources().getString(R.string.execute_scene));
            itemOff.setVisibility(View.GONE);
        }

        topBar.setTitle(R.string.scene_operation);
        // The layout's unselect row is never offered here.
        itemUnselect.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_state;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.item_on, R.id.item_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_on:
                // Example: tapping the on row stores EXECUTE for type "1" and ON for type "2"; the
                // off row is visible only for type "2" and always stores OFF.
                if ("1".equals(deviceType)){
                    operationValue = ControlCommand.EXECUTE.getValue();
                }else {
                    operationValue = ControlCommand.ON.getValue();
                }
                break;
            case R.id.item_off:
                operationValue = ControlCommand.OFF.getValue();
                break;
            default:
                break;
        }
        // There are four paths. Not editing and adding appends a built task. Not editing with an
        // existing task overwrites its value. Editing an existing task updates it on the server by
        // task id and property. Editing while adding creates the task on the server.
        if (!isEdit){
            if (editSceneListBean != null){
                // Adding may start with no scene bean or no task list, so both are created before
                // the append.
                if (sceneListBean == null){
                    sceneListBean = new SceneListBean();
                }
                if (sceneListBean.sceneTaskSecens == null){
                    sceneListBean.sceneTaskSecens = new ArrayList<>();
                }
                SceneListBean.SceneTaskSecensBean sceneTaskSecensBean = buildTaskBean();
                sceneListBean.sceneTaskSecens.add(sceneTaskSecensBean);
            }else {
                sceneListBean.sceneTaskSecens.get(sceneIndex).value = operationValue;
            }
            resultIntent.putExtra("scene_list_bean", sceneListBean);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }else {
            if (editSceneListBean == null){
                // The local value changes only inside the success callback, so a failed request
                // leaves the bean as it was and this code does not finish the activity.
                App.getApiService().updateSceneTask(sceneListBean.sceneTaskSecens.get(sceneIndex).taskId,
                        sceneListBean.sceneTaskSecens.get(sceneIndex).property, operationValue)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object o) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                sceneListBean.sceneTaskSecens.get(sceneIndex).value = operationValue;
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.modify_failure));
            }else {
                // Editing with a scene to add: the task is added on the server and appended locally
                // only after success.
                final SceneListBean.SceneTaskSecensBean sceneTaskSecensBean = buildTaskBean();
                App.getApiService().createSceneTaskForScenes(sceneTaskSecensBean)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object o) {
                                ToastUtils.showShort(getResources().getString(R.string.add_success));
                                if (sceneListBean == null){
                                    sceneListBean = new SceneListBean();
                                }
                                if (sceneListBean.sceneTaskSecens == null){
                                    sceneListBean.sceneTaskSecens = new ArrayList<>();
                                }
                                sceneListBean.sceneTaskSecens.add(sceneTaskSecensBean);
                                resultIntent.putExtra("scene_list_bean", sceneListBean);
                                setResult(Activity.RESULT_OK, resultIntent);
                                finish();
                            }
                        }, new RequestErrorHandler(R.string.add_failure));
            }
        }
    }

    /**
     * Requires editSceneListBean to be non-null and operationValue to be set. It copies the added
     * scene's id, name, type and icon into the task and marks it as a "scene" task. The owning
     * scene's id is taken only when a scene bean already exists.
     */
    private SceneListBean.SceneTaskSecensBean buildTaskBean(){
        SceneListBean.SceneTaskSecensBean sceneTaskSecensBean = new SceneListBean.SceneTaskSecensBean();
        sceneTaskSecensBean.taskTargeId = editSceneListBean.sceneId;
        sceneTaskSecensBean.deviceNick = editSceneListBean.sceneName;
        sceneTaskSecensBean.deviceType = editSceneListBean.sceneType;
        sceneTaskSecensBean.iconPath = editSceneListBean.iconPath;
        if (sceneListBean != null){
            sceneTaskSecensBean.sceneId = sceneListBean.sceneId;
        }
        sceneTaskSecensBean.value = operationValue;
        sceneTaskSecensBean.taskType = "scene";
        return sceneTaskSecensBean;
    }
}
