/*
 * Assigns FamilyListDialog's RecyclerView field from an inflated layout when ButterKnife.bind runs
 * and nulls it in unbind, which can succeed only once.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class FamilyListDialog_ViewBinding implements Unbinder {
    private FamilyListDialog target;

    @UiThread
    public FamilyListDialog_ViewBinding(FamilyListDialog target, View source) {
        this.target = target;

        // Throws and names the field if the layout has no recyclerView id or that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyListDialog target = this.target;
        // Clearing target before the field makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
