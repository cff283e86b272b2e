/*
 * Binds the consumption statistics screen's week and month buttons, radio group, chart and range
 * list to fields of the activity. It fails at once if any view id is missing or has the wrong
 * type. unbind clears those fields and drops the target. A second unbind throws.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welvino.smarthome.R;

public class EcStatisticsActivity_ViewBinding implements Unbinder {

    @UiThread
    public EcStatisticsActivity_ViewBinding(EcStatisticsActivity target, View view) {
        this.target = target;

        target.rgWeek = Utils.findRequiredViewAsType(view, R.id.rg_week, "field 'rgWeek'", RadioButton.class);
        target.rgMonth = Utils.findRequiredViewAsType(view, R.id.rg_month, "field 'rgMonth'", RadioButton.class);
        target.rgSceneType = Utils.findRequiredViewAsType(view, R.id.rg_scene_type, "field 'rgSceneType'", RadioGroup.class);
        target.chart = Utils.findRequiredViewAsType(view, R.id.chart, "field 'chart'", LineChart.class);
        target.recycle = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    /**
     * Set by the constructor and cleared on unbind. A null value marks bindings that were already
     * released.
     */
    private EcStatisticsActivity target;

    @Override
    @CallSuper
    public void unbind() {

        EcStatisticsActivity target = this.target;
        // Guards against a repeated unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgWeek = null;
        target.rgMonth = null;
        target.rgSceneType = null;
        target.chart = null;
        target.recycle = null;
    }
}
