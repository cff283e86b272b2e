/*
 * Looks up the list, bottom button and bottom bar by id and assigns them to
 * NewSwitchBindSceneActivity's @BindView fields; unbind nulls them again. A missing view makes the
 * constructor fail with an exception naming the field.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class NewSwitchBindSceneActivity_ViewBinding implements Unbinder {
  private NewSwitchBindSceneActivity target;

  @UiThread
  public NewSwitchBindSceneActivity_ViewBinding(NewSwitchBindSceneActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    // The layout_bottom view fills the field named ll, which initToolbar hides.
    target.ll = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSwitchBindSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.btnBottom = null;
    target.ll = null;
  }
}
