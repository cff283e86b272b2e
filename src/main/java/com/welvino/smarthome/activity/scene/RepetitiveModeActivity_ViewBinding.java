/*
 * Wires the four ItemView rows of RepetitiveModeActivity. Each row is found in the layout, cast
 * into the activity field, kept in a private field and given a click listener that calls
 * onViewClicked. unbind reverses this: it nulls the activity fields and detaches each listener so
 * the views stop calling into the activity. The constructor must have run before unbind, and
 * unbind may run only once.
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

public class RepetitiveModeActivity_ViewBinding implements Unbinder {
  private RepetitiveModeActivity target;

  /**
   * Held separately from the activity fields so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View viewOnlyOnce;

  private View viewEveryday;

  private View viewWeekdays;

  private View viewUserDefined;

  @UiThread
  public RepetitiveModeActivity_ViewBinding(RepetitiveModeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The message names both the field and the click method
    // the view serves.
    view = Utils.findRequiredView(source, R.id.repetitive_only_once, "field 'repetitiveOnlyOnce' and method 'onViewClicked'");
    target.repetitiveOnlyOnce = Utils.castView(view, R.id.repetitive_only_once, "field 'repetitiveOnlyOnce'", ItemView.class);
    viewOnlyOnce = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // normally runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_everyday, "field 'repetitiveEveryday' and method 'onViewClicked'");
    target.repetitiveEveryday = Utils.castView(view, R.id.repetitive_everyday, "field 'repetitiveEveryday'", ItemView.class);
    viewEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_oweekdays, "field 'repetitiveOweekdays' and method 'onViewClicked'");
    target.repetitiveOweekdays = Utils.castView(view, R.id.repetitive_oweekdays, "field 'repetitiveOweekdays'", ItemView.class);
    viewWeekdays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_user_defined, "field 'repetitiveUserDefined' and method 'onViewClicked'");
    target.repetitiveUserDefined = Utils.castView(view, R.id.repetitive_user_defined, "field 'repetitiveUserDefined'", ItemView.class);
    viewUserDefined = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepetitiveModeActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repetitiveOnlyOnce = null;
    target.repetitiveEveryday = null;
    target.repetitiveOweekdays = null;
    target.repetitiveUserDefined = null;

    // Listeners are removed after the activity fields are nulled. This works because these private
    // copies still reference the views.
    viewOnlyOnce.setOnClickListener(null);
    viewOnlyOnce = null;
    viewEveryday.setOnClickListener(null);
    viewEveryday = null;
    viewWeekdays.setOnClickListener(null);
    viewWeekdays = null;
    viewUserDefined.setOnClickListener(null);
    viewUserDefined = null;
  }
}
