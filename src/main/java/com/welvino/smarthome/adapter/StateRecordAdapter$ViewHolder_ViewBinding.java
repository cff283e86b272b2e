/*
 * Connects a state-record row holder to its time, operation and user text views. The constructor
 * looks each one up by id in the row and stores it on the holder, and unbind clears them again.
 * The holder is kept only until unbind, so a second unbind throws an IllegalStateException.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class StateRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StateRecordAdapter.ViewHolder target;

  @UiThread
  public StateRecordAdapter$ViewHolder_ViewBinding(StateRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOperation = null;
    target.tvUser = null;
  }
}
