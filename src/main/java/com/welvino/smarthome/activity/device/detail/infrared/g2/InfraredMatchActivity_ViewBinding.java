/*
 * Connects InfraredMatchActivity's img, tvHint and tvMatch fields to views found under the given
 * root view, and sends taps on tv_match to the activity's onViewClicked. The constructor does all
 * lookups at once, and unbind releases them again; a binding can be unbound only once.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredMatchActivity_ViewBinding implements Unbinder {
  private InfraredMatchActivity target;

  /**
   * Kept apart from target.tvMatch so unbind can still reach the view and detach its listener
   * after the activity's field has been cleared.
   */
  private View tvMatchView;

  @UiThread
  public InfraredMatchActivity_ViewBinding(final InfraredMatchActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The description string goes into the error raised when the layout has no tv_match view, so a
    // wrong layout fails here rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
    target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
    tvMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredMatchActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvHint = null;
    target.tvMatch = null;

    tvMatchView.setOnClickListener(null);
    tvMatchView = null;
  }
}
