/*
 * Links NewMainPageFragment's annotated view fields and its onClick method to views in the
 * fragment's inflated layout, and releases them again. The constructor finds each required view by
 * id, assigns it to the fragment's field with a type check, and gives the four clickable views a
 * debouncing listener that forwards to onClick. unbind nulls the fields and detaches those
 * listeners; it may run only once.
 */
package com.welvino.smarthome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvino.smarthome.R;

public class NewMainPageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private NewMainPageFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners; the fragment fields alone
     * would not reach btn_add_family.
     */
    private View viewAdd;

    private View viewCamera;

    private View viewHomeName;

    @UiThread
    public NewMainPageFragment_ViewBinding(final NewMainPageFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_home_name, "field 'tvHomeName' and method 'onClick'");
        target.tvHomeName = Utils.castView(view, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
        viewHomeName = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // debounced, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_button_camera, "field 'btnCamera' and method 'onClick'");
        target.btnCamera = Utils.castView(view, R.id.iv_button_camera, "field 'btnCamera'", ImageView.class);
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_button_add, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.iv_button_add, "field 'btnAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are assigned only and have no click listener to detach later.
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", SlidingTabLayout.class);
        target.sceneRecycle = Utils.findRequiredViewAsType(source, R.id.scene_recycle, "field 'sceneRecycle'", RecyclerView.class);
        target.rlBgTransparent = Utils.findRequiredViewAsType(source, R.id.rl_bg_transparent, "field 'rlBgTransparent'", RelativeLayout.class);
        target.LlBigBg = Utils.findRequiredViewAsType(source, R.id.big_bg_ll, "field 'LlBigBg'", LinearLayout.class);
        // btn_add_family is looked up only for its click, so unbind has no field of it to clear on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.btn_add_family, "method 'onClick'");
        viewAddFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Declared after the constructor but assigned there like the other clickable views, so it is
     * non-null when unbind runs.
     */
    private View viewAddFamily;

    @Override
    @CallSuper
    public void unbind() {
        NewMainPageFragment target = this.target;
        // A second call to unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeName = null;
        target.btnCamera = null;
        target.btnAdd = null;
        target.layoutEmpty = null;
        target.vpContent = null;
        target.layoutContent = null;
        target.tabTop = null;
        target.sceneRecycle = null;
        target.rlBgTransparent = null;
        target.LlBigBg = null;

        // Detaching the listeners drops the views' references to the fragment through
        // target.onClick.
        viewHomeName.setOnClickListener(null);
        viewHomeName = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewAddFamily.setOnClickListener(null);
        viewAddFamily = null;
    }
}
