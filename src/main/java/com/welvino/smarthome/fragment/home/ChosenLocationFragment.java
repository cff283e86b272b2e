/*
 * Lets the user pick a region by drilling down, starting from adCode "100000". Each load asks for
 * the children of the current code and replaces the list. Tapping a province or city stores its
 * name, makes its code current and loads its children. Tapping a district or street stores its
 * name and finishes the host activity with RESULT_OK and the province, city, district and adCode
 * extras.
 */
package com.welvino.smarthome.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseListFragment;
import com.welvino.smarthome.bean.map.RegionBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.RegionLevel;
import com.welvino.smarthome.util.AppHelper;

import java.util.List;

public class ChosenLocationFragment extends BaseListFragment<RegionBean> implements BaseQuickAdapter.OnItemClickListener {

    private int pageNum;
    /**
     * The region whose children the next request loads; only province and city taps replace it.
     */
    private String adCode = "100000";
    /**
     * Taken from the first child of the last non-empty reply.
     */
    private String level;
    private String province;
    private String city;
    private String district;

    @Override
    protected void initViews() {
        setRefreshConfig(false, false);
        setPageConfig(0, true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        AppHelper.addDivider(recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_region;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean item) {
        helper.setText(R.id.tv_region, item.getName());
    }

    @Override
    protected void loadData() {
        loadRegions();
    }

    private void loadRegions() {
        pageNum++;
        App.getApiService().findRegionGeography(adCode, 1, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<RegionBean>() {
                    @Override
                    public void onDataReceived(RegionBean regionBean) {
                        handleRegion(regionBean);
                    }

                    public void handleRegion(RegionBean regionBean) {
                        if (regionBean == null) {
                            return;
                        }
                        // The list is replaced even when the reply has no children, which leaves
                        // the screen empty.
                        List<RegionBean> regions = regionBean.getDistricts();
                        if (!ValueUtils.isEmptyList(regions)) {
                            level = regions.get(0).getLevel();
                        }
                        adapter.setNewData(regions);
                    }
                }, new RequestErrorHandler());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RegionBean regionBean = (RegionBean) adapter.getItem(position);
        // A level matching none of these branches is not stored, but its children are still loaded
        // like those of a province or city.
        if (RegionLevel.PROVINCE.getValue().equals(regionBean.getLevel())) {
            //省级
            province = regionBean.getName();
        } else if (RegionLevel.CITY.getValue().equals(regionBean.getLevel())) {
            //市级
            city = regionBean.getName();
        } else if (RegionLevel.DISTRICT.getValue().equals(regionBean.getLevel()) || RegionLevel.STREET.getValue().equals(regionBean.getLevel())) {
            //区级
            district = regionBean.getName();
            // adCode is not updated for this tap, so the result carries the parent's code:
            // province, then city, then district returns the city's adCode.
            finishWithResult();
            return;
        }
        adCode = regionBean.getAdCode();
        loadRegions();
    }

    //完成选择，返回数据
    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("province", province);
        data.putExtra("city", city);
        data.putExtra("district", district);
        data.putExtra("adCode", adCode);
        // Needs the fragment to be attached, as getActivity is used without a null check.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
