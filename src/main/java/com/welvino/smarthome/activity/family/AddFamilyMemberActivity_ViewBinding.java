/*
 * Connects AddFamilyMemberActivity's fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. The add button and the toolbar right text both forward clicks to onViewClicked, and the
 * pick button forwards to onPicClicked. unbind reverses this by clearing the fields and the
 * listeners, and it can succeed only once.
 */
package com.welvino.smarthome.activity.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

public class AddFamilyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private AddFamilyMemberActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target fields
   * are cleared.
   */
  private View viewBtnAdd;

  private View viewToolbarRight;

  private View viewBtnPick;

  @UiThread
  public AddFamilyMemberActivity_ViewBinding(final AddFamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    target.memberPhoneNumber =
        Utils.findRequiredViewAsType(source, R.id.member_phone_number, "field 'memberPhoneNumber'",
            EditText.class);
    // One lookup serves both the btnAdd field and its click listener. The description string is
    // used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, which
    // collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.switchButton =
        Utils.findRequiredViewAsType(source, R.id.sb_md, "field 'switchButton'",
            SwitchButton.class);
    target.ivClearText =
        Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearText'",
            ImageView.class);
    // The toolbar text has no field of its own; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick, "method 'onPicClicked'");
    viewBtnPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked();
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    AddFamilyMemberActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberPhoneNumber = null;
    target.btnAdd = null;
    target.switchButton = null;
    target.ivClearText = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewBtnPick.setOnClickListener(null);
    viewBtnPick = null;
  }
}
