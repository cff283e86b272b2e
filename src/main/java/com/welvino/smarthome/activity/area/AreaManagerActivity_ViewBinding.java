/*
 * Connects the activity's bound fields and two click handlers to views in its layout, and clears
 * them again on unbind. The constructor looks up each required view, stores it in the activity,
 * and attaches debounced listeners that call showAddFamilyDialog and onViewClicked.
 */
package com.welvino.smarthome.activity.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class AreaManagerActivity_ViewBinding implements Unbinder {
    private AreaManagerActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View viewToolbarRight;

    private View viewBtnBottom;

    @UiThread
    public AreaManagerActivity_ViewBinding(final AreaManagerActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type throws, with a message naming the field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // btn_bottom is both a bound field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'showAddFamilyDialog'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
        viewBtnBottom = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open the dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddFamilyDialog();
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaManagerActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.btnBottom = null;
        target.bottomLayout = null;

        // Removing the listeners stops later clicks from calling into a destroyed activity.
        viewBtnBottom.setOnClickListener(null);
        viewBtnBottom = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
    }
}
