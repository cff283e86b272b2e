/*
 * Binds MsgNoDisturbListActivity's switch, list and add-button fields to the views with those ids
 * in the given root, and fails if any of them is missing or has another type. unbind sets those
 * fields to null and clears its own target first, so a second call throws.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

public class MsgNoDisturbListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MsgNoDisturbListActivity target;

    @UiThread
    public MsgNoDisturbListActivity_ViewBinding(MsgNoDisturbListActivity target, View source) {
        this.target = target;

        target.sbCheck = Utils.findRequiredViewAsType(source, R.id.sb_check, "field 'sbCheck'", SwitchButton.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgNoDisturbListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbCheck = null;
        target.recycle = null;
        target.tvAdd = null;
    }
}
