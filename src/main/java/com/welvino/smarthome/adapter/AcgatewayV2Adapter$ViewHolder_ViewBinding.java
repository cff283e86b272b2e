/*
 * Binds the twelve views of one air-conditioner row to their holder fields, and later clears them.
 * The constructor finds each view by id inside the row's view and stores it on the holder. unbind
 * then drops the holder reference and nulls every field. It may run only once for each binding.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

public class AcgatewayV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private AcgatewayV2Adapter.ViewHolder target;

  @UiThread
  public AcgatewayV2Adapter$ViewHolder_ViewBinding(AcgatewayV2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or belongs to a view of another class. Any layout change must keep these twelve ids
    // and their view types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNameEdit = Utils.findRequiredViewAsType(source, R.id.iv_name_edit, "field 'ivNameEdit'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchButton'", SwitchButton.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.rlBig = Utils.findRequiredViewAsType(source, R.id.rl_big, "field 'rlBig'", RelativeLayout.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.rlLess = Utils.findRequiredViewAsType(source, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
    target.tvTempNumShow = Utils.findRequiredViewAsType(source, R.id.tv_temp_num_show, "field 'tvTempNumShow'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcgatewayV2Adapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly instead of silently nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partly cleared holder is
    // never released twice.
    this.target = null;

    target.tvName = null;
    target.ivNameEdit = null;
    target.switchButton = null;
    target.tvClose = null;
    target.rlBig = null;
    target.ivMode = null;
    target.tvMode = null;
    target.ivWind = null;
    target.tvWind = null;
    target.rlLess = null;
    target.tvTempNumShow = null;
    target.rlAdd = null;
  }
}
