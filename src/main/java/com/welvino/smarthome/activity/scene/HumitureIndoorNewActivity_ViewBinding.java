/*
 * Butter Knife binding for HumitureIndoorNewActivity. It finds the temperature and humidity items,
 * stores them on the activity and routes clicks on both to the activity's onClick. It keeps its
 * own references to the two views so that unbind can detach their listeners after clearing the
 * activity fields.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class HumitureIndoorNewActivity_ViewBinding implements Unbinder {
    private HumitureIndoorNewActivity target;

    private View temperatureView;
    private View humidityView;

    @UiThread
    public HumitureIndoorNewActivity_ViewBinding(final HumitureIndoorNewActivity target, View source) {
        this.target = target;

        View view;
        // The failure message names both the field and the click method that depend on this id.
        view = Utils.findRequiredView(source, R.id.item_tmpereture, "field 'itemTmpereture' and method 'onClick'");
        target.itemTmpereture = Utils.castView(view, R.id.item_tmpereture, "field 'itemTmpereture'", ItemView.class);
        temperatureView = view;
        // The listener is a debouncing one, so a rapid second tap does not call onClick again
        // straight away.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_humidity, "field 'itemHumidity' and method 'onClick'");
        target.itemHumidity = Utils.castView(view, R.id.item_humidity, "field 'itemHumidity'", ItemView.class);
        humidityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HumitureIndoorNewActivity target = this.target;
        // A second unbind is rejected, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTmpereture = null;
        target.itemHumidity = null;

        // The listeners are removed so that these views no longer call into the unbound activity.
        temperatureView.setOnClickListener(null);
        temperatureView = null;
        humidityView.setOnClickListener(null);
        humidityView = null;
    }
}
