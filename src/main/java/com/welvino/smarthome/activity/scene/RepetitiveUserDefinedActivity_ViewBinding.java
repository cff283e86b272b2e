/*
 * Binds the seven weekday ItemView rows of RepetitiveUserDefinedActivity. Each row is looked up by
 * id, cast into the activity field, remembered privately and given a click listener that forwards
 * to onViewClicked. unbind clears the activity fields and then uses the private copies to detach
 * every listener, so the layout no longer points at the activity. Construction must finish before
 * unbind, and unbind may run only once.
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

public class RepetitiveUserDefinedActivity_ViewBinding implements Unbinder {
  private RepetitiveUserDefinedActivity target;

  /**
   * Private copies of the seven clickable views. They stay set after the activity's fields are
   * nulled, so unbind can still reach the views.
   */
  private View viewSunday;

  private View viewMonday;

  private View viewTuesday;

  private View viewWednesday;

  private View viewThursday;

  private View viewFriday;

  private View viewSaturday;

  /**
   * Must run on the UI thread with a source view that contains all seven ids. A missing or wrongly
   * typed view throws before the later rows are bound.
   */
  @UiThread
  public RepetitiveUserDefinedActivity_ViewBinding(RepetitiveUserDefinedActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message, naming the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.repetitive_sunday, "field 'repetitiveSunday' and method 'onViewClicked'");
    target.repetitiveSunday = Utils.castView(view, R.id.repetitive_sunday, "field 'repetitiveSunday'", ItemView.class);
    viewSunday = view;
    // Debouncing ignores clicks arriving in quick succession, so a fast double tap on one day
    // usually toggles it once rather than twice back to its old state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_monday, "field 'repetitiveMonday' and method 'onViewClicked'");
    target.repetitiveMonday = Utils.castView(view, R.id.repetitive_monday, "field 'repetitiveMonday'", ItemView.class);
    viewMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_tuesday, "field 'repetitiveTuesday' and method 'onViewClicked'");
    target.repetitiveTuesday = Utils.castView(view, R.id.repetitive_tuesday, "field 'repetitiveTuesday'", ItemView.class);
    viewTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_wednesday, "field 'repetitiveWednesday' and method 'onViewClicked'");
    target.repetitiveWednesday = Utils.castView(view, R.id.repetitive_wednesday, "field 'repetitiveWednesday'", ItemView.class);
    viewWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_thursday, "field 'repetitiveThursday' and method 'onViewClicked'");
    target.repetitiveThursday = Utils.castView(view, R.id.repetitive_thursday, "field 'repetitiveThursday'", ItemView.class);
    viewThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_friday, "field 'repetitiveFriday' and method 'onViewClicked'");
    target.repetitiveFriday = Utils.castView(view, R.id.repetitive_friday, "field 'repetitiveFriday'", ItemView.class);
    viewFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetitive_saturday, "field 'repetitiveSaturday' and method 'onViewClicked'");
    target.repetitiveSaturday = Utils.castView(view, R.id.repetitive_saturday, "field 'repetitiveSaturday'", ItemView.class);
    viewSaturday = view;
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
    RepetitiveUserDefinedActivity target = this.target;
    // A repeated unbind throws here instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the views; any later use of these fields
    // in the activity would meet null.
    target.repetitiveSunday = null;
    target.repetitiveMonday = null;
    target.repetitiveTuesday = null;
    target.repetitiveWednesday = null;
    target.repetitiveThursday = null;
    target.repetitiveFriday = null;
    target.repetitiveSaturday = null;

    // Detaching the listeners breaks the link from view to activity that each anonymous listener
    // holds through the captured target.
    viewSunday.setOnClickListener(null);
    viewSunday = null;
    viewMonday.setOnClickListener(null);
    viewMonday = null;
    viewTuesday.setOnClickListener(null);
    viewTuesday = null;
    viewWednesday.setOnClickListener(null);
    viewWednesday = null;
    viewThursday.setOnClickListener(null);
    viewThursday = null;
    viewFriday.setOnClickListener(null);
    viewFriday = null;
    viewSaturday.setOnClickListener(null);
    viewSaturday = null;
  }
}
