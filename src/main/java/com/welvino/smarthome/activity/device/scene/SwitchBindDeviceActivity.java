/*
 * Lists the candidate device endpoints that can be bound to a scene switch, and binds the one the
 * user taps. readArguments takes the switch, its id and the endpoints already bound. initToolbar
 * copies those endpoints into selectedDevices and starts loadDevices, which fetches candidates,
 * checks rows that share a homeDeviceId with a bound endpoint and drops exact matches. A tap runs
 * addDevice, which stores the row in pendingEndpoint and sends the bind request. Success arrives
 * either through the request reply, which finishes the activity after a delay, or through an event
 * bus message matching pendingEndpoint, which updates the list in place.
 */
package com.welvino.smarthome.activity.device.scene;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.SwitchBindDeviceAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.NewSceneSwitchDeviceBean;
import com.welvino.smarthome.bean.SceneSwitchDeviceBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.LoadingHintDialog;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchBindDeviceActivity extends BaseActivity {

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.rl_scene_icon)
    RelativeLayout rlSceneIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    /**
     * Named rcl here but bound to the rcl_device id of the shared activity_set_scene_switch
     * layout; refreshLayout below likewise uses refreshLayout_device.
     */
    @BindView(R.id.rcl_device)
    RecyclerView rcl;
    @BindView(R.id.refreshLayout_device)
    SmartRefreshLayout refreshLayout;
    /**
     * The scene switch's id from the bundle, sent as sceneId in the bind request.
     */
    String sceneDeviceId;
    /**
     * The scene switch itself: its homeDeviceId is the first id sent when binding, and its
     * parentId scopes the candidate query.
     */
    DeviceVO device;
    /**
     * Endpoints already bound to the switch; the tap handler refuses new binds once this list
     * holds four or more.
     */
    List<SceneSwitchDeviceBean.HomeDeviceEndpointsBean> selectedDevices;
    List<NewSceneSwitchDeviceBean> sceneList;
    SwitchBindDeviceAdapter adapter;
    /**
     * Candidate rows. loadDevices replaces this reference with the server's list and hands that
     * same list to the adapter, so click positions index into it.
     */
    List<SceneSwitchDeviceBean.HomeDeviceEndpointsBean> devices;
    LoadingHintDialog loadingDialog;
    /**
     * The row whose bind request is in flight; onMessageEvent compares incoming events against its
     * homeDeviceId.
     */
    private SceneSwitchDeviceBean.HomeDeviceEndpointsBean pendingEndpoint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_scene_switch;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Bundle.getString returns null when the key is absent, so sceneDeviceId can be null.
        sceneDeviceId = bundle.getString("extra_scene_device_id");
        device = (DeviceVO) bundle.getSerializable("device_vo");
        // Unchecked cast; when the key is absent, sceneList stays null and initToolbar falls back
        // to an empty selectedDevices.
        sceneList = (List<NewSceneSwitchDeviceBean>) bundle.getSerializable("scene_list_bean");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity is alive.
        EventBusUtils.register(this);
        // The layout is shared with the scene switch screen, so its scene icon, tip and bottom bar
        // are hidden here.
        rlSceneIcon.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        topBar.setTitle(R.string.bind_device);
        refreshLayout.setVisibility(View.VISIBLE);
        rcl.setLayoutManager(new LinearLayoutManager(this));
        devices = new ArrayList<>();

        // Devices already bound to the scene switch
        if (sceneList != null) {
            selectedDevices = new ArrayList<>();
            for (int i = 0; i < sceneList.size(); i++) {
                // Each bound entry becomes a candidate-type bean so it can be compared with server
                // rows by homeDeviceId and endpoint.
                SceneSwitchDeviceBean.HomeDeviceEndpointsBean bean = new SceneSwitchDeviceBean.HomeDeviceEndpointsBean();
                bean.deviceNick = sceneList.get(i).name;
                bean.endpoint = sceneList.get(i).endpoint;
                bean.homeDeviceId = sceneList.get(i).homeDeviceId;
                bean.iconPath = sceneList.get(i).iconPath;
                bean.type = sceneList.get(i).type;
                selectedDevices.add(bean);
            }
        }

        // Reached when the bundle carried no list, so later size calls and loops never see null.
        if (selectedDevices == null) {
            selectedDevices = new ArrayList<>();
        }

        adapter = new SwitchBindDeviceAdapter(devices);
        rcl.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // With pull-to-refresh and load-more both off, the loadDevices call below is what fills
        // the list.
        refreshLayout.setEnableRefresh(false);

        setupListeners();
        loadDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDevices();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three bound endpoints a tap proceeds; at four the toast shows and
                // no request is sent.
                if (selectedDevices.size() >= 4) {
                    ToastUtils.showShort(SwitchBindDeviceActivity.this.getResources().getString(R.string.max_four));
                } else {
                    // Disabled while the request runs; the callbacks in loadDevices set it back to
                    // enabled.
                    rcl.setEnabled(false);
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingHintDialog(SwitchBindDeviceActivity.this);
                    }
                    loadingDialog.showHintWithIcon(getString(R.string.adding_device), null, 0);
                    addDevice(position);
                }
            }
        });
    }

    private void addDevice(int position) {
        // The local device is the tapped candidate, while this.device is the scene switch from the
        // bundle.
        SceneSwitchDeviceBean.HomeDeviceEndpointsBean device = devices.get(position);
        pendingEndpoint = device;
        String deviceId = "" + this.device.homeDeviceId;
        String sceneId = this.sceneDeviceId;
        String homeDeviceId = device.homeDeviceId;
        String endpoint = device.endpoint;
        // The ids go to the service in this order: switch id, scene id, candidate homeDeviceId,
        // candidate endpoint.
        App.getApiService().bindSceneSwitchDevice("bind_device", deviceId, sceneId, homeDeviceId, endpoint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The dialog stays up for two seconds before the success toast and finish;
                        // onMessageEvent may report the same success sooner.
                        AppHelper.postDelayed2(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(SwitchBindDeviceActivity.this.getResources().getString(R.string.add_success));
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                SwitchBindDeviceActivity.this.finish();
                            }
                        }, 2000L);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        // Both error paths dismiss the dialog: this one for a coded error reply,
                        // and accept below for a throwable.
                        ToastUtils.showShort(SwitchBindDeviceActivity.this.getResources().getString(R.string.add_failure));
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new RequestErrorHandler(R.string.add_failure) {
                    @Override
                    public void accept(Throwable throwable) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The dialog is dismissed before the base handler deals with the
                        // throwable.
                        super.accept(throwable);
                    }
                });
    }

    private void loadDevices() {
        // Candidates are scoped to the current family from App and to the switch's parentId.
        App.getApiService().findSceneOpenDevices(App.getInstance().getFamilyId(), device.parentId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<SceneSwitchDeviceBean.HomeDeviceEndpointsBean>>() {
                    @Override
                    public void onDataReceived(List<SceneSwitchDeviceBean.HomeDeviceEndpointsBean> data) {
                        rcl.setEnabled(true);
                        refreshLayout.finishRefresh();
                        // A null or empty reply clears the adapter but leaves devices holding the
                        // previous list.
                        if (data == null || data.size() == 0) {
                            adapter.setNewData(null);
                        } else {
                            devices = data;
                            // Marking matches on homeDeviceId only, while
                            // removeSelectedFromDevices also needs the endpoint to match. Example:
                            // bound A/1 and a reply of A/1, A/2, B/1 removes A/1, leaves A/2
                            // checked and leaves B/1 unchecked.
                            if (selectedDevices != null && selectedDevices.size() != 0) {
                                for (int i = 0; i < devices.size(); i++) {
                                    for (int j = 0; j < selectedDevices.size(); j++) {
                                        if (selectedDevices.get(j).homeDeviceId.equals(devices.get(i).homeDeviceId)) {
                                            devices.get(i).setCheck(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            removeSelectedFromDevices();
                            adapter.setNewData(devices);
                        }
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        // Only the list is re-enabled here; the throwable path below also ends the
                        // refresh.
                        rcl.setEnabled(true);
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        refreshLayout.finishRefresh();
                        rcl.setEnabled(true);
                        super.accept(throwable);
                    }
                });
    }

    // Drops the endpoints that are already bound from the list of candidates
    private void removeSelectedFromDevices() {
        // There is nothing to remove when there are no candidates or no bound endpoints.
        if (devices == null || devices.size() <= 0) {
            return;
        }

        if (selectedDevices == null || selectedDevices.size() <= 0) {
            return;
        }

        for (int i = 0; i < selectedDevices.size(); i++) {
            // A fresh iterator per bound endpoint, with a break after the first removal, means
            // each bound entry removes at most one row. iterator.remove avoids the
            // ConcurrentModificationException a list remove would raise mid-loop.
            Iterator<SceneSwitchDeviceBean.HomeDeviceEndpointsBean> iterator = devices.iterator();
            while (iterator.hasNext()) {
                SceneSwitchDeviceBean.HomeDeviceEndpointsBean bean = iterator.next();
                if (selectedDevices.get(i).homeDeviceId.equals(bean.homeDeviceId) &&
                        selectedDevices.get(i).endpoint.equals(bean.endpoint)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder result) {
        // 10105: device change pushed from the server
        if (result.getCode() == 10105) {
            // The cast assumes every result with this code carries ChangeDevices data.
            ChangeDevices event = (ChangeDevices) result.getData();
            if (event != null && MessageType.SCENE_OPEN_ADD.getType().equals(event.msgType)) {
                if (event.homeDeviceEndpoint != null && pendingEndpoint != null
                        && event.homeDeviceEndpoint.homeDeviceId.equals(pendingEndpoint.homeDeviceId)) {
                    ToastUtils.showShort(getResources().getString(R.string.add_success));
                    loadingDialog.dismiss();
                    // The pending row is checked and added to selectedDevices, keeping the
                    // endpoints that were already bound.
                    pendingEndpoint.setCheck(true);
                    // contains relies on the bean's equals, so a repeated event for the same
                    // pendingEndpoint object does not add it twice.
                    if (!selectedDevices.contains(pendingEndpoint)) {
                        selectedDevices.add(pendingEndpoint);
                    }
                    // pendingEndpoint matches itself on homeDeviceId and endpoint, so this removes
                    // its row from devices before the adapter redraws.
                    removeSelectedFromDevices();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
