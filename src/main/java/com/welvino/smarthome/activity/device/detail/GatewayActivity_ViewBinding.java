/*
 * Binds GatewayActivity's pager, tab strip and bottom button after the base binding has bound its
 * own views, and releases them on unbind. unbind clears target first, so a second call throws
 * IllegalStateException. It then nulls the fields and hands off to the base unbind.
 */
package com.welvino.smarthome.activity.device.detail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.BaseDeviceActivity_ViewBinding;

public class GatewayActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private GatewayActivity target;

  @UiThread
  public GatewayActivity_ViewBinding(GatewayActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or if the view has a different
    // type.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpContent'", ViewPager.class);
    target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", SlidingTabLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tabTop = null;
    target.btnBottom = null;

    super.unbind();
  }
}
