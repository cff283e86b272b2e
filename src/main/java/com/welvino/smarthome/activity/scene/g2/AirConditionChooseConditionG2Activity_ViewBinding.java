/*
 * Wires the activity's views and clicks to layout ids, in the generated ButterKnife style. The
 * constructor looks up each view in source, casts it into the matching activity field and, for the
 * eight clickable layouts, installs a DebouncingOnClickListener that forwards to onViewClicked. It
 * keeps those eight views in its own fields so that unbind can remove the listeners after clearing
 * the activity's fields. unbind may run only once.
 */
package com.welvino.smarthome.activity.scene.g2;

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

public class AirConditionChooseConditionG2Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks this binding as already released.
     */
    private AirConditionChooseConditionG2Activity target;

    /**
     * Views that carry click listeners, kept here so unbind can still reach them after the
     * activity's fields are cleared.
     */
    private View switchView;
    private View modeView;
    private View addView;
    private View lessView;
    private View windDirectionView;
    private View airVolumeView;
    private View moreView;
    private View hideView;

    /**
     * Must run on the UI thread. A required view missing from source, or of the wrong type, makes
     * the lookup throw, and the quoted field text names what was being looked for.
     */
    @UiThread
    public AirConditionChooseConditionG2Activity_ViewBinding(AirConditionChooseConditionG2Activity target, View source) {
        this.target = target;

        target.tvAirNumber = Utils.findRequiredViewAsType(source, R.id.tv_air_number, "field 'tvAirNumber'", TextView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        // Shared temporary: each clickable view is found once, cast into its field and stored
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
        target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
        switchView = view;
        // Debounced, so repeated taps in quick succession are dropped. Every layout forwards to
        // the same onViewClicked, which chooses its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onViewClicked'");
        target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        modeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onViewClicked'");
        target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
        lessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wind_direction, "field 'rlWindDirection' and method 'onViewClicked'");
        target.rlWindDirection = Utils.castView(view, R.id.rl_wind_direction, "field 'rlWindDirection'", RelativeLayout.class);
        windDirectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_air_volume, "field 'rlAirVolume' and method 'onViewClicked'");
        target.rlAirVolume = Utils.castView(view, R.id.rl_air_volume, "field 'rlAirVolume'", RelativeLayout.class);
        airVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get no listener, so the typed lookup alone binds them and no
        // reference to them is kept here.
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
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onViewClicked'");
        target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with a plain typed lookup like the other display views; unbind only clears the
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears in order: the target reference, then every activity field, then the listeners on the
     * stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        AirConditionChooseConditionG2Activity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity no longer holds views of the torn-down layout.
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

        // Listeners are removed through the stored views, since the matching activity fields are
        // already null.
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
