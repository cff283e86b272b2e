/*
 * Connects SceneNewFragment's annotated view fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view by id and assigns it onto the
 * fragment, then routes clicks on the all-on and all-off views through DebouncingOnClickListener
 * to onViewClicked. unbind undoes this exactly once, nulling the fragment's view fields and
 * removing both listeners.
 */
package com.welvino.smarthome.fragment.main.newpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class SceneNewFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private SceneNewFragment target;

    private View viewAllOn;
    private View viewAllOff;

    @UiThread
    public SceneNewFragment_ViewBinding(final SceneNewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source,
                R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.onOffRl = Utils.findRequiredViewAsType(source,
                R.id.ll_on_off, "field 'onOffRl'", LinearLayout.class);
        target.rlAllOpen = Utils.findRequiredViewAsType(source,
                R.id.rl_all_open, "field 'rlAllOpen'", RelativeLayout.class);
        target.rlAllClose = Utils.findRequiredViewAsType(source,
                R.id.rl_all_close, "field 'rlAllClose'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_on, "method 'onViewClicked'");
        viewAllOn = view;
        // Debounced so rapid repeated taps do not each reach onViewClicked and send the bulk
        // command more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_off, "method 'onViewClicked'");
        viewAllOff = view;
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
        SceneNewFragment target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingView = null;
        target.onOffRl = null;
        target.rlAllOpen = null;
        target.rlAllClose = null;

        // Both listeners are detached and the views dropped so the binding keeps no reference to
        // the layout.
        viewAllOn.setOnClickListener(null);
        viewAllOn = null;
        viewAllOff.setOnClickListener(null);
        viewAllOff = null;
    }
}
