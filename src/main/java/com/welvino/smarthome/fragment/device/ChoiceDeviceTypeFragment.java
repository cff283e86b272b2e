/*
 * Shows a list of home devices fetched from the API and lets the user pick one. The picked device
 * is passed to SetDeviceAreaActivity under the "device_vo" key. The list is fetched on each resume
 * and on the load-more callback, and both go through loadDevices. loadDevices requires the
 * "device_vo" argument that readArguments stores. The countdown timer field reloads the list on
 * every fifth tick while it runs and hides the loading overlay when it finishes. onDestroy cancels
 * the timer.
 */
package com.welvino.smarthome.fragment.device;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.device.SetDeviceAreaActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseListFragment;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.glide.GlideApp;

import java.util.List;

/**
 * 选择绑定设备类别
 */
public class ChoiceDeviceTypeFragment extends BaseListFragment<DeviceVO> {

    /**
     * Assigned by ChoiceDeviceTypeFragment_ViewBinding, and hidden by the countdown timer's
     * onFinish.
     */
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Declared as an ImageView because bindViews plays an animated GIF in it through Glide.
     */
    @BindView(R.id.pb_loading)
    ImageView pbLoading;

    /**
     * 传递过来的数据
     */
    private DeviceVO deviceVO;


    @Override
    public boolean isRefreshable() {
        return true;
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        topBar.setTitle(getString(R.string.add_zig_bee_device));
        // DiskCacheStrategy.RESOURCE keeps only the decoded resource in Glide's disk cache, so
        // later loads of the same GIF skip decoding.
        GlideApp.with(this).asGif().load(R.drawable.loading_gif).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(pbLoading);
        initLoading();
    }

    private void initLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice_device;
    }


    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_bind_device;
    }


    @Override
    protected void initData() {
        setRefreshConfig(true, false);
        setPageConfig(0, true);
        // The whole list comes back from one request, so loading more at the bottom of the list is
        // turned off.
        refreshLayout.setEnableLoadMore(false);
        AppHelper.addDivider(recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the field of the same name: it is the tapped row's device,
                // not the one passed in through the arguments.
                DeviceVO deviceVO = (DeviceVO) adapter.getItem(position);
                if (view.getId() == R.id.tv_bind) {
                    Bundle bundle = new Bundle();
                    // Uses the same "device_vo" key that readArguments reads, so the receiving
                    // screen can read it the same way.
                    bundle.putSerializable("device_vo", deviceVO);
                    ActivityNavigator.startActivity(ChoiceDeviceTypeFragment.this, SetDeviceAreaActivity.class, bundle);
                }
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceVO item) {
        helper.setText(R.id.tv_name, item.deviceNick);
        // Only the bind button is registered as a child view, so onItemChildClick fires for that
        // button and not for the rest of the row.
        helper.addOnClickListener(R.id.tv_bind);
    }

    @Override
    protected void onRetry() {
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // If the argument is missing this stays null, and the first onResume then throws from
        // loadDevices.
        deviceVO = (DeviceVO) arguments.get("device_vo");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means that returning from SetDeviceAreaActivity, or from any
        // other screen, shows a freshly fetched list.
        loadDevices(false);
    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore() {
        // Passing true makes both callbacks call stopLoading. Resume and timer reloads pass false
        // and leave the indicator alone.
        loadDevices(true);
    }

    private void loadDevices(final boolean canShowSwipeLayout) {
        // Fails fast on the main thread before any request is sent.
        if (deviceVO == null) {
            throw new IllegalArgumentException("deviceVO == null");
        }

        // The same fixed query is sent on every call, whatever device was passed in. Switching to
        // the main thread lets the callbacks touch views.
        App.getApiService().findHomeDevicesByStatus(1, 10000, "1"
                , "-1", -1L, -1L, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<List<DeviceVO>>() {
                    @Override
                    public void onDataReceived(List<DeviceVO> deviceVOS) {
                        // A response can arrive after the screen is closing, so it is dropped
                        // rather than written into a finished activity's views.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // Replaces the whole list rather than appending to it.
                        adapter.setNewData(deviceVOS);
                        if (canShowSwipeLayout) {
                            stopLoading();
                        }
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (canShowSwipeLayout) {
                            stopLoading();
                        }
                        // The base handler runs after the indicator is stopped, so its error
                        // handling still happens once the refresh state is settled.
                        super.accept(throwable);
                    }
                });
    }

    // 每 5 次 tick 重新加载一次列表
    private CountDownTimer countDownTimer = new CountDownTimer(30 * 1000, 1000) {
        // Counts ticks since the last reload. With 1000 ms ticks over 30000 ms, reloads fall at
        // about ticks 5, 10, 15, 20, 25 and 30, so a full run gives about six reloads.
        int tickCount;

        @Override
        public void onTick(long millisUntilFinished) {
            tickCount++;
            if (tickCount >= 5) {
                loadDevices(false);
                tickCount = 0;
            }
        }

        @Override
        public void onFinish() {
            // Reset so a restarted timer counts from zero again.
            tickCount = 0;
            rlLoading.setVisibility(View.GONE);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise call loadDevices after the
        // fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }


}
