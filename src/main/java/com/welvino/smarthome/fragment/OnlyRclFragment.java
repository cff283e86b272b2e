/*
 * Abstract base fragment that holds a RecyclerView, a SmartRefreshLayout and a LoadingView bound
 * by id. It calls the subclass's refreshData each time the fragment may have become visible: on a
 * visible user hint, on being unhidden, and on every resume.
 */
package com.welvino.smarthome.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.views.LoadingView;

public abstract class OnlyRclFragment<T, K extends BaseViewHolder> extends BaseFragment {
    @BindView(R.id.rcl)
    protected RecyclerView rcl;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    protected LoadingView loadingView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Android can deliver this hint before the view exists, so refreshData must cope with
        // unbound, null views.
        if(isVisibleToUser){

            refreshData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            refreshData();
        }
    }

    /**
     * This runs even when the fragment is already visible, so refreshData can run twice in a row
     * with a visibility callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Subclasses put the reload here.
     */
    protected abstract void refreshData();
}
