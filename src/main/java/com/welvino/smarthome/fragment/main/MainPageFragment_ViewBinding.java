/*
 * Binds the main page layout's views into MainPageFragment fields and wires five views to its
 * onClick. The constructor looks up every view from the inflated root and keeps each clickable one
 * in a field of this object, so that unbind() can later detach its listener. unbind() clears the
 * fragment's view fields and those listeners, and it must be called only once. After it runs, the
 * fragment's view fields are null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class MainPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind() sets it to null, and that is how a second unbind() call is
     * detected.
     */
    private MainPageFragment target;

    /**
     * Views that received a click listener, kept so unbind() can remove it; each listener captures
     * the fragment, so a view that still holds one also keeps the fragment reachable.
     */
    private View viewTvHomeName;
    private View viewBtnCamera;
    private View viewBtnAdd;
    private View viewIvDrawDown;
    private View viewBtnAddFamily;

    @UiThread
    public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_home_name, "field 'tvHomeName' and method 'onClick'");
        target.tvHomeName = Utils.castView(view, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
        viewTvHomeName = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks after a previous one, so a rapid double tap reaches onClick once; every listener
        // here forwards to the same method, which must tell the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_button_camera, "field 'btnCamera' and method 'onClick'");
        target.btnCamera = Utils.castView(view, R.id.iv_button_camera, "field 'btnCamera'", ImageView.class);
        viewBtnCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_button_add, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.iv_button_add, "field 'btnAdd'", ImageView.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are fetched and cast in a single call.
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", SlidingTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_draw_down, "field 'ivDrawDown' and method 'onClick'");
        target.ivDrawDown = Utils.castView(view, R.id.iv_draw_down, "field 'ivDrawDown'", ImageView.class);
        viewIvDrawDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sceneRecycle = Utils.findRequiredViewAsType(source, R.id.scene_recycle, "field 'sceneRecycle'", RecyclerView.class);
        target.llBgTransparent = Utils.findRequiredViewAsType(source, R.id.ll_bg_transparent, "field 'llBgTransparent'", LinearLayout.class);
        target.LlBigBg = Utils.findRequiredViewAsType(source, R.id.big_bg_ll, "field 'LlBigBg'", LinearLayout.class);
        target.imgMainBg = Utils.findRequiredViewAsType(source, R.id.img_main_bg, "field 'imgMainBg'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // This view only gets a listener and has no field in the fragment, so unbind() removes its
        // listener but has nothing to null on the target.
        view = Utils.findRequiredView(source, R.id.btn_add_family, "method 'onClick'");
        viewBtnAddFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageFragment target = this.target;
        // A second call throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding drops its own reference to the fragment; the
        // nulling below works on the local copy.
        this.target = null;

        target.tvHomeName = null;
        target.btnCamera = null;
        target.btnAdd = null;
        target.layoutEmpty = null;
        target.vpContent = null;
        target.layoutContent = null;
        target.tabTop = null;
        target.ivDrawDown = null;
        target.sceneRecycle = null;
        target.llBgTransparent = null;
        target.LlBigBg = null;
        target.imgMainBg = null;
        target.refreshLayout = null;
        target.llTitle = null;

        // Detaching each listener removes the path from the view back to the fragment through the
        // captured target.
        viewTvHomeName.setOnClickListener(null);
        viewTvHomeName = null;
        viewBtnCamera.setOnClickListener(null);
        viewBtnCamera = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewIvDrawDown.setOnClickListener(null);
        viewIvDrawDown = null;
        viewBtnAddFamily.setOnClickListener(null);
        viewBtnAddFamily = null;
    }
}
