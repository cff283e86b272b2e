/*
 * Assigns SceneTimeDelayActivity's two wheel fields from the layout on construction, and nulls
 * them again on unbind.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class SceneTimeDelayActivity_ViewBinding implements Unbinder {

    private SceneTimeDelayActivity target;

    @UiThread
    public SceneTimeDelayActivity_ViewBinding(SceneTimeDelayActivity target, View source) {
        this.target = target;
        target.wvMin = Utils.findRequiredViewAsType(source, R.id.wv_min, "field 'wvMin'", WheelView.class);
        target.wvSecond = Utils.findRequiredViewAsType(source, R.id.wv_second, "field 'wvSecond'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneTimeDelayActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvMin = null;
        target.wvSecond = null;
    }
}
