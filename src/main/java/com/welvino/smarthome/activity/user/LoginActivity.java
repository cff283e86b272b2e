/*
 * Runs the login screen: phone and password entry, QQ and WeChat sign-in, and a first-run
 * agreement dialog. initToolbar prefills the phone from the stored login user and installs text
 * watchers that enable the enter button only when the phone has at least 11 characters and the
 * password at least 6. It also shows the agreement dialog until the user accepts it. Each click
 * goes through onViewClicked, which dispatches on view id to form actions, navigation, social
 * logins, or a hidden logo tap counter that opens an address dialog. Password login and QQ login
 * both end by building a User and handing it to LoginHelper.
 */
package com.welvino.smarthome.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.WebActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.QQUserInfo;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.LoginHelper;
import com.welvino.smarthome.util.SharedPrefsUtils;
import com.welvino.smarthome.util.UiUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

  @BindView(R.id.login_clear_text) ImageView loginClearText;
  @BindView(R.id.login_et_phone_user) EditText loginEtPhoneUser;
  @BindView(R.id.login_et_password) EditText loginEtPassword;
  @BindView(R.id.login_showing_password) ImageView loginShowingPassword;
  @BindView(R.id.login_tv_forget_password) TextView loginTvForgetPassword;
  @BindView(R.id.login_tv_enter) TextView loginTvEnter;
  @BindView(R.id.login_tv_register_user) TextView loginTvRegisterUser;
  @BindView(R.id.login_iv_QQ) ImageView loginIvQQ;
  @BindView(R.id.login_iv_WeiXin) ImageView loginIvWeiXin;
  @BindView(R.id.iv_check_circle) ImageView iv_check;
  @BindView(R.id.tv_privacy_policy) TextView tvPrivacyPolicy;

  private boolean policyAccepted = true;
  /**
   * Toggled by the show-password icon; it starts false, which matches the masked input.
   */
  private boolean passwordVisible;

  //QQ登陆
  com.tencent.tauth.Tencent tencentAuth;
  /**
   * Written by qqLoginListener.onComplete and read by qqUserInfoListener when it builds the User,
   * so they hold the values from the most recent QQ sign-in.
   */
  private String accessToken, openId;
  //微信登陆
  com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

  //地址更换设置
  private long lastClickTime;
  /**
   * Together with lastClickTime, tracks logo taps: a tap within 700 ms of the previous one raises
   * the count, and a slower tap resets it to 1.
   */
  private int clickCount = 1;
  /**
   * Created lazily on the tenth quick tap and reused afterwards, so its listener and initial text
   * are fixed when it is first created.
   */
  AddFamilyDialog addFamilyDialog;

  @Override
  public void initToolbar() {
    super.initToolbar();

    // Logs the address currently saved under test_ip by the hidden logo dialog.
    AppLogger.log("App", SPUtils.getInstance().getString("test_ip") + "   asdasd");

    // Only the phone is prefilled; the watchers are added afterwards, so this setText does not run
    // them and the enter button is disabled explicitly below.
    User user = App.getInstance().getLoginUser();
    if (user != null) {
      loginEtPhoneUser.setText(user.mobile);
    }

    addInputWatchers();
    loginTvEnter.setEnabled(false);

    // A default of false means a fresh install shows the dialog; only the dialog's accept button
    // stores true.
    Boolean first_open = (Boolean) SharedPrefsUtils.get(this, "first_open", false);
    if (!first_open) {
      showAgreementDialog();
    }
  }

  /**
   * 添加输入框监听器
   */
  private void addInputWatchers() {

    loginEtPhoneUser.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible only while the phone field has text.
        if (TextUtils.isEmpty(s)) {
          loginClearText.setVisibility(View.GONE);
        } else {
          loginClearText.setVisibility(View.VISIBLE);
        }
        // Under 11 characters always disables enter. At 11 or more, enter is enabled only if the
        // password already has 6 or more. Example: an 11-digit phone with a 5-character password
        // leaves the button as the password watcher last set it, which is disabled.
        if (TextUtils.isEmpty(s) || s.length() < 11) {
          loginTvEnter.setBackgroundResource(R.drawable.bg_login_btn_unclick);
          loginTvEnter.setEnabled(false);
        } else {
          if (!TextUtils.isEmpty(loginEtPassword.getText().toString())
              && (loginEtPassword.getText().toString().length() >= 6)) {
            loginTvEnter.setBackgroundResource(R.drawable.ripple_se_login);
            loginTvEnter.setEnabled(true);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    loginEtPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Mirrors the phone watcher with the thresholds swapped: a password under 6 always
        // disables enter, and at 6 or more enter turns on only if the phone has 11 or more
        // characters.
        if (TextUtils.isEmpty(s) || (s.length() < 6)) {
          loginTvEnter.setBackgroundResource(R.drawable.bg_login_btn_unclick);
          loginTvEnter.setEnabled(false);
        } else {
          if (!TextUtils.isEmpty(loginEtPhoneUser.getText().toString())
              && (loginEtPhoneUser.getText().toString().length() >= 11)) {
            loginTvEnter.setBackgroundResource(R.drawable.ripple_se_login);
            loginTvEnter.setEnabled(true);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    loginEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the Done action, hiding the keyboard without submitting; other actions
        // return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          UiUtils.hideKeyboard(LoginActivity.this, loginEtPassword);
          return true;
        } else {
          return false;
        }
      }
    });
  }

  @OnClick({ R.id.login_clear_text, R.id.login_showing_password,
      R.id.login_tv_forget_password, R.id.login_tv_enter, R.id.login_tv_register_user,
      R.id.login_iv_QQ, R.id.login_iv_WeiXin, R.id.login_logo }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.login_logo:
        // Example: taps at 0, 500, 1000, 1500 and 2000 ms raise clickCount to 5, and the toast
        // reports 5 more taps. The tenth quick tap opens the dialog. A gap over 700 ms resets the
        // sequence.
        long curTime = System.currentTimeMillis();//点击时间
        if ((curTime - lastClickTime) <= 700) {
          clickCount++;
          if (clickCount >= 5) {
            if (clickCount < 10) {
              ToastUtils.showShort(
                  "继续点击" + (10 - clickCount) + "次" + "设置IP");
            } else {
              if (addFamilyDialog == null) {
                addFamilyDialog = new AddFamilyDialog(this, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    switch (v.getId()) {
                      case R.id.tv_cancle:
                        break;
                      case R.id.tv_confirm:
                        // Only confirm saves the typed address; both buttons dismiss the dialog.
                        SPUtils.getInstance().put("test_ip", addFamilyDialog.getFamilyName());
                        break;
                      default:
                        break;
                    }
                    addFamilyDialog.dismiss();
                  }
                }, SPUtils.getInstance().getString("test_ip"), "请设置IP地址");
              }
              // Shown again on every quick tap after the tenth, because clickCount keeps rising
              // past 10.
              addFamilyDialog.showWithName("http://192.168.1.134:80");
            }
          }
        } else {
          // A slow tap starts a new sequence and also clears any saved address.
          clickCount = 1;
          SPUtils.getInstance().put("test_ip", "");
        }
        // Updated on every tap, so the 700 ms window is measured from the previous tap, not from
        // the first tap.
        lastClickTime = curTime;
        break;
      case R.id.login_clear_text:
        loginEtPhoneUser.setText("");
        break;
      case R.id.login_showing_password:
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
          loginShowingPassword.setImageResource(R.drawable.icon_visable);
          loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          loginShowingPassword.setImageResource(R.drawable.icon_invisable);
          loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation change.
        loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
        break;
      case R.id.login_tv_forget_password:
        ActivityNavigator.startActivity(this, ForgetPasswordActivity.class);
        break;
      case R.id.login_tv_enter:
        // Only the password length is checked here; the phone length is enforced by the watchers,
        // which keep the button disabled below 11 characters.
        if (TextUtils.isEmpty(loginEtPassword.getText().toString())
            || loginEtPassword.getText().toString().length() < 6) {
          ToastUtils.showShort(getResources().getString(R.string.invalid_psd));
          return;
        } else {
          submitLogin();
        }
        break;
      case R.id.login_tv_register_user:
        ActivityNavigator.startActivity(this, RegisterActivity.class);
        break;
      case R.id.login_iv_QQ:
        // The loading dialog is shown before the social login starts; on the QQ path, whichever
        // listener callback ends the flow dismisses it.
        LoadingDialogHelper.show(this);
        loginWithQQ();
        break;
      case R.id.login_iv_WeiXin:
        LoadingDialogHelper.show(this);
        loginWithWeChat();
        break;
      default:
        break;
    }
  }

  /**
   * 使用QQ登陆
   */
  private void loginWithQQ() {
    tencentAuth = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", this);
    // The result reaches qqLoginListener, either directly or through onActivityResult below.
    tencentAuth.login(this, "scop", qqLoginListener);
  }

  /**
   * QQ登陆回调
   */
  IUiListener qqLoginListener = new IUiListener() {

    @Override
    public void onCancel() {
      LoadingDialogHelper.dismiss();
    }

    @Override
    public void onComplete(Object o) {
      // Stores the openid and access token in fields and installs them on the SDK so that
      // getQQToken carries them, then requests the profile; the loading dialog stays up until the
      // second listener finishes.
      JSONObject response = (JSONObject) o;
      openId = response.optString("openid");
      accessToken = response.optString("access_token");
      String expires = response.optString("expires_in");
      Log.e("//", openId + "onComplete");
      tencentAuth.setAccessToken(accessToken, expires);
      tencentAuth.setOpenId(openId);
      QQToken qqToken = tencentAuth.getQQToken();
      UserInfo info = new UserInfo(LoginActivity.this, qqToken);
      info.getUserInfo(qqUserInfoListener);
    }

    @Override
    public void onError(UiError e) {
      LoadingDialogHelper.dismiss();
    }
  };

  /**
   * 请求获取QQ用户信息的回调
   */
  IUiListener qqUserInfoListener = new IUiListener() {
    @Override
    public void onCancel() {
      LoadingDialogHelper.dismiss();
    }

    @Override
    public void onComplete(Object o) {
      // Gson maps the profile JSON onto QQUserInfo; its figureurl and nickname become the User's
      // image and name, and the QQ token and openid come from the fields set by the first
      // listener.
      JSONObject response = (JSONObject) o;
      com.google.gson.Gson gson = new com.google.gson.Gson();
      QQUserInfo info = gson.fromJson(response.toString(), QQUserInfo.class);
      User user = new User();
      user.accountType = "qq";
      user.accessToken = accessToken;
      user.oepenId = openId;
      user.imgPath = info.figureurl;
      user.userName = info.nickname;
      LoginHelper helper = new LoginHelper(LoginActivity.this, user);
      helper.login();
      LoadingDialogHelper.dismiss();
    }

    @Override
    public void onError(UiError e) {
      LoadingDialogHelper.dismiss();
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // request code of the QQ login
    if (requestCode == 11101) {
      com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
    }
  }

  /* 微信登陆 */
  private void loginWithWeChat() {
    wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    // Returns before any request is sent when WeChat is not installed.
    if (!wxApi.isWXAppInstalled()) {
      ToastUtils.showShort(getString(R.string.not_install_wechat));
      return;
    }
    // send oauth request
    com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
    // snsapi_userinfo requests access to the user's profile; the state value is returned unchanged
    // in the auth response.
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo";
    wxApi.sendReq(req);
  }

  private void submitLogin() {
    // Password path: the raw field text becomes the User's mobile and password, and LoginHelper
    // performs the login.
    LoadingDialogHelper.show(this);
    User user = new User();
    user.setMobile(loginEtPhoneUser.getText().toString());
    user.setPassword(loginEtPassword.getText().toString());
    new LoginHelper(this, user).login();
  }

  private void showAgreementDialog() {

    final AlertDialog.Builder builer = new AlertDialog.Builder(this);

    View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_agree_dialog, null);
    TextView btnLeft = dialogView.findViewById(R.id.MessageDialog_LeftBtn);
    TextView tvContent = dialogView.findViewById(R.id.MessageDialog_Content);
    TextView btnRight = dialogView.findViewById(R.id.MessageDialog_RightBtn);

    // The colour spans and clickable spans below share the same offsets, so each link is both blue
    // and tappable. setSpan throws if the layout text is shorter than those offsets.
    SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText().toString());
    //设置部分文字点击事件
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.blue));
    style.setSpan(foregroundColorSpan, 52, 58, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    style.setSpan(foregroundColorSpan2, 59, 65, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    ClickableSpan clickable = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("load_web_url", "https://assets.example/clause/privacy_policy.html");
        bundle.putString("TITLE", getString(R.string.privacy_policy));
        ActivityNavigator.startActivity(LoginActivity.this, WebActivity.class, bundle);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(AppHelper.getColor2(R.color.blue));
      }
    };
    ClickableSpan clickable2 = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("load_web_url", "https://assets.example/clause/user_agreement.html");
        bundle.putString("TITLE", getString(R.string.user_agreement));
        ActivityNavigator.startActivity(LoginActivity.this, WebActivity.class, bundle);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(AppHelper.getColor2(R.color.blue));
      }
    };

    style.setSpan(clickable, 52, 58, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    style.setSpan(clickable2, 59, 65, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // LinkMovementMethod is what lets a ClickableSpan receive taps inside a TextView.
    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    tvContent.setText(style);
    // A translucent highlight hides the default background flash when a link is tapped.
    tvContent.setHighlightColor(getResources().getColor(R.color.translucent));

    final Dialog dlg = builer.create();
    dlg.show();
    // Setting the content view on the window after show replaces the builder's default layout with
    // the custom view.
    dlg.getWindow().setContentView(dialogView);
    dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    // With both cancel paths disabled, the user must pick accept or decline.
    dlg.setCanceledOnTouchOutside(false);
    dlg.setCancelable(false);

    btnLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dlg.dismiss();

        // Declining leaves no way to use the screen, so the app is closed.
        exitApp();
      }
    });

    btnRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Accepting persists first_open so that initToolbar skips the dialog on later launches.
        SharedPrefsUtils.put(LoginActivity.this, "first_open", true);

        dlg.dismiss();
      }
    });
  }

  /**
   * Finishes the activity, then ends the process; any exception is ignored.
   */
  public void exitApp() {
    try {
      //调用系统退出
      this.finish();
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(0);
      System.gc();
    } catch (Exception e) {
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override protected boolean isTransparentStatusBar() {
    return true;
  }
}
