/*
 * Assigns a CreateSceneDialog's two ItemView fields and its close image from views found by id in
 * a given layout, and clears them on unbind. A ButterKnife.bind call on that dialog creates it.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class CreateSceneDialog_ViewBinding implements Unbinder {
  private CreateSceneDialog target;

  @UiThread
  public CreateSceneDialog_ViewBinding(CreateSceneDialog target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field, if the id is missing or the view is not the expected
    // class, for example an id that points to something other than an ItemView.
    target.itemCreateHm = Utils.findRequiredViewAsType(source, R.id.item_create_hm, "field 'itemCreateHm'", ItemView.class);
    target.itemCreateSm = Utils.findRequiredViewAsType(source, R.id.item_create_sm, "field 'itemCreateSm'", ItemView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSceneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, the check above rejects a repeated unbind.
    this.target = null;

    target.itemCreateHm = null;
    target.itemCreateSm = null;
    target.imgClose = null;
  }
}
