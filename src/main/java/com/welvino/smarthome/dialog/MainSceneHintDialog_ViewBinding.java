/*
 * Looks up the title, list and confirm views of a MainSceneHintDialog by id and assigns them, then
 * clears them on unbind. The lookups are required and typed, so a layout lacking any of these ids
 * fails during binding. Calling unbind twice throws.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class MainSceneHintDialog_ViewBinding implements Unbinder {
  private MainSceneHintDialog target;

  @UiThread
  public MainSceneHintDialog_ViewBinding(MainSceneHintDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields is what makes a repeat unbind throw.
    MainSceneHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.confirm = null;
  }
}
