/*
 * Wires the activity's views and click handlers through ButterKnife. The constructor looks up each
 * required view by ID, casts it into the matching activity field, and gives each of the eight
 * clickable layouts a debouncing listener that forwards to onViewClicked. It also keeps its own
 * reference to each clickable view so that unbind can detach the listeners after it has cleared
 * the activity fields.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirConditionChooseConditionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call detects this and throws.
     */
    private AirConditionChooseConditionActivity target;

    /**
     * Views kept only so unbind can remove their click listeners once the target's fields are
     * cleared.
     */
    private View rlSwitchView;
    private View rlModeView;
    private View rlAddView;
    private View rlLessView;
    private View rlWindDirectionView;
    private View rlAirVolumeView;
    private View rlMoreView;
    private View rlHideView;

    /**
     * Runs on the UI thread. findRequiredView throws when an ID is missing from source, and the
     * quoted description names the field in that error.
     */
    @UiThread
    public AirConditionChooseConditionActivity_ViewBinding(AirConditionChooseConditionActivity target,
                                                           View source) {
        this.target = target;

        target.tvAirNumber = Utils.findRequiredViewAsType(source, R.id.tv_air_number, "field 'tvAirNumber'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        // Looked up as a plain View first so one reference can serve the field cast, the listener
        // and the unbind bookkeeping.
        View view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
        target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
        rlSwitchView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // queued re-enable, so quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onViewClicked'");
        target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        rlModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        rlAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onViewClicked'");
        target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
        rlLessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wind_direction, "field 'rlWindDirection' and method 'onViewClicked'");
        target.rlWindDirection = Utils.castView(view, R.id.rl_wind_direction, "field 'rlWindDirection'", RelativeLayout.class);
        rlWindDirectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_air_volume, "field 'rlAirVolume' and method 'onViewClicked'");
        target.rlAirVolume = Utils.castView(view, R.id.rl_air_volume, "field 'rlAirVolume'", RelativeLayout.class);
        rlAirVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views get a field but no listener or kept reference.
        target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
        target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
        target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
        target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
        target.rlPage2 = Utils.findRequiredViewAsType(source, R.id.rl_page2, "field 'rlPage2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
        target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        rlMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onViewClicked'");
        target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
        rlHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound like the other fields; onViewClicked never uses it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirConditionChooseConditionActivity target = this.target;
        if (target == null) {
            // Thrown when unbind runs a second time after the target was cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAirNumber = null;
        target.tvMode = null;
        target.rlSwitch = null;
        target.rlMode = null;
        target.rlAdd = null;
        target.rlLess = null;
        target.rlWindDirection = null;
        target.rlAirVolume = null;
        target.ivMode = null;
        target.ivWind = null;
        target.ivVolume = null;
        target.rlPage1 = null;
        target.rlPage2 = null;
        target.rlMore = null;
        target.rlHide = null;
        target.recyclerView = null;

        // Removing listeners drops the anonymous classes' hold on the activity through target.
        rlSwitchView.setOnClickListener(null);
        rlSwitchView = null;
        rlModeView.setOnClickListener(null);
        rlModeView = null;
        rlAddView.setOnClickListener(null);
        rlAddView = null;
        rlLessView.setOnClickListener(null);
        rlLessView = null;
        rlWindDirectionView.setOnClickListener(null);
        rlWindDirectionView = null;
        rlAirVolumeView.setOnClickListener(null);
        rlAirVolumeView = null;
        rlMoreView.setOnClickListener(null);
        rlMoreView = null;
        rlHideView.setOnClickListener(null);
        rlHideView = null;
    }
}
