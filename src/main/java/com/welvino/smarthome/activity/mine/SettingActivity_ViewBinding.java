/*
 * Binds SettingActivity's views. The language item is stored in the activity's field and also
 * sends clicks to onViewClicked. The about item is only looked up for its click listener and is
 * never stored in the activity. unbind clears the field and both listeners, and may be called only
 * once.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Both item views are kept here, since unbind must detach their listeners and the activity
     * holds no field for the about item.
     */
    private View itemLanguageView;
    private View itemAboutUsView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_language, "field 'itemLanguage' and method 'onViewClicked'");
        target.itemLanguage = Utils.castView(view, R.id.item_language, "field 'itemLanguage'", ItemView.class);
        itemLanguageView = view;
        // Debounced, so rapid taps do not reach onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click is bound for this id, so findRequiredView is used without a cast.
        view = Utils.findRequiredView(source, R.id.item_about_us, "method 'onViewClicked'");
        itemAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLanguage = null;

        // Removing the listeners stops them from calling into the activity once it is unbound.
        itemLanguageView.setOnClickListener(null);
        itemLanguageView = null;
        itemAboutUsView.setOnClickListener(null);
        itemAboutUsView = null;
    }
}
