/*
 * Follows a house check while it runs. It polls the backend for device results, shows them in a
 * list with a progress line, and lets the user stop the wait or go on to the result screen.
 * initToolbar reads the check home from App, sets up the list and makes the first query. Each
 * successful reply schedules the next query on the handler after REFRESH_MILLIS, until there are
 * as many results as the home has devices. Stopping asks the backend to end the check and then
 * queries again, and onDestroy removes any pending refresh.
 */
package com.welvino.smarthome.activity.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.CheckDetailAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.bean.check.CheckingResult;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A check under way for App's check home: shows the devices' results as they answer, stops the
 * wait for the silent ones, or finishes to the result screen.
 */
public class CheckingActivity extends BaseActivity {

    /** How often the results are asked for again while the screen is open. */
    private static final long REFRESH_MILLIS = 3000;

    TextView tvHomeName;
    TextView tvProgress;
    RecyclerView rv;

    CheckDetailAdapter adapter;
    /**
     * The same list instance is shared with the adapter and refilled in place on each reply, not
     * replaced.
     */
    List<CheckingResult.DeviceCheckResultsBean> deviceResults = new ArrayList<>();
    CheckHomeBean checkHome;
    /**
     * Read once at creation and multiplied by 60 before it is sent, so a stored 5 goes out as 300;
     * it is 0 when nothing is stored.
     */
    private int checkTime = SPUtils.getInstance().getInt("check_time", 0);
    private final Handler handler = new Handler();
    /**
     * Held as one field so that this exact instance can be removed from the handler before each
     * query and in onDestroy.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            queryCheckResults();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_checking;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.checking);
        tvHomeName = findViewById(R.id.tv_home_name);
        tvProgress = findViewById(R.id.tv_progress);
        rv = findViewById(R.id.rv);
        findViewById(R.id.tv_stop).setOnClickListener(this::onClick);
        findViewById(R.id.tv_finish).setOnClickListener(this::onClick);
        // The check home must have been set in App before this screen opens, because the lines
        // below dereference it at once.
        checkHome = App.getInstance().getCheckHome();
        tvHomeName.setText(checkHome.getBuildingHouseName() + "房");
        adapter = new CheckDetailAdapter(this, deviceResults);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        queryCheckResults();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_stop:
                stopCheckTask();
                break;
            case R.id.tv_finish:
                Bundle bundle = new Bundle();
                bundle.putString("buildingHouseCode", checkHome.getBuildingHouseCode());
                ActivityNavigator.startActivity(this, CheckResultActivity.class, bundle);
                // Closing the screen means back from the result screen does not return here; the
                // refresh still pending on the handler is removed in onDestroy.
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void queryCheckResults() {
        // Clears any waiting refresh first, so a query started by stop does not run alongside a
        // second polling chain.
        handler.removeCallbacks(refresh);
        App.getApiService().queryCheckedResult(checkHome.getBuildingHouseCode(), null, null, null, null,
                        null, null, null, null, null, checkTime * 60)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<CheckingResult>() {
                    @Override
                    public void onDataReceived(CheckingResult result) {
                        deviceResults.clear();
                        // Clear followed by addAll makes the rows show only what the latest reply
                        // holds.
                        deviceResults.addAll(result.getDeviceCheckResults());
                        adapter.setNewData(deviceResults);
                        // The progress line shows answered results against the home's device
                        // count, plus the reply's online and control counts; with 3 of 8 answered,
                        // polling goes on.
                        tvProgress.setText(getString(R.string.check_progress, deviceResults.size(),
                                checkHome.getDeviceCount(), result.getOnlineCount(), result.getControlCount()));
                        // Asked again until every device has answered.
                        if (!isFinishing() && !isDestroyed() && deviceResults.size() < checkHome.getDeviceCount()) {
                            // The finishing and destroyed checks stop a reply that arrives late
                            // from scheduling a new refresh after onDestroy has removed the
                            // callback.
                            handler.postDelayed(refresh, REFRESH_MILLIS);
                        }
                    }
                }, new RequestErrorHandler());
    }

    /** Ends the wait: devices that have not answered are recorded as failed. */
    @SuppressLint("CheckResult")
    private void stopCheckTask() {
        // Sends the same house code and the same checkTime * 60 value as the query, so both calls
        // describe the same check.
        App.getApiService().stopCheck(checkHome.getBuildingHouseCode(), null, null, null, null, null, checkTime * 60)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onDataReceived(String msg) {
                        ToastUtils.showShort(msg);
                        // Querying right after the stop updates the rows, and it restarts polling
                        // if there are still fewer results than devices.
                        queryCheckResults();
                    }
                }, new RequestErrorHandler());
    }

    @Override
    protected void onDestroy() {
        // Removes a refresh still waiting on the handler so that no query starts for a destroyed
        // screen.
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }
}
