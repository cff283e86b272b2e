/*
 * Collects feedback text with a contact name and phone number and sends it through createFeedback.
 * A hint label under each contact field shows while that field is empty. The submit button checks
 * the fields in a fixed order, stops at the first empty one with a toast, and on success shows a
 * toast and closes the screen.
 */
package com.welvino.smarthome.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

public class SuggestActivity extends BaseActivity {
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_hint)
    TextView tvNameHint;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_phone_number_hint)
    TextView tvPhoneNumberHint;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;

    @Override
    public void initToolbar() {
        super.initToolbar();

        btnBottom.setText(R.string.submit);
        topBar.setTitle(R.string.suggestion);
        setupTextWatchers();
    }

    /**
     * The two watchers are the same except for their field and hint label. Each runs on every
     * edit, so a hint label returns as soon as its field is cleared.
     */
    private void setupTextWatchers() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Visibility follows the text alone, so pasting text or deleting all of it both
                // update the label.
                if (TextUtils.isEmpty(charSequence)) {
                    tvNameHint.setVisibility(View.VISIBLE);
                } else {
                    tvNameHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    tvPhoneNumberHint.setVisibility(View.VISIBLE);
                } else {
                    tvPhoneNumberHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * The checks run in order: suggestion, then name, then phone. Only the first empty field gets
     * a toast.
     */
    @OnClick(R.id.btn_bottom)
    public void onViewClicked() {
        // TextUtils.isEmpty only rejects zero length, so text made only of spaces passes.
        if (TextUtils.isEmpty(etSuggest.getText().toString())) {
            // The message is built by filling format_string with the suggestion label and the
            // can_not_null text.
            ToastUtils.showShort(getString(R.string.format_string
                    , getString(R.string.suggestion), getString(R.string.can_not_null)));
            return;
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.contacts_hint));
            return;
        } else if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.contact_information));
            return;
        }

        // Arguments go in the order name, phone, suggestion. The text is read again here rather
        // than taken from the checks above.
        App.getApiService().createFeedback(etName.getText().toString(),
                etPhoneNumber.getText().toString(),
                etSuggest.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The screen closes only on success. On failure RequestErrorHandler is
                        // given request_failure, and the form stays open with its text.
                        ToastUtils.showShort(getString(R.string.submit) + getString(R.string.success));
                        finish();
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }
}
