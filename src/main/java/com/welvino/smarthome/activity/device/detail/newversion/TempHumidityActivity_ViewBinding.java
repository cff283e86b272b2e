/*
 * Binds TempHumidityActivity's views on top of the base activity's bindings and sends clicks on
 * the battery text to its onViewClicked handler, failing at bind time if any required view is
 * missing or of the wrong type. Only the battery text gets a listener, so only it is kept in a
 * separate field for unbind to detach. Unbind clears every bound field, throws if called a second
 * time, and releases the base bindings last.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class TempHumidityActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private TempHumidityActivity activity;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View viewBattery;

  @UiThread
  public TempHumidityActivity_ViewBinding(final TempHumidityActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    target.ivTemp = Utils.findRequiredViewAsType(source, R.id.iv_temp, "field 'ivTemp'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.ivHumidity = Utils.findRequiredViewAsType(source, R.id.iv_humidity, "field 'ivHumidity'", ImageView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    // Looked up once and then cast, so the field and the click listener share one view instance.
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tvBattery' and method 'onViewClicked'");
    target.tvBattery = Utils.castView(view, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    viewBattery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'tvTempUnit'", TextView.class);
    target.tvHumidityUnit = Utils.findRequiredViewAsType(source, R.id.tv_humidity_unit, "field 'tvHumidityUnit'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    TempHumidityActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivTemp = null;
    target.tvTemp = null;
    target.ivHumidity = null;
    target.tvHumidity = null;
    target.tvBattery = null;
    target.tvTempUnit = null;
    target.tvHumidityUnit = null;
    target.tvTips = null;

    // The listener is removed before the reference is dropped, so the cleared activity gets no
    // further clicks.
    viewBattery.setOnClickListener(null);
    viewBattery = null;

    super.unbind();
  }
}
