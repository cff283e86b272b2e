/*
 * Binds EditFamilyMemberActivity's five view fields to the layout by id and casts each one to its
 * declared type. No click listeners are set here because the activity attaches its own in code.
 * unbind only nulls the fields, and it throws if the binding was already cleared.
 */
package com.welvino.smarthome.activity.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditFamilyMemberActivity_ViewBinding implements Unbinder {
  private EditFamilyMemberActivity target;

  @UiThread
  public EditFamilyMemberActivity_ViewBinding(EditFamilyMemberActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of the five ids throws rather than leaving
    // a field null.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'",
        CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
        TextView.class);
    target.tvPhoneNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'",
            TextView.class);
    target.sbMd = Utils.findRequiredViewAsType(source, R.id.sb_md, "field 'sbMd'",
        SwitchButton.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'",
        TextView.class);
  }

  @CallSuper @Override public void unbind() {
    EditFamilyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the guard above.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.sbMd = null;
    target.btnBottom = null;
  }
}
