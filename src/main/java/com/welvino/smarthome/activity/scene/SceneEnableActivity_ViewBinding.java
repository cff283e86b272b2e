/*
 * Finds the RecyclerView with id rcl in the source view and stores it in the activity. unbind
 * clears that field and throws IllegalStateException when called after the binding was already
 * cleared.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SceneEnableActivity_ViewBinding implements Unbinder
{
    private SceneEnableActivity target;

    @UiThread
    public SceneEnableActivity_ViewBinding(SceneEnableActivity target, View source) {
        this.target = target;

        target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneEnableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target here marks the binding as cleared, which is what makes a repeated
        // unbind fail.
        this.target = null;

        target.rcl = null;
    }
}
