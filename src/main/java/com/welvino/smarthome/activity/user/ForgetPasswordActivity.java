/*
 * Runs the reset-password screen. Three text watchers track whether the phone, code and new
 * password are long enough, and they enable confirm only when all three are. A send-code tap asks
 * the API service for a verification code and starts a 60-second countdown. Confirm sends the
 * phone, new password and code to resetPassword, and the screen closes one second after a success
 * response. The countingDown flag, set by the timer, stops the phone watcher from re-enabling
 * send-code during the countdown, and onDestroy cancels the timer.
 */
package com.welvino.smarthome.activity.user;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.UiUtils;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.forget_password_et_phone_user)
    EditText forgetPasswordEtPhoneUser;
    @BindView(R.id.forget_password_send_code)
    TextView forgetPasswordSendCode;
    @BindView(R.id.forget_password_et_code)
    EditText forgetPasswordEtCode;
    @BindView(R.id.forget_password_et_password)
    EditText forgetPasswordEtPassword;
    @BindView(R.id.forget_password_show_password)
    ImageView forgetPasswordShowPassword;
    @BindView(R.id.forget_password_tv_confirm)
    TextView forgetPasswordTvConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.forget_password_clear_text)
    ImageView forgetPasswordClearText;
    private boolean phoneValid;
    private boolean passwordValid;
    private boolean codeValid;
    private boolean countingDown;
    /**
     * Starts false (masked); each tap on the eye icon flips it and swaps the password field's
     * transformation.
     */
    private boolean passwordVisible;
    private boolean initialized = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        addInputWatchers();
        // Both buttons start disabled; only the watchers attached just above can enable them.
        forgetPasswordSendCode.setEnabled(false);
        forgetPasswordTvConfirm.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks cannot update views after destruction; the
        // null field then also blocks start() in requestVerifyCode.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * Ticks once a second for 60 s; e.g. with 31900 ms left, 31900 / 1000 = 31 and the button
     * shows 31s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Refreshed on every tick so the phone watcher cannot re-enable sending while the
            // countdown is active.
            countingDown = true;
            forgetPasswordSendCode.setEnabled(false);
            forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.text_main_left_uncheck));
            forgetPasswordSendCode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables sending no matter what the phone field holds; the click handler validates
            // the number again.
            countingDown = false;
            forgetPasswordSendCode.setEnabled(true);
            forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.white));
            forgetPasswordSendCode.setText(R.string.get_verify_code);

        }
    };

    /**
     * 监听手机号码、验证码与密码，当三者都输入正确时，重置按钮可点击
     */
    private void addInputWatchers() {
        forgetPasswordEtPhoneUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows whenever the field has any text, independent of the length
                // check below.
                if (TextUtils.isEmpty(charSequence)) {
                    forgetPasswordClearText.setVisibility(View.GONE);
                } else {
                    forgetPasswordClearText.setVisibility(View.VISIBLE);
                }
                // At 11 characters or more the number counts as long enough; the full
                // mobile-number check happens on click.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= 11) {
                    if (!countingDown) {
                        forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.white));
                        forgetPasswordSendCode.setEnabled(true);
                    }
                    phoneValid = true;
                    // Confirm needs all three flags; whichever field becomes valid last enables
                    // it.
                    if (codeValid && passwordValid) {
                        forgetPasswordTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        forgetPasswordTvConfirm.setEnabled(true);
                    }
                } else {
                    // Shorter input disables both buttons, even during a countdown, where onTick
                    // keeps send-code disabled anyway.
                    forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.text_main_left_uncheck));
                    forgetPasswordSendCode.setEnabled(false);
                    forgetPasswordTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    forgetPasswordTvConfirm.setEnabled(false);
                    phoneValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        forgetPasswordEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A code of 4 characters or more counts as filled; no digit or maximum-length
                // check.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= 4) {
                    codeValid = true;
                    if (phoneValid && passwordValid) {
                        forgetPasswordTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        forgetPasswordTvConfirm.setEnabled(true);
                    }
                } else {
                    forgetPasswordTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    forgetPasswordTvConfirm.setEnabled(false);
                    codeValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        forgetPasswordEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The new password needs 6 characters or more: abc12 (5) keeps confirm disabled,
                // while abc123 enables it once the phone and code are valid.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= 6) {
                    passwordValid = true;
                    if (phoneValid && codeValid) {
                        forgetPasswordTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        forgetPasswordTvConfirm.setEnabled(true);
                    }
                } else {

                    forgetPasswordTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    forgetPasswordTvConfirm.setEnabled(false);
                    passwordValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.forget_password_clear_text, R.id.iv_back, R.id.forget_password_send_code, R.id.forget_password_show_password, R.id.forget_password_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_clear_text:
                // Emptying the field fires the phone watcher, which hides this icon and disables
                // both buttons.
                forgetPasswordEtPhoneUser.setText("");
                break;
            case R.id.iv_back:
                //返回逻辑
                finish();
                break;
            case R.id.forget_password_send_code:
                if (UiUtils.isRepeatedClick()) {
                    return;
                }
                // The regex check runs only on tap; an invalid number gets a toast and no request
                // is sent.
                if (RegexUtils.isMobileExact(forgetPasswordEtPhoneUser.getText().toString())) {
                    requestVerifyCode();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.invalid_phone_num));
                }
                break;
            case R.id.forget_password_show_password:
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it; the icon is switched to match the new
                // state.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    forgetPasswordShowPassword.setImageResource(R.drawable.icon_visable);
                    forgetPasswordEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    forgetPasswordShowPassword.setImageResource(R.drawable.icon_invisable);
                    forgetPasswordEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the cursor after the last character once the transformation has changed.
                forgetPasswordEtPassword.setSelection(forgetPasswordEtPassword.getText().toString().length());
                break;
            case R.id.forget_password_tv_confirm:
                // isRepeatedClick drops rapid repeat taps, so a burst of taps does not send
                // several reset requests.
                if (UiUtils.isRepeatedClick()) {
                    return;
                }
                // Rechecked here because the watcher only tested the phone number's length.
                if (!RegexUtils.isMobileExact(forgetPasswordEtPhoneUser.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.invalid_phone_num));
                    return;
                }
                if (TextUtils.isEmpty(forgetPasswordEtCode.getText().toString()) || forgetPasswordEtCode.getText().toString().length() < 4) {
                    ToastUtils.showShort(getResources().getString(R.string.enter_correct_verify_code));
                }
                //提交密码重置
                submitPasswordReset();
                break;
        }

    }

    /**
     * 获取验证码
     */
    @SuppressLint("CheckResult")
    private void requestVerifyCode() {
        // The phone text is read when the request is built. A response code of 0 starts the
        // countdown, any other code shows the server message, and a null response or an error
        // shows get_code_failure.
        App.getApiService().sendValidateCode(forgetPasswordEtPhoneUser.getText().toString()
                ,"02","V1.7.0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ResponseData<String>>() {
                    @Override
                    public void accept(ResponseData<String> responseData) {
                        if (responseData != null) {
                            if (responseData.getCode() == 0) {
                                ToastUtils.showShort(getResources().getString(R.string.get_code_success));
                                //启动倒计时
                                if (countDownTimer != null) {
                                    countDownTimer.start();
                                }
                            } else {
                                ToastUtils.showShort(responseData.getMsg());
                            }

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.get_code_failure));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort(getResources().getString(R.string.get_code_failure));
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void submitPasswordReset() {
        // All three values are read from the fields at submit time; resetPassword takes the
        // password before the code.
        String account = forgetPasswordEtPhoneUser.getText().toString();
        String code = forgetPasswordEtCode.getText().toString();
        String password = forgetPasswordEtPassword.getText().toString();
        App.getApiService().resetPassword(account, password, code,"V1.7.0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ResponseData<String>>() {
                    @Override
                    public void accept(ResponseData<String> responseData) {
                        if (responseData != null) {
                            // Only code 0 counts as success; any other code shows the server's
                            // message, and a null response or an error shows modify_failure.
                            if (responseData.getCode() == 0) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                // finish runs after a 1000 ms delay, so the activity stays open
                                // while the success toast is showing.
                                AppHelper.postDelayed2(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else {
                                ToastUtils.showShort(responseData.getMsg());
                            }

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.modify_failure));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort(getResources().getString(R.string.modify_failure));
                    }
                });
    }
}
