/*
 * Fills the seven view fields of a DeviceGridAdapter row holder by looking each one up by id under
 * the row view: the state and icon images, the name and state text, the alarm image, the switch
 * and the card. It nulls all of them on unbind. A missing id or a view of the wrong type makes the
 * lookup fail when the holder is constructed.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

public class DeviceGridAdapter$ViewHolder_ViewBinding implements Unbinder {
   private DeviceGridAdapter.ViewHolder target;

   @UiThread
   public DeviceGridAdapter$ViewHolder_ViewBinding(DeviceGridAdapter.ViewHolder target, View source) {
      this.target = target;
      target.ivDeviceState = Utils.findRequiredViewAsType(source, R.id.iv_device_state, "field 'ivDeviceState'", ImageView.class);
      target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
      target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
      target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
      target.ivDeviceAlarm = Utils.findRequiredViewAsType(source, R.id.iv_device_alarm, "field 'ivDeviceAlarm'", ImageView.class);
      target.sbSwitch = Utils.findRequiredViewAsType(source, R.id.sb_switch, "field 'sbSwitch'", SwitchButton.class);
      target.itemDeviceCardView = Utils.findRequiredViewAsType(source, R.id.item_device_cardView, "field 'itemDeviceCardView'", CardView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DeviceGridAdapter.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target is dropped before the fields are cleared, so a second unbind hits the null
         // check above and throws.
         this.target = null;
         target.ivDeviceState = null;
         target.ivDeviceIcon = null;
         target.tvDeviceName = null;
         target.tvDeviceState = null;
         target.ivDeviceAlarm = null;
         target.sbSwitch = null;
         target.itemDeviceCardView = null;
      }
   }
}
