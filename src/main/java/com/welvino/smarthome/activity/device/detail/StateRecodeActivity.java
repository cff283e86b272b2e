/*
 * Base screen for paged state records. It sets up the list, pull-to-refresh, load-more and a range
 * dialog, and leaves the adapter and the request to subclasses through createAdapter and
 * loadRecords. The paging state is pageNumber and isLoadMore, and every trigger sets it before
 * calling loadRecords. The subclass then knows which page to request and whether to replace or
 * append. initToolbar needs the views bound, because it builds the list, starts the first load and
 * only then attaches the refresh listeners.
 */
package com.welvino.smarthome.activity.device.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.StateRecordAdapter;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.dialog.SelectDateDialog;
import com.welvino.smarthome.model.StatisticsPeriod;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class StateRecodeActivity<T> extends BaseActivity {
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.rcl_state_record)
    RecyclerView rclStateRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the range last picked in the dialog, which refresh and load-more reuse. It starts at
     * ALL_RECORD.
     */
    StatisticsPeriod recordRange = StatisticsPeriod.ALL_RECORD;
    /**
     * Created on the first tap on the time label and reused afterwards.
     */
    SelectDateDialog dateDialog;

    List<T> records;
    StateRecordAdapter<T> adapter;
    /**
     * A page index starting at 1. It is reset to 1 on refresh and on a range change, and raised by
     * one on load-more.
     */
    protected int pageNumber=1;
    /**
     * True only for load-more requests. Subclasses use it to choose between append and replace,
     * and between finishLoadMore and finishRefresh.
     */
    protected boolean isLoadMore;
    @Override
    public int getLayoutId() {
        return R.layout.activity_state_recode;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getResources().getString(R.string.state_record));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclStateRecord.setLayoutManager(layoutManager);
        AppHelper.addDivider(rclStateRecord);
        // initList runs before initRefresh, so the first load is already started before the
        // refresh and load-more listeners exist.
        initList();
        initRefresh();
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber=1;
                isLoadMore = false;
                loadRecords(recordRange);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the first load-more after the initial load asks
                // for page 2.
                pageNumber++;
                isLoadMore = true;
                loadRecords(recordRange);
            }
        });
    }
    private void initList() {
        records = new ArrayList<>();
        adapter = createAdapter();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText(R.string.no_data);
        emptyView.setIconVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        rclStateRecord.setAdapter(adapter);
        // The first load always uses ALL_RECORD, which matches recordRange's starting value.
        loadRecords(StatisticsPeriod.ALL_RECORD);
    }

    protected abstract StateRecordAdapter<T> createAdapter();

    @OnClick(R.id.tv_record_time)
    public void onViewClicked() {
        if (dateDialog == null) {
            dateDialog = new SelectDateDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the four menu items saves the new range, resets paging to a fresh
                    // first page and reloads. A click outside these ids changes nothing and only
                    // shows the toast and closes the dialog.
                    switch (v.getId()) {
                        case R.id.item_all_record:
                            recordRange = StatisticsPeriod.ALL_RECORD;
                            pageNumber = 1;
                            isLoadMore = false;
                            loadRecords(recordRange);
                            break;
                        case R.id.item_today:
                            recordRange = StatisticsPeriod.TODAY;
                            pageNumber = 1;
                            isLoadMore = false;
                            loadRecords(recordRange);
                            break;
                        case R.id.item_this_week:
                            recordRange = StatisticsPeriod.THIS_WEEK;
                            pageNumber = 1;
                            isLoadMore = false;
                            loadRecords(recordRange);
                            break;
                        case R.id.item_this_month:
                            recordRange = StatisticsPeriod.THIS_MONTH;
                            pageNumber = 1;
                            isLoadMore = false;
                            loadRecords(recordRange);
                            break;
                    }
                    // Shows the range now in effect, which is the previous one if the click
                    // matched no case.
                    ToastUtils.showShort(recordRange.getDesc());
                    dateDialog.dismiss();

                }
            });
        }
        dateDialog.show();
    }

    protected abstract void loadRecords(StatisticsPeriod recordRange);
}
