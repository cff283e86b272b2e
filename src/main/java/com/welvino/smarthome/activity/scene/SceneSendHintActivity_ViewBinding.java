/*
 * Links SceneSendHintActivity's checkbox and row fields to views in its layout, and forwards
 * clicks on the row to onViewClicked. unbind undoes all of this, so the activity holds no view
 * references after unbinding.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SceneSendHintActivity_ViewBinding implements Unbinder {

    private SceneSendHintActivity target;
    private View messageView;

    @UiThread
    public SceneSendHintActivity_ViewBinding(SceneSendHintActivity target, View source) {
        this.target = target;
        target.cbMsgCenter = Utils.findRequiredViewAsType(source, R.id.cb_msg_select, "field 'cbMsgCenter'", CheckBox.class);
        // The row view is kept in messageView so that unbind can later detach its click listener.
        View messageView = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rlMessageCenter' and method 'onViewClicked'");
        target.rlMessageCenter = Utils.castView(messageView, R.id.rl_message_center, "field 'rlMessageCenter'", RelativeLayout.class);
        this.messageView = messageView;
        // DebouncingOnClickListener filters clicks that arrive back to back, so a rapid double tap
        // does not toggle the checkbox twice.
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneSendHintActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbMsgCenter = null;
        target.rlMessageCenter = null;

        this.messageView.setOnClickListener(null);
        this.messageView = null;
    }
}
