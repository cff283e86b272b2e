/*
 * Fills the four view fields of a LoadingHintDialog from its inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and casts it to the field's type. A missing
 * id or a different widget type therefore fails at bind time rather than later, when the dialog
 * uses the field. Unbind may be called only once.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class LoadingHintDialog_ViewBinding implements Unbinder {
  private LoadingHintDialog target;

  @UiThread
  public LoadingHintDialog_ViewBinding(LoadingHintDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind finds null and
    // throws instead of clearing twice.
    LoadingHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.pbLoading = null;
    target.imgHint = null;
  }
}
