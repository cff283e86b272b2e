/*
 * Binds the six view fields of a SwitchSceneAdapter.ViewHolder to views found by id in the row
 * view, including the SwipeMenuLayout, and nulls them again on unbind.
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
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;

public class SwitchSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SwitchSceneAdapter.ViewHolder target;

    @UiThread
    public SwitchSceneAdapter$ViewHolder_ViewBinding(SwitchSceneAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the row or the view is not of the requested
        // class; the quoted field name is used in that error.
        target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
        target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchSceneAdapter.ViewHolder target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the check above catches a repeated
        // unbind.
        this.target = null;

        target.swipeMenuLayout = null;
        target.ivLeftIcon = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.rlContent = null;
        target.tvDelete = null;
    }
}
