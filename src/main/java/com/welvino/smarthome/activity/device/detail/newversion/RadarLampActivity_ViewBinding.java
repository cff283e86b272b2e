/*
 * Extends the base activity's bindings with the lamp's ring, brightness text, slider and chart.
 * The constructor lets the superclass bind its views first. unbind clears this class's fields and
 * then calls the superclass, throwing if called a second time.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.circleProgress.CircleBarView;

public class RadarLampActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private RadarLampActivity target;

  @UiThread
  public RadarLampActivity_ViewBinding(RadarLampActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the expected
    // class.
    target.cirbarView = Utils.findRequiredViewAsType(source, R.id.cirbar_view, "field 'cirbarView'", CircleBarView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    RadarLampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirbarView = null;
    target.tvBrightness = null;
    target.sb = null;
    target.chart = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
