/*
 * Intercepts every request of the shared OkHttp client to attach common headers, log traffic and
 * recover once from an expired token. Each request is forced to the cache when offline, given the
 * headers, logged and sent, and its reply is logged. Then the request is either resent after a
 * token refresh on HTTP 401, or the reply's caching headers are rewritten. Tokens and the language
 * choice live in SPUtils storage, so a refresh made here is picked up by the next request's
 * headers.
 */
package com.welvino.smarthome.network;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.bean.TokenBean;

import okio.Buffer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AuthInterceptor implements Interceptor {

    /**
     * Static, so constructing any instance replaces the app id that every instance sends.
     */
    public static String appId;
    private static final String TAG = "a";

    public AuthInterceptor(String appId) {
        AuthInterceptor.appId = appId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            // With no connection, the request may only be answered from the cache; if nothing is
            // cached, OkHttp returns a 504 response instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Request authRequest = addCommonParams(request);
        logRequest(authRequest);
        Response response = chain.proceed(authRequest);
        // 如果收到HTTP 401: Unauthorized，通过refresh token更新token然后再重试一次。
        logResponse(response);
        // A 401 triggers one synchronous refresh and one resend, after closing the first response
        // so its connection is released. The resent response is returned as is, without logging or
        // the Cache-Control rewrite below, and a second 401 is not retried.
        if (response.code() == 401) {
            // access_token过期
            response.close();
            // Blocks the calling network thread until the refresh call finishes.
            refreshToken();
            // 重新添加新的token
            return chain.proceed(addCommonParams(authRequest));
        }
        if (NetworkUtils.isConnected()) {
            // When online, the reply's Cache-Control is copied from the request's; for a request
            // with no cache directives that string is empty.
            String cacheControl = authRequest.cacheControl().toString();
            return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
        } else {
            return response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24).removeHeader("Pragma").build();
        }
    }

    /**
     * 更新access_token，并获得新的refresh_token。
     */
    private void refreshToken() {
        try {
            // clone() gives a fresh call, and execute() blocks until the server answers. The
            // stored refresh_token is sent.
            retrofit2.Response<ResponseData<TokenBean>> response = App.getApiService().refreshToken(SPUtils.getInstance().getString("refresh_token")).clone().execute();
            // On 200 both tokens are replaced. On 491 the app logs out and shows the expired-login
            // toast. Any other code changes nothing, so the resend in intercept carries the old
            // token.
            if (response.code() == 200) {
                ResponseData data = response.body();
                SPUtils.getInstance().put("access_token", ((TokenBean) data.getData()).access_token);
                SPUtils.getInstance().put("refresh_token", ((TokenBean) data.getData()).refresh_token);
                Log.i(TAG, "refreshToken: success");
            } else if (response.code() == 491) {
                //这里是退出登录,跳到登录界面
                App.logout(App.getInstance());
                ResponseObserver.showErrorToast(App.getInstance().getString(R.string.login_expired));
            }
        } catch (IOException e) {
            // A network failure is only printed; intercept still resends the request.
            e.printStackTrace();
        }
    }

    /**
     * 添加公共参数（包括access_token）
     *
     * @param request 待添加参数的request
     * @return 添加参数后的 request
     */
    private Request addCommonParams(Request request) {

        // The values are sent as request headers, not as query or body fields. builder.header
        // replaces any header with the same name, so a second pass over the same request
        // overwrites time and access_token instead of duplicating them.
        Map<String, String> params = new HashMap<>();
        String language = getLanguage();
        //公共参数
        params.put("from", "android");
        // time is the current epoch milliseconds as decimal text, taken fresh on each pass.
        params.put("time", System.currentTimeMillis() + "");
        params.put("appId", appId);
        params.put("language", language);
        String access_token = SPUtils.getInstance().getString("access_token");
        // When no token is stored the header is skipped. On a resend built from an
        // already-authorised request, the earlier access_token header then stays in place.
        if (!TextUtils.isEmpty(access_token))
            params.put("access_token", access_token);

        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.header(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    /**
     * 获取语言(0:英文，1：中文，100：跟随系统，默认100)
     * 服务器语言 en:英文 zh:中文
     *
     * @return 返回服务器支持的语言
     */
    private String getLanguage() {

        // Stored values: 0 is English, 1 is Chinese, and 100 (also the default when unset) follows
        // the system.
        int language = SPUtils.getInstance().getInt("language", 100);
        // When following the system, only an English locale maps to 0; any other, such as French,
        // maps to 1 and so to "zh".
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
            // Any other stored value, such as 5, also yields "zh".
            default:
                return "zh";
        }
    }

    /**
     * 打印response的日志
     *
     * @param response 调试或者线上需要打印的response
     */
    private void logResponse(Response response) {
        LogUtils.d("response's log---------------------------------start");
        LogUtils.d("code: " + response.code());
        LogUtils.d("protocol: " + response.protocol());
        Headers headers = response.headers();
        if (headers != null && headers.size() != 0) {
            LogUtils.i(headers.toString());
        }
        try {
            // peekBody copies up to 1024 * 1024 = 1,048,576 bytes without consuming the body, so
            // the caller can still read the full response.
            ResponseBody body = response.peekBody(1024 * 1024);
            if (body != null) {
                LogUtils.d("result : " + body.string());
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
    private void logRequest(Request request) {
        LogUtils.d("request's log----------------------------------start");
        LogUtils.d("url: " + request.url());
        LogUtils.d("method: " + request.method());
        Headers headers = request.headers();
        if (headers != null && headers.size() != 0) {
            // access_token 不写入日志
            LogUtils.i("headers: " + headers.toString().replaceAll("(?m)^(access_token: ).*$", "$1***"));
        }
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            try {
                // writeTo serialises the body into a memory buffer, which is decoded as UTF-8 and
                // logged at error level. Any failure is printed, and the request still goes out.
                body.writeTo(buffer);
                LogUtils.e("body params : " + buffer.readByteString().utf8());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d("request's log----------------------------------end");
    }
}
