/*
 * Lets the user take the device's current location as the family address. initToolbar starts a
 * location lookup and adds ChosenLocationFragment. The first fix with error code 0 fills the
 * location text and the four address fields, then stops the client. Tapping the location text
 * returns those fields with RESULT_OK and closes the screen; before a fix they are returned as
 * null.
 */
package com.welvino.smarthome.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.fragment.home.ChosenLocationFragment;
import com.welvino.smarthome.map.LocationClient;
import com.welvino.smarthome.util.UiUtils;

public class SelectLocationActivity extends BaseActivity{
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    private LocationClient locationClient;
    /**
     * Filled only by a fix with error code 0; FamilyInformationActivity reads them back under the
     * same extra names.
     */
    private String province;
    private String city;
    private String district;
    private String adCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        locateCurrent();
        topBar.setTitle( getString(R.string.chosen_location));
        UiUtils.addFragment(this, R.id.framelayout, new ChosenLocationFragment());
    }

    private void locateCurrent() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        locationClient = new LocationClient(this);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                LogUtils.e( "location : " + location);
                if (location != null && location.getErrorCode() == 0) {
                    // City and district are joined by "·", for example "C·D".
                    tvLocation.setText(location.getCity() + "·" + location.getDistrict());
                    province = location.getProvince();
                    city = location.getCity();
                    district = location.getDistrict();
                    adCode = location.getAdCode();
                    locationClient.stopLocation();
                }
            }
        });
        locationClient.requestLocation();
    }
    @OnClick(R.id.tv_location)
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.putExtra("province",province);
        intent.putExtra("city",city);
        intent.putExtra("district",district);
        intent.putExtra("adCode",adCode);
        // RESULT_OK is what lets FamilyInformationActivity read these extras for its request 100.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 restarts the lookup whatever its result code.
        if (requestCode == 1000) {
            locateCurrent();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running lookup before the screen goes away.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        super.onDestroy();
    }
}
