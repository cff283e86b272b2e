/*
 * Sets CommonTopBar's three view fields by looking up ids in a source view, and clears them again
 * on unbind. ButterKnife.bind hands an instance of this class back to CommonTopBar as its
 * Unbinder.
 */
package com.welvino.smarthome.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.syvadex.yzsbaseactivitylib.view.ColorFilterImageView;

public class CommonTopBar_ViewBinding implements Unbinder {
  private CommonTopBar target;

  @UiThread
  public CommonTopBar_ViewBinding(CommonTopBar target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and throws when the view has
    // another type. The quoted string names the field in that error.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_right, "field 'mRightText'", TextView.class);
    target.mRightImage = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_right, "field 'mRightImage'", ColorFilterImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.mTitle = null;
    target.mRightText = null;
    target.mRightImage = null;
  }
}
