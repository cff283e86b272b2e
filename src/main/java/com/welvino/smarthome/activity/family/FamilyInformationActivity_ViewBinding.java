/*
 * Binds FamilyInformationActivity's annotated fields to views found in the given source view and
 * routes clicks on five of them to onViewClicked. Each lookup fails with the quoted field
 * description if the view is missing or has another type. The clickable views are kept in fields
 * so that unbind can remove their listeners and clear every reference, and unbind may run only
 * once.
 */
package com.welvino.smarthome.activity.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class FamilyInformationActivity_ViewBinding implements Unbinder {
  private FamilyInformationActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View familyNameView;

  private View addressView;

  private View roomManageView;

  private View addMemberView;

  private View bottomView;

  @UiThread
  public FamilyInformationActivity_ViewBinding(FamilyInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_family_name, "field 'familyName' and method 'onViewClicked'");
    target.familyName = Utils.castView(view, R.id.item_family_name, "field 'familyName'", ItemView.class);
    familyNameView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it passed on. The
    // clicked view is forwarded so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_family_addr, "field 'addressMember' and method 'onViewClicked'");
    target.addressMember = Utils.castView(view, R.id.item_family_addr, "field 'addressMember'", ItemView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_room_manage, "field 'itemRoomManage' and method 'onViewClicked'");
    target.itemRoomManage = Utils.castView(view, R.id.item_room_manage, "field 'itemRoomManage'", ItemView.class);
    roomManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'onViewClicked'");
    target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment container gets no listener, so no view is stored for it.
    target.memberFragment = Utils.findRequiredViewAsType(source, R.id.member_fragment, "field 'memberFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyInformationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyName = null;
    target.addressMember = null;
    target.itemRoomManage = null;
    target.tvAddMember = null;
    target.memberFragment = null;
    target.btnBottom = null;

    familyNameView.setOnClickListener(null);
    familyNameView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    roomManageView.setOnClickListener(null);
    roomManageView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
