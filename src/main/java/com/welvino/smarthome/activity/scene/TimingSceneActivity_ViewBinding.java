/*
 * Binds TimingSceneActivity's repeat row and its hour and minute wheels from a root view, and
 * routes clicks on the row to onViewClicked. The row is kept in its own field so unbind can remove
 * the click listener after clearing the activity's references. A second unbind throws because the
 * target is nulled first.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;
import com.welvino.smarthome.views.widget.WheelView;

public class TimingSceneActivity_ViewBinding implements Unbinder {
  private TimingSceneActivity target;

  private View viewSceneAKeyOperation;

  @UiThread
  public TimingSceneActivity_ViewBinding(TimingSceneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scene_a_key_operation, "field 'sceneAKeyOperation' and method 'onViewClicked'");
    target.sceneAKeyOperation = Utils.castView(view, R.id.scene_a_key_operation, "field 'sceneAKeyOperation'", ItemView.class);
    viewSceneAKeyOperation = view;
    // The clicked view is passed through, so onViewClicked's switch sees the row's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
    target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wvMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneAKeyOperation = null;
    target.wvHour = null;
    target.wvMinute = null;

    // Removing the listener releases the anonymous class, which holds the activity.
    viewSceneAKeyOperation.setOnClickListener(null);
    viewSceneAKeyOperation = null;
  }
}
