/*
 * Finds the three option rows, stores them in ContactSwitchActivity's fields, and routes every
 * row's clicks through a debouncing listener to onViewClicked. The same views are kept in this
 * object's own fields, so unbind can remove the listeners after clearing the activity's
 * references.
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

public class ContactSwitchActivity_ViewBinding implements Unbinder {
  private ContactSwitchActivity target;

  private View onView;

  private View offView;

  private View unselectView;

  @UiThread
  public ContactSwitchActivity_ViewBinding(final ContactSwitchActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is missing from the layout, instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.item_on, "field 'itemOn' and method 'onViewClicked'");
    target.itemOn = Utils.castView(view, R.id.item_on, "field 'itemOn'", ItemView.class);
    onView = view;
    // Debouncing makes a rapid second tap get ignored rather than run onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_off, "field 'itemOff' and method 'onViewClicked'");
    target.itemOff = Utils.castView(view, R.id.item_off, "field 'itemOff'", ItemView.class);
    offView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_unselect, "field 'itemUnselect' and method 'onViewClicked'");
    target.itemUnselect = Utils.castView(view, R.id.item_unselect, "field 'itemUnselect'", ItemView.class);
    unselectView = view;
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
    ContactSwitchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOn = null;
    target.itemOff = null;
    target.itemUnselect = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    onView.setOnClickListener(null);
    onView = null;
    offView.setOnClickListener(null);
    offView = null;
    unselectView.setOnClickListener(null);
    unselectView = null;
  }
}
