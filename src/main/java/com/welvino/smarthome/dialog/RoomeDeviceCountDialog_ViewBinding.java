/*
 * Assigns the room list and the room management row of a RoomeDeviceCountDialog from its inflated
 * layout, and clears both on unbind. A missing id or wrong view type fails while binding. unbind
 * throws if called a second time.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class RoomeDeviceCountDialog_ViewBinding implements Unbinder {
  private RoomeDeviceCountDialog target;

  @UiThread
  public RoomeDeviceCountDialog_ViewBinding(RoomeDeviceCountDialog target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rlRoomManager = Utils.findRequiredViewAsType(source, R.id.rl_room_manager, "field 'rlRoomManager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the views makes a second unbind throw.
    RoomeDeviceCountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.rlRoomManager = null;
  }
}
