/*
 * Shows a device's messages page by page on the shared record screen from StateRecodeActivity.
 * readArguments takes the DeviceVO from the "device_vo" extra, and the adapter shows each
 * message's update time and content. loadRecords asks for 20 messages of that device per page. It
 * appends them on load-more or replaces the list on refresh, then allows further loading only
 * while pages remain. On error, the refresh or load-more finishes as failed before the base error
 * handler runs.
 */
package com.welvino.smarthome.activity.device.detail;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.StateRecordAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.MessageData;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.StatisticsPeriod;

import java.text.SimpleDateFormat;
import java.util.List;

public class SOSRecordActivity extends StateRecodeActivity<MessageData> {
    private DeviceVO device;
    /**
     * Month and day are not zero-padded, and hours use the two-digit 24-hour form.
     */
    private SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // loadRecords dereferences device, so this extra has to be present before the first load.
        device = (DeviceVO) bundle.get("device_vo");
    }

    @Override
    protected StateRecordAdapter createAdapter() {
        // records is the list that initList creates just before it calls createAdapter.
        return new StateRecordAdapter<MessageData>(records) {
            @Override
            protected void convert(BaseViewHolder helper, MessageData data) {
                bindItem(helper,data);
            }
            protected void bindItem(BaseViewHolder holder, MessageData data){
                holder.setText(R.id.tv_time, dateFormat.format(data.getUpdateTime()));
                holder.setText(R.id.tv_operation,data.getContent());
            }
        };
    }

    @Override
    protected void loadRecords(StatisticsPeriod range) {
        // Every range, including TODAY, THIS_WEEK and THIS_MONTH, falls through to default, so the
        // chosen range does not change the request.
        switch (range) {
            case ALL_RECORD:
            default:
                // pageNumber is 1 on the first load and on refresh, and it is raised before each
                // load-more. For example, the second load-more asks for page 3 with 20 items.
                App.getApiService().findMessages(pageNumber, 20, device.deviceId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver<List<MessageData>>() {
                            @Override
                            public void onDataReceived(List<MessageData> data) {
                                onPageLoaded(data);
                            }
                            public void onPageLoaded(List<MessageData> datas) {
                                // A response that arrives after the screen starts closing is
                                // dropped without touching the list or the refresh layout.
                                if (isFinishing()){
                                    return;
                                }
                                // The base class sets isLoadMore before the request. Load-more
                                // appends the data, while refresh or a range change replaces it.
                                if(isLoadMore){
                                    adapter.addData(datas);
                                    refreshLayout.finishLoadMore();
                                }else {
                                    adapter.setNewData(datas);
                                    refreshLayout.finishRefresh();
                                }
                                LogUtils.d("page : " + pageNumber);
                                LogUtils.d("size : " + adapter.getData().size());
                                // Page info comes from this response, and is skipped when
                                // absent. The flag is true only while curPage is below
                                // totalPages: page 2 of 3 gives true, and 3 of 3 gives false.
                                ResponseData.PageData pageData = response.getPage();
                                if(pageData!=null) {
                                    refreshLayout.setEnableLoadMore(pageData.getCurPage()>=pageData.getTotalPages()?false:true);
                                }
                            }
                        }, new RequestErrorHandler(){
                            @Override
                            public void accept(Throwable e) {
                                // Ends the same kind of request that was started, with success
                                // false, so the refresh or load-more indicator stops.
                                if (isLoadMore){
                                    refreshLayout.finishLoadMore(false);
                                }else {
                                    refreshLayout.finishRefresh(false);
                                }
                                super.accept(e);
                            }
                        });
                break;
        }
    }
}
