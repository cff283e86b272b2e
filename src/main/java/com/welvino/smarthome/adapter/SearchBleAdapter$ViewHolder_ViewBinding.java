/*
 * Connects a Bluetooth scan-result row holder to its two text views. The constructor finds them by
 * id and stores them on the holder, and unbind clears them. The holder is kept only until unbind,
 * so a second unbind throws.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SearchBleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchBleAdapter.ViewHolder target;

  @UiThread
  public SearchBleAdapter$ViewHolder_ViewBinding(SearchBleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception if the layout lacks the id or holds another view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.tv_deviceid, "field 'deviceId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.deviceId = null;
  }
}
