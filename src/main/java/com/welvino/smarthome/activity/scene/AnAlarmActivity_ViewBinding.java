/*
 * Fills AnAlarmActivity's two ItemView fields from the inflated layout, and nulls them again on
 * unbind. Click handling is wired by the activity itself, not here.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class AnAlarmActivity_ViewBinding implements Unbinder {
  private AnAlarmActivity target;

  @UiThread
  public AnAlarmActivity_ViewBinding(AnAlarmActivity target, View source) {
    this.target = target;

    target.itemAnAlarm = Utils.findRequiredViewAsType(source, R.id.item_an_alarm, "field 'itemAnAlarm'", ItemView.class);
    target.itemOpenDoor = Utils.findRequiredViewAsType(source, R.id.item_open_door, "field 'itemOpenDoor'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnAlarmActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAnAlarm = null;
    target.itemOpenDoor = null;
  }
}
