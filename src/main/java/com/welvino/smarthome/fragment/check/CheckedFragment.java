/*
 * Shows, in a vertical RecyclerView, the CheckHomeBean records that the API service returns for a
 * fixed checkManId with rectifyState "4". bindViews builds the adapter over the shared checkHomes
 * list. loadData and every onResume call requestCheckHomes. That call shows the loading view, runs
 * the query through RxSchedulers.applySchedulers, and on a reply refills checkHomes and hands it
 * to the adapter. The ButterKnife binding lives in unbinder2 from onCreateView until
 * onDestroyView.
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
import com.welvino.smarthome.adapter.check.CheckedFragmentAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class CheckedFragment extends BaseFragment {
    Unbinder unbinder2;
    @BindView(R.id.rv)
    RecyclerView rv;

    CheckedFragmentAdapter adapter;
    /**
     * Backing list for the adapter; replies are copied into it, so the adapter keeps working on
     * this same object.
     */
    List<CheckHomeBean> checkHomes = new ArrayList<>();
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragement_checked;
    }

    @Override
    protected void loadData() {
        requestCheckHomes(null , "1614133827710016000",null,null,null,null,"4");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same query runs again on every resume, so coming back to this screen reloads the
        // list.
        requestCheckHomes(null , "1614133827710016000",null,null,null,null,"4");
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // checkHomes is still empty here; rows appear only after a reply fills it.
        adapter = new CheckedFragmentAdapter(getContext(),checkHomes);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    /**
     * Does nothing until bindViews has made the adapter; an empty reply passes null here.
     */
    private void setAdapterData( List<CheckHomeBean> datas ) {
        if (adapter != null) {
            adapter.setNewData(datas);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view from BaseFragment and keeps the Unbinder for
        // onDestroyView.
        unbinder2 = ButterKnife.bind(this, view);
        return  view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rv and loadingView are null, which the reply callbacks check before touching
        // them.
        unbinder2.unbind();
    }

    @SuppressLint("CheckResult")
    private void requestCheckHomes(String checkDate, String checkManId, String checkProgress, String count, String homeId, String page, String rectifyState) {
        // loadingView is used with no null check, so this call needs the views to be bound
        // already.
        loadingView.setVisibility(View.VISIBLE);
        App.getApiService().queryCheckHomes(checkDate ,  checkManId ,  checkProgress ,  count ,  homeId ,  page ,  rectifyState)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<CheckHomeBean>>(){
                    @Override
                    public void onDataReceived(List<CheckHomeBean> getCheckHomeName) {
                        // A reply that arrives after onDestroyView finds the views cleared and is
                        // dropped.
                        if (loadingView == null || rv == null) {
                            return;
                        }
                        // Null or empty reply: the adapter gets null and the spinner hides, but
                        // checkHomes and the visibility of rv are left as they were.
                        if(getCheckHomeName == null || getCheckHomeName.size() == 0){
                            setAdapterData(null);
                            loadingView.setVisibility(View.GONE);
                        }else {
                            // Clearing and then adding keeps the list the adapter was built on; a
                            // reply of 3 items leaves checkHomes with exactly those 3.
                            checkHomes.clear();
                            checkHomes.addAll(getCheckHomeName);
                            setAdapterData(checkHomes);
                            loadingView.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onRequestError(int errno, String errmsg) {
                        // ResponseObserver handles the error first; then the spinner hides only if
                        // the view is still bound.
                        super.onRequestError(errno, errmsg);
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }

                    }
                },new RequestErrorHandler());
    }
}
