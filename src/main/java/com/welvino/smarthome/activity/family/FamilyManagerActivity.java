/*
 * Lists the user's families and opens the detail screen for a tapped one, or the create screen
 * from the bottom button. The list is fetched with findHomes for page 1 and size 10000 on every
 * resume, on pull-to-refresh and whenever a 10001 event arrives; each result replaces the
 * adapter's data. The tapped FamilyData is passed under "family_data", the key
 * FamilyInformationActivity reads.
 */
package com.welvino.smarthome.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

/**
 * 家庭管理
 */

public class FamilyManagerActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;

    private FamilyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so onMessageEvent can reload after a family is
        // edited.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getString(R.string.family_manager));
        btnBottom.setText(R.string.add_new_family);

        adapter = new FamilyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is passed as Serializable and FamilyInformationActivity casts it back
                // to FamilyData.
                Intent intent = new Intent(context,FamilyInformationActivity.class);
                intent.putExtra("family_data", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        AppHelper.addDivider(recyclerView);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFamilies();
        // The refresh indicator closes after a fixed 1000 ms delay, not when the load finishes.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    protected void onResume() {
        // Loading on each resume shows changes made on screens opened from here, such as a created
        // or deleted family.
        loadFamilies();
        super.onResume();
    }

    private void loadFamilies() {
        // Page 1 with size 10000 asks for the whole list in one request; errors go to the default
        // RequestErrorHandler.
        App.getApiService()
                .findHomes(1, 10000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<FamilyData>>() {
                    @Override
                    public void onDataReceived(List<FamilyData> data) {
                        adapter.setNewData(data);
                    }
                }, new RequestErrorHandler());
    }

    @OnClick(R.id.btn_bottom)
    public void showAddFamilyDialog() {
        ActivityNavigator.start(this, CreateFamilyActivity.class);
    }

    /**
     * Only code 10001, posted after a family is modified, triggers a reload. Other codes such as
     * 10003 are ignored here, and the next resume reloads anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        if (resultHolder.getCode() == 10001) {
            loadFamilies();
        }
    }

    /**
     * Shows each family as one item_family row holding its home name.
     */
    private class FamilyAdapter extends BaseQuickAdapter<FamilyData, BaseViewHolder> {

        public FamilyAdapter() {
            super(R.layout.item_family);
        }

        @Override
        protected void convert(BaseViewHolder holder, FamilyData item) {
            holder.setText(R.id.tv_item_name, item.getHomeName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_manager;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
