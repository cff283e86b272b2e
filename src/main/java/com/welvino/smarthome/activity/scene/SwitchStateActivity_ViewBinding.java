/*
 * Connects SwitchStateActivity to its layout. Each of the four rows is looked up as a required
 * view, cast to ItemView and stored in the activity's field. Each also gets a debounced click
 * listener that calls onViewClicked. The bound views are kept in this object's own fields so
 * unbind can remove the listeners and clear each reference, which may happen only once.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SwitchStateActivity_ViewBinding implements Unbinder {
    private SwitchStateActivity target;

    /**
     * One field per clickable row: view2131296785 holds item_on, view2131296783 item_off,
     * view2131296813 item_pause and view2131296787 item_unselect.
     */
    private View view2131296783;
    private View view2131296785;
    private View view2131296813;
    private View view2131296787;

    @UiThread
    public SwitchStateActivity_ViewBinding(final SwitchStateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.item_on, "field 'itemOn' and method 'onViewClicked'");
        target.itemOn = Utils.castView(view, R.id.item_on, "field 'itemOn'", ItemView.class);
        view2131296785 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the
        // main thread re-enables them, which limits double taps reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_off, "field 'itemOff' and method 'onViewClicked'");
        target.itemOff = Utils.castView(view, R.id.item_off, "field 'itemOff'", ItemView.class);
        view2131296783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_pause, "field 'itemPause' and method 'onViewClicked'");
        target.itemPause = Utils.castView(view, R.id.item_pause, "field 'itemPause'", ItemView.class);
        view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_unselect, "field 'itemUnselect' and method 'onViewClicked'");
        target.itemUnselect = Utils.castView(view, R.id.item_unselect, "field 'itemUnselect'", ItemView.class);
        view2131296787 = view;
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
        SwitchStateActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemOn = null;
        target.itemOff = null;
        target.itemPause = null;
        target.itemUnselect = null;

        view2131296785.setOnClickListener(null);
        view2131296785 = null;
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
    }
}
