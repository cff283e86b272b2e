/*
 * Binds the nine view fields of an UrgentAdapter.ViewHolder to views found by id in the alarm row,
 * and nulls them all again on unbind. The family name, device name, date, time and detail texts,
 * the icons, the ripple view and the popup container are all looked up from the single source view
 * passed in.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.RippleBackgroundView;

public class UrgentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UrgentAdapter.ViewHolder target;

    @UiThread
    public UrgentAdapter$ViewHolder_ViewBinding(UrgentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the row or the view is not of the requested
        // class; the quoted field name is used in that error.
        target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivUrgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'ivUrgent'", ImageView.class);
        // The view with this id must be the custom RippleBackgroundView, because UrgentAdapter
        // calls start() on it.
        target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleBackgroundView.class);
        target.tvDeviceDetail = Utils.findRequiredViewAsType(source, R.id.tv_device_detail, "field 'tvDeviceDetail'", TextView.class);
        target.llUrgentPop = Utils.findRequiredViewAsType(source, R.id.ll_urgent_pop, "field 'llUrgentPop'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrgentAdapter.ViewHolder target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the check above catches a repeated
        // unbind.
        this.target = null;

        target.tvFamilyName = null;
        target.tvDeviceName = null;
        target.tvTime = null;
        target.tvDate = null;
        target.ivUrgent = null;
        target.rippleView = null;
        target.tvDeviceDetail = null;
        target.llUrgentPop = null;
        target.ivClose = null;
    }
}
