/*
 * Shows the stored outcome of one past check for a device. readArguments takes the serial, check
 * tag and check time from the launching Bundle, and initToolbar sends the first two to
 * findCheckHistoryDetail and attaches a CheckDetailAdapter over the shared checkResults list. The
 * response fills the header counters, the status label and the list only when it carries at least
 * one device result; otherwise the adapter is handed null. A loading dialog covers the request and
 * is dismissed on both success and error.
 */
package com.welvino.smarthome.activity.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.CheckDetailAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.check.CheckingResult;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailActivity extends BaseActivity {

    /**
     * Read from the Bundle keys "sn", "checkTag" and "checkTime". The first two select the record
     * on the server; the third is only displayed.
     */
    private String deviceSn;
    private String checkTag;
    private String checkTime;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        deviceSn = arguments.getString("sn");
        checkTag = arguments.getString("checkTag");
        checkTime = arguments.getString("checkTime");
        Log.e("sn",deviceSn);
        Log.e("checkTag",checkTag);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_check_house)
    TextView tvCheckHouse;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_online_number)
    TextView tvOnlineNumber;
    @BindView(R.id.tv_control_number)
    TextView tvControlNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;

    CheckDetailAdapter adapter;
    /**
     * Backing list shared with the adapter. Each non-empty response clears and refills it in
     * place, so the adapter keeps the same list object.
     */
    List<CheckingResult.DeviceCheckResultsBean> checkResults = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_detail;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts the request with the values read in readArguments, then wires the list to the
        // adapter. showResults pushes data only once adapter is non-null.
        loadCheckResults(deviceSn, checkTag);
        adapter = new CheckDetailAdapter(this, checkResults);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ButterKnife.bind runs first so the bound fields exist. Clearing the translucent flag and
        // adding the bar-background flag let setStatusBarColor take effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态是Flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.login_btn_unclick));
    }

    /**
     * An empty response passes null straight to setNewData, leaving the adapter to decide how to
     * render it.
     */
    private void showResults(List<CheckingResult.DeviceCheckResultsBean> results) {
        if (adapter != null) {
            adapter.setNewData(results);
        }
    }

    @SuppressLint("CheckResult")
    private void loadCheckResults(String deviceSn,String checkTag) {
        LoadingDialogHelper.show(this);
        // The observer casts the payload to CheckingResult, and RequestErrorHandler is passed as
        // the second subscribe argument.
        App.getApiService().findCheckHistoryDetail(deviceSn,checkTag)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                           @Override
                           public void onDataReceived(Object data) {
                               handleResult((CheckingResult) data);
                           }

                           // Fills the header from one response. The device count is the size of
                           // the result list, so 3 entries show "3", while the online and control
                           // counts come from server fields. The time label shows the checkTime
                           // argument, not a server value.
                           public void handleResult(CheckingResult result) {
                               LoadingDialogHelper.dismiss();

                               if (result.getDeviceCheckResults() != null && result.getDeviceCheckResults().size() != 0) {
                                   tvHomeName.setText(result.getExcelTemplate().getBuildingHouseName() + "房");
                                   tvDeviceNumber.setText(result.getDeviceCheckResults().size() + "");
                                   tvOnlineNumber.setText(result.getOnlineCount() + "");
                                   tvControlNumber.setText(result.getControlCount() + "");
                                   tvTime.setText(checkTime);
                                   // Codes "1" to "4" map to not accepted, being accepted, pending
                                   // rectification and accepted. Any other code leaves the label
                                   // as it was.
                                   switch (result.getCheckStatus()){
                                       case "1":tvCheckStatus.setText("未验收");break;
                                       case "2":tvCheckStatus.setText("验收中");break;
                                       case "3":tvCheckStatus.setText("待整改");break;
                                       case "4":tvCheckStatus.setText("验收通过");break;
                                   }
                                   checkResults.clear();
                                   checkResults.addAll(result.getDeviceCheckResults());
                                   showResults(checkResults);
                               } else {
                                   // With no device results the header is left untouched and only
                                   // the list is cleared.
                                   showResults(null);
                               }
                           }

                            @Override
                            public void onRequestError(int code, String error) {
                                // The dialog is dismissed before delegating, so the spinner closes
                                // whatever the base handler does.
                                LoadingDialogHelper.dismiss();
                                super.onRequestError(code, error);
                            }
                       },
                        new RequestErrorHandler());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
