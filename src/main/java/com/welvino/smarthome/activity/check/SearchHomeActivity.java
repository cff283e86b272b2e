/*
 * Search screen for houses. initToolbar binds the views and hands the list to SearchHomeAdapter.
 * The search button sends the trimmed box text to searchHomes, which asks the backend through
 * App.getApiService(). The answer is copied into checkHomes, the list the adapter holds, and the
 * adapter is refreshed. The empty label shows whenever that list ends up empty.
 */
package com.welvino.smarthome.activity.check;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.SearchHomeAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the community's houses by house number. Tapping one makes it App's check home and closes
 * this screen (SearchHomeAdapter).
 */
public class SearchHomeActivity extends BaseActivity {

    EditText etSearch;
    TextView tvEmpty;
    RecyclerView rv;

    SearchHomeAdapter adapter;
    /**
     * This is the same list object given to the adapter, so each search clears and refills it in
     * place instead of replacing it.
     */
    List<CheckHomeBean> checkHomes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_home;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.search_home);
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        rv = findViewById(R.id.rv);
        adapter = new SearchHomeAdapter(this, checkHomes);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped. An empty box still sends a request, with an
                // empty house number.
                searchHomes(etSearch.getText().toString().trim());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void searchHomes(String houseNo) {
        // The house number goes in the fifth argument position and the other filters are left
        // null. Threading is left to RxSchedulers.applySchedulers().
        App.getApiService().queryCheckHomes(null, "1614133827710016000", null, null, houseNo, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<CheckHomeBean>>() {
                    @Override
                    public void onDataReceived(List<CheckHomeBean> homes) {
                        // Clearing first means a null or empty answer leaves no rows from the
                        // previous search. It also makes the empty label show below.
                        checkHomes.clear();
                        if (homes != null) checkHomes.addAll(homes);
                        adapter.setNewData(checkHomes);
                        tvEmpty.setVisibility(checkHomes.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new RequestErrorHandler());
    }
}
