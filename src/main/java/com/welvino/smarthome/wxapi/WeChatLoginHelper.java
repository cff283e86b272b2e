/*
 * Finishes a WeChat login from an authorization code in three chained steps. requestAccessToken
 * swaps the code for an access token and openid. requestUserInfo fetches the profile with them.
 * loginWithUser then builds a User and passes it to LoginHelper. A failure at either request goes
 * to RequestErrorHandler and stops the chain.
 */
package com.welvino.smarthome.wxapi;

import android.app.Activity;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.bean.WXEnterBean;
import com.welvino.smarthome.bean.WXUserInfo;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.SmartHomeService;
import com.welvino.smarthome.network.ApiClient;
import com.welvino.smarthome.util.LoginHelper;
import io.reactivex.functions.Consumer;

public class WeChatLoginHelper {

    Activity activity;
    /**
     * Holds the LoginHelper from the most recent loginWithUser call.
     */
    private LoginHelper userSaver;
    public WeChatLoginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取令牌（access_token）
     * @param code
     */
    public void requestAccessToken(String code) {
        // Each request builds its service from the API URL string resource, so the activity must
        // still be able to read resources.
        ApiClient.createServiceWithUrl(SmartHomeService.class, activity.getString(R.string.wechat_api_url))
                .fetchWechatAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<WXEnterBean>() {
                    @Override
                    public void accept(WXEnterBean wxEnterBean) {
                        // Runs only after a successful token response.
                        requestUserInfo(wxEnterBean.access_token,wxEnterBean.openid);
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * 获取微信开发平台提供的用户基本数据
     * @param access_token
     * @param openId
     */
    private void requestUserInfo(String access_token,String openId) {
        // Called with the token and openid returned by the code exchange.
        ApiClient.createServiceWithUrl(SmartHomeService.class, activity.getString(R.string.wechat_api_url))
                .findQQUserInfo(access_token, openId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<WXUserInfo>() {
                    @Override
                    public void accept(WXUserInfo wxUserInfo) {
                        // The access token comes from the earlier step; the profile response
                        // supplies everything else.
                        loginWithUser(wxUserInfo,access_token);
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    private void loginWithUser(WXUserInfo wxUserInfo,String access_token){
        User user = new User();
        user.accountType = "wechat";
        user.accessToken = access_token;
        // openid is taken from the profile response here, not from the token response.
        user.oepenId = wxUserInfo.openid;
        user.imgPath = wxUserInfo.headimgurl;
        user.userName = wxUserInfo.nickname;
        userSaver = new LoginHelper(activity, user);
        userSaver.login();
    }
}
