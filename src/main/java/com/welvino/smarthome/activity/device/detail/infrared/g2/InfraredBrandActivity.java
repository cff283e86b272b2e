/*
 * Lists infrared device brands matching the given nickname and lets the user choose one. The list
 * is loaded again from the brand server on every onResume, and a failed load shows a toast.
 * Tapping a brand passes the device type, the brand's root value and the DeviceVO to
 * InfraredMatchActivity, then closes this screen.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.InfraredBrandAdapter;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.InfraredBrandBean;
import com.welvino.smarthome.callback.SmartHomeService;
import com.welvino.smarthome.network.ApiClient;

import java.util.List;

public class InfraredBrandActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Received from the caller and only forwarded to the match screen.
     */
    private String deviceType;
    /**
     * Sent as the query of findInfraredBrand.
     */
    private String nickName;
    private InfraredBrandAdapter brandAdapter;
    private DeviceVO deviceVo;
    /**
     * Brand requests use this host instead of the app's default service: the IR brand server of the
     * settings (R.string.infrared_api_url), or the one tests set (SP "test_infrared").
     */
    private String baseUrl;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        deviceVo = (DeviceVO) arguments.getSerializable("device_vo");
        deviceType = arguments.getString("device_type");
        nickName = arguments.getString("device_nick_name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_brand;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.choose_brand));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        // Starts with no data; rows appear only after loadBrands succeeds.
        brandAdapter = new InfraredBrandAdapter(null);
        recycle.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfraredBrandBean brandBean = (InfraredBrandBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("device_type", deviceType);
                // The brand's root field is what the match screen receives as "device_brand".
                bundle.putString("device_brand", brandBean.root);
                bundle.putSerializable("device_vo", deviceVo);
                ActivityNavigator.navigate(InfraredBrandActivity.this, InfraredMatchActivity.class, bundle);
                // Finishing here means backing out of the match screen does not return to this
                // list.
                InfraredBrandActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back re-requests the brands and replaces the shown list.
        loadBrands();
    }

    @SuppressLint("CheckResult")
    private void loadBrands() {
        // The "test_infrared" preference wins when set; otherwise the resource URL is used. The
        // URL is read again on each load.
        baseUrl = SPUtils.getInstance().getString("test_infrared", getString(R.string.infrared_api_url));
        // A new service is built for baseUrl on each call and subscribed with plain Consumers, so
        // errors reach the toast below rather than RequestErrorHandler.
        ApiClient.createServiceWithUrl(SmartHomeService.class, baseUrl)
                .findInfraredBrand(nickName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<List<InfraredBrandBean>>() {
                    @Override
                    public void accept(List<InfraredBrandBean> infraredBrandBeans) {
                        brandAdapter.setNewData(infraredBrandBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed load leaves whatever list was shown before.
                        ToastUtils.showShort(context.getResources().getString(R.string.request_failure));
                    }
                });
    }
}
