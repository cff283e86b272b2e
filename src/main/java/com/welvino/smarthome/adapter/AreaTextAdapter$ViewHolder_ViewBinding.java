/*
 * Wires the name TextView of an AreaTextAdapter row holder to the view with id tv_area_name inside
 * the row, and clears that reference again on unbind so the holder no longer points at the view.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AreaTextAdapter$ViewHolder_ViewBinding implements Unbinder {
   private AreaTextAdapter.ViewHolder target;

   @UiThread
   public AreaTextAdapter$ViewHolder_ViewBinding(AreaTextAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvName'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AreaTextAdapter.ViewHolder target = this.target;
      // The first unbind nulls target, so a second unbind takes this branch and throws instead of
      // doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvName = null;
      }
   }
}
