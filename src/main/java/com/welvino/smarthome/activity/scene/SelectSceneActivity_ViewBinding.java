/*
 * Assigns SelectSceneActivity's recyclerView from the layout on construction, and nulls it again
 * on unbind.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SelectSceneActivity_ViewBinding implements Unbinder {

    private SelectSceneActivity target;

    @UiThread
    public SelectSceneActivity_ViewBinding(SelectSceneActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSceneActivity target = this.target;
        // target is cleared on the first unbind, so any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
