package com.welvino.smarthome.network;

import android.text.TextUtils;
import android.util.Log;

import c.aa;
import c.ab;
import c.ac;
import c.ad;
import c.d_2;
import c.s;
import c.u;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.bean.TokenBean;

import d.c_2;

import e.m;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every call through this class gets the common params, including the stored access_token. A 401
 * response triggers one token refresh and one retry.
 */
public class AuthInterceptor implements u {

    /**
     * The constructor writes this static field, so the last instance built sets appId for every
     * instance.
     */
    public static String appId;
    private static final String TAG = "a";

    public AuthInterceptor(String appId) {
        AuthInterceptor.appId = appId;
    }

    @Override
    public ac a(u.a_2 chain) throws IOException {
        aa request = chain.a();
        // Offline, the request is rebuilt here before the common params are added, so those params
        // are also on the offline request.
        if (!NetworkUtils.isConnected()) {
            request = request.f().a(d_2.b).a();
        }
        // The request sent and logged is the one with the common params; the original is kept only
        // for the offline check.
        aa authRequest = addCommonParams(request);
        logRequest(authRequest);
        ac response = chain.a(authRequest);
        // 如果收到HTTP 401: Unauthorized，通过refresh token更新token然后再重试一次。
        logResponse(response);
        // Only one retry: the second result is returned as is, even if it is 401 again. The retry
        // runs even when refreshToken did not get a new token, and then it carries the old one.
        if (response.c() == 401) {
            // access_token过期
            refreshToken();
            // 重新添加新的token
            return chain.a(addCommonParams(authRequest));
        }
        if (NetworkUtils.isConnected()) {
            String cacheControl = authRequest.g().toString();
            return response.i().a("Cache-Control", cacheControl).b("Pragma").a();
        } else {
            // max-stale is 60 * 60 * 24 = 86400 seconds, i.e. one day.
            return response.i().a("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24).b("Pragma").a();
        }
    }

    /**
     * 更新access_token，并获得新的refresh_token。
     */
    private void refreshToken() {
        try {
            // Reads the stored refresh_token at call time; it must be there from an earlier login
            // or refresh.
            m<ResponseData<TokenBean>> response = App.getApiService().refreshToken(SPUtils.getInstance().getString("refresh_token")).d().a();
            // On 200 both tokens are replaced together. On 491 the user is logged out. Any other
            // code leaves both tokens unchanged.
            if (response.a() == 200) {
                ResponseData data = response.d();
                SPUtils.getInstance().put("access_token", ((TokenBean) data.getData()).access_token);
                SPUtils.getInstance().put("refresh_token", ((TokenBean) data.getData()).refresh_token);
                Log.i(TAG, "refreshToken: success");
            } else if (response.a() == 491) {
                //这里是退出登录,跳到登录界面
                App.logout(App.getInstance());
                ResponseObserver.showErrorToast(App.getInstance().getString(R.string.login_expired));
            }
        } catch (IOException e) {
            // A network failure is printed and swallowed, so intercept still goes on to the retry.
            e.printStackTrace();
        }
    }

    /**
     * 添加公共参数（包括access_token）
     *
     * @param request 待添加参数的request
     * @return 添加参数后的 request
     */
    private aa addCommonParams(aa request) {

        // Built anew on each call, so time is stamped per request.
        Map<String, String> params = new HashMap<>();
        String language = getLanguage();
        //公共参数
        params.put("from", "android");
        params.put("time", System.currentTimeMillis() + "");
        params.put("appId", appId);
        params.put("language", language);
        String access_token = SPUtils.getInstance().getString("access_token");
        // An empty or absent stored token leaves access_token out entirely rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(access_token))
            params.put("access_token", access_token);

        s headers = s.a(params);
        return request.f().a(headers).a();
    }

    /**
     * 获取语言(0:英文，1：中文，100：跟随系统，默认100)
     * 服务器语言 en:英文 zh:中文
     *
     * @return 返回服务器支持的语言
     */
    private String getLanguage() {

        int language = SPUtils.getInstance().getInt("language", 100);
        // Following the system, only an English locale gives "en". Any other locale, e.g. French,
        // gives "zh".
        if (language == 100) {
            if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                //跟随系统的英文
                language = 0;

            } else {
                //跟随系统的中文
                language = 1;
            }
        }
        switch (language) {
            case 0:
                return "en";
            case 1:
                return "zh";
            // Any stored value other than 0 or 1 also falls back to "zh".
            default:
                return "zh";
        }
    }

    /**
     * 打印response的日志
     *
     * @param response 调试或者线上需要打印的response
     */
    private void logResponse(ac response) {
        LogUtils.d("response's log---------------------------------start");
        LogUtils.d("code: " + response.c());
        LogUtils.d("protocol: " + response.b());
        s headers = response.g();
        if (headers != null && headers.a() != 0) {
            LogUtils.i(headers.toString());
        }
        // A read failure here is only printed, so logging never aborts the response.
        try {
            ad body = response.a(1024 * 1024);
            if (body != null) {
                LogUtils.d("result : " + body.f());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.d("response's log---------------------------------end");
    }

    /**
     * 打印request的日志
     *
     * @param request 调试或者线上需要打印的requset
     */
    private void logRequest(aa request) {
        LogUtils.d("request's log----------------------------------start");
        LogUtils.d("url: " + request.a());
        LogUtils.d("method: " + request.b());
        s headers = request.c();
        if (headers != null && headers.a() != 0) {
            // access_token 不写入日志
            LogUtils.i("headers: " + headers.toString().replaceAll("(?m)^(access_token: ).*$", "$1***"));
        }
        ab body = request.d();
        if (body != null) {
            c_2 buffer = new c_2();
            // Any failure writing the body is only printed, so the request still goes out.
            try {
                body.a(buffer);
                LogUtils.e("body params : " + buffer.x().utf8());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d("request's log----------------------------------end");
    }
}
