/*
 * Connects a DrawDownAdapter row holder to its two text views, the room name tv_room_name and the
 * device count tv_device_number, and clears both on unbind. A missing id makes construction fail.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class DrawDownAdapter$DrawDownViewHolder_ViewBinding implements Unbinder {
   private DrawDownAdapter.DrawDownViewHolder target;

   @UiThread
   public DrawDownAdapter$DrawDownViewHolder_ViewBinding(DrawDownAdapter.DrawDownViewHolder target, View source) {
      this.target = target;
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvName'", TextView.class);
      target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvNumber'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DrawDownAdapter.DrawDownViewHolder target = this.target;
      // Throws on a second unbind, because the first call set the target to null before clearing
      // the fields.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvName = null;
         target.tvNumber = null;
      }
   }
}
