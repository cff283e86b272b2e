/*
 * Wires NoDisturbDeviceListActivity to its layout: it finds the expandable list, both mode labels
 * and the arrow image by id and stores them in the activity's fields. Both labels forward clicks
 * to the activity's onClick. unbind reverses all of this.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class NoDisturbDeviceListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private NoDisturbDeviceListActivity target;

    /**
     * The two label views are kept so unbind can detach their click listeners.
     */
    private View tvAllView;
    private View tvSomeView;

    @UiThread
    public NoDisturbDeviceListActivity_ViewBinding(final NoDisturbDeviceListActivity target, View source) {
        this.target = target;

        View view;
        // findRequired* methods fail at once if the layout lacks the id or the view has another
        // type, so a layout change surfaces here.
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // The debouncing listener drops quick repeat taps before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_some, "field 'tvSome' and method 'onClick'");
        target.tvSome = Utils.castView(view, R.id.tv_some, "field 'tvSome'", TextView.class);
        tvSomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivSome = Utils.findRequiredViewAsType(source, R.id.iv_some, "field 'ivSome'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDisturbDeviceListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandList = null;
        target.tvAll = null;
        target.tvSome = null;
        target.ivSome = null;

        // Detaching the listeners drops their reference to the activity.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvSomeView.setOnClickListener(null);
        tvSomeView = null;
    }
}
