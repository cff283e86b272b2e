/*
 * Attaches debounced click listeners to CreateSceneActivity's two creation rows, both calling
 * onViewClicked. No activity fields are assigned. The views are kept here only so unbind can
 * detach the listeners.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CreateSceneActivity_ViewBinding implements Unbinder {
  private CreateSceneActivity target;

  private View createHmView;

  private View createSmView;

  @UiThread
  public CreateSceneActivity_ViewBinding(final CreateSceneActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the row is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_create_hm, "method 'onViewClicked'");
    createHmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_sm, "method 'onViewClicked'");
    createSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second call throws before the views are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops the views' references to the activity.
    createHmView.setOnClickListener(null);
    createHmView = null;
    createSmView.setOnClickListener(null);
    createSmView = null;
  }
}
