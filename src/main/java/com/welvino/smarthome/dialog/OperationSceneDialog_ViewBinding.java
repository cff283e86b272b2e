/*
 * Binds the edit, delete and cancel buttons of an OperationSceneDialog from its inflated layout
 * and nulls them on unbind. Each lookup requires a Button with the given id, so a changed layout
 * fails while binding. A second unbind throws.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class OperationSceneDialog_ViewBinding implements Unbinder {
  private OperationSceneDialog target;

  @UiThread
  public OperationSceneDialog_ViewBinding(OperationSceneDialog target, View source) {
    this.target = target;

    target.btnEditScene = Utils.findRequiredViewAsType(source, R.id.btn_edit_scene, "field 'btnEditScene'", Button.class);
    target.btnDeleteScene = Utils.findRequiredViewAsType(source, R.id.btn_delete_scene, "field 'btnDeleteScene'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a repeated unbind finds null and throws.
    OperationSceneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEditScene = null;
    target.btnDeleteScene = null;
    target.btnCancel = null;
  }
}
