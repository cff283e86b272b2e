/*
 * Exercises the profile screen of a logged-in user against the backend stub: nickname and avatar
 * changes, the password change screen, log-out, and token expiry. Each test starts from the same
 * setup, which logs in, discards the MainActivity intent and opens UpdataUserInfoActivity
 * directly. The assertions then compare the screen, the stub's user record, SPUtils and App.
 * Native graphics mode lets the picked picture be encoded and decoded for real.
 */
package com.welvino.smarthome.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.views.ItemView;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** From the profile screen (opened as the Mine tab opens it): profile, password, log-out, session. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends BackendTest {
    private static final String PHONE = "13800138000";
    /**
     * The stub's record of the logged-in user; its fields show what actually reached the server.
     */
    private BackendStub.User user;
    private UpdataUserInfoActivity profile;

    @Before
    public void logInAndOpenProfile() {
        user = backend.addUser(PHONE, "secret1");
        backend.addHome(user, "Home");
        logIn(PHONE, "secret1");
        // The MainActivity intent that the login started is consumed, so later nextStarted calls
        // see only intents from the profile.
        nextStarted();
        Application app = RuntimeEnvironment.getApplication();
        profile = open(UpdataUserInfoActivity.class, new Intent(app, UpdataUserInfoActivity.class));
    }

    /**
     * Opens the nickname dialog, types the name and returns the toast shown after confirming;
     * several tests share this, including the token tests.
     */
    private String renameTo(String name) {
        click(profile, R.id.item_nick_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText(name);
        return toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm)));
    }

    @Test
    public void nicknameAndPickedAvatarReachTheServer() throws Exception {
        // The mobile row shows the phone the user logged in with.
        assertEquals(PHONE, ((ItemView) profile.findViewById(R.id.item_mobile)).getRightTitle());
        assertEquals(profile.getString(R.string.modify_success), renameTo("Ann"));
        assertEquals("Ann", ((ItemView) profile.findViewById(R.id.item_nick_name)).getRightTitle());
        assertEquals("Ann", user.userName);

        // Granting camera and storage permissions up front lets the avatar sheet go straight to
        // the picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.rl_edit_head);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's button with id btn_delete_scene is the one that starts the ACTION_PICK
        // gallery intent.
        sheet.findViewById(R.id.btn_delete_scene).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the gallery hands back a 40x20 picture
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver is made to return the PNG bytes for the picked Uri, so the screen
        // can read the picture.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        assertEquals(profile.getString(R.string.modify_success), toastAfter(() ->
                shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked))));

        // The stub stores a 20 by 20 image from the 40 by 20 picture, so the avatar is square with
        // the shorter side, and App's user points to the same path.
        Bitmap stored = BitmapFactory.decodeFile(user.imgPath);
        assertEquals(20, stored.getWidth());
        assertEquals(20, stored.getHeight());
        assertEquals(user.imgPath, App.getInstance().getLoginUser().getImgPath());
    }

    @Test
    public void changePasswordOnTheServer() {
        click(profile, R.id.item_updata_password);
        UpdatePasswordActivity change = open(UpdatePasswordActivity.class, nextStarted());
        type(change, R.id.et_old_password, "secret1");
        type(change, R.id.et_new_password, "secret2");
        // a confirmation that does not match is not sent
        type(change, R.id.et_confirm_new_password, "secret3");
        // A confirmation that differs from the new password gives password_format_invalid, and the
        // stub keeps the old password.
        assertEquals(change.getString(R.string.password_format_invalid), clickForToast(change, R.id.btn_bottom));
        assertEquals("secret1", user.password);
        type(change, R.id.et_confirm_new_password, "secret2");
        assertEquals(change.getString(R.string.modify_success), clickForToast(change, R.id.btn_bottom));
        assertTrue(change.isFinishing());
        assertEquals("secret2", user.password);
    }

    @Test
    public void logOutReturnsToTheLoginScreenWithTheSessionCleared() {
        // On this screen btn_bottom is log-out, and it takes effect only after the dialog's
        // confirm.
        click(profile, R.id.btn_bottom);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries FLAG_ACTIVITY_CLEAR_TASK, and is_enter, the user and the family
        // are all cleared.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SPUtils.getInstance().getBoolean("is_enter"));
        assertNull(App.getInstance().getLoginUser());
        assertNull(App.getInstance().getFamily());
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        String expired = SPUtils.getInstance().getString("access_token");
        // Only the access token is expired, so the rename must still succeed and leave a new
        // access token stored.
        backend.expireToken(expired);
        assertEquals(profile.getString(R.string.modify_success), renameTo("Ann"));
        assertEquals("Ann", user.userName);
        assertNotEquals(expired, SPUtils.getInstance().getString("access_token"));
    }

    @Test
    public void aRefreshTokenNoLongerValidLogsOut() {
        // With both tokens expired, the rename ends in a log-out: the access token is stored as an
        // empty string, and the stub never receives the name.
        backend.expireToken(SPUtils.getInstance().getString("access_token"));
        backend.expireToken(SPUtils.getInstance().getString("refresh_token"));
        renameTo("Ann");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPUtils.getInstance().getBoolean("is_enter"));
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        assertNull(App.getInstance().getLoginUser());
        assertNull(user.userName);
    }
}
