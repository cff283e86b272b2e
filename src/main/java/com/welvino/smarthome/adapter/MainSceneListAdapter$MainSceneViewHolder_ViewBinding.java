/*
 * Connects a MainSceneListAdapter.MainSceneViewHolder to the icon and name views in its row, then
 * releases them. The constructor looks each view up by id in the source view and writes it into
 * the holder, and unbind nulls those fields and the stored holder.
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

public class MainSceneListAdapter$MainSceneViewHolder_ViewBinding implements Unbinder {
  private MainSceneListAdapter.MainSceneViewHolder target;

  @UiThread
  public MainSceneListAdapter$MainSceneViewHolder_ViewBinding(
      MainSceneListAdapter.MainSceneViewHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field description in the message, if item_img is absent or is not an
    // ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSceneListAdapter.MainSceneViewHolder target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv = null;
  }
}
