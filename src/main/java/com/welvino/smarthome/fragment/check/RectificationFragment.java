/*
 * Shows, in a vertical RecyclerView, the CheckHomeBean records that the API service returns for a
 * fixed checkManId with rectifyState "3". bindViews makes the adapter over checkHomes. loadData
 * and every onResume trigger requestCheckHomes, which shows the loading view, runs the query
 * through RxSchedulers.applySchedulers, and on a reply refills checkHomes and passes it to the
 * adapter. unbinder4 keeps the ButterKnife binding from onCreateView to onDestroyView.
 */
package com.welvino.smarthome.fragment.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.RectificationFragmentAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class RectificationFragment extends BaseFragment {
    Unbinder unbinder4;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    RectificationFragmentAdapter adapter;
    /**
     * The adapter's list; replies are copied into this same object instead of replacing it.
     */
    List<CheckHomeBean> checkHomes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_rectification;
    }

    @Override
    protected void loadData() {
        requestCheckHomes(null , "1614133827710016000",null,null,null,null,"3");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the request on each resume, so the list reloads whenever the screen returns.
        requestCheckHomes(null , "1614133827710016000",null,null,null,null,"3");
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // The adapter is built while checkHomes is empty; rows appear once a reply has been copied
        // in.
        adapter = new RectificationFragmentAdapter(getContext(),checkHomes);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    /**
     * No effect before bindViews has created the adapter; null is passed when a reply is empty.
     */
    private void setAdapterData( List<CheckHomeBean> datas ) {
        if (adapter != null) {
            adapter.setNewData(datas);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to BaseFragment's root view and stores the Unbinder for
        // onDestroyView.
        unbinder4 = ButterKnife.bind(this, view);
        return  view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the reply callbacks see rv and loadingView as null and stop early.
        unbinder4.unbind();
    }

    @SuppressLint("CheckResult")
    private void requestCheckHomes(String checkDate, String checkManId, String checkProgress, String count, String homeId, String page, String rectifyState) {
        // Needs loadingView already bound, since it is used here without a check.
        loadingView.setVisibility(View.VISIBLE);
        App.getApiService().queryCheckHomes(checkDate ,  checkManId ,  checkProgress ,  count ,  homeId ,  page ,  rectifyState)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<CheckHomeBean>>(){
                    @Override
                    public void onDataReceived(List<CheckHomeBean> getCheckHomeName) {
                        // Drops a reply that arrives after the views have been unbound.
                        if (loadingView == null || rv == null) {
                            return;
                        }
                        // A null or empty reply sets null on the adapter and hides the spinner;
                        // checkHomes and rv's visibility are not touched.
                        if(getCheckHomeName == null || getCheckHomeName.size() == 0){
                            setAdapterData(null);
                            loadingView.setVisibility(View.GONE);
                        }else {
                            // Clear and addAll keep the adapter's list; a reply of 4 records
                            // leaves checkHomes with those 4 only.
                            checkHomes.clear();
                            checkHomes.addAll(getCheckHomeName);
                            setAdapterData(checkHomes);
                            loadingView.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onRequestError(int errno, String errmsg) {
                        // Base error handling runs first; the spinner then hides only while the
                        // view is bound.
                        super.onRequestError(errno, errmsg);
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                    }
                },new RequestErrorHandler());
    }
}
