/*
 * Binds the seven ItemView rows of AirBoxV2Activity. For each row, the constructor finds the
 * required view by id in source, casts it into the matching activity field, and installs a
 * listener that calls the activity's single onClick, where the view id selects the reading. Each
 * view is also kept in a private field so unbind can detach its listener. The constructor needs
 * the layout already inflated and runs on the UI thread, and unbind can be called only once.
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

public class AirBoxV2Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks this binding as spent.
   */
  private AirBoxV2Activity target;

  /**
   * These private copies let unbind still reach the views after it has already nulled the
   * activity's own fields.
   */
  private View itemPmView;

  private View itemFdView;

  private View itemTemperatureView;

  private View itemHumidityView;

  private View itemCo2View;

  private View itemVocView;

  private View itemIlluminanceView;

  @UiThread
  public AirBoxV2Activity_ViewBinding(final AirBoxV2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message. castView then checks that the view is an ItemView.
    view = Utils.findRequiredView(source, R.id.item_pm, "field 'itemPm' and method 'onClick'");
    target.itemPm = Utils.castView(view, R.id.item_pm, "field 'itemPm'", ItemView.class);
    itemPmView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not start the condition screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fd, "field 'itemFd' and method 'onClick'");
    target.itemFd = Utils.castView(view, R.id.item_fd, "field 'itemFd'", ItemView.class);
    itemFdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_temperature, "field 'itemTemperature' and method 'onClick'");
    target.itemTemperature = Utils.castView(view, R.id.item_temperature, "field 'itemTemperature'", ItemView.class);
    itemTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_humidity, "field 'itemHumidity' and method 'onClick'");
    target.itemHumidity = Utils.castView(view, R.id.item_humidity, "field 'itemHumidity'", ItemView.class);
    itemHumidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_co2, "field 'itemCo2' and method 'onClick'");
    target.itemCo2 = Utils.castView(view, R.id.item_co2, "field 'itemCo2'", ItemView.class);
    itemCo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_voc, "field 'itemVoc' and method 'onClick'");
    target.itemVoc = Utils.castView(view, R.id.item_voc, "field 'itemVoc'", ItemView.class);
    itemVocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last row follows the same three steps as the others. Adding a row needs a block here,
    // two lines in unbind, and its id in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.item_illuminance, "field 'itemIlluminance' and method 'onClick'");
    target.itemIlluminance = Utils.castView(view, R.id.item_illuminance, "field 'itemIlluminance'", ItemView.class);
    itemIlluminanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirBoxV2Activity target = this.target;
    // Throws on a second call instead of failing later on already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first. The listeners are then removed through the
    // saved copies, because each listener captures target and would keep it reachable from its
    // view.
    target.itemPm = null;
    target.itemFd = null;
    target.itemTemperature = null;
    target.itemHumidity = null;
    target.itemCo2 = null;
    target.itemVoc = null;
    target.itemIlluminance = null;

    itemPmView.setOnClickListener(null);
    itemPmView = null;
    itemFdView.setOnClickListener(null);
    itemFdView = null;
    itemTemperatureView.setOnClickListener(null);
    itemTemperatureView = null;
    itemHumidityView.setOnClickListener(null);
    itemHumidityView = null;
    itemCo2View.setOnClickListener(null);
    itemCo2View = null;
    itemVocView.setOnClickListener(null);
    itemVocView = null;
    itemIlluminanceView.setOnClickListener(null);
    itemIlluminanceView = null;
  }
}
