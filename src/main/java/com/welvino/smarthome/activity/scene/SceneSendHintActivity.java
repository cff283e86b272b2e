/*
 * Lets the user switch a reminder-message task on or off for a scene, then returns the updated
 * SceneListBean to the caller. readArguments sets the mode flags, the scene and the task position
 * before initToolbar wires up the toolbar's right action. That action picks one of four paths from
 * isCreate and isEdit. When isEdit is true, the change goes to the server first (addTask or
 * modifyTask), and the local list changes only on success. Otherwise only the in-memory scene
 * changes. Every path that completes ends in finishWithResult, which puts the scene into the
 * result under "scene_list_bean".
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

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

import java.util.ArrayList;

public class SceneSendHintActivity extends BaseActivity {

    @BindView(R.id.cb_msg_select)
    CheckBox cbMsgCenter;
    @BindView(R.id.rl_message_center)
    RelativeLayout rlMessageCenter;

    private String title;
    private boolean isCreate;
    private boolean isEdit;
    private SceneListBean sceneList;
    /**
     * Stays -1 when no existing task is being edited; otherwise it is an index into
     * sceneList.sceneTaskDeavices.
     */
    private int position = -1;
    /**
     * One Intent reused for every result this screen returns.
     */
    private Intent resultIntent = new Intent();

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Defaults to true when the key is absent, so the screen acts in "add" mode unless the
        // caller passes false.
        isCreate = bundle.getBoolean("scene_time_delay_style_create", true);
        title = bundle.getString("extra_scene_title");
        // Null when the caller passed no scene; the create branch of the toolbar action copes with
        // that case.
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        position = bundle.getInt("extra_scene_position", -1);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(title);
        // Create mode shows "save" and modify mode shows "modify"; the same flag chooses the
        // branch in onClick.
        topBar.setRightText(isCreate ? context.getString(R.string.save) : context.getString(R.string.modify));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCreate) {
                    if (isEdit) {
                        String value = getMessageValue();
                        // The task already exists on the server, so the new value is sent against
                        // its taskId.
                        modifyTask(value);
                    } else {
                        // Local-only edit: the value is written into the task at position before
                        // deciding whether to keep it.
                        sceneList.sceneTaskDeavices.get(position).value = getMessageValue();
                        if ("message_notice".equals(getMessageValue())) {
                            finishWithResult();
                        } else {
                            // Reminder unchecked: drop the task from the scene
                            sceneList.sceneTaskDeavices.remove(position);
                            finishWithResult();
                        }
                    }

                } else {
                    // Create mode on a saved scene: the task carries the scene's id and is sent to
                    // the server only when the box is checked; unchecked returns the scene
                    // unchanged.
                    if (isEdit) {
                        SceneListBean.SceneTaskDeavicesBean msgTask = buildMessageTask();
                        msgTask.sceneId = sceneList.sceneId;
                        if ("message_notice".equals(msgTask.value)) {
                            addTask(msgTask);
                        } else {
                            finishWithResult();
                        }
                    } else {
                        // Create mode on an unsaved scene: a missing scene or task list is
                        // created, so the add below cannot hit null.
                        if (sceneList == null) {
                            sceneList = new SceneListBean();
                        }
                        if (sceneList.sceneTaskDeavices == null) {
                            sceneList.sceneTaskDeavices = new ArrayList<>();
                        }

                        // Each buildMessageTask call makes a new bean from the current checkbox,
                        // so the added bean is a fresh one with the same values; nothing is added
                        // when unchecked, yet the result is still returned.
                        if (buildMessageTask().value.equals("message_notice")) {
                            sceneList.sceneTaskDeavices.add(buildMessageTask());
                        }
                        finishWithResult();
                    }

                }
            }
        });
        // When editing an existing task, the box starts checked only if its stored value is
        // "message_notice"; otherwise it keeps its layout default.
        if (position != -1 && "message_notice".equals(sceneList.sceneTaskDeavices.get(position).value)) {
            cbMsgCenter.setChecked(true);
        }
    }

    private void finishWithResult() {
        resultIntent.putExtra("scene_list_bean", sceneList);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The task joins the local list only after the server accepts it; on failure
     * RequestErrorHandler reports add_failure and the screen stays open.
     */
    private void addTask(SceneListBean.SceneTaskDeavicesBean task) {
        App.getApiService().createSceneTaskForDevices(task).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                ToastUtils.showShort(getResources().getString(R.string.add_success));
                if (sceneList.sceneTaskDeavices == null) {
                    sceneList.sceneTaskDeavices = new ArrayList<>();
                }
                sceneList.sceneTaskDeavices.add(task);
                finishWithResult();
            }
        }, new RequestErrorHandler(R.string.add_failure));
    }

    private void modifyTask(String value) {
        App.getApiService().updateSceneTask(sceneList.sceneTaskDeavices.get(position).taskId, null, value).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                // The value is stored only after success, so a failed request leaves the local
                // scene as it was.
                sceneList.sceneTaskDeavices.get(position).value = value;
                finishWithResult();
            }
        }, new RequestErrorHandler(R.string.modify_failure));
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_send_hint;
    }

    @OnClick(R.id.rl_message_center)
    public void onViewClicked() {
        // Tapping anywhere on the row toggles the checkbox.
        cbMsgCenter.setChecked(!cbMsgCenter.isChecked());
    }

    /**
     * Maps the checkbox to one of two stored values; the other branches compare against
     * "message_notice" to tell whether the reminder is on.
     */
    private String getMessageValue() {
        String messageValue = "";
        if (cbMsgCenter.isChecked()) {
            messageValue = "message_notice";
        } else {
            messageValue = "message_null";
        }
        return messageValue;
    }

    /**
     * Reads sceneName and homeId from sceneList, so sceneList must be non-null here; the create
     * branch makes sure of that before calling.
     */
    private SceneListBean.SceneTaskDeavicesBean buildMessageTask() {
        SceneListBean.SceneTaskDeavicesBean messageTask = new SceneListBean.SceneTaskDeavicesBean();
        messageTask.deviceNick = "发送提醒";
        messageTask.iconPath = "https://static.example/img/icon_message.png";
        messageTask.taskType = "message_send";
        messageTask.value = getMessageValue();
        messageTask.property = sceneList.sceneName;
        messageTask.taskTargeId = sceneList.homeId;
        return messageTask;
    }

}
