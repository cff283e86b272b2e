/*
 * Binds views from a layout root into an AirConditionG6Activity's fields by resource id and routes
 * clicks on eight of them to the activity's single onViewClicked(View). The constructor looks up
 * each view, casts it to its field type and stores it in the target. It also keeps its own
 * reference to every clickable view and attaches a listener to it. unbind() reverses all of this
 * once: it nulls the target's fields, detaches the listeners and drops the stored views.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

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

public class AirConditionG6Activity_ViewBinding implements Unbinder {
    /**
     * Reference to the bound activity, held until unbind(); a null value is how unbind() detects
     * that bindings were already cleared.
     */
    private AirConditionG6Activity target;

    /**
     * Clickable views are kept here as well as in the target's fields, so unbind() can still
     * remove their listeners after the target's fields have been nulled.
     */
    private View switchView;
    private View modeView;
    private View addView;
    private View lessView;
    private View windDirectionView;
    private View airVolumeView;
    private View moreView;
    private View hideView;

    @UiThread
    public AirConditionG6Activity_ViewBinding(final AirConditionG6Activity target, View source) {
        this.target = target;

        View view;
        target.tvAirNumber = Utils.findRequiredViewAsType(source, R.id.tv_air_number, "field 'tvAirNumber'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        // Clickable views follow a four-step pattern: fetch as a plain View, cast it for the typed
        // field, remember it for unbind(), then attach the listener.
        view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
        target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
        switchView = view;
        // Butterknife's debouncing listener ignores further clicks until the first one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same target method; the activity tells the buttons
                // apart by clickedView.getId().
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onViewClicked'");
        target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        modeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onViewClicked'");
        target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
        lessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wind_direction, "field 'rlWindDirection' and method 'onViewClicked'");
        target.rlWindDirection = Utils.castView(view, R.id.rl_wind_direction, "field 'rlWindDirection'", RelativeLayout.class);
        windDirectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_air_volume, "field 'rlAirVolume' and method 'onViewClicked'");
        target.rlAirVolume = Utils.castView(view, R.id.rl_air_volume, "field 'rlAirVolume'", RelativeLayout.class);
        airVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views are only looked up and assigned; they get no listener, so unbind() only
        // nulls their fields.
        target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
        target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
        target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
        target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
        target.rlPage2 = Utils.findRequiredViewAsType(source, R.id.rl_page2, "field 'rlPage2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
        target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onViewClicked'");
        target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The RecyclerView field is filled from the layout id "recycle".
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Must be called at most once per binding, on teardown, after which the target's bound fields
     * are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AirConditionG6Activity target = this.target;
        // A second call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds through the captured target. Without this, a view that outlives
        // the activity would keep the activity in memory.
        switchView.setOnClickListener(null);
        switchView = null;
        modeView.setOnClickListener(null);
        modeView = null;
        addView.setOnClickListener(null);
        addView = null;
        lessView.setOnClickListener(null);
        lessView = null;
        windDirectionView.setOnClickListener(null);
        windDirectionView = null;
        airVolumeView.setOnClickListener(null);
        airVolumeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        hideView.setOnClickListener(null);
        hideView = null;
    }
}
