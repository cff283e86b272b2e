/*
 * Shows the infrared brands for one device category and hands the chosen brand to the matching
 * screen for that category. The arguments read at start give the device, the category code used
 * for routing, the type id used for the brand query, and the net-box flag. On the first onResume
 * it obtains a RemoteCodeRepository keyed by the device's sn and pushes the codec to it; only if
 * the push succeeds does it query the brands. Later resumes query the brands again with the
 * existing repository. A tap on a brand forwards the same arguments plus the brand id to the next
 * screen and closes this one.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.c.a.b.a.Brand;
import com.c.a.b.a.BrandResult;
import com.infrared.sdk.remote.model.RemoteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.InfraredBrandG6Adapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 品牌选择（红外遥控）
 */
public class InfraredBrandForG6Activity extends BaseActivity {
    @BindView(R.id.sv_ifraded_band_for_g6)
    SearchView svIfradedBandForG6Sv;
    @BindView(R.id.recycle_ifraded_band_for_g6)
    RecyclerView recycle;

    private List<Brand> brandList = new ArrayList<>();

    private String deviceNickName;

    /**
     * Category code that picks the next screen in the item click handler: 1 to 4 are routed, and
     * any other value only shows a toast.
     */
    private int deviceType;

    private DeviceVO deviceVo;

    /**
     * Type id passed to getBrands and forwarded unchanged to the match screen.
     */
    private int currentDeviceTypeId;

    private InfraredBrandG6Adapter adapter;

    /**
     * Null until the first onResume, which creates it and starts the single codec push for this
     * activity instance.
     */
    private RemoteCodeRepository remoteService;

    private int isNetTvBox = 1;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        deviceType = bundle.getInt("device_type");
        deviceNickName = bundle.getString("device_nick_name");
        currentDeviceTypeId = bundle.getInt("infro_con_v2_current_device_type_id");
        // Bundle.getInt returns 0 for a missing key, so this replaces the initial 1 whenever the
        // key is absent. The selector's TV and air-conditioner entries don't set it.
        isNetTvBox = bundle.getInt("infro_con_v2_is_net_tv_box");//判断是否有网络电视机的参数
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.choose_brand));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        // Starts with no data; loadBrands fills it through setNewData.
        adapter = new InfraredBrandG6Adapter(null);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list holds the Brand objects emitted by getBrands, so the item at the tapped
                // position is cast back to Brand.
                Brand brand = (Brand) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("device_type", deviceType);
                bundle.putInt("infro_con_v2_current_device_type_id", currentDeviceTypeId);
                // Brand id that the match screen receives alongside the category arguments.
                bundle.putInt("infro_con_v2_current_device_band_id", brand.getBid());
                bundle.putSerializable("device_vo", deviceVo);
                bundle.putInt("infro_con_v2_is_net_tv_box", isNetTvBox);

                switch (deviceType) {

                    case 1:
                        ActivityNavigator.startActivity(InfraredBrandForG6Activity.this, TvRemoteMatchG6Activity.class, bundle);
                        break;
                    case 2:
                        ActivityNavigator.startActivity(InfraredBrandForG6Activity.this, AirConditionMarchG6Activity.class, bundle);
                        break;

                    // Categories 3 and 4 open the same match screen and differ only in the bundle
                    // values passed along.
                    case 3://多品牌机顶盒
                        ActivityNavigator.startActivity(InfraredBrandForG6Activity.this, TvBoxMartchG6Activity.class, bundle);
                        break;
                    case 4://有网络电视盒子
                        ActivityNavigator.startActivity(InfraredBrandForG6Activity.this, TvBoxMartchG6Activity.class, bundle);
                        break;
                    default:
                        ToastUtils.showShort(getString(R.string.no_support_device_type));
                        break;
                }
                // Runs after every branch, including the unsupported one, so this screen always
                // closes after a tap.
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_brand_for_g6;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume: build the repository from the device's sn and push the codec before any
        // query. Later resumes skip the push and just reload the list.
        if (remoteService == null) {
            remoteService = App.getImageLoader(String.valueOf(deviceVo.sn));
            sendCodecThenLoad(remoteService, currentDeviceTypeId);
        } else {
            loadBrands(currentDeviceTypeId);
        }
    }

    @SuppressLint("CheckResult")
    private void loadBrands(int currentDeviceTypeId) {
        // The dialog shown here is dismissed on either outcome below.
        LoadingDialogHelper.show(this);
        Observable.create(new ObservableOnSubscribe<List<Brand>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Brand>> e) {
                // A null result is turned into an error, so the error consumer dismisses the
                // dialog and shows a toast. A non-null result emits its rs list once.
                BrandResult brandResult = remoteService.getBrands(currentDeviceTypeId);
                if (brandResult != null) {
                    e.onNext(brandResult.getRs());
                    e.onComplete();
                } else {
                    e.onError(new IllegalStateException("no brand result"));
                }
            }
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<List<Brand>>() {
                    @Override
                    public void accept(List<Brand> brands) {
                        AppLogger.log("Brand", brands.toString());
                        adapter.setNewData(brands);
                        LoadingDialogHelper.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppLogger.log(logTag, throwable.toString());
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getString(R.string.abnormal_parameter));
                    }
                });
    }

    /**
     * Pushes the codec to the device, then loads the brand list on success.
     */
    private void sendCodecThenLoad(final RemoteCodeRepository s, final int deviceTypeId) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                RemoteResult result = s.pushCodec();
                // Only codes 1 and 10011 count as success and let the brand load go ahead. Any
                // other code dismisses the dialog, shows a failure toast and completes without
                // emitting, so loadBrands is never called.
                if (result.getCode() == 1 || result.getCode() == 10011) {
                    e.onNext(result.getMsg());
                } else {
                    LoadingDialogHelper.dismiss();
                    ToastUtils.showShort(getString(R.string.infran_g6_push_codec_fail));
                }
                // Completion is signalled in both branches, so the stream always ends after one
                // push result.
                e.onComplete();
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s1) {
                        // The dialog is dismissed here before loadBrands shows it again for the
                        // query.
                        LoadingDialogHelper.dismiss();
                        loadBrands(deviceTypeId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An exception thrown by pushCodec ends up here and gets the same toast as
                        // a rejected code.
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(getString(R.string.infran_g6_push_codec_fail));
                    }
                });
    }
}
