// Stand-in for the Tencent QQ open SDK (QQ sign-in, an outside service): the members the app calls.
// The profile lives on QQ's servers, which this build cannot reach: the request fails with a UiError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The signed-in QQ user's profile.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Requests the profile; the listener is told on the main thread. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-2, "QQ profile service not reachable", token.getOpenId()));
            }
        });
    }
}
