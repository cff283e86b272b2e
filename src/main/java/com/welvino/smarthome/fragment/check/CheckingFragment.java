/*
 * Lists, in a vertical RecyclerView, the CheckHomeBean records that the API service returns for a
 * fixed checkManId with rectifyState "2". The adapter is created over checkHomes in bindViews.
 * loadData and each onResume call requestCheckHomes, which shows the loading view, runs the query
 * through RxSchedulers.applySchedulers, and on a reply refills checkHomes for the adapter.
 * unbinder3 holds the ButterKnife binding from onCreateView until onDestroyView.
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
import com.welvino.smarthome.adapter.check.CheckingFragmentAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class CheckingFragment extends BaseFragment {
    Unbinder unbinder3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    CheckingFragmentAdapter adapter;
    /**
     * Shared by the adapter and the reply handler; it is refilled in place rather than replaced.
     */
    List<CheckHomeBean> checkHomes = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragement_checking;
    }

    @Override
    protected void loadData() {
        requestCheckHomes(null , "1614133827710016000",null,null,null,null,"2");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same request again on every resume, in addition to the one from loadData.
        requestCheckHomes(null , "1614133827710016000",null,null,null,null,"2");
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // The adapter starts on the empty checkHomes list; rows come only from a later reply.
        adapter = new CheckingFragmentAdapter(getContext(),checkHomes);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    /**
     * Skips the update while the adapter is still null, that is, before bindViews.
     */
    private void setAdapterData( List<CheckHomeBean> datas ) {
        if (adapter != null) {
            adapter.setNewData(datas);
        }
    }

    @SuppressLint("CheckResult")
    private void requestCheckHomes(String checkDate, String checkManId, String checkProgress, String count, String homeId, String page, String rectifyState) {
        // loadingView is used with no null check, so the views must already be bound when this
        // runs.
        loadingView.setVisibility(View.VISIBLE);
        App.getApiService().queryCheckHomes(checkDate ,  checkManId ,  checkProgress ,  count ,  homeId ,  page ,  rectifyState)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<CheckHomeBean>>(){
                    @Override
                    public void onDataReceived(List<CheckHomeBean> getCheckHomeName) {
                        // The reply may arrive after onDestroyView has nulled the views; it is
                        // then ignored.
                        if (loadingView == null || rv == null) return;
                        // A null or empty reply gives the adapter null and hides the spinner,
                        // while checkHomes keeps its old contents.
                        if(getCheckHomeName == null || getCheckHomeName.size() == 0){
                            setAdapterData(null);
                            loadingView.setVisibility(View.GONE);
                        }else {
                            // Refilling in place: a reply of 2 records leaves checkHomes holding
                            // just those 2, and they go to the adapter.
                            checkHomes.clear();
                            checkHomes.addAll(getCheckHomeName);
                            setAdapterData(checkHomes);
                            loadingView.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onRequestError(int errno, String errmsg) {
                        // Runs the base error handling, then hides the spinner if the view is
                        // still bound.
                        super.onRequestError(errno, errmsg);
                        if (loadingView != null) loadingView.setVisibility(View.GONE);

                    }
                },new RequestErrorHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear these fields.
        unbinder3 = ButterKnife.bind(this, view);
        return  view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv and loadingView, which the reply callbacks test before using them.
        unbinder3.unbind();
    }
}
