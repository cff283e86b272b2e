/*
 * Shows a radar device's alarm icon and a paged list of its message records, with pull-to-refresh,
 * load-more and a clear-all action. showDevice receives the device, stores it in device3, derives
 * the icon and loads page 1. Later record calls read device3, so showDevice must run before
 * loadRecords, clearRecords or onRightClick. The fields page and loadingMore are shared by every
 * request. Refresh, showDevice and clear reset to page 1 and replace the list, while load-more
 * bumps the page and appends. A failed load-more steps the page back. Message 1 reloads the device
 * and records and posts itself again after 3 seconds.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ezviz.stream.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.StateRecordAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.MessageData;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.EmptyView;
import com.welvino.smarthome.views.LoadingView;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MillimeterWaveRadarActivity extends BaseDeviceActivity {


    @BindView(R.id.iv_radar_status)
    ImageView ivRadarStatus;
    @BindView(R.id.tv_clear_record)
    TextView tvClearRecord;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    /**
     * Set only in showDevice. loadRecords and clearRecords read its deviceId, and onRightClick
     * forwards the whole object.
     */
    protected DeviceVO device3;
    /**
     * May be null, in which case updateAlarmIcon returns without touching the icon.
     */
    private DeviceType statusIcons;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;
    /**
     * One-based page number sent to findMessages, which asks for 20 items per page.
     */
    protected int page = 1;
    /**
     * True while the pending request should append. It picks addData over setNewData and decides
     * whether an error rolls page back.
     */
    protected boolean loadingMore;
    private StateRecordAdapter recordAdapter;
    /**
     * Kept between calls. If no function matches ALARM_ON, the previous value decides the icon.
     */
    boolean alarmOn;
    /**
     * Backing list handed to the adapter at creation.
     */
    List<MessageData> messages = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two calls stay paired.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        ll.setVisibility(View.GONE);
        setupRecyclerView();
        setupRefreshListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_millimeter_wave_radar;
    }


    private void setupRefreshListeners() {
        // Pull-down resets to page 1 and clears loadingMore, so the result replaces the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingMore = false;
                loadRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request. For example, page 2 becomes 3, and a
                // failed request puts it back to 2 in the error handlers.
                page++;
                loadingMore = true;
                loadRecords();
            }
        });
    }


    @Override
    protected void showDevice(DeviceVO vo) {
        device3 = vo;
        statusIcons = DeviceStatusHelper.getDeviceType(device3);
        // Reads only the first endpoint, so the device needs at least one endpoint.
        productFunctions = device3.deviceEndpoints.get(0).productFunctions;
        updateAlarmIcon();
        page = 1;
        loadingMore = false;
        loadRecords();

    }


    private void setupRecyclerView() {
        recordAdapter = createRecordAdapter();

        // Shown by the adapter when it holds no records. It has text only and no icon.
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText(R.string.no_record);
        emptyView.setIconVisibility(View.GONE);

        recordAdapter.setEmptyView(emptyView);

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(recordAdapter);
    }

    protected StateRecordAdapter createRecordAdapter() {
        return new StateRecordAdapter(messages) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Every item is cast to MessageData, so the list must hold only that type.
                bindMessageData(helper, (MessageData) item);
            }

            protected void bindMessageData(BaseViewHolder helper, MessageData messageData) {
                // Every row shares the single dateFormat instance of the activity.
                helper.setText(R.id.tv_time, dateFormat.format(messageData.getUpdateTime()));
                helper.setText(R.id.tv_operation, messageData.getContent());
            }
        };
    }

    private void updateAlarmIcon() {
        if (statusIcons == null)
            return;

        // Scans every function. If several match ALARM_ON, the last one decides alarmOn.
        for (int i = 0; i < productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean functionsBean = productFunctions.get(i);

            if (functionsBean.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {
                String valueInHex = functionsBean.value;
                // Only the exact string "01" counts as on. Any other value turns the alarm off.
                alarmOn = valueInHex.equals("01");
            }
        }
        if (alarmOn) {
            int iconOn = statusIcons.getOnIcon();
            ivRadarStatus.setImageResource(iconOn);
        } else {
            int iconOff = statusIcons.getOffIcon();
            ivRadarStatus.setImageResource(iconOff);
        }


    }

    @Override
    @OnClick({R.id.iv_toolbar_right})
    public final void onRightClick(View view) {
        // Logs the device as JSON before passing it on under the key "device_vo".
        Log.e("deviceVO", JsonUtils.toJson(device3));
        Intent intent = new Intent(context, RadarDeviceDetailActivity.class);
        intent.putExtra("device_vo", device3);
        startActivity(intent);
    }


    @OnClick(R.id.tv_clear_record)
    public void onClick() {
        clearRecords();
    }

    @Override
    public void onMessage(Message msg) {

        // Only message 1 is handled. Reposting it after 3000 ms makes the reload repeat every 3
        // seconds once started.
        if (msg.what == 1) {
            Log.e("REFRESH_DATA", "REFRESH_DATA");
            loadDevice();
            loadRecords();

            this.handler.sendEmptyMessageDelayed(1, 3000);
        }

    }


    @SuppressLint("CheckResult")
    protected void loadRecords() {

        App.getApiService().findMessages(page, 20, device3.deviceId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<List<MessageData>>() {
                    @Override
                    public void onDataReceived(List<MessageData> data) {
                        handleList(data);
                    }


                    protected void handleList(List<MessageData> list) {

                        // Drops the result if the activity is closing, so no views are touched
                        // then.
                        if (isFinishing()) {
                            return;
                        }
                        // Load-more appends and ends the footer, while a refresh or first load
                        // replaces the data and ends the header.
                        if (loadingMore) {
                            recordAdapter.addData(list);
                            refreshLayout.finishLoadMore();
                        } else {
                            loadingView.setVisibility(View.VISIBLE);
                            recordAdapter.setNewData(list);
                            refreshLayout.finishRefresh();
                        }
                        LogUtils.d("page : " + page);
                        LogUtils.d("size : " + recordAdapter.getData().size());


                        // Whether more pages exist is taken from this response's page data. For
                        // example, page 2 of 3 passes true. Nothing is passed when the page data
                        // is null.
                        ResponseData.PageData pageData = response.getPage();
                        if (pageData != null)
                            refreshLayout.setEnableLoadMore(pageData.getCurPage() < pageData.getTotalPages());
                        loadingView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                        // Undoes the page++ of load-more so a retry asks for the same page, and
                        // ends the indicator as failed.
                        if (loadingMore) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishRefresh(false);
                        }
                        loadingView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable error) {
                        // Same rollback as onRequestError, but for thrown errors, followed by the
                        // base handler.
                        if (loadingMore) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishRefresh(false);
                        }
                        super.accept(error);
                    }
                });
    }

    @SuppressLint("CheckResult")
    protected void clearRecords() {
        // The dialog stays up until one of the observer callbacks dismisses it.
        LoadingDialogHelper.show(this);
        App.getApiService().deleteMessagesByDevice(device3.deviceId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        // After a successful delete, reloads page 1 in replace mode, so the list
                        // shows the server's remaining records.
                        page = 1;
                        loadingMore = false;
                        loadRecords();
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort("清空记录完成");
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        // On a request error the dialog is dismissed and a toast is shown, but the
                        // list is left as it was.
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort("清空记录失败");
                    }
                }, new RequestErrorHandler());
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
