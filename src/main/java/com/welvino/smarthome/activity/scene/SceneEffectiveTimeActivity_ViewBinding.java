/*
 * Finds the activity's check icons, body text, rows and repetition item by id in the source view
 * and stores them in its fields. Clicks on the all-day row, the custom row and the repetition item
 * go to onViewClicked through debouncing listeners. unbind nulls those fields, detaches the
 * listeners and fails if it runs a second time.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SceneEffectiveTimeActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SceneEffectiveTimeActivity target;

    /**
     * The three clickable views are held here so unbind can detach their listeners later.
     */
    private View rlAllDayView;
    private View rlCustomizeView;
    private View itemRepetitionView;

    @UiThread
    public SceneEffectiveTimeActivity_ViewBinding(final SceneEffectiveTimeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has the wrong type; the quoted
        // text names the field in that error.
        target.ivCheckAllDay = Utils.findRequiredViewAsType(source, R.id.iv_check_all_day, "field 'ivCheckAllDay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_all_day, "field 'rlAllDay' and method 'onViewClicked'");
        target.rlAllDay = Utils.castView(view, R.id.rl_all_day, "field 'rlAllDay'", RelativeLayout.class);
        rlAllDayView = view;
        // The debouncing listener ignores taps in quick succession, so a double tap does not open
        // the dialog or the weekday picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCheckCustomize = Utils.findRequiredViewAsType(source, R.id.iv_check_customize, "field 'ivCheckCustomize'", ImageView.class);
        target.tvCustomizeBody = Utils.findRequiredViewAsType(source, R.id.tv_customize_body, "field 'tvCustomizeBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_customize, "field 'rlCustomize' and method 'onViewClicked'");
        target.rlCustomize = Utils.castView(view, R.id.rl_customize, "field 'rlCustomize'", RelativeLayout.class);
        rlCustomizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_repetition, "field 'itemRepetition' and method 'onViewClicked'");
        target.itemRepetition = Utils.castView(view, R.id.item_repetition, "field 'itemRepetition'", ItemView.class);
        itemRepetitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneEffectiveTimeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheckAllDay = null;
        target.rlAllDay = null;
        target.ivCheckCustomize = null;
        target.tvCustomizeBody = null;
        target.rlCustomize = null;
        target.itemRepetition = null;

        // Listeners are removed so the views no longer reference the activity through them.
        rlAllDayView.setOnClickListener(null);
        rlAllDayView = null;
        rlCustomizeView.setOnClickListener(null);
        rlCustomizeView = null;
        itemRepetitionView.setOnClickListener(null);
        itemRepetitionView = null;
    }
}
