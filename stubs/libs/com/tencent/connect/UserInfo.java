// Stand-in for the Tencent QQ open SDK (QQ sign-in, an outside service): the members the app calls.
// The profile lives on QQ's servers; this build asks the address of the app's setting "qq_api_url" instead
// (the backend stand-in on this machine), GET user/get_user_info, and hands on its answer.
package com.tencent.connect;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The signed-in QQ user's profile.
 */
public class UserInfo {
    private final QQToken token;
    private final String apiUrl;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
        int id = context.getResources().getIdentifier("qq_api_url", "string", context.getPackageName());
        this.apiUrl = id == 0 ? null : context.getString(id);
    }

    /**
     * Requests the profile; the listener is told on the main thread: onComplete with the profile JSON when the
     * service answers ret 0, onError otherwise.
     */
    public void getUserInfo(final IUiListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                UiError error;
                try {
                    final JSONObject answer = new JSONObject(request());
                    int ret = answer.optInt("ret", -1);
                    if (ret == 0) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onComplete(answer);
                            }
                        });
                        return;
                    }
                    error = new UiError(ret, answer.optString("msg"), answer.toString());
                } catch (Exception e) {
                    error = new UiError(-2, "QQ profile service not reachable", String.valueOf(e));
                }
                final UiError failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(failure);
                    }
                });
            }
        }).start();
    }

    private String request() throws Exception {
        String url = Uri.parse(apiUrl).buildUpon().appendEncodedPath("user/get_user_info")
                .appendQueryParameter("access_token", token.getAccessToken())
                .appendQueryParameter("oauth_consumer_key", token.getAppId())
                .appendQueryParameter("openid", token.getOpenId()).build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
