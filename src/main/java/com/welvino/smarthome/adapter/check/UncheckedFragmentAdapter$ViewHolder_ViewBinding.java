/*
 * Resolves the three row views of UncheckedFragmentAdapter.ViewHolder by id from the row's root
 * view, and nulls them on unbind. The holder constructor's ButterKnife.bind call finds this class
 * by name.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class UncheckedFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UncheckedFragmentAdapter.ViewHolder target;

    @UiThread
    public UncheckedFragmentAdapter$ViewHolder_ViewBinding(UncheckedFragmentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or holds a view of another type; the quoted field name
        // is only used in the error.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
        target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UncheckedFragmentAdapter.ViewHolder target = this.target;
        // Because target is cleared right after this check, a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.tvCheckTime = null;
        target.tvRight = null;
    }
}
