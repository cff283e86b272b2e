/*
 * Binds SceneDetailActivity's four views by id on top of the BaseDeviceActivity binding and routes
 * clicks on iv_invisible to onViewClicked. The super constructor runs first so the base fields are
 * set. unbind clears this class's fields and listener before calling super.unbind.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.BaseDeviceActivity_ViewBinding;

public class SceneDetailActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private SceneDetailActivity target;

  private View viewIvInvisible;

  @UiThread
  public SceneDetailActivity_ViewBinding(final SceneDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sceneManagement = Utils.findRequiredViewAsType(source, R.id.scene_management, "field 'sceneManagement'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, and the description names both for
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_invisible, "field 'ivInvisible' and method 'onViewClicked'");
    target.ivInvisible = Utils.castView(view, R.id.iv_invisible, "field 'ivInvisible'", ImageView.class);
    // The view is kept so unbind can still remove its listener after the field is nulled.
    viewIvInvisible = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneManagement = null;
    target.ivInvisible = null;
    target.rlHint = null;
    target.recycle = null;

    viewIvInvisible.setOnClickListener(null);
    viewIvInvisible = null;

    super.unbind();
  }
}
