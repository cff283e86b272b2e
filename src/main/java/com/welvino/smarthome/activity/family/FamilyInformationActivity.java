/*
 * Shows and edits one family record received under the "family_data" key: its name and address,
 * plus links to room management, adding members and dissolving the family. initToolbar relies on
 * readArguments having already stored the record, because it fills the views and embeds the member
 * fragment from it. Name and address edits both go through updateFamilyInfo, which writes them
 * into the shared familyData object and sends the whole record to modifyHome. On success an event
 * with code 10001 carries the new name back to this screen and to FamilyManagerActivity. Deletion
 * calls removeHome, posts code 10003, clears the app's cached family list and closes the screen.
 */
package com.welvino.smarthome.activity.family;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.comomlib.net.ParamMap;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.fragment.home.FamilyMemberFragment;
import com.welvino.smarthome.map.LocationClient;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.UiUtils;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.EventBusHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭信息
 */

public class FamilyInformationActivity extends BaseActivity {
    @BindView(R.id.item_family_name)
    ItemView familyName;
    @BindView(R.id.item_family_addr)
    ItemView addressMember;
    @BindView(R.id.item_room_manage)
    ItemView itemRoomManage;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.member_fragment)
    FrameLayout memberFragment;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;

    /**
     * Kept so that a new lookup can stop the previous client and onDestroy can stop the last one.
     */
    private LocationClient locationClient;
    private AddFamilyDialog familyNameDialog;
    /**
     * Family being shown. updateFamilyInfo changes it in place, and the same object is put into
     * the bundles for the member fragment and for the room and member screens.
     */
    private FamilyData familyData;
    /**
     * Address parts returned by SelectLocationActivity. All four stay null until a pick arrives,
     * and updateFamilyInfo uses that to decide whether to touch the stored address.
     */
    private String province;
    private String city;
    private String district;
    private String adCode;
    /**
     * Confirmation dialog for dissolving the family; it is built on first use and then reused.
     */
    private HintDialog deleteDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so 10001 name updates reach
        // onMessageEvent while the screen exists.
        EventBusUtils.register(this);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Same key FamilyManagerActivity uses when it starts this screen; if the key is missing,
        // familyData is null.
        familyData = (FamilyData) bundle.getSerializable("family_data");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getString(R.string.family_information));
        // The member list fragment gets the same record under the same key.
        if (familyData != null) {
            familyName.setRightTitle(familyData.getHomeName());
            FamilyMemberFragment fragment = new FamilyMemberFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("family_data", familyData);
            fragment.setArguments(bundle);
            UiUtils.addFragment(this, R.id.member_fragment, fragment);
        }
        // With no stored area code, the device location is looked up and shown. Otherwise the
        // stored city and county codes are shown joined with no separator, so "A" and "B" show as
        // "AB".
        if (TextUtils.isEmpty(familyData.getAdCode())) {
            locateAddress();
        } else {
            addressMember.setRightTitle(familyData.getCityCode() + familyData.getCountyCode());
        }
    }

    /**
     * Starts a fresh lookup and stops any earlier client first. The listener stops the client
     * after the first fix with error code 0, so later fixes are ignored. A failed fix leaves the
     * address text as it is and keeps the client running.
     */
    private void locateAddress() {
        if (locationClient != null) locationClient.stopLocation();
        locationClient = new LocationClient(this);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                LogUtils.e( "location : " + location);
                if (location != null && location.getErrorCode() == 0) {
                    addressMember.setRightTitle(location.getCity() + location.getDistrict());
                    locationClient.stopLocation();
                }
            }
        });
        locationClient.requestLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every branch except room management checks the role id first. Any value other than 100001
     * shows the no-permission toast and does nothing else.
     */
    @OnClick({R.id.item_family_name, R.id.item_family_addr, R.id.item_room_manage, R.id.tv_add_member, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_family_name:
                if (100001 != familyData.getRoleId()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                if (familyData == null) {
                    return;
                }
                // The dialog is built once and reused. Its listener dismisses it after any click,
                // and only tv_confirm sends the typed name to updateFamilyInfo.
                if (familyNameDialog == null) {
                    familyNameDialog = new AddFamilyDialog(this, familyData.getId(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_confirm:
                                    updateFamilyInfo(familyNameDialog.getFamilyName());
                                    break;
                            }
                            familyNameDialog.dismiss();
                        }
                    });
                }
                familyNameDialog.showWithName(familyData.getHomeName());
                break;

            case R.id.item_family_addr:
                // 地理位置
                if (100001 != familyData.getRoleId()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                // onActivityResult matches request code 100 to read the picked address.
                ActivityNavigator.startForResult(this, SelectLocationActivity.class, 100);
                break;
            // Room management is open to every role; only a null record stops it.
            case R.id.item_room_manage:
                if (familyData == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("family_data", familyData);
                ActivityNavigator.startWithBundle(this, AreaManagerActivity.class, bundle);
                break;
            case R.id.tv_add_member:
                if (100001 != familyData.getRoleId()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                // 添加成员
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("family_data", familyData);
                ActivityNavigator.startWithBundle(this, AddFamilyMemberActivity.class, bundle1);
                break;
            case R.id.btn_bottom:
                // 解散家庭
                if (100001 != familyData.getRoleId()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                // Only tv_confirm in the hint dialog calls deleteFamily; any other click just
                // closes the dialog.
                if (deleteDialog == null) {
                    deleteDialog = new HintDialog<>(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_confirm:
                                    deleteFamily();
                                    break;
                            }
                            deleteDialog.dismiss();
                        }
                    }, "", getString(R.string.delete_family_hint));
                }
                deleteDialog.show();
                break;
        }
    }

    /**
     * On success it sets the app's cached family list to null, posts event 10003 and closes this
     * screen. A failure shows delete_failure through RequestErrorHandler.
     */
    private void deleteFamily() {
        if (familyData == null) {
            return;
        }
        App.getApiService().removeHome(familyData.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.delete_success));
                        EventBusHelper.getInstance().post(new ResultHolder(10003));
                        App.getInstance().setFamilyList((List) null);
                        finish();
                    }
                }, new RequestErrorHandler(R.string.delete_failure));
    }

    /**
     * Receives on the main thread the ResultHolder posted by updateFamilyInfo. Code 10001 carries
     * the new home name, which goes into the name row; other codes change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> resultHolder) {
        if (resultHolder.getCode() == 10001) {
            familyName.setRightTitle(resultHolder.getData());
        } else {
            resultHolder.getCode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100 is read. The picked city and district are shown joined
        // and saved at once with an empty name, which keeps the stored name.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                adCode = data.getStringExtra("adCode");
                addressMember.setRightTitle(city + district);
                updateFamilyInfo("");
            }
        } else if (requestCode == 1000) {
            locateAddress();
        }
    }

    @SuppressLint("CheckResult")
    private void updateFamilyInfo(String name) {
        if (familyData == null) {
            return;
        }
        // Without a pick on this screen the stored address is sent unchanged.
        if (province != null || city != null || district != null || adCode != null) {
            // Province, city and district replace the stored codes only when all three are
            // non-empty; any empty one is then cleared below. For example, with P0, C0, D0 stored
            // and a pick of P1, C1 and "", the result is P0, C0 and "".
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                familyData.setProvinceCode(province);
                familyData.setCityCode(city);
                familyData.setCountyCode(district);
            }
            // A null area code is stored as an empty string.
            if (adCode == null) {
                familyData.setAdCode("");
            } else {
                familyData.setAdCode(adCode);
            }
            if (TextUtils.isEmpty(city)) {
                familyData.setCityCode("");
            }
            if (TextUtils.isEmpty(province)) {
                familyData.setProvinceCode("");
            }
            if (TextUtils.isEmpty(district)) {
                familyData.setCountyCode("");
            }
        }
        // An empty name, as passed after an address pick, keeps the current home name.
        if (!TextUtils.isEmpty(name)) {
            familyData.setHomeName(name);
        }
        App.getApiService().modifyHome(new ParamMap()
                .add("homeId", familyData.getId())
                .add("homeName", familyData.getHomeName())
                .add("provinceCode", familyData.getProvinceCode())
                .add("cityCode", familyData.getCityCode())
                .add("countyCode", familyData.getCountyCode())
                .add("adCode", familyData.getAdCode()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                        ResultHolder<String> holder;
                        // Code 10001 is the code onMessageEvent here and FamilyManagerActivity
                        // listen for: the name row shows the new name and the family list reloads.
                        holder = new ResultHolder<>(10001, familyData.getHomeName());
                        EventBusHelper.getInstance().post(holder);
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery, the location client and the dialog before the screen is torn down.
        EventBusUtils.unregister(this);
        if (locationClient != null) locationClient.stopLocation();
        if (deleteDialog != null) deleteDialog.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_information;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

}
