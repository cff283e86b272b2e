/*
 * Wires CreateFamilyActivity's fields and its onViewClicked handler to the layout. The address row
 * is both a bound field and a click source, while the toolbar right text is only a click source.
 * Both pass the clicked view to the handler so it can switch on the view's id. unbind clears the
 * three fields and both listeners, and it throws if called a second time.
 */
package com.welvino.smarthome.activity.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class CreateFamilyActivity_ViewBinding implements Unbinder {
  private CreateFamilyActivity target;

  private View viewItemFamilyAddr;

  private View viewToolbarRight;

  @UiThread public CreateFamilyActivity_ViewBinding(final CreateFamilyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.item_family_addr, "field 'itemFamilyAddr' and method 'onViewClicked'");
    target.itemFamilyAddr = Utils.castView(view, R.id.item_family_addr, "field 'itemFamilyAddr'", ItemView.class);
    viewItemFamilyAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so that onViewClicked can tell the address row from the
        // toolbar text.
        target.onViewClicked(p0);
      }
    });
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", EditText.class);
    target.tvFamilyNameHint = Utils.findRequiredViewAsType(source, R.id.tv_family_name_hint, "field 'tvFamilyNameHint'", TextView.class);
    // This lookup is required, so a layout without the toolbar right text throws here.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    CreateFamilyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFamilyAddr = null;
    target.etFamilyName = null;
    target.tvFamilyNameHint = null;

    // Detaches both listeners so the views no longer call into the released activity.
    viewItemFamilyAddr.setOnClickListener(null);
    viewItemFamilyAddr = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
