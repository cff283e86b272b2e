/*
 * Binds six views of the push settings layout to the activity's fields by id and type. On unbind
 * it nulls all six, so the activity no longer holds references to them.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class MessagePushSettingActivity_ViewBinding implements Unbinder {
  private MessagePushSettingActivity target;

  @UiThread
  public MessagePushSettingActivity_ViewBinding(MessagePushSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the view is missing or has another type, so a
    // layout that lacks one of these ids fails at bind time rather than later.
    target.sbCheck = Utils.findRequiredViewAsType(source, R.id.sb_check, "field 'sbCheck'", SwitchButton.class);
    target.sbCheckAlert = Utils.findRequiredViewAsType(source, R.id.sb_check_alert, "field 'sbCheckAlert'", SwitchButton.class);
    target.itemNoDisturb = Utils.findRequiredViewAsType(source, R.id.item_no_disturb, "field 'itemNoDisturb'", ItemView.class);
    target.sbCheckNotice = Utils.findRequiredViewAsType(source, R.id.sb_check_notice, "field 'sbCheckNotice'", SwitchButton.class);
    target.rlAlert = Utils.findRequiredViewAsType(source, R.id.rl_alert, "field 'rlAlert'", RelativeLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePushSettingActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to these views.
    target.sbCheck = null;
    target.sbCheckAlert = null;
    target.itemNoDisturb = null;
    target.sbCheckNotice = null;
    target.rlAlert = null;
    target.rlNotice = null;
  }
}
