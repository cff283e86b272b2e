/*
 * Creates a new family from a typed name and an address. During setup it starts a location request
 * if the address row is empty, and it shows the located city and district there. Tapping the row
 * instead opens SelectLocationActivity, and that screen's result fills the province, city, county
 * and ad codes. Saving from the toolbar needs a non-empty name; it then posts the name with the
 * four codes to createHome and, on success, posts a ResultHolder event and finishes. The location
 * client is stopped after a successful fix, before a restart, and on destroy.
 */
package com.welvino.smarthome.activity.family;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.net.ParamMap;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.map.LocationClient;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.EventBusHelper;

public class CreateFamilyActivity extends BaseActivity {

  @BindView(R.id.item_family_addr) ItemView itemFamilyAddr;
  @BindView(R.id.et_family_name) EditText etFamilyName;
  /**
   * These are sent as they stand in createFamily. They remain empty strings unless a picked
   * location sets them, because a location fix fills only the displayed title.
   */
  private String provinceCode = "", cityCode = "", countyCode = "", adCode = "";
  @BindView(R.id.tv_family_name_hint) TextView tvFamilyNameHint;
  /**
   * Only one client is kept at a time.
   */
  private LocationClient locationClient;

  @Override public int getLayoutId() {
    return R.layout.activity_create_family;
  }

  @Override public boolean isToolbarEnabled() {
    return true;
  }

  @Override public void initToolbar() {
    super.initToolbar();
    topBar.setTitle(getResources().getString(R.string.add_family));
    topBar.setRightText(getString(R.string.save));
    requestLocationIfEmpty();
    bindNameWatcher();
  }

  private void requestLocationIfEmpty() {
    // Locates only when the address row has no text yet.
    if (TextUtils.isEmpty(itemFamilyAddr.getRightTitle())) {
      startLocation();
    }
  }

  /**
   * 开始定位
   */
  private void startLocation() {
    // Stops any earlier client before it is replaced, so two clients do not report into the same
    // row.
    if (locationClient != null) {
      locationClient.stopLocation();
    }
    locationClient = new LocationClient(this);
    locationClient.setLocationListener(new AMapLocationListener() {
      @Override public void onLocationChanged(AMapLocation location) {
        LogUtils.e("location : " + location);
        // A null location or a non-zero error code is ignored without stopping the client.
        if (null != location && location.getErrorCode() == 0) {
          itemFamilyAddr.setRightTitle(location.getCity() + location.getDistrict());
          // Stops after the first successful fix.
          locationClient.stopLocation();
        }
      }
    });
    locationClient.requestLocation();
  }

  /**
   * 监听名称输入框
   */
  private void bindNameWatcher() {
    etFamilyName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // The hint is shown only while the name field is empty.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
          tvFamilyNameHint.setVisibility(View.VISIBLE);
        } else {
          tvFamilyNameHint.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  @OnClick({ R.id.tv_toolbar_right, R.id.item_family_addr }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.tv_toolbar_right:
        // Only emptiness is tested here, so a name made only of spaces passes.
        if (TextUtils.isEmpty(etFamilyName.getText().toString())) {
          ToastUtils.showShort(getResources().getString(R.string.create_family_hint));
        } else {
          createFamily();
        }
        break;
      case R.id.item_family_addr:
        ActivityNavigator.startActivityForResult(CreateFamilyActivity.this,
            SelectLocationActivity.class, 100);
        break;
    }
  }

  /**
   * 发送创建新家庭请求
   */
  private void createFamily() {
    // The request carries five entries: homeName and the four codes.
    App.getApiService()
        .createHome(new ParamMap().add("homeName", etFamilyName.getText().toString())
            .add("provinceCode", provinceCode)
            .add("cityCode", cityCode)
            .add("countyCode", countyCode)
            .add("adCode", adCode))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver() {
              @Override public void onDataReceived(Object responseBody) {
                ToastUtils.showShort(CreateFamilyActivity.this.getResources().getString(
                    R.string.add_success));
                EventBusHelper.getInstance().post(new ResultHolder(10001));
                finish();
              }
            },
            new RequestErrorHandler(R.string.add_failure));
  }

  /**
   * For request 100 with RESULT_OK, the four extras are stored and the "city" and "district"
   * extras are joined as the title, so "A" and "B" show as "AB". For request 1000 with any other
   * result, location starts again.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100:
          provinceCode = data.getStringExtra("province");
          cityCode = data.getStringExtra("city");
          countyCode = data.getStringExtra("district");
          adCode = data.getStringExtra("adCode");
          itemFamilyAddr.setRightTitle(cityCode + countyCode);
          break;
      }
    } else if (requestCode == 1000) {
      startLocation();
    }
  }

  @Override protected void onDestroy() {
    // Stops the client before the screen is torn down so it is not left requesting.
    if (locationClient != null) {
      locationClient.stopLocation();
    }
    super.onDestroy();
  }
}
