/*
 * Looks up the ImageView with id img in a BgAdapter row, stores it on the holder, and nulls that
 * field again on unbind.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class BgAdapter$ViewHolder_ViewBinding implements Unbinder {
   private BgAdapter.ViewHolder target;

   @UiThread
   public BgAdapter$ViewHolder_ViewBinding(BgAdapter.ViewHolder target, View source) {
      this.target = target;
      target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BgAdapter.ViewHolder target = this.target;
      // Calling unbind twice throws, since the first call already cleared the target.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.img = null;
      }
   }
}
