/*
 * Finds the two views of an image-choice row by id and stores them on the holder. unbind clears
 * both fields and the holder reference, and it throws if it is called a second time.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AddAreaImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAreaImgAdapter.ViewHolder target;

  @UiThread
  public AddAreaImgAdapter$ViewHolder_ViewBinding(AddAreaImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout lacks the id or the view has another
    // class.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAreaImgAdapter.ViewHolder target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.ivIcon = null;
  }
}
