/*
 * Links the scene fragment's annotated fields to views in the inflated layout and sends taps on
 * the create-scene image to its onViewClicked handler. The constructor finds each required view by
 * id, casts it and assigns it to the fragment's fields. unbind clears those fields and removes the
 * click listener. It may run only once per binding, because a second call finds the target already
 * cleared.
 */
package com.welvino.smarthome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SmartSceneFragment_ViewBinding implements Unbinder {
    private SmartSceneFragment target;

    /**
     * Held so unbind can remove the click listener that the constructor set.
     */
    private View createSceneView;

    @UiThread
    public SmartSceneFragment_ViewBinding(final SmartSceneFragment target, View source) {
        this.target = target;

        View view;
        target.rgSceneHm = Utils.findRequiredViewAsType(source, R.id.rg_scene_hm, "field 'rgSceneHm'", RadioButton.class);
        target.rgSceneSm = Utils.findRequiredViewAsType(source, R.id.rg_scene_sm, "field 'rgSceneSm'", RadioButton.class);
        target.rgSceneType = Utils.findRequiredViewAsType(source, R.id.rg_scene_type, "field 'rgSceneType'", RadioGroup.class);
        // Looked up once and then cast, so the same view both fills the field and gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.img_create_scene, "field 'imgCreateScene' and method 'onViewClicked'");
        target.imgCreateScene = Utils.castView(view, R.id.img_create_scene, "field 'imgCreateScene'", ImageView.class);
        createSceneView = view;
        // Debouncing drops repeated taps that come in quick succession, so a fast double tap does
        // not start the create screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartSceneFragment target = this.target;
        // The target reference set to null doubles as the "already unbound" flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgSceneHm = null;
        target.rgSceneSm = null;
        target.rgSceneType = null;
        target.imgCreateScene = null;
        target.rlTop = null;
        target.vpContent = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        createSceneView.setOnClickListener(null);
        createSceneView = null;
    }
}
