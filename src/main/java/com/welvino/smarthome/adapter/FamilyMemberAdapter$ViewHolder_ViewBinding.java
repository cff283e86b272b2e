/*
 * Wires FamilyMemberAdapter.ViewHolder to the four views of a member row for ButterKnife. The
 * constructor looks each view up by id and unbind drops the references. ButterKnife.bind locates
 * this class through the holder's class name.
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

public class FamilyMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FamilyMemberAdapter.ViewHolder target;

  @UiThread
  public FamilyMemberAdapter$ViewHolder_ViewBinding(FamilyMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // type; the quoted field name goes into that error.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemPhoneNumber = Utils.findRequiredViewAsType(source, R.id.item_phone_number, "field 'itemPhoneNumber'", TextView.class);
    target.itemButton = Utils.findRequiredViewAsType(source, R.id.item_button, "field 'itemButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemPhoneNumber = null;
    target.itemButton = null;
  }
}
