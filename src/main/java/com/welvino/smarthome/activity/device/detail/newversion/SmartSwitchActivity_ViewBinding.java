/*
 * Wires the views of the smart switch layout into SmartSwitchActivity's fields through
 * ButterKnife's Utils lookups, and releases them again on unbind. The constructor lets the parent
 * BaseDeviceActivity_ViewBinding bind the shared fields first, then fills each field by resource
 * id. Four clickable views each get a DebouncingOnClickListener that forwards to the activity's
 * single onViewClicked. Those four views are kept so unbind can detach their listeners. unbind
 * must run only once per binding, because a second call finds target null and throws.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SmartSwitchActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks this binding as cleared.
     */
    private SmartSwitchActivity target;

    /**
     * Kept only so unbind can clear the listener on each clickable view, since the activity fields
     * are nulled before the listeners are removed.
     */
    private View viewCbCountdown;
    private View viewCbTiming;
    private View viewCbStatistics;
    private View viewTvSwitch;

    @UiThread
    public SmartSwitchActivity_ViewBinding(SmartSwitchActivity target, View source) {
        // The parent binding runs first, so fields declared in the base activity are set before
        // this subclass fills its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. A layout change that drops or retypes a view therefore fails here at bind
        // time instead of later with a null field.
        target.tvWattage = Utils.findRequiredViewAsType(source, R.id.tv_wattage, "field 'tvWattage'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.cbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
        // A view that needs both a field and a click handler is looked up once as a plain View and
        // then cast. That way the same instance gets the listener and is remembered for unbind.
        View cb_countdown = Utils.findRequiredView(source, R.id.cb_countdown, "field 'cbCountdown' and method 'onViewClicked'");
        target.cbCountdown = Utils.castView(cb_countdown, R.id.cb_countdown, "field 'cbCountdown'", CheckBox.class);
        viewCbCountdown = cb_countdown;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps reach onViewClicked once.
        cb_countdown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share one handler, and the activity tells them apart by
                // the view passed in.
                target.onViewClicked(v);
            }
        });
        View cb_timing = Utils.findRequiredView(source, R.id.cb_timing, "field 'cbTiming' and method 'onViewClicked'");
        target.cbTiming = Utils.castView(cb_timing, R.id.cb_timing, "field 'cbTiming'", CheckBox.class);
        viewCbTiming = cb_timing;
        cb_timing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cb_statistics = Utils.findRequiredView(source, R.id.cb_statistics, "field 'cbStatistics' and method 'onViewClicked'");
        target.cbStatistics = Utils.castView(cb_statistics, R.id.cb_statistics, "field 'cbStatistics'", CheckBox.class);
        viewCbStatistics = cb_statistics;
        cb_statistics.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDayWattage = Utils.findRequiredViewAsType(source, R.id.tv_day_wattage, "field 'tvDayWattage'", TextView.class);
        target.tvMonthWattage = Utils.findRequiredViewAsType(source, R.id.tv_month_wattage, "field 'tvMonthWattage'", TextView.class);
        target.tvCumulativeWattage = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_wattage, "field 'tvCumulativeWattage'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RelativeLayout.class);
        View tv_switch = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(tv_switch, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        viewTvSwitch = tv_switch;
        tv_switch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCb = Utils.findRequiredViewAsType(source, R.id.ll_cb, "", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SmartSwitchActivity target = this.target;
        // The target is read into a local and the field is cleared first, so a repeated unbind
        // throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.tvWattage = null;
        target.tvStatue = null;
        target.cbSwitch = null;
        target.cbCountdown = null;
        target.cbTiming = null;
        target.cbStatistics = null;
        target.tvDayWattage = null;
        target.tvMonthWattage = null;
        target.tvCumulativeWattage = null;
        target.iv = null;
        target.tvSwitch = null;
        target.llCb = null;

        // Each anonymous listener captures target, so removing it drops the view's reference back
        // to the activity.
        viewCbCountdown.setOnClickListener(null);
        viewCbCountdown = null;
        viewCbTiming.setOnClickListener(null);
        viewCbTiming = null;
        viewCbStatistics.setOnClickListener(null);
        viewCbStatistics = null;
        viewTvSwitch.setOnClickListener(null);
        viewTvSwitch = null;

        // The parent unbind runs last, after this subclass has released its own fields.
        super.unbind();
    }
}
