/*
 * Binds the four ItemView rows of AirBoxActivity's layout to its fields and sends each row's click
 * to the activity's single onClick. The constructor keeps every clicked view in a private field so
 * that unbind can later clear the listeners. unbind nulls both the activity's fields and its own,
 * and it throws if called twice.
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

public class AirBoxActivity_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings are already cleared. unbind relies on that check.
   */
  private AirBoxActivity target;

  /**
   * Kept separately so the listener can be removed even after target.itemPm has been set to null.
   */
  private View viewItemPm;

  private View viewItemCd;

  private View viewItemFd;

  private View viewItemVoc;

  /**
   * Must run on the UI thread. A missing id or a view that is not an ItemView throws here.
   */
  @UiThread
  public AirBoxActivity_ViewBinding(final AirBoxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_pm, "field 'itemPm' and method 'onClick'");
    target.itemPm = Utils.castView(view, R.id.item_pm, "field 'itemPm'", ItemView.class);
    viewItemPm = view;
    // Each debounced listener calls the same target.onClick. That method picks the sensor type
    // from v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cd, "field 'itemCd' and method 'onClick'");
    target.itemCd = Utils.castView(view, R.id.item_cd, "field 'itemCd'", ItemView.class);
    viewItemCd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fd, "field 'itemFd' and method 'onClick'");
    target.itemFd = Utils.castView(view, R.id.item_fd, "field 'itemFd'", ItemView.class);
    viewItemFd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_voc, "field 'itemVoc' and method 'onClick'");
    target.itemVoc = Utils.castView(view, R.id.item_voc, "field 'itemVoc'", ItemView.class);
    viewItemVoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirBoxActivity target = this.target;
    // Guards against a double unbind by throwing instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPm = null;
    target.itemCd = null;
    target.itemFd = null;
    target.itemVoc = null;

    // Detaching the listeners removes the views' hold on the activity through the anonymous
    // classes.
    viewItemPm.setOnClickListener(null);
    viewItemPm = null;
    viewItemCd.setOnClickListener(null);
    viewItemCd = null;
    viewItemFd.setOnClickListener(null);
    viewItemFd = null;
    viewItemVoc.setOnClickListener(null);
    viewItemVoc = null;
  }
}
