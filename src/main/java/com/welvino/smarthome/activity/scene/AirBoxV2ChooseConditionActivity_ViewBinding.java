/*
 * Connects the activity's view fields to views looked up by id in the source view and sends clicks
 * on the two arrow images to the activity's onClick. The constructor fills every bound field and
 * keeps the two clickable views so unbind can detach their listeners. unbind clears all of this
 * and works once; a second call throws IllegalStateException because target is already null.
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

public class AirBoxV2ChooseConditionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    private AirBoxV2ChooseConditionActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View ivLeftView;
    private View ivRightView;

    @UiThread
    public AirBoxV2ChooseConditionActivity_ViewBinding(final AirBoxV2ChooseConditionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups; the description string names the field in the error raised when the
        // view is missing or of the wrong type.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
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
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        target.rgSceneType = Utils.findRequiredViewAsType(source, R.id.rg_scene_type, "field 'rgSceneType'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirBoxV2ChooseConditionActivity target = this.target;
        // Guards against a second unbind, since the fields have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.sb = null;
        target.tvProRight = null;
        target.tvProLeft = null;
        target.rl = null;
        target.rbLeft = null;
        target.rbMiddle = null;
        target.rbRight = null;
        target.rgSceneType = null;

        // Listeners are removed before the references are dropped so the views no longer reach the
        // activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
