package com.welvino.smarthome.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.smarthome.R;

import butterknife.BindView;

/**
 * A fragment showing one list of T with pull-to-refresh: rows are filled by
 * {@link #convert(BaseViewHolder, Object)} from the row layout {@link #getItemLayoutResId()}.
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /** The page the list loads next, and whether it loads page by page. */
    protected int page;
    protected boolean paged;
    private int firstPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    protected abstract int getItemLayoutResId();

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutResId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                BaseListFragment.this.convert(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        setRefreshConfig(isRefreshable(), isLoadMoreEnabled());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                BaseListFragment.this.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                BaseListFragment.this.onLoadMore();
            }
        });
        if (topBar != null && topBar.mRightText != null) {
            topBar.mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleButtonClick();
                }
            });
        }
    }

    /**
     * @param firstPage the page the list starts from
     * @param paged     whether the list loads page by page
     */
    protected void setPageConfig(int firstPage, boolean paged) {
        this.page = firstPage;
        this.firstPage = firstPage;
        this.paged = paged;
    }

    /** Turns pull-to-refresh and load-more on or off. */
    protected void setRefreshConfig(boolean refreshEnabled, boolean loadMoreEnabled) {
        refreshLayout.setEnableRefresh(refreshEnabled);
        refreshLayout.setEnableLoadMore(loadMoreEnabled);
    }

    /** Ends a running refresh or load-more. */
    protected void stopLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public boolean isEmptyViewEnabled() {
        return true;
    }

    /** Pull-to-refresh: loads the list again from its first page. */
    protected void onRefresh() {
        page = firstPage;
        onLoadMore();
    }

    protected void onLoadMore() {
    }

    protected void onRetry() {
    }

    /** The first load: as a retry of the empty list, unless the subclass loads otherwise. */
    @Override
    protected void loadData() {
        onRetry();
    }

    /** The toolbar's right button. */
    protected void onTitleButtonClick() {
    }
}
