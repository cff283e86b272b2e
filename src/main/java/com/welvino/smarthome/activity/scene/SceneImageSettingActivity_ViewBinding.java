/*
 * Binds the grid RecyclerView and puts a debouncing click listener on the toolbar's right text,
 * which calls onViewClicked, the confirm action. unbind clears the field and the listener and
 * throws if the binding was already cleared.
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

public class SceneImageSettingActivity_ViewBinding implements Unbinder
{
    private SceneImageSettingActivity target;

    /**
     * Held only so unbind can detach its listener; no field in the activity stores this view.
     */
    private View toolbarRightView;

    @UiThread
    public SceneImageSettingActivity_ViewBinding(final SceneImageSettingActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Looked up only for its click; the quoted text names the method in the error thrown when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click view is not passed on, because onViewClicked here takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneImageSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listener drops the view's reference to the activity held through the click
        // callback.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
