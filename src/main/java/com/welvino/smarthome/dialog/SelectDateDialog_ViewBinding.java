/*
 * Fills the four ItemView fields of a SelectDateDialog from its inflated view, and clears them
 * again in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view is of another type.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SelectDateDialog_ViewBinding implements Unbinder {
  private SelectDateDialog target;

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target, View source) {
    this.target = target;

    target.itemToday = Utils.findRequiredViewAsType(source, R.id.item_today, "field 'itemToday'", ItemView.class);
    target.itemThisWeek = Utils.findRequiredViewAsType(source, R.id.item_this_week, "field 'itemThisWeek'", ItemView.class);
    target.itemThisMonth = Utils.findRequiredViewAsType(source, R.id.item_this_month, "field 'itemThisMonth'", ItemView.class);
    target.itemAllRecord = Utils.findRequiredViewAsType(source, R.id.item_all_record, "field 'itemAllRecord'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a second unbind reaches the check above and
    // throws IllegalStateException instead of clearing twice.
    this.target = null;

    target.itemToday = null;
    target.itemThisWeek = null;
    target.itemThisMonth = null;
    target.itemAllRecord = null;
  }
}
