/*
 * Links a SceneSwitchAdapter.ViewHolder to the single ItemView in its row, looked up by the id
 * item and cast to ItemView. The lookup throws if the view is absent or of another type, and
 * unbind nulls the field.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SceneSwitchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneSwitchAdapter.ViewHolder target;

  @UiThread
  public SceneSwitchAdapter$ViewHolder_ViewBinding(SceneSwitchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSwitchAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
