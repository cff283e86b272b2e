/*
 * Connects HumiturerNewChooseCon2Activity's annotated fields and its arrow click handler to views
 * found under a root view using ButterKnife's helpers, and undoes all of it in unbind.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class HumiturerNewChooseCon2Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private HumiturerNewChooseCon2Activity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's own fields are nulled.
     */
    private View ivLeftView;
    private View ivRightView;

    @UiThread
    public HumiturerNewChooseCon2Activity_ViewBinding(final HumiturerNewChooseCon2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the view is missing or has
        // another type.
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        target.rgSceneType = Utils.findRequiredViewAsType(source, R.id.rg_scene_type, "field 'rgSceneType'", RadioGroup.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // One lookup serves both the field and the click listener; the debouncing listener drops
        // rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both arrows forward to the same onClick, which tells them apart by view id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
        target.tvProRight = Utils.findRequiredViewAsType(source, R.id.tv_pro_right, "field 'tvProRight'", TextView.class);
        target.tvProLeft = Utils.findRequiredViewAsType(source, R.id.tv_pro_left, "field 'tvProLeft'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HumiturerNewChooseCon2Activity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbLeft = null;
        target.rbMiddle = null;
        target.rbRight = null;
        target.rgSceneType = null;
        target.tvNumber = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.sb = null;
        target.tvProRight = null;
        target.tvProLeft = null;
        target.rl = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
