/*
 * Wires the four views of an AirConditionStudyAdapter row holder to their layout ids and later
 * releases them. The constructor stores the holder, then Butterknife's findRequiredViewAsType
 * looks up each id in the source view and checks its class, failing if a view is missing or of
 * another type. unbind nulls the four fields and throws IllegalStateException when called a second
 * time.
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

import com.welvino.smarthome.R;

public class AirConditionStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirConditionStudyAdapter.ViewHolder target;

  @UiThread
  public AirConditionStudyAdapter$ViewHolder_ViewBinding(AirConditionStudyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvName'", TextView.class);
    target.ivLess = Utils.findRequiredViewAsType(source, R.id.item_study_less, "field 'ivLess'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.item_study_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditionStudyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRl = null;
    target.tvName = null;
    target.ivLess = null;
    target.ivAdd = null;
  }
}
