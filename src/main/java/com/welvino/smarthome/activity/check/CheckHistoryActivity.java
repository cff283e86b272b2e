/*
 * Lists past checks for one house. readArguments copies six location and device values from the
 * Bundle, and initToolbar sends all of them to findCheckHistory and wires a CheckHistoryAdapter
 * over the shared histories list. The response either fills that list and reveals the
 * RecyclerView, or clears the adapter. The LoadingView is shown before the request and hidden on
 * the empty, non-empty and error outcomes alike.
 */
package com.welvino.smarthome.activity.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.CheckHistoryAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.check.CheckHistoryBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Filled by readArguments from Bundle keys of the same names and passed to the request in this
     * order. buildingHouseNo arrives in loadHistory as housewareNo.
     */
    String buildingHouseCode;
    String communityCode;
    String buildingIndexName;
    String unitName;
    String buildingHouseNo;
    String sn;

    CheckHistoryAdapter adapter;
    /**
     * Cleared and refilled in place, so the adapter keeps pointing at the same list.
     */
    List<CheckHistoryBean> histories = new ArrayList<>();

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        buildingHouseCode = arguments.getString("buildingHouseCode");
        communityCode = arguments.getString("communityCode");
        buildingIndexName = arguments.getString("buildingIndexName");
        unitName = arguments.getString("unitName");
        buildingHouseNo = arguments.getString("buildingHouseNo");
        sn = arguments.getString("sn");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_history;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon goes back and also finishes this activity explicitly.
                onBackPressed();
                finish();
            }
        });

        loadHistory(buildingHouseCode, communityCode, buildingIndexName, unitName, buildingHouseNo, sn);
        adapter = new CheckHistoryAdapter(this, histories);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态是Flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.login_btn_unclick));
    }

    private void showHistories(List<CheckHistoryBean> histories) {
        if (adapter != null) {
            adapter.setNewData(histories);
        }
    }

    @SuppressLint("CheckResult")
    private void loadHistory(String houseCode, String communityCode, String buildingIndexName,
                             String unitName, String housewareNo, String sn) {
        loadingView.setVisibility(View.VISIBLE);
        App.getApiService().findCheckHistory(houseCode, communityCode, buildingIndexName, unitName, housewareNo, sn)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                           @SuppressWarnings({"unchecked"})
                           @Override
                           public void onDataReceived(Object data) {
                               onListReceived((List<CheckHistoryBean>) data);
                           }

                           public void onListReceived(List data) {
                               // A null or empty list takes the early return, so the title stays
                               // as laid out and rv keeps its layout visibility.
                               if (data == null || data.size() == 0) {
                                   showHistories(null);
                                   loadingView.setVisibility(View.GONE);
                                   return;
                               }
                               // Concatenates building, unit and house number, then adds 房; for
                               // example "A", "2" and "301" give "A2301房".
                               tvHomeName.setText(buildingIndexName + unitName + housewareNo + "房");
                               histories.clear();
                               histories.addAll(data);
                               showHistories(histories);
                               loadingView.setVisibility(View.GONE);
                               // rv is made visible only here, after data has been put into the
                               // adapter.
                               rv.setVisibility(View.VISIBLE);
                           }
                            @Override
                            public void onRequestError(int code, String msgError) {
                                super.onRequestError(code, msgError);
                                // Hides the loader after the base error handling; rv visibility is
                                // not changed.
                                loadingView.setVisibility(View.GONE);
                            }
                       },
                        new RequestErrorHandler());
    }
}
