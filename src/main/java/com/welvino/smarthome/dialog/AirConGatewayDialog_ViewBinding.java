/*
 * Fills an AirConGatewayDialog's thirteen bound fields with views found by id in the inflated
 * sheet, and nulls them again on unbind. The dialog's ButterKnife.bind(this, view) call creates
 * it.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirConGatewayDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; once null, it marks the bindings as already cleared.
   */
  private AirConGatewayDialog target;

  @UiThread
  public AirConGatewayDialog_ViewBinding(AirConGatewayDialog target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the quoted
    // field. So all thirteen ids must exist in the layout, including rows four and five, even when
    // the dialog later hides them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWhich = Utils.findRequiredViewAsType(source, R.id.tv_which, "field 'tvWhich'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.rlFive = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConGatewayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws at the check above
    // instead of nulling them again.
    this.target = null;

    // Nulling the fields drops the dialog's references to the view tree; the dialog's code must
    // not use them after this.
    target.tvName = null;
    target.tvWhich = null;
    target.tvOne = null;
    target.rlOne = null;
    target.tvTwo = null;
    target.rlTwo = null;
    target.tvThree = null;
    target.rlThree = null;
    target.tvFour = null;
    target.rlFour = null;
    target.tvFive = null;
    target.rlFive = null;
    target.rlCancel = null;
  }
}
