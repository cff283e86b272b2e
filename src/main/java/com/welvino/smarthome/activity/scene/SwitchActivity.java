/*
 * Edits the switch state of each endpoint of one device as a scene task. The device is either one
 * passed in to be added, or an existing device task at a position in the scene bean. initToolbar
 * shows the endpoints in a list; tapping a row opens SwitchStateActivity for result, and the
 * returned value is written into that row's endpoint. For an existing task, a value whose task
 * endpoint has a task id is sent to the server right away. Otherwise values are collected and, on
 * Save, copied into the existing task or built into a new task that is appended locally or created
 * on the server.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SceneSwitchAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;
import com.welvino.smarthome.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class SwitchActivity extends BaseActivity {

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Scene that owns the device tasks; returned as the activity result.
     */
    private SceneListBean sceneListBean;
    /**
     * Device to add as a task; null when an existing task is shown.
     */
    private DeviceVO device;
    /**
     * Rows of the list and the source of every saved value: either the device's own endpoints or
     * converted copies of the existing task's endpoints.
     */
    private List<DeviceVO.DeviceEndpointsBean> endpoints;
    SceneSwitchAdapter adapter;
    private boolean isEdit;
    /**
     * Position of the last tapped row, used to find the matching task endpoint when its result
     * arrives.
     */
    private int clickedPosition;
    private String deviceType;
    private String deviceName;
    /**
     * Index of the existing task in sceneTaskDeavices; -1 means no position was passed.
     */
    private int sceneIndex = -1;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);

        device = (DeviceVO) bundle.get("device_vo");
        sceneListBean = (SceneListBean) bundle.get("scene_list_bean");
        sceneIndex = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        // Without a device, an existing device task at a valid position is required
        if (device == null || device.deviceEndpoints == null || device.deviceEndpoints.isEmpty()
                || device.deviceEndpoints.get(0).productFunctions == null) {
            // Example: with no device extra and no position extra, sceneIndex stays -1, so the
            // toast is shown and the activity finishes.
            if (sceneIndex == -1 || sceneListBean == null || sceneListBean.sceneTaskDeavices == null || sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints == null
                    || sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(0).sceneTasks == null){
                ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                finish();
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // readArguments may already have called finish, and the code below would read the absent
        // device or task, so setup stops here.
        if (isFinishing()) {
            return;
        }

        loadingView.hide();

        if (device != null){
            deviceType = device.deviceType;
            TextUtils.isEmpty(device.deviceNick);
            deviceName = device.deviceNick;
        }else {
            deviceType = sceneListBean.sceneTaskDeavices.get(sceneIndex).deviceType;
            deviceName = sceneListBean.sceneTaskDeavices.get(sceneIndex).deviceNick;
        }
        topBar.setTitle(deviceName);
        // Save is offered except when an existing task is edited, where each state change is saved
        // as soon as it returns. In the remaining edit case device is set, which the Save
        // handler's edit branch needs for buildTaskBean.
        if (!isEdit || (isEdit && device != null)) {
            topBar.setRightText(getString(R.string.save));
        }

        // The list is fixed, so pull-to-refresh and load-more are switched off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcl.setLayoutManager(llm);

        // setupListeners registers on the adapter, so the adapter must be created first.
        setupAdapter();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_only_rcl;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    private void setupListeners() {
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // endpoints is null when the existing task had no endpoints, because
                // convertEndpoints returns null for an empty list.
                if (endpoints == null){
                    ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                    return;
                }
                if (!isEdit){
                    if (device != null){
                        if (sceneListBean == null){
                            sceneListBean = new SceneListBean();
                        }
                        if (sceneListBean.sceneTaskDeavices == null){
                            sceneListBean.sceneTaskDeavices = new ArrayList<SceneListBean.SceneTaskDeavicesBean>();
                        }
                        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTaskBean();
                        sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                    }else {
                        // Values are copied by index into the first scene task of each task
                        // endpoint, so the task needs at least as many endpoints as the list.
                        // Otherwise nothing is copied and the bean is returned as received.
                        // Example: 2 rows and 2 task endpoints copy rows 0 and 1.
                        if (sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.size() < endpoints.size()){
                            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
                        }else {
                            for (int i = 0; i < endpoints.size(); i++){
                                sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(i)
                                        .sceneTasks.get(0).value = endpoints.get(i).productFunctions.get(0).value;
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("scene_list_bean", sceneListBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {
                    // In edit mode the new task is appended to the local list only after the
                    // server accepts it, so a failed request leaves the bean unchanged.
                    final SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = buildTaskBean();
                    App.getApiService().createSceneTaskForDevices(sceneTaskDeavicesBean)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ResponseObserver() {
                                @Override
                                public void onDataReceived(Object o) {
                                    ToastUtils.showShort(getResources().getString(R.string.add_success));
                                    if (sceneListBean.sceneTaskDeavices == null){
                                        sceneListBean.sceneTaskDeavices = new ArrayList<SceneListBean.SceneTaskDeavicesBean>();
                                    }
                                    sceneListBean.sceneTaskDeavices.add(sceneTaskDeavicesBean);
                                    Intent intent = new Intent();
                                    intent.putExtra("scene_list_bean", sceneListBean);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }, new RequestErrorHandler(R.string.add_failure));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's current state is passed on so SwitchStateActivity can show it. The
                // title is the device nickname, or the row's own title when an existing task is
                // shown.
                DeviceVO.DeviceEndpointsBean deviceEndpointsBean = (DeviceVO.DeviceEndpointsBean) adapter.getData().get(position);
                clickedPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("device_type", deviceType);
                bundle.putBoolean("extra_scene_isedit", isEdit);
                bundle.putSerializable("extra_scene_title", SwitchActivity.this.device == null ? ((ItemView)view.findViewById(R.id.item)).getTitle() : SwitchActivity.this.device.deviceNick);
                bundle.putString("extra_scene_operation", deviceEndpointsBean.productFunctions.get(0).value);
                // The clicked position doubles as the request code
                ActivityNavigator.startForResult(SwitchActivity.this, SwitchStateActivity.class, bundle, position);
            }
        });
    }

    /**
     * Builds one task endpoint per list row, each holding a single SWITCH_STATUS task with the
     * row's first function value; for example, a device with 3 endpoints gives 3 task endpoints.
     * Needs device to be non-null, and takes the scene id only when a scene bean exists.
     */
    private SceneListBean.SceneTaskDeavicesBean buildTaskBean(){
        SceneListBean.SceneTaskDeavicesBean sceneTaskDeavicesBean = new SceneListBean.SceneTaskDeavicesBean();
        sceneTaskDeavicesBean.taskEndpoints = new ArrayList<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean>();
        sceneTaskDeavicesBean.deviceNick = deviceName;
        sceneTaskDeavicesBean.iconPath = device.iconPath;
        sceneTaskDeavicesBean.deviceType = device.deviceType;
        for (int i = 0; i < endpoints.size(); i++){
            SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean taskEndpointsBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean();
            taskEndpointsBean.sceneTasks = new ArrayList<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean>();
            SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean sceneTasksBean = new SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean();
            taskEndpointsBean.endpoint = endpoints.get(i).endpoint;
            sceneTasksBean.property = DeviceProperty.SWITCH_STATUS.getValue();
            sceneTasksBean.value = endpoints.get(i).productFunctions.get(0).value;
            taskEndpointsBean.sceneTasks.add(sceneTasksBean);
            sceneTaskDeavicesBean.taskEndpoints.add(taskEndpointsBean);
        }
        sceneTaskDeavicesBean.taskTargeId = device.homeDeviceId;
        if (sceneListBean != null){
            sceneTaskDeavicesBean.sceneId = sceneListBean.sceneId;
        }
        sceneTaskDeavicesBean.taskType = "device";
        return sceneTaskDeavicesBean;
    }

    private void setupAdapter() {
        // The parsed device type is handed to SceneSwitchAdapter. The adapter is created before
        // endpoints is assigned here and receives its rows through setNewData below.
        DeviceType type = DeviceStatusHelper.parseDeviceType(device != null ? device.deviceType : sceneListBean.sceneTaskDeavices.get(sceneIndex).deviceType);
        adapter = new SceneSwitchAdapter(endpoints, type);
        rcl.setAdapter(adapter);

        if (device != null){
            endpoints = device.deviceEndpoints;
        }else {
            // Existing tasks are shown through copies in device-endpoint form, so row edits change
            // only these copies; the Save path is what writes them back into the task.
            endpoints = convertEndpoints(sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints);
        }
        refreshLayout.setVisibility(View.VISIBLE);
        adapter.setNewData(endpoints);
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns one endpoint per task endpoint,
     * carrying its name and a single function whose value is that endpoint's first scene task
     * value.
     */
    private List<DeviceVO.DeviceEndpointsBean> convertEndpoints(List<SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean> taskEndpoints){
        if (taskEndpoints == null || taskEndpoints.size() == 0){
            return null;
        }else {
            List<DeviceVO.DeviceEndpointsBean> deviceEndpoints = new ArrayList<>();
            for(int i = 0; i < taskEndpoints.size(); i++){
                DeviceVO.DeviceEndpointsBean deviceEndpointsBean = new DeviceVO.DeviceEndpointsBean();
                deviceEndpointsBean.endpointName = taskEndpoints.get(i).endpointName;
                deviceEndpointsBean.productFunctions = new ArrayList<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean>();
                DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunctionsBean = new DeviceVO.DeviceEndpointsBean.ProductFunctionsBean();
                productFunctionsBean.value = taskEndpoints.get(i).sceneTasks.get(0).value;
                deviceEndpointsBean.productFunctions.add(productFunctionsBean);
                deviceEndpoints.add(deviceEndpointsBean);
            }
            return deviceEndpoints;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the row unchanged.
        if (resultCode == Activity.RESULT_OK && data != null){
            // requestCode is the row position the picker was started with, and clickedPosition
            // holds the same value for finding the matching task endpoint.
            if (device == null){
                if (sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(clickedPosition)
                        .sceneTasks.get(0).taskId != null){
                    // A task endpoint with a task id is updated on the server. The row changes
                    // only on success, when event 10107 is also posted through EventBusUtils.
                    App.getApiService().updateSceneTask(sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(clickedPosition)
                            .sceneTasks.get(0).taskId,
                            sceneListBean.sceneTaskDeavices.get(sceneIndex).taskEndpoints.get(clickedPosition)
                                    .sceneTasks.get(0).property, data.getStringExtra("extra_scene_operation"))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ResponseObserver() {
                                @Override
                                public void onDataReceived(Object o) {
                                    ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                    EventBusUtils.postEvent(10107);
                                    endpoints.get(requestCode).productFunctions.get(0).value = data.getStringExtra("extra_scene_operation");
                                    adapter.setNewData(endpoints);
                                }
                            }, new RequestErrorHandler(R.string.modify_failure));
                } else {
                    // Without a task id the value stays local until Save copies it into the task.
                    endpoints.get(requestCode).productFunctions.get(0).value = data.getStringExtra("extra_scene_operation");
                    adapter.setNewData(endpoints);
                }
            } else {
                // For a device being added, values stay in the device's endpoints until Save
                // builds the task from them.
                endpoints.get(requestCode).productFunctions.get(0).value = data.getStringExtra("extra_scene_operation");
                adapter.setNewData(endpoints);
            }
        }
    }
}
