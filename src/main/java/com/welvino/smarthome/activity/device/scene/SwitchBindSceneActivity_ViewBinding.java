/*
 * Connects SwitchBindSceneActivity's annotated fields to the views in its layout. The constructor
 * looks up each view by id in the source view and assigns it to the activity's field. unbind
 * clears those fields again and can run only once.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SwitchBindSceneActivity_ViewBinding implements Unbinder {
    private SwitchBindSceneActivity target;

    @UiThread
    public SwitchBindSceneActivity_ViewBinding(SwitchBindSceneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchBindSceneActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.btnBottom = null;
        target.ll = null;
    }
}
