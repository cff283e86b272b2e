/*
 * Looks up three views by id in the inflated layout and assigns them to the fragment's fields,
 * after the base class binds its own views. unbind clears the fragment's fields and then lets the
 * base class release its views.
 */
package com.welvino.smarthome.fragment.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseListFragment_ViewBinding;

public class ChoiceDeviceTypeFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private ChoiceDeviceTypeFragment target;

    @UiThread
    public ChoiceDeviceTypeFragment_ViewBinding(ChoiceDeviceTypeFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type. The
        // quoted field name goes into that error message.
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChoiceDeviceTypeFragment target = this.target;
        // unbind may run only once, because target is cleared below, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLoading = null;
        target.tvHint = null;
        target.pbLoading = null;

        // The base class is released after this class's fields, the reverse of the constructor's
        // order.
        super.unbind();
    }
}
