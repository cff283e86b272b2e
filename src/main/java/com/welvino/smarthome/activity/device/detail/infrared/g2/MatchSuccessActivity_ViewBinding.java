/*
 * Binds MatchSuccessActivity's edit, layoutBottom and btnBottom fields to views under the given
 * root view, and sends taps on btn_bottom to the activity's onViewClicked. unbind clears those
 * fields and detaches the listener; calling it a second time throws.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class MatchSuccessActivity_ViewBinding implements Unbinder {
  private MatchSuccessActivity target;

  /**
   * Held apart from target.btnBottom so unbind can still reach the view after the activity's field
   * has been nulled.
   */
  private View btnBottomView;

  @UiThread
  public MatchSuccessActivity_ViewBinding(final MatchSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // If btn_bottom is missing from the layout, this lookup fails with the description string
    // instead of a later null dereference.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    btnBottomView = view;
    // Taps go through ButterKnife's debouncing listener, so a quick double tap does not send the
    // save request twice.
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
    MatchSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.layoutBottom = null;
    target.btnBottom = null;

    // Removing the listener drops the last reference this view holds to the activity.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
