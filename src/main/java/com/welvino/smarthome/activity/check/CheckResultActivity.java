/*
 * Shows the outcome of the check just run on a house and lets the user either mark it for
 * rectification or accept it. initToolbar queries results for the Bundle's buildingHouseCode, or
 * for App's check-home code when that value is null or empty, and passes the stored check_time
 * times 60. A non-empty response fills the counters, is kept in checkingResult and on App, and
 * gets a fresh CheckResultAdapter. Either button rewrites the status on that same object and its
 * template and submits it; the screen finishes after a successful submit.
 */
package com.welvino.smarthome.activity.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.check.CheckResultAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.check.CheckingResult;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckResultActivity extends BaseActivity {

    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_online_number)
    TextView tvOnlineNumber;
    @BindView(R.id.tv_control_number)
    TextView tvControlNumber;
    @BindView(R.id.tv_rectification)
    TextView tvRectification;
    @BindView(R.id.tv_check_access)
    TextView tvCheckAccess;

    /**
     * Created only when a non-empty response arrives, so before that showResults does nothing.
     */
    CheckResultAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Backing list for the adapter, cleared and refilled on each non-empty response.
     */
    List<CheckingResult.DeviceCheckResultsBean> deviceResults = new ArrayList<>();

    String buildingHouseCode;
    /**
     * Read once when the activity object is created. With no stored value it defaults to 0, so the
     * interval sent is 0.
     */
    private int checkTime = SPUtils.getInstance().getInt("check_time", 0);

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        buildingHouseCode = arguments.getString("buildingHouseCode");
    }

    /**
     * Null until a response with device results arrives; while it is null, the click handler
     * ignores both buttons.
     */
    CheckingResult checkingResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_result;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Null and empty codes are treated alike and fall back to App's check home. Only the house
        // code and the interval are sent, with the other nine filters null; a stored check_time of
        // 5 gives an interval of 300.
        if (buildingHouseCode == null || "".equals(buildingHouseCode)) {
            queryCheckResults(App.getInstance().getCheckHome().getBuildingHouseCode(),
                    null, null, null, null, null, null, null, null, null,
                    checkTime*60);
        } else {
            queryCheckResults(buildingHouseCode, null, null,
                    null, null, null, null, null, null, null,
                    checkTime*60);

        }
        // Only the layout manager is set here; the adapter is attached later, in the response
        // handler.
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_rectification, R.id.tv_check_access})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rectification:
                // Works on the result of this screen's last non-empty query. "3" is the code
                // CheckDetailActivity labels 待整改.
                if (checkingResult == null) break;
                checkingResult.setCheckStatus("3");
                checkingResult.getExcelTemplate().setCheckStatus("3");
                Log.e("checkingResult",checkingResult.toString());
                submitCheckResult(checkingResult);
                break;
            case R.id.tv_check_access:
                // Accepting uses code "4", which the detail screen shows as 验收通过. The object is
                // otherwise unchanged from the query.
                if (checkingResult == null) break;
                checkingResult.setCheckStatus("4");
                checkingResult.getExcelTemplate().setCheckStatus("4");
                Log.e("checkingResult",checkingResult.toString());
                submitCheckResult(checkingResult);
                break;
        }
    }

    private void showResults(List<CheckingResult.DeviceCheckResultsBean> results) {
        if (adapter != null) {
            adapter.setNewData(results);
        }
    }

    @SuppressLint("CheckResult")
    private void queryCheckResults(String buildingHouseCode, String communityCode, String buildingIndexName,
                                   String unitName, String buildingHouseNo, String sn,
                                   String checkTag, String deviceSn, String checkStatus,
                                   String sourceCode, Integer intervalSeconds) {
        // The dialog is dismissed at the end of handleResult or in onRequestError.
        LoadingDialogHelper.show(this);
        App.getApiService().queryCheckedResult(buildingHouseCode, communityCode, buildingIndexName, unitName,
                        buildingHouseNo, sn, checkTag, deviceSn, checkStatus, sourceCode, intervalSeconds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                           @Override
                           public void onDataReceived(Object data) {
                               handleResult((CheckingResult) data);
                           }

                           public void handleResult(CheckingResult result) {

                               // With no device results the header, checkingResult and App's copy
                               // all keep their previous values.
                               if (result.getDeviceCheckResults() != null && result.getDeviceCheckResults().size() != 0) {
                                   // Unlike on the detail screen, no 房 suffix is added to the
                                   // name.
                                   tvHomeName.setText(result.getExcelTemplate().getBuildingHouseName());
                                   tvDeviceNumber.setText(result.getDeviceCheckResults().size() + "");
                                   tvOnlineNumber.setText(result.getOnlineCount() + "");
                                   tvControlNumber.setText(result.getControlCount() + "");
                                   // Kept on this screen so that the rectification and accept buttons
                                   // submit this same object, and also stored on App.
                                   checkingResult = result;
                                   App.getInstance().setCheckingResult(result);
                                   Log.e("CheckResultActivity",result.toString());
                                   Log.e("CheckingResult",App.getInstance().getCheckingResult().toString());
                                   deviceResults.clear();
                                   deviceResults.addAll(result.getDeviceCheckResults());
                                   // Each non-empty response builds a new adapter and sets it on
                                   // rv, replacing the earlier one.
                                   adapter = new CheckResultAdapter(CheckResultActivity.this,deviceResults);
                                   rv.setAdapter(adapter);
                                   showResults(deviceResults);
                               } else {
                                   showResults(null);
                               }
                               LoadingDialogHelper.dismiss();
                           }

                           @Override
                           public void onRequestError(int code, String error) {
                               super.onRequestError(code, error);
                               LoadingDialogHelper.dismiss();

                           }
                       },
                        new RequestErrorHandler());
    }

    /**
     * Sends the modified result; on success it toasts 提交成功 and finishes. No loading dialog is
     * shown, and errors go to the base observer, which leaves the screen open.
     */
    @SuppressLint("CheckResult")
    private void submitCheckResult(CheckingResult checkingResult) {
        App.getApiService().submitCheckingResult(checkingResult)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        handleSubmitted((CheckingResult) data);
                    }

                    public void handleSubmitted(CheckingResult result) {
                        ToastUtils.showShort("提交成功");
                        finish();
                    }

                    @Override
                    public void onRequestError(int code, String error) {
                        super.onRequestError(code, error);
                    }
                },
                        new RequestErrorHandler());
    }

}
