/*
 * Lists, in a vertical RecyclerView, the CheckHomeBean records that the API service returns for a
 * fixed checkManId with rectifyState "1". bindViews sets up the adapter over checkHomes. loadData
 * and every onResume call requestCheckHomes, which shows the loading view, runs the query through
 * RxSchedulers.applySchedulers, logs the reply, and refills checkHomes for the adapter. unbinder5
 * holds the ButterKnife binding from onCreateView until onDestroyView.
 */
package com.welvino.smarthome.fragment.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.UncheckedFragmentAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class UncheckedFragment extends BaseFragment {
    Unbinder unbinder5;
    UncheckedFragmentAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * The list the adapter reads; each non-empty reply replaces its contents in place.
     */
    List<CheckHomeBean> checkHomes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_unchecked;
    }

    @Override
    protected void loadData() {
        requestCheckHomes(null, "1614133827710016000", null, null, null, null, "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same query runs on every resume, so the list is fetched again each time the fragment
        // comes back.
        requestCheckHomes(null, "1614133827710016000", null, null, null, null, "1");
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // checkHomes is still empty when the adapter is made; rows come from a later reply.
        adapter = new UncheckedFragmentAdapter(getContext(), checkHomes);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    /**
     * Does nothing until bindViews has built the adapter; an empty reply passes null here.
     */
    private void setAdapterData(List<CheckHomeBean> datas) {
        if (adapter != null) {
            adapter.setNewData(datas);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept for onDestroyView.
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv and loadingView, which the reply callbacks check before any use.
        unbinder5.unbind();
    }

    @SuppressLint("CheckResult")
    private void requestCheckHomes(String checkDate, String checkManId, String checkProgress, String count, String homeId, String page, String rectifyState) {
        // loadingView is used with no null check, so the views must be bound before this call.
        loadingView.setVisibility(View.VISIBLE);
        App.getApiService().queryCheckHomes(checkDate, checkManId, checkProgress, count, homeId, page, rectifyState)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<CheckHomeBean>>() {
                    @Override
                    public void onDataReceived(List<CheckHomeBean> getCheckHomeName) {
                        // Logs the whole reply, or "null", at error level before any check, so it
                        // also runs for replies that come after the view is gone.
                        Log.e("getCheckHomeName", String.valueOf(getCheckHomeName));
                        // Replies arriving after onDestroyView find the views cleared and are
                        // discarded.
                        if (rv == null || loadingView == null) {
                            return;
                        }
                        // For a null or empty reply the adapter gets null and the spinner hides;
                        // checkHomes keeps what it held before.
                        if (getCheckHomeName == null || getCheckHomeName.size() == 0) {
                            setAdapterData(null);
                            loadingView.setVisibility(View.GONE);
                        } else {
                            // Refilling in place: a reply of 5 records leaves checkHomes with
                            // exactly those 5, passed to the adapter.
                            checkHomes.clear();
                            checkHomes.addAll(getCheckHomeName);
                            setAdapterData(checkHomes);
                            loadingView.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRequestError(int errno, String errmsg) {
                        // ResponseObserver handles the error first; the spinner then hides if the
                        // view still exists.
                        super.onRequestError(errno, errmsg);
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                    }
                }, new RequestErrorHandler());
    }
}
