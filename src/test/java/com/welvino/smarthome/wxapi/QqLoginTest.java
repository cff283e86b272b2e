package com.welvino.smarthome.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.tauth.Tencent;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.activity.user.BindPhoneActivity;
import com.welvino.smarthome.activity.user.LoginActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.stub.BackendStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** QQ log-in; a QQ account without a phone is sent to bind one. */
@RunWith(RobolectricTestRunner.class)
public class QqLoginTest extends BackendTest {
    private static final String PHONE = "13800138000";

    /** The stand-in also serves the QQ sign-in service, at the address the settings give it. */
    @Override
    protected int startPort() {
        // The port comes from the parsed qq_api_url string. A URL with no explicit port gives -1
        // from getPort.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.qq_api_url)).getPort();
    }

    /**
     * Taps QQ on the login screen with the QQ app installed and plays that app: it answers with the token the
     * user approved. Returns the intent of the screen the app opens next.
     */
    private static Intent logInWithQq(String accessToken, String openid) throws Exception {
        // Registers an activity in the QQ package for VIEW intents aimed at that package, so such
        // an intent resolves as if the QQ app were installed.
        ResolveInfo qqApp = new ResolveInfo();
        qqApp.activityInfo = new ActivityInfo();
        qqApp.activityInfo.packageName = Tencent.QQ_PACKAGE;
        qqApp.activityInfo.name = "AuthActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setPackage(Tencent.QQ_PACKAGE), qqApp);
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_iv_QQ);

        // The QQ request must be started for a result and aimed at the QQ package. Its intent is
        // reused below so the answer is delivered as the result of that same request.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Tencent.QQ_PACKAGE, request.intent.getPackage());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the request to the QQ app
        // The answer holds the openid, the access token and expires_in as a string. The token
        // passed here is the one each test registered through qqUser.
        JSONObject answer = new JSONObject().put("openid", openid).put("access_token", accessToken)
                .put("expires_in", "7776000");
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.EXTRA_RESPONSE, answer.toString()));
        // The screen the app starts after handling the answer is returned, so each caller checks
        // its component.
        return nextStarted();
    }

    @Test
    public void aQqAccountBoundToAPhoneEntersHome() throws Exception {
        String openid = backend.qqUser("qq-token-1", "Bo", null);
        BackendStub.User user = backend.addUser(PHONE, "secret1");
        // The binding has the form qq:<openid>. It links this phone account to the QQ user, which
        // the test expects to skip the bind-phone step.
        user.bindings.add("qq:" + openid);
        backend.addHome(user, "Home");

        assertEquals(MainActivity.class.getName(), logInWithQq("qq-token-1", openid).getComponent().getClassName());
        assertEquals(PHONE, App.getInstance().getLoginUser().getMobile());
        assertEquals("Home", App.getInstance().getFamily().getHomeName());
    }

    @Test
    public void aNewQqAccountIsSentToBindAPhoneWithItsProfile() throws Exception {
        String openid = backend.qqUser("qq-token-2", "Ann", "http://127.0.0.1/ann.png");

        Intent bind = logInWithQq("qq-token-2", openid);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // Reading the serialized User extra checks that the profile from the QQ service reaches
        // the bind screen field by field.
        User user = (User) bind.getSerializableExtra("user_bean");
        assertEquals("qq", user.accountType);
        assertEquals(openid, user.oepenId);
        assertEquals("Ann", user.userName);
        assertEquals("http://127.0.0.1/ann.png", user.imgPath);
    }
}
