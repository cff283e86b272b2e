/*
 * Final step of a sensor check. Tapping the finish view sends startCheck for App's check home,
 * with the stored check_time times 60 as the timeout, and closes this screen. On success the
 * observer toasts the server's string and opens CheckResultActivity.
 */
package com.welvino.smarthome.activity.check;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

public class CheckSensorActivity extends BaseActivity {

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Read once when the activity object is created; a missing value gives 0, so the timeout sent
     * is 0.
     */
    private int checkTime = SPUtils.getInstance().getInt("check_time", 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_sensor;
    }

    @OnClick(R.id.tv_finish)
    public void onClick() {
        // Only the house code and the timeout are sent, with the other five filters null; a stored
        // 3 gives 180. finish follows immediately, without waiting for the response.
        startSensorCheck(App.getInstance().getCheckHome().getBuildingHouseCode(),
                null, null, null, null, null, checkTime*60);
        finish();
    }
    @SuppressLint("CheckResult")
    private void startSensorCheck(String buildingHouseCode, String communityCode,
                                  String buildingIndexName,
                                  String unitName, String buildingHouseNo,
                                  String sn, Integer timeout) {
        App.getApiService().startCheck(buildingHouseCode, communityCode, buildingIndexName, unitName, buildingHouseNo, sn, timeout)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                           @Override
                           public void onDataReceived(Object data) {
                               handleSuccess((String) data);
                           }

                           public void handleSuccess(String result) {
                               // The server's string payload becomes the toast text before the
                               // result screen is opened.
                               ToastUtils.showShort(result);

                              ActivityNavigator.startActivity(CheckSensorActivity.this, CheckResultActivity.class);
                           }
                            @Override
                            public void onRequestError(int code, String error) {
                                // Errors go to the base observer, and no result screen is opened.
                                super.onRequestError(code, error);
                            }
                       },
                        new RequestErrorHandler());
    }
}
