/*
 * Connects SelectionTaskActivity's annotated fields and click method to its layout. The
 * constructor looks up the recycler view and the four task rows in the given source view, failing
 * if any is missing or of the wrong class, and stores them in the activity. It also forwards each
 * row's click to onViewClicked through a debouncing listener. The row views are kept here as well,
 * so unbind can detach their listeners and clear every field once.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SelectionTaskActivity_ViewBinding implements Unbinder {
    private SelectionTaskActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View hmView;
    private View smView;
    private View delayView;
    private View sendHintView;

    @UiThread
    public SelectionTaskActivity_ViewBinding(final SelectionTaskActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The same view serves both the hmItemView field and the click binding; the other three
        // rows repeat this pattern.
        view = Utils.findRequiredView(source, R.id.item_execute_hm, "field 'hmItemView' and method 'onViewClicked'");
        target.hmItemView = Utils.castView(view, R.id.item_execute_hm, "field 'hmItemView'", ItemView.class);
        hmView = view;
        // The debouncing listener ignores taps that arrive while an earlier tap is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_execute_sm, "field 'smItemView' and method 'onViewClicked'");
        target.smItemView = Utils.castView(view, R.id.item_execute_sm, "field 'smItemView'", ItemView.class);
        smView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_execute_delay, "field 'delayItemView' and method 'onViewClicked'");
        target.delayItemView = Utils.castView(view, R.id.item_execute_delay, "field 'delayItemView'", ItemView.class);
        delayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_execute_send_hint, "field 'sendHintItemView' and method 'onViewClicked'");
        target.sendHintItemView = Utils.castView(view, R.id.item_execute_send_hint, "field 'sendHintItemView'", ItemView.class);
        sendHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionTaskActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.hmItemView = null;
        target.smItemView = null;
        target.delayItemView = null;
        target.sendHintItemView = null;

        // Listeners are removed before the references are dropped, so the rows no longer call into
        // the activity.
        hmView.setOnClickListener(null);
        hmView = null;
        smView.setOnClickListener(null);
        smView = null;
        delayView.setOnClickListener(null);
        delayView = null;
        sendHintView.setOnClickListener(null);
        sendHintView = null;
    }
}
