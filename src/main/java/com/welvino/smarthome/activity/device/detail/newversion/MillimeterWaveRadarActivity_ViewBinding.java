/*
 * Ties the radar activity's view fields to views found in the source hierarchy and routes two
 * clicks. The clear-record text goes to onClick, and the toolbar's right image goes to
 * onRightClick, both through debouncing listeners. unbind reverses this: it nulls the fields,
 * detaches both listeners, then lets the parent clear its own bindings.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class MillimeterWaveRadarActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    /**
     * Stays non-null until unbind, and null marks the bindings as cleared.
     */
    private MillimeterWaveRadarActivity target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    private View viewClearRecord;
    private View viewToolbarRight;

    @UiThread
    public MillimeterWaveRadarActivity_ViewBinding(final MillimeterWaveRadarActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is not in the source.
        target.ivRadarStatus = Utils.findRequiredViewAsType(source, R.id.iv_radar_status, "field 'ivRadarStatus'", ImageView.class);
        // One view backs both the tvClearRecord field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_clear_record, "field 'tvClearRecord' and method 'onClick'");
        target.tvClearRecord = Utils.castView(view, R.id.tv_clear_record, "field 'tvClearRecord'", TextView.class);
        viewClearRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
        // This view gets a click handler only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "method 'onRightClick'");
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MillimeterWaveRadarActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRadarStatus = null;
        target.tvClearRecord = null;
        target.rvRecord = null;
        target.refreshLayout = null;
        target.loadingView = null;

        viewClearRecord.setOnClickListener(null);
        viewClearRecord = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;

        // The parent is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
