/*
 * Binds HomePageFragment's eight layout views to its fields and clears them again on unbind, with
 * no listeners involved. The constructor looks up each required id in the given view and stores it
 * on the fragment, failing if an id is missing or has the wrong type. unbind nulls those fields
 * and throws if the bindings were already cleared.
 */
package com.welvino.smarthome.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    @UiThread
    public HomePageFragment_ViewBinding(HomePageFragment source, View view) {
        // Here source is the fragment being filled, and view is the root layout searched for each
        // id.
        this.target = source;
        source.flContent = Utils.findRequiredViewAsType(view,R.id.fl_content,"field 'flContent'", FrameLayout.class);
        source.rbtnIndex = Utils.findRequiredViewAsType(view,R.id.rbtn_index,"field 'rbtnIndex'", RadioButton.class);
        source.rbtnScene = Utils.findRequiredViewAsType(view,R.id.rbtn_scene,"field 'rbtnScene'", RadioButton.class);
        source.rbtnShoppping = Utils.findRequiredViewAsType(view,R.id.rbtn_shopping,"field 'rbtnShoppping'", RadioButton.class);
        source.rbtnMine = Utils.findRequiredViewAsType(view,R.id.rbtn_mine,"field 'rbtnMine'", RadioButton.class);
        source.rgMainBottom = Utils.findRequiredViewAsType(view,R.id.rg_main_bottom,"field 'rgMainBottom'", RadioGroup.class);
        source.netErrorRl = Utils.findRequiredViewAsType(view,R.id.rl_net_error,"field 'netErrorRl'",RelativeLayout.class);
        source.netErrorCloseTv = Utils.findRequiredViewAsType(view,R.id.tv_net_error_close,"field 'netErrorCloseTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomePageFragment homePageFragment = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (homePageFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            homePageFragment.flContent = null;
            homePageFragment.rbtnIndex = null;
            homePageFragment.rbtnScene = null;
            homePageFragment.rbtnShoppping = null;
            homePageFragment.rbtnMine = null;
            homePageFragment.rgMainBottom=null;
            homePageFragment.netErrorRl=null;
            homePageFragment.netErrorCloseTv=null;
        }
    }
}
