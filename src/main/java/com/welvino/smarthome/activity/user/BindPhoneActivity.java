/*
 * Lets a user attach a phone number to a User object passed in through the launch bundle. Text
 * watchers check the phone and code fields and enable the send-code and confirm buttons. A
 * send-code tap asks the API service for a verification code, and a confirm tap hands the
 * filled-in User to LoginHelper. The phoneValid and codeValid flags, set by the watchers, decide
 * when confirm is enabled. The countingDown flag, set by the 60-second timer, stops the phone
 * watcher from re-enabling send-code mid-countdown.
 */
package com.welvino.smarthome.activity.user;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.util.LoginHelper;
import com.welvino.smarthome.util.UiUtils;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.forget_password_et_phone_user)
    EditText forgetPasswordEtPhoneUser;
    @BindView(R.id.forget_password_send_code)
    TextView forgetPasswordSendCode;
    @BindView(R.id.forget_password_et_code)
    EditText forgetPasswordEtCode;
    @BindView(R.id.forget_password_show_password)
    ImageView forgetPasswordShowPassword;
    @BindView(R.id.forget_password_tv_confirm)
    TextView forgetPasswordTvConfirm;
    @BindView(R.id.login_logo)
    ImageView photo;
    private boolean phoneValid;
    private boolean codeValid;
    private boolean countingDown;
    private boolean initialized = true;
    private User user;


    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // The User comes from the bundle under key user_bean; submitBinding later writes the phone
        // and code onto this same object.
        user = (User) bundle.get("user_bean");
        if (user == null) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getResources().getString(R.string.bind_phone));
        // Watchers are attached once the views are bound; both buttons then start disabled until
        // the watchers see enough input.
        addInputWatchers();
        forgetPasswordSendCode.setEnabled(false);
        forgetPasswordTvConfirm.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views of a destroyed activity;
        // nulling the field also makes the null check in requestVerifyCode skip start().
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * One shared 60 s timer ticking each second, and start() restarts it from 60000 ms; e.g. with
     * 47600 ms left, 47600 / 1000 = 47 and the button reads 47s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Set on every tick so the phone watcher leaves the send-code button disabled while
            // the countdown runs.
            countingDown = true;
            forgetPasswordSendCode.setEnabled(false);
            forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.text_main_left_uncheck));
            forgetPasswordSendCode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            countingDown = false;
            // Re-enables sending whatever the phone field holds; the click handler rechecks the
            // number with isMobileExact before any request.
            forgetPasswordSendCode.setEnabled(true);
            forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.white));
            forgetPasswordSendCode.setText(R.string.get_verify_code);

        }
    };

    /**
     * 监听手机号码与验证码，当两者都输入正确时，绑定按钮可点击
     */
    private void addInputWatchers() {
        forgetPasswordEtPhoneUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only length is checked here (11 characters or more); the stricter mobile-number
                // regex runs on click.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= 11) {
                    if (!countingDown) {
                        forgetPasswordSendCode.setTextColor(getResources().getColor(R.color.white));
                        forgetPasswordSendCode.setEnabled(true);
                    }
                    phoneValid = true;
                    // Confirm turns on only when both flags are true, so whichever watcher sees
                    // valid input last enables it.
                    if (codeValid) {
                        forgetPasswordTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        forgetPasswordTvConfirm.setEnabled(true);
                    }
                } else {
                    // Shorter input disables both buttons even mid-countdown; onTick keeps
                    // send-code disabled in that case anyway.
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
                // A code counts as filled at 4 characters or more; there is no upper bound or
                // digit check.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= 4) {
                    codeValid = true;
                    if (phoneValid) {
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
    }


    @OnClick({R.id.forget_password_send_code, R.id.forget_password_tv_confirm})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.forget_password_send_code:
                // isRepeatedClick drops a rapid second tap, so one burst of taps sends only one
                // code request.
                if (UiUtils.isRepeatedClick()) {
                    return;
                }
                if (RegexUtils.isMobileExact(forgetPasswordEtPhoneUser.getText().toString())) {
                    requestVerifyCode();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.invalid_phone_num));
                }
                break;
            case R.id.forget_password_tv_confirm:
                if (UiUtils.isRepeatedClick()) {
                    return;
                }
                // Both inputs are checked again here because the watchers only looked at lengths.
                if (!RegexUtils.isMobileExact(forgetPasswordEtPhoneUser.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.invalid_phone_num));
                    return;
                }
                if (TextUtils.isEmpty(forgetPasswordEtCode.getText().toString()) || forgetPasswordEtCode.getText().toString().length() < 4) {
                    ToastUtils.showShort(getResources().getString(R.string.login_code_hint));
                    return;
                }
                //提交绑定
                submitBinding();
                break;
        }

    }

    /**
     * 获取验证码
     */
    @SuppressLint("CheckResult")
    private void requestVerifyCode() {
        // The phone text is read when the request is built. The countdown starts only when the
        // response code is 0. Any other code shows the server's message, and a null response or an
        // error shows the generic failure toast.
        App.getApiService().sendValidateCode(forgetPasswordEtPhoneUser.getText().toString()
                ,"01","V1.7.0")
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

    private void submitBinding() {
        // Writes the entered phone and code onto the bundled User; LoginHelper.retryLogin takes
        // over from here, and this activity does nothing further.
        user.mobile = forgetPasswordEtPhoneUser.getText().toString();
        user.validateCode = forgetPasswordEtCode.getText().toString();
        LoginHelper helper = new LoginHelper(this, user);
        helper.retryLogin();
    }
}
