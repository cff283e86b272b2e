/*
 * Lets the user pick the devices for the no-disturb setting, either all of them or a chosen subset
 * grouped by family, and hands that choice back to the caller. The incoming "deviceId" text sets
 * the starting mode. After findDndDevices answers, the same text decides which devices start
 * checked. Checked state lives on the device objects inside familyList, which the adapter, the
 * child-click handler and the confirm button all share. Confirm finishes with RESULT_OK and a
 * string list under "deviceId": empty in all mode, the checked ids in partial mode.
 */
package com.welvino.smarthome.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.FamilyDeviceAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */

public class NoDisturbDeviceListActivity extends BaseActivity {

    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.iv_some)
    ImageView ivSome;
    // 0：全部设备，1：部分设备
    private int selectMode;
    /**
     * Stays null until findDndDevices answers; the adapter and the handlers read their device
     * objects from here.
     */
    private List<FamilyData> familyList;
    private Drawable checkedIcon;
    private FamilyDeviceAdapter deviceAdapter;
    /**
     * Raw id text from the caller, such as "[5, 17]"; it may be null or empty.
     */
    private String selectedDeviceIds;
    private ArrayList<String> checkedDeviceIds;

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        selectedDeviceIds = args.getString("deviceId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.no_disturb_device));
        topBar.setRightText(context.getString(R.string.confirm));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here once
        // before any label uses this icon.
        checkedIcon = getResources().getDrawable(R.drawable.icon_select);

        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());
        // The order matters: initSelectMode needs checkedIcon, and setupExpandList must create
        // deviceAdapter before loadFamilyDevices can hand it data.
        initSelectMode();
        setupExpandList();

        checkedDeviceIds = new ArrayList<>();
        LoadingDialogHelper.show(this);
        loadFamilyDevices();
    }

    private void setupExpandList() {
        // The adapter starts with no families, so the list stays empty until markCheckedDevices
        // supplies the loaded data.
        deviceAdapter = new FamilyDeviceAdapter(null, this);
        expandList.setAdapter(deviceAdapter);

        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false leaves the default expand and collapse of a family group in
                // place.
                return false;
            }
        });

        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Flips the device's isCheckk flag in place. The confirm handler later reads this
                // same flag.
                familyList.get(groupPosition).getHomeDeviceList().get(childPosition).isCheckk =
                        !familyList.get(groupPosition).getHomeDeviceList().get(childPosition).isCheckk;
                // Passing the same list back makes the adapter redraw the changed check mark.
                deviceAdapter.setFamilies(familyList);
                return false;
            }
        });
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All mode returns an empty list, whatever devices are checked.
                if (selectMode == 0) {// 全部
                    checkedDeviceIds = new ArrayList<>();
                } else {
                    // Walks every family and device and adds each checked id as its decimal text,
                    // so ids from all families end up in one flat list.
                    for (int familyPosition = 0; familyPosition < familyList.size(); familyPosition++) {
                        for (int j = 0; j < familyList.get(familyPosition).getHomeDeviceList().size(); j++) {// 选中的设备
                            if (familyList.get(familyPosition).getHomeDeviceList().get(j).isCheckk) {
                                checkedDeviceIds.add(String.valueOf(familyList.get(familyPosition).getHomeDeviceList().get(j).deviceId));
                            }
                        }
                    }
                }
                Intent intent= new Intent();
                // Uses the same "deviceId" key that readArguments reads, but the result is a
                // string list, not the raw text.
                intent.putStringArrayListExtra("deviceId",checkedDeviceIds);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Only one label gets the icon here because none has one yet; refreshSelectMode handles later
     * switches and clears the other label.
     */
    private void initSelectMode() {
        // A list with ids ("[5, 7]", as the editor sends it) opens in partial mode; an empty list
        // ("[]"), an empty string or null opens in all mode.
        if (!TextUtils.isEmpty(selectedDeviceIds) && selectedDeviceIds.length()>2) {
            selectMode = 1;
            tvSome.setCompoundDrawables(checkedIcon, null, null, null);
            tvSome.setCompoundDrawablePadding(UiUtils.dpToPx(10.0F));// icon与文字水平方向的间距
            ivSome.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_downmore));
            expandList.setVisibility(View.VISIBLE);
        } else {
            selectMode = 0;
            tvAll.setCompoundDrawables(checkedIcon, null, null, null);
            tvAll.setCompoundDrawablePadding(UiUtils.dpToPx(10.0F));
            ivSome.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_shangla));
            expandList.setVisibility(View.GONE);
        }
    }

    private void loadFamilyDevices() {
        App.getApiService().findDndDevices(1,10000,"-2")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<FamilyData>>() {
                    @Override
                    public void onDataReceived(List<FamilyData> data) {
                        // The dialog shown in initToolbar is dismissed here, once data has
                        // arrived.
                        LoadingDialogHelper.dismiss();
                        familyList = data;
                        markCheckedDevices(familyList);
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Only sets isCheckk to true and never clears it. With null or empty selectedDeviceIds,
     * nothing is marked, but the list still reaches the adapter.
     */
    private void markCheckedDevices(List<FamilyData> familyList) {
        if (!TextUtils.isEmpty(selectedDeviceIds)) {
            for (int i = 0; i < familyList.size(); i++) { //标记选中的设备
                for (int j = 0; j < familyList.get(i).getHomeDeviceList().size(); j++) {
                    // Match is by whole id token on the id's decimal text. For example,
                    // selectedDeviceIds "5" checks the device whose deviceId is 5.
                    if(containsId(selectedDeviceIds, String.valueOf(familyList.get(i).getHomeDeviceList().get(j).deviceId))){
                        familyList.get(i).getHomeDeviceList().get(j).isCheckk=true;
                    }
                }
            }

        }
        deviceAdapter.setFamilies(familyList);
    }

    /**
     * Splits on runs of brackets, whitespace, commas and quotes, so "[5, 17]" yields "", "5" and
     * "17". The id "1" then fails against "17", where a substring test would have matched.
     */
    private static boolean containsId(String ids, String id) {
        for (String token : ids.split("[\\[\\]\\s,\"]+")) {
            if (token.equals(id)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_all, R.id.tv_some})
    public void onClick(View view) {
        // Switching mode keeps the isCheckk flags, so going back to partial mode shows the earlier
        // picks.
        switch (view.getId()) {
            case R.id.tv_all:
                selectMode = 0;
                break;
            case R.id.tv_some:
                selectMode = 1;
                break;
        }
        refreshSelectMode();
    }

    private void refreshSelectMode() {
        // Both labels are redrawn so that only the current mode carries the check icon.
        tvAll.setCompoundDrawables(selectMode == 0 ? checkedIcon : null, null, null, null);
        tvAll.setCompoundDrawablePadding(UiUtils.dpToPx(10.0F));// icon与文字水平方向的间距
        tvSome.setCompoundDrawables(selectMode == 1 ? checkedIcon : null, null, null, null);
        tvSome.setCompoundDrawablePadding(UiUtils.dpToPx(10.0F));
        ivSome.setImageDrawable(selectMode == 0 ? context.getResources().getDrawable(R.drawable.icon_shangla) :
                context.getResources().getDrawable(R.drawable.icon_downmore));
        // In all mode the device list is hidden, but its checked flags are kept.
        expandList.setVisibility(selectMode == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_disturb_device_list;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
