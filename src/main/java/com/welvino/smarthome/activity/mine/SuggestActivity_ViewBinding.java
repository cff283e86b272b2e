/*
 * Binds SuggestActivity's three input fields, two hint labels and bottom button into the
 * activity's fields. A button click calls onViewClicked, which takes no arguments, so the clicked
 * view is dropped. unbind nulls every field and detaches the button listener, and a second call
 * throws.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SuggestActivity_ViewBinding implements Unbinder {
    private SuggestActivity target;

    /**
     * Only the button view is kept, since it is the only one with a listener for unbind to detach.
     */
    private View btnBottomView;

    @UiThread
    public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has the wrong type, so these
        // six field assignments reflect the layout exactly.
        target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'tvNameHint'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.tvPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_hint, "field 'tvPhoneNumberHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
        btnBottomView = view;
        // Debounced, so a double tap on submit sends one feedback request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestActivity target = this.target;
        // target being null means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSuggest = null;
        target.etName = null;
        target.tvNameHint = null;
        target.etPhoneNumber = null;
        target.tvPhoneNumberHint = null;
        target.btnBottom = null;

        // Clearing the listener stops a late click from reaching the unbound activity.
        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
    }
}
