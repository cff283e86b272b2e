/*
 * Shows the scene tasks that can be bound to a switch and opens a state-picking screen for the one
 * the user taps. readArguments stores the device id, DeviceVO and scene list bean. initToolbar
 * then registers for events, hides the bottom bar, checks the id and calls setupAdapter, which
 * fetches the tasks for deviceVo.parentId and fills the list. A tap passes the task, together with
 * the same arguments, to SwitchBindSceneStateActivity. The screen closes itself when an event with
 * code 10106 arrives, and it unregisters from the event bus in onDestroy.
 */
package com.welvino.smarthome.activity.device.scene;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SwitchBindDeviceSceneAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.NewSceneSwitchDeviceBean;
import com.welvino.smarthome.bean.SceneSwitchDeviceBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择开关绑定的场景任务，点击后进入状态选择
 */
public class SwitchBindSceneActivity extends BaseActivity {
    /**
     * These three views are assigned by SwitchBindSceneActivity_ViewBinding from the layout
     * returned by getLayoutId.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.layout_bottom)
    LinearLayout ll;
    /**
     * Created in setupAdapter before any load, so a response never meets a null adapter.
     */
    SwitchBindDeviceSceneAdapter adapter;
    String sceneDeviceId;
    NewSceneSwitchDeviceBean sceneListBean;
    /**
     * Starts as an empty list and is replaced by the server list on a successful load; item clicks
     * read rows from it by position.
     */
    List<SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean> sceneOpenTasks;
    DeviceVO deviceVo;
    /**
     * Tasks compared with loaded ones: they are matched by taskTargeId to set the check mark, and
     * by taskTargeId plus endpoint to remove rows. setupAdapter creates it empty only if it is
     * null.
     */
    List<SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean> checkedTasks;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // These bundle keys match the ones openStateActivity writes for the next screen.
        sceneDeviceId = arguments.getString("extra_scene_device_id");
        deviceVo = (DeviceVO) arguments.getSerializable("device_vo");
        sceneListBean = (NewSceneSwitchDeviceBean) arguments.getSerializable("scene_list_bean");

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Registration lets onMessageEvent receive events; onDestroy removes it.
        EventBusUtils.register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ll.setVisibility(View.GONE);
        topBar.setTitle(getString(R.string.scene_setting));

        // finish() only marks the activity to close, so setupAdapter below still runs after the
        // toast.
        if (TextUtils.isEmpty(sceneDeviceId)) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
        }

        setupAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void setupAdapter() {
        sceneOpenTasks = new ArrayList<>();
        if (checkedTasks == null) {
            checkedTasks = new ArrayList<>();
        }
        adapter = new SwitchBindDeviceSceneAdapter(sceneOpenTasks);
        mRecyclerView.setAdapter(adapter);
        // The click listener is attached after the request is sent, but it reads sceneOpenTasks at
        // click time, so it sees whatever list the response installed.
        loadSceneTasks();
        setItemClickListener();

    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position lines up with sceneOpenTasks because the same list object is given
                // to the adapter in onDataReceived.
                SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean = sceneOpenTasks.get(position);
                (SwitchBindSceneActivity.this).onTaskSelected(bean, position);
            }
        });
    }

    private void loadSceneTasks() {
        // Tasks are requested by the current family id and the device's parentId, so deviceVo must
        // be present in the arguments.
        App.getApiService().findSceneOpenScenes(App.getInstance().getFamilyId(), deviceVo.parentId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<List<SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean>>() {
                    @Override
                    public void onDataReceived(List<SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean> value) {
                        // The response can arrive after the screen has closed; in that case the
                        // views are left untouched.
                        if (!isFinishing()) {
                            mRecyclerView.setEnabled(true);
                            // A null or empty result clears the adapter, and sceneOpenTasks stays
                            // the empty list made in setupAdapter.
                            if (value == null || value.size() == 0) {
                                adapter.setNewData(null);
                            } else {
                                sceneOpenTasks = value;
                                // Each loaded task whose taskTargeId matches any checked task gets
                                // setCheck(true), and the inner break stops at the first match.
                                // Example: loaded ids A, B, C with checked B marks only B.
                                if (checkedTasks != null && checkedTasks.size() != 0) {
                                    for (int i = 0; i < sceneOpenTasks.size(); i++) {
                                        for (int j = 0; j < checkedTasks.size(); j++) {
                                            if (checkedTasks.get(j).taskTargeId.equals(sceneOpenTasks.get(i).taskTargeId)) {
                                                sceneOpenTasks.get(i).setCheck(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Removal also matches on endpoint, so a marked task can stay in
                                // the list. Example: checked (A, ep1) against loaded (A, ep1) and
                                // (A, ep2) marks both, drops (A, ep1) and shows (A, ep2) checked.
                                removeCheckedTasks();
                                adapter.setNewData(sceneOpenTasks);
                            }
                        }
                    }

                    @Override
                    public void onRequestError(int code, String errMsg) {
                        super.onRequestError(code, errMsg);
                        if (!isFinishing()) {
                            mRecyclerView.setEnabled(true);
                        }
                    }
                }, new RequestErrorHandler() {
                    // The view is re-enabled before the base handler runs, mirroring
                    // onRequestError.
                    @Override
                    public void accept(Throwable throwable) {
                        if (!isFinishing()) {
                            mRecyclerView.setEnabled(true);
                        }
                        super.accept(throwable);
                    }
                });
    }

    /**
     * For each checked task, removes the first loaded task with the same taskTargeId and endpoint,
     * so a checked entry removes at most one row. The iterator's remove avoids the
     * ConcurrentModificationException that a list remove would raise during iteration. equals is
     * called on the checked task's fields, so those must not be null.
     */
    private void removeCheckedTasks() {
        if (sceneOpenTasks == null || sceneOpenTasks.size() <= 0) {
            return;
        }
        if (checkedTasks == null || checkedTasks.size() <= 0) {
            return;
        }
        SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean;
        for (int i = 0; i < checkedTasks.size(); i++) {
            Iterator<SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean> iterator = sceneOpenTasks.iterator();
            while (iterator.hasNext()) {
                bean = iterator.next();
                if (checkedTasks.get(i).taskTargeId.equals(bean.taskTargeId)
                        && checkedTasks.get(i).endpoint.equals(bean.endpoint)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void onTaskSelected(SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean, int index) {
        openStateActivity(bean, index);
    }

    private void openStateActivity(SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean, int index) {
        DeviceStatusHelper.parseDeviceType(bean.deviceType);
        // SwitchBindSceneStateActivity reads these keys in readArguments; the tapped task travels
        // under scene_list_bean1.
        Bundle args = new Bundle();
        args.putSerializable("device_vo", deviceVo);
        args.putString("extra_scene_device_id", sceneDeviceId);
        args.putSerializable("scene_list_bean", sceneListBean);
        args.putSerializable("scene_list_bean1", bean);
        ActivityNavigator.startActivity(this, SwitchBindSceneStateActivity.class, args);
    }

    /**
     * Runs on the main thread. SwitchBindSceneStateActivity posts 10106 after a successful save,
     * so this list closes along with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder event) {
        if (event.getCode() == 10106) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_bind_scene;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
