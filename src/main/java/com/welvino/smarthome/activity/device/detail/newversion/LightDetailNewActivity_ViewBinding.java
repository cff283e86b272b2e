/*
 * Binds LightDetailNewActivity's view fields to views in the given root by id, and wires the
 * switch button's click to onViewClicked; unbind undoes all of it. The base binding runs first
 * through super, so inherited fields are set before this class's fields. unbind clears this
 * class's fields before calling super. The switch view is kept in a field so unbind can remove its
 * listener.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

/**
 * Holds the activity until unbind; a null activity marks the bindings as already cleared.
 */
public class LightDetailNewActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private LightDetailNewActivity activity;

    private View switchView;

    /**
     * Each findRequiredViewAsType call fails with the quoted field description if the id is
     * missing from the layout or the view has a different type.
     */
    @UiThread
    public LightDetailNewActivity_ViewBinding(LightDetailNewActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.sbColor = Utils.findRequiredViewAsType(view, R.id.sb_color, "field 'sbColor'", SeekBar.class);
        activity.tvColor = Utils.findRequiredViewAsType(view, R.id.tv_color, "field 'tvColor'", TextView.class);
        activity.sbLuminance = Utils.findRequiredViewAsType(view, R.id.sb_luminance, "field 'sbLuminance'", SeekBar.class);
        activity.tvLuminance = Utils.findRequiredViewAsType(view, R.id.tv_luminance, "field 'tvLuminance'", TextView.class);
        activity.sbSaturation = Utils.findRequiredViewAsType(view, R.id.sb_saturation, "field 'sbSaturation'", SeekBar.class);
        activity.tvSaturation = Utils.findRequiredViewAsType(view, R.id.tv_saturation, "field 'tvSaturation'", TextView.class);
        activity.sbColorTemperature = Utils.findRequiredViewAsType(view, R.id.sb_color_temperature, "field 'sbColorTemperature'", SeekBar.class);
        activity.tvColorTemperature = Utils.findRequiredViewAsType(view, R.id.tv_color_temperature, "field 'tvColorTemperature'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", RadioGroup.class);
        activity.layoutColor = Utils.findRequiredViewAsType(view, R.id.layout_color, "field 'layoutColor'", LinearLayout.class);
        activity.sbLightLuminance = Utils.findRequiredViewAsType(view, R.id.sb_light_luminance, "field 'sbLightLuminance'", SeekBar.class);
        activity.tvLightLuminance = Utils.findRequiredViewAsType(view, R.id.tv_light_luminance, "field 'tvLightLuminance'", TextView.class);
        activity.layoutWhile = Utils.findRequiredViewAsType(view, R.id.layout_while, "field 'layoutWhile'", LinearLayout.class);
        // The switch is looked up once as a plain View and then cast, because that one view both
        // fills btnSwitch and receives the click listener.
        View switchButton = Utils.findRequiredView(view, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        activity.btnSwitch = Utils.castView(switchButton, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
        this.switchView = switchButton;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
        // click, so rapid repeated taps do not each reach onViewClicked.
        switchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.radioTwo = Utils.findRequiredViewAsType(view, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
        activity.radioThree = Utils.findRequiredViewAsType(view, R.id.radio_three, "field 'radioThree'", RadioButton.class);
        activity.radioFour = Utils.findRequiredViewAsType(view, R.id.radio_four, "field 'radioFour'", RadioButton.class);
        activity.layoutBottom = Utils.findRequiredViewAsType(view, R.id.layout_bottom, "field 'layoutBottom'", ViewGroup.class);
        activity.layoutContent = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
        activity.layoutHeader = Utils.findRequiredViewAsType(view, R.id.layout_header, "field 'layoutHeader'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LightDetailNewActivity activity = this.activity;
        // A second unbind throws, because the first one set activity to null.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.sbColor = null;
        activity.tvColor = null;
        activity.sbLuminance = null;
        activity.tvLuminance = null;
        activity.sbSaturation = null;
        activity.tvSaturation = null;
        activity.sbColorTemperature = null;
        activity.tvColorTemperature = null;
        activity.recyclerView = null;
        activity.tabLayout = null;
        activity.layoutColor = null;
        activity.sbLightLuminance = null;
        activity.tvLightLuminance = null;
        activity.layoutWhile = null;
        activity.btnSwitch = null;
        activity.radioTwo = null;
        activity.radioThree = null;
        activity.radioFour = null;
        activity.layoutBottom = null;
        activity.layoutContent = null;
        activity.layoutHeader = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        this.switchView.setOnClickListener(null);
        this.switchView = null;
        // Base fields are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
