/*
 * Runs the phone-number registration screen. The user enters a number, requests a verification
 * code, types the code and a password, ticks agreement to the policies and submits. Three text
 * watchers and the agreement toggle each keep one validity flag. The confirm button is enabled
 * only when all four are true, and any failing input disables it. A code request goes to the API
 * service; a zero response code starts a 60-second countdown that keeps the send button disabled.
 * Submitting calls the register endpoint and closes the screen a second after success. onDestroy
 * cancels the timer and disposes the pending code request.
 */
package com.welvino.smarthome.activity.user;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.WebActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.util.AppHelper;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.register_et_phone_user)
    EditText registerEtPhoneUser;
    @BindView(R.id.register_send_code)
    TextView registerSendCode;
    @BindView(R.id.register_clear_text)
    ImageView registerClearText;
    @BindView(R.id.register_et_code)
    EditText registerEtCode;
    @BindView(R.id.register_et_password)
    EditText registerEtPassword;
    @BindView(R.id.register_show_password)
    ImageView registerShowPassword;
    @BindView(R.id.iv_check_circle)
    ImageView iv_check;
    @BindView(R.id.register_tv_confirm)
    TextView registerTvConfirm;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    private boolean passwordVisible;//密码是否可见标志
    private boolean agreeChecked = false;//同意用户协议及隐私政策标志
    private boolean phoneValid;//手机号校验标志
    private boolean codeValid;//验证码校验标志
    private boolean passwordValid;//密码校验标志
    private boolean defaultFlag = true;
    /**
     * True from the first countdown tick until onFinish. While it is set, the phone watcher leaves
     * the send button disabled even when the number reaches 11 characters.
     */
    private boolean codeCountingDown;
    /**
     * Kept so onDestroy can dispose the code request and stop its callbacks after the activity is
     * gone.
     */
    private Disposable sendCodeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * 隐私政策协议点击事件
     */
    @Override
    public void initToolbar() {
        // Besides the toolbar, this turns the policy label into two tappable links, installs the
        // input watchers and sets both buttons disabled as the starting state.
        super.initToolbar();

        // The spans are built over a plain-string copy of the label, so any existing styling on
        // that text is replaced by the two spans below.
        SpannableStringBuilder span = new SpannableStringBuilder(tvPrivacyPolicy.getText().toString());

        ClickableSpan stateClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // When AppHelper.isFastClick returns true nothing opens, so a quick double tap
                // does not push two web screens.
                if (AppHelper.isFastClick())
                    return;
                // Passes the page address and the localized title to WebActivity in a bundle.
                Bundle bundle = new Bundle();
                bundle.putString("load_web_url", "https://terms.example/clause/privacy.html");
                bundle.putString("TITLE", getString(R.string.privacy_policy));
                //跳转到隐私政策界面
                ActivityNavigator.navigate(RegisterActivity.this, WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(AppHelper.getColor2(R.color.blue));
            }
        };
        // Same behaviour as stateClick, but it opens the user-agreement page with its own title.
        ClickableSpan pushClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (AppHelper.isFastClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("load_web_url", "https://terms.example/clause/user_agreement.html");
                bundle.putString("TITLE", getString(R.string.user_agreement));
                ActivityNavigator.navigate(RegisterActivity.this, WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(AppHelper.getColor2(R.color.blue));
            }
        };

        // Offsets are character positions in the label: characters 0 to 5 open the privacy page, 7
        // to 12 open the user agreement, and character 6 stays plain. setSpan throws
        // IndexOutOfBoundsException if the label is shorter than 13 characters, so any label text
        // must keep the links at these positions.
        span.setSpan(stateClick, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(pushClick, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them are not
        // delivered to onClick.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setText(span);
        // A tapped link is highlighted in the translucent colour.
        tvPrivacyPolicy.setHighlightColor(getResources().getColor(R.color.translucent));
        setupInputWatchers();
        // Both buttons start disabled, and only the watchers below can enable them.
        registerSendCode.setEnabled(false);
        registerTvConfirm.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // cancel stops further onTick and onFinish calls, which would touch the views. Nulling the
        // field makes sendVerifyCode's null check skip starting a timer if a response arrives
        // late.
        super.onDestroy();
        if(countDownTimer !=null)
            countDownTimer.cancel();
        countDownTimer = null;
        if (sendCodeDisposable != null)
            sendCodeDisposable.dispose();
    }

    /**
     * 手机号码、验证码、密码输入监听
     */
    private void setupInputWatchers() {
        registerEtPhoneUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the phone field has text.
                if (TextUtils.isEmpty(charSequence)) {
                    registerClearText.setVisibility(View.GONE);
                } else {
                    registerClearText.setVisibility(View.VISIBLE);
                }
                // Only the length is checked here. An 11-character entry enables sending and a
                // 10-character one does not; the exact mobile-number check waits for the click
                // handler.
                if (!TextUtils.isEmpty(charSequence)&&charSequence.length()>=11) {
                    // During a countdown the send button stays disabled, so editing the number
                    // cannot allow a new request before the timer finishes.
                    if(!codeCountingDown) {
                        registerSendCode.setTextColor(getResources().getColor(R.color.login_text_color));
                        registerSendCode.setEnabled(true);
                    }

                    phoneValid = true;
                    // Each watcher sets its own flag and enables confirm only if the other three
                    // flags are already true.
                    if (codeValid && passwordValid && agreeChecked) {
                        registerTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        registerTvConfirm.setEnabled(true);
                    }
                } else {
                    // Dropping below 11 characters disables send even mid-countdown, and it also
                    // disables confirm.
                    registerSendCode.setTextColor(getResources().getColor(R.color.login_btn_unclick));
                    registerSendCode.setEnabled(false);
                    registerTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    registerTvConfirm.setEnabled(false);
                    phoneValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        registerEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A code counts as valid at 4 or more characters. Three digits keep confirm off;
                // the fourth can enable it if the other flags hold.
                if (!TextUtils.isEmpty(charSequence)&&charSequence.length()>=4) {
                    codeValid = true;
                    if (phoneValid && passwordValid && agreeChecked) {
                        registerTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        registerTvConfirm.setEnabled(true);
                    }
                } else {
                    registerTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    registerTvConfirm.setEnabled(false);
                    codeValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        registerEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A password counts as valid at 6 or more characters. A shorter one disables
                // confirm.
                if (!TextUtils.isEmpty(charSequence)&&charSequence.length()>=6) {
                    passwordValid = true;
                    if (phoneValid && codeValid && agreeChecked) {
                        registerTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        registerTvConfirm.setEnabled(true);
                    }
                } else {
                    registerTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    registerTvConfirm.setEnabled(false);
                    passwordValid = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.register_send_code,R.id.register_clear_text, R.id.register_show_password, R.id.register_tv_confirm, R.id.iv_check_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回上一界面
                finish();
                break;
            case R.id.register_clear_text:
                //重置手机号码
                registerEtPhoneUser.setText("");
                break;
            case R.id.register_send_code:
                //发送验证码
                if(RegexUtils.isMobileExact(registerEtPhoneUser.getText().toString())){
                    sendVerifyCode();
                }else{
                    ToastUtils.showShort(getResources().getString(R.string.invalid_phone_num));
                }

                break;
            case R.id.register_show_password:
                // passwordVisible starts false, so the first tap shows the password as plain text.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {  //显示密码明文
                    registerShowPassword.setImageResource(R.drawable.icon_visable);
                    registerEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    registerShowPassword.setImageResource(R.drawable.icon_invisable);
                    registerEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation method
                // changes.
                registerEtPassword.setSelection(registerEtPassword.getText().toString().length());
                break;
            case R.id.iv_check_circle:
                //同意规则勾选标记
                agreeChecked = !agreeChecked;
                if (agreeChecked) {
                    iv_check.setImageResource(R.drawable.icon_checked_true);
                    if (phoneValid && codeValid && passwordValid) {
                        registerTvConfirm.setBackgroundResource(R.drawable.se_login_btn);
                        registerTvConfirm.setEnabled(true);
                    }
                } else {
                    iv_check.setImageResource(R.drawable.icon_checked_false);
                    registerTvConfirm.setBackgroundResource(R.drawable.bg_login_btn_unclick);
                    registerTvConfirm.setEnabled(false);
                }
                break;
            case R.id.register_tv_confirm:
                //提交注册信息
                if(!agreeChecked){
                    ToastUtils.showShort(getResources().getString(R.string.agree_regist_term));
                    return;
                }
                if(RegexUtils.isMobileExact(registerEtPhoneUser.getText().toString())) {
                    submitRegister();//提交注册信息请求
                }else
                    ToastUtils.showShort(getResources().getString(R.string.invalid_phone_num));
                break;
            default:
                break;
        }
    }

    //验证码发送倒计时
    private CountDownTimer countDownTimer =new CountDownTimer(1000*60, 1000) {
        // Created as a field initializer with the activity: 60 000 ms in 1000 ms steps. Each tick
        // shows whole seconds by integer division, so 59 400 ms shows "59s". Each tick also sets
        // codeCountingDown and keeps send disabled.
        @Override
        public void onTick(long millisUntilFinished) {
            codeCountingDown = true;
            registerSendCode.setEnabled(false);
            registerSendCode.setTextColor(getResources().getColor(R.color.login_btn_unclick));
            registerSendCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables send and restores its label whatever the phone field now holds.
            codeCountingDown = false;
            registerSendCode.setEnabled(true);
            registerSendCode.setTextColor(getResources().getColor(R.color.login_text_color));
            registerSendCode.setText(R.string.get_verify_code);
        }
    };
    /**
     * Sends the phone number with two fixed arguments and handles the result through the ioMain
     * transformer. Response code 0 counts as success and starts the countdown. Any other code
     * shows the server's message. A null response or an error shows the generic failure toast.
     */
    private void sendVerifyCode(){
        sendCodeDisposable = App.getApiService().sendValidateCode(registerEtPhoneUser.getText().toString(), "01", "V1.7.0").compose(RxSchedulers.ioMain()).subscribe(new Consumer<ResponseData<String>>() {
                    @Override
                    public void accept(ResponseData<String> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showShort(getResources().getString(R.string.get_code_success));
                                // The timer is null after onDestroy, so a late success does not
                                // start it.
                                if (countDownTimer != null)
                                    countDownTimer.start();
                            } else {
                                ToastUtils.showShort(response.getMsg());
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
                }
        );
    }
    /**
     * Reads the three fields when called and passes them to registerUser in the order phone,
     * password, code, plus two fixed arguments.
     */
    private void submitRegister() {
        String phone = registerEtPhoneUser.getText().toString();
        String code = registerEtCode.getText().toString();
        String password = registerEtPassword.getText().toString();
        App.getApiService().registerUser(phone, password, code, "4", "V1.7.0").
                compose(RxSchedulers.ioMain()).subscribe(new Consumer<ResponseData>() {
                    @Override
                    public void accept(ResponseData response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ToastUtils.showShort(getResources().getString(R.string.register_success));
                                //延时1秒关闭
                                AppHelper.postDelayed2(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000l);
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }else{
                            ToastUtils.showShort(getResources().getString(R.string.register_failure));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort(getResources().getString(R.string.register_failure));
                    }
                });
    }
}
