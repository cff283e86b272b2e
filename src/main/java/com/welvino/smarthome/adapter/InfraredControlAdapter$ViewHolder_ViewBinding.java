/*
 * Wires InfraredControlAdapter.ViewHolder to the five views of a control card for ButterKnife:
 * name, edit icon, device icon, the add-remote label and the itemRl card. The constructor finds
 * each by id and unbind nulls them, after which a repeated unbind throws.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredControlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfraredControlAdapter.ViewHolder target;

  @UiThread
  public InfraredControlAdapter$ViewHolder_ViewBinding(InfraredControlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_name_edit, "field 'edit'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'icon'", ImageView.class);
    target.addRemote = Utils.findRequiredViewAsType(source, R.id.tv_add_remote, "field 'addRemote'", TextView.class);
    // itemRl must be a CardView in the layout. The adapter casts its layout params to
    // RelativeLayout.LayoutParams, so the card's parent must be a RelativeLayout.
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.itemRl, "field 'itemRl'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredControlAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.edit = null;
    target.icon = null;
    target.addRemote = null;
    target.itemRl = null;
  }
}
