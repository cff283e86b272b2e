/*
 * Wires FamilyListAdapter.ViewHolder to the views of one inflated row for ButterKnife. The
 * constructor looks up each view by id and stores it in the holder, and unbind drops those
 * references. ButterKnife.bind finds this class by the holder's class name.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class FamilyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyListAdapter.ViewHolder target;

  @UiThread
  public FamilyListAdapter$ViewHolder_ViewBinding(FamilyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.icon = null;
  }
}
