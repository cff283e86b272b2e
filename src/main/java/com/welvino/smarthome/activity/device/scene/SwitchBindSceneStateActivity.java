/*
 * Lets the user pick on or off for one switch scene task, then saves it. The task and its context
 * come from readArguments, and the toolbar title is the task's device nickname. Tapping item_on or
 * item_off sets selectedValue and swaps the check icons. The toolbar's confirm button builds a
 * task bean and sends a create or update request, depending on whether the scene list bean already
 * holds task infos. On success it waits 2000 ms, dismisses the loading dialog, shows a toast,
 * posts event 10106 and finishes; the submitting flag blocks repeat confirms until an error clears
 * it.
 */
package com.welvino.smarthome.activity.device.scene;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneSwitchDeviceBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.LoadingHintDialog;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;

public class SwitchBindSceneStateActivity extends BaseActivity {
    @BindView(R.id.item_on)
    ItemView itemOn;
    @BindView(R.id.item_off)
    ItemView itemOff;
    @BindView(R.id.item_unselect)
    ItemView itemUnselect;
    /**
     * Null until the user taps on or off; confirm is ignored while it is null.
     */
    private String selectedValue;
    LoadingHintDialog loadingDialog;
    DeviceVO deviceVo;
    String sceneDeviceId;
    /**
     * Set when a request starts and cleared only in the error callbacks, so a repeat tap cannot
     * send a second request while one is pending.
     */
    private boolean submitting;
    /**
     * Read only by the title fallback in initToolbar when no task was passed.
     */
    int taskIndex;
    SceneSwitchDeviceBean sceneListBean;
    SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean sceneTask;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        sceneDeviceId = arguments.getString("extra_scene_device_id");
        deviceVo = (DeviceVO) arguments.getSerializable("device_vo");
        // Keys match those SwitchBindSceneActivity puts in the bundle.
        sceneListBean = (SceneSwitchDeviceBean) arguments.getSerializable("scene_list_bean");
        sceneTask = (SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean) arguments.getSerializable("scene_list_bean1");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // With the unselect item hidden, its click case has nothing to do.
        itemUnselect.setVisibility(View.GONE);
        topBar.setRightText(R.string.confirm);
        // The passed task's nickname is preferred; the fallback walks
        // sceneListBean.sceneInfo.sceneOpenTaskInfos, so those must be non-null when sceneTask is
        // absent.
        if (sceneTask != null) {
            topBar.setTitle(sceneTask.deviceNick);
        } else {
            topBar.setTitle(sceneListBean.sceneInfo.sceneOpenTaskInfos.get(taskIndex).deviceNick);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_state;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.item_on, R.id.item_off, R.id.item_unselect, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_on:
                // The two items act as a radio pair: the tapped one shows the checked icon, the
                // other the unchecked one, and the last tap decides selectedValue.
                itemOn.setRightIcon(R.drawable.icon_checked_true);
                itemOff.setRightIcon(R.drawable.icon_checked_false);
                selectedValue = ControlCommand.ON.getValue();
                break;
            case R.id.item_off:
                itemOff.setRightIcon(R.drawable.icon_checked_true);
                itemOn.setRightIcon(R.drawable.icon_checked_false);
                selectedValue = ControlCommand.OFF.getValue();
                break;
            case R.id.item_unselect:
                break;
            case R.id.tv_toolbar_right:
                if (submitting || selectedValue == null) {
                    return;
                }
                submitting = true;
                // The dialog is created once and reused across retries after a failure.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingHintDialog(this);
                }
                loadingDialog.showHintWithIcon(
                        getString(R.string.adding_device), null, 0);
                SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean = buildTaskBean(selectedValue);
                // Without an existing task list a new scene task is created; otherwise the task is
                // updated. Example: a null sceneListBean goes to createSceneOpen.
                if (sceneListBean == null || sceneListBean.sceneInfo == null || sceneListBean.sceneInfo.sceneOpenTaskInfos == null) {
                    App.getApiService().createSceneOpen(bean)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(new ResponseObserver<Object>() {
                                @Override
                                public void onDataReceived(Object response) {
                                    AppHelper.postDelayed2(new Runnable() {
                                        public void run() {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtils.showShort(getResources().getString(R.string.add_success));
                                            // 10106 is the code
                                            // SwitchBindSceneActivity.onMessageEvent checks, so
                                            // the task list screen closes too.
                                            EventBusUtils.postEvent(10106);
                                            finish();
                                            submitting = true;
                                        }
                                    }, 2000L);
                                }

                                @Override
                                public void onRequestError(int code, String errMsg) {
                                    super.onRequestError(code, errMsg);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    submitting = false;
                                }
                            }, new RequestErrorHandler(R.string.add_failure) {
                                @Override
                                public void accept(Throwable throwable) {
                                    super.accept(throwable);
                                    submitting = false;
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                } else {
                    App.getApiService().updateSceneOpen(bean)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(new ResponseObserver<Object>() {
                                @Override
                                public void onDataReceived(Object response) {
                                    AppHelper.postDelayed2(new Runnable() {
                                        public void run() {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                            EventBusUtils.postEvent(10106);
                                            finish();
                                            submitting = true;
                                        }
                                    }, 2000L);
                                }

                                @Override
                                public void onRequestError(int code, String errMsg) {
                                    super.onRequestError(code, errMsg);
                                    // The update path shows modify_failure on a request error as
                                    // well as calling super; the create path relies on super
                                    // alone.
                                    ToastUtils.showShort(getResources().getString(R.string.modify_failure));
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    submitting = false;
                                }
                            }, new RequestErrorHandler(R.string.modify_failure) {
                                @Override
                                public void accept(Throwable throwable) {
                                    super.accept(throwable);
                                    submitting = false;
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Builds the request body for one task. Target details (nickname, icon, type, endpoint, target
     * id) come from sceneTask, which must be non-null. sceneId is set only when sceneListBean has
     * a sceneInfo. The switch-status function carries the chosen value. Example: after tapping
     * item_on, productFunction.value is ControlCommand.ON.getValue() and taskType is "device".
     */
    private SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean buildTaskBean(String productFunction) {
        SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean = new SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean();
        if (sceneListBean != null && sceneListBean.sceneInfo != null) {
            bean.sceneId = sceneListBean.sceneInfo.sceneId;
        }
        // homeDeviceId is turned into a string by concatenation, while the incoming
        // extra_scene_device_id becomes sceneEndpoint.
        bean.sceneDeviceId = deviceVo.homeDeviceId + "";
        bean.sceneEndpoint = sceneDeviceId;
        bean.productFunction = new SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean.ProductFunctionsBean();
        bean.deviceNick = sceneTask.deviceNick;
        bean.iconPath = sceneTask.iconPath;
        bean.deviceType = sceneTask.deviceType;
        bean.productFunction.identifier = DeviceProperty.SWITCH_STATUS.getValue();
        bean.productFunction.value = productFunction;
        bean.endpoint = sceneTask.endpoint;
        bean.taskTargeId = sceneTask.taskTargeId + "";
        bean.taskType = "device";
        return bean;

    }
}
