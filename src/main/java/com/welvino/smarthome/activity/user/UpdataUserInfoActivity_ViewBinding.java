/*
 * Wires UpdataUserInfoActivity's layout views into its fields and sends clicks on the nickname,
 * password, edit-head and bottom views to its onViewClicked method. The constructor finds each
 * required view by id, casts it, and keeps each clickable view so unbind can detach its listener.
 * unbind may run only once; it nulls the activity's six fields and then clears and drops the four
 * listener views.
 */
package com.welvino.smarthome.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class UpdataUserInfoActivity_ViewBinding implements Unbinder {
  private UpdataUserInfoActivity target;

  private View nickNameView;

  private View updataPasswordView;

  private View editHeadView;

  private View bottomView;

  /**
   * Needs the UI thread and a view tree that contains all six ids; a missing or mistyped view
   * throws instead of leaving a null field.
   */
  @UiThread
  public UpdataUserInfoActivity_ViewBinding(final UpdataUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    // Fetched once as a plain View, so one object serves as both the cast field and the listener
    // target kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_nick_name, "field 'itemNickName' and method 'onViewClicked'");
    target.itemNickName = Utils.castView(view, R.id.item_nick_name, "field 'itemNickName'", ItemView.class);
    nickNameView = view;
    // Debouncing drops a second click that arrives before the first is handled; every listener
    // calls the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_updata_password, "field 'itemUpdataPassword' and method 'onViewClicked'");
    target.itemUpdataPassword = Utils.castView(view, R.id.item_updata_password, "field 'itemUpdataPassword'", ItemView.class);
    updataPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mobile row is bound for display only and gets no listener.
    target.itemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'itemMobile'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_head, "field 'rlEditHead' and method 'onViewClicked'");
    target.rlEditHead = Utils.castView(view, R.id.rl_edit_head, "field 'rlEditHead'", RelativeLayout.class);
    editHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    UpdataUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.itemNickName = null;
    target.itemUpdataPassword = null;
    target.itemMobile = null;
    target.rlEditHead = null;
    target.btnBottom = null;

    nickNameView.setOnClickListener(null);
    nickNameView = null;
    updataPasswordView.setOnClickListener(null);
    updataPasswordView = null;
    editHeadView.setOnClickListener(null);
    editHeadView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
