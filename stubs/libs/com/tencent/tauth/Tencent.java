// Stand-in for the Tencent QQ open SDK (QQ sign-in, an outside service): the members the app calls.
// Sign-in goes through the QQ app: login asks it for a token and the app's answer arrives in onActivityResult.
// Nothing answers on its own; without the QQ app installed, login returns -1 and no listener is called.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in for one app id.
 */
public class Tencent {
    /** The QQ app's package. */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** The request code of a login started by this class. */
    public static final int REQUEST_LOGIN = 11101;
    /** Extra of the QQ app's answer: the JSON with openid, access_token and expires_in. */
    public static final String EXTRA_RESPONSE = "response";
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Asks the QQ app to sign the user in for the scope. Returns 0 when the request went out, -1 when no QQ app
     * can take it.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(QQ_PACKAGE)
                .putExtra("appid", token.getAppId()).putExtra("scope", scope);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return -1;
        }
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /**
     * Hands the QQ app's answer to a login to the listener. Returns false when the result is not a login answer.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(EXTRA_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
