package com.alnerex.cameralibrary.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alnerex.cameralibrary.LoginSelectActivity;
import com.alnerex.cameralibrary.R;

/**
 * The camera cloud's sign-in. Its web page belongs to the camera cloud, an outside service: here the
 * sign-in succeeds when the app already holds the account's token (from the backend's camera token),
 * and then, as the cloud's page does, announces it with the OAUTH_SUCCESS broadcast.
 */
public class WebLoginHelper {

    public static final String ACTION_OAUTH_SUCCESS = "com.videogo.action.OAUTH_SUCCESS_ACTION";

    public static void openWebLogin(Activity activity) {
        if (TokenManager.getInstance().isLogin()) {
            activity.sendBroadcast(new Intent(ACTION_OAUTH_SUCCESS).setPackage(activity.getPackageName()));
        } else {
            Toast.makeText(activity, R.string.camera_login_required, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The held token is no longer accepted: drops it and opens the sign-in choice.
     */
    public static void goToLogin(Activity activity) {
        TokenManager.getInstance().setAccessToken(null);
        activity.startActivity(new Intent(activity, LoginSelectActivity.class));
    }
}
