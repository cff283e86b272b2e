/*
 * Binds the five view fields of a SwitchDeviceAdapter.ViewHolder to views found by id in the row
 * view, and nulls them again on unbind.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SwitchDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SwitchDeviceAdapter.ViewHolder target;

    @UiThread
    public SwitchDeviceAdapter$ViewHolder_ViewBinding(SwitchDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the row or the view is not of the requested
        // class; the quoted field name is used in that error.
        target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchDeviceAdapter.ViewHolder target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the check above catches a repeated
        // unbind.
        this.target = null;

        target.ivLeftIcon = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.rlContent = null;
        target.tvDelete = null;
    }
}
