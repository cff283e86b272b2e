/*
 * Drives the login, register and forgotten-password screens against the backend stub from
 * BackendTest, checking both what the screens show and what the stub records. Each test seeds the
 * stub with users, homes or sent codes, types into the activities, and reads the resulting toast
 * or started intent. After a successful login, the tests read the session from SPUtils and App.
 */
package com.welvino.smarthome.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.stub.BackendStub;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register, reset a forgotten password, the hidden test-server address. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends BackendTest {
    /**
     * Eleven digits, the phone length the login screen requires before it enables login.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void wrongPasswordShowsTheServersMessageThenTheRightOneEntersHome() {
        // The user gets a home as well, so a login that succeeds has a family that App can report.
        BackendStub.User user = backend.addUser(PHONE, "secret1");
        backend.addHome(user, "Home");

        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_et_phone_user, PHONE);
        type(login, R.id.login_et_password, "secret2");
        // The toast carries the message text the stub returned, not a local string, and the login
        // screen stays open.
        assertEquals("Wrong password", clickForToast(login, R.id.login_tv_enter));
        assertFalse(login.isFinishing());

        type(login, R.id.login_et_password, "secret1");
        click(login, R.id.login_tv_enter);
        // nextStarted returns the intent that the successful login started, which must name
        // MainActivity.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A successful login leaves is_enter set and both tokens non-empty in SPUtils, and App
        // holds the user and the first home.
        assertTrue(SPUtils.getInstance().getBoolean("is_enter"));
        assertFalse(SPUtils.getInstance().getString("access_token").isEmpty());
        assertFalse(SPUtils.getInstance().getString("refresh_token").isEmpty());
        assertEquals(PHONE, App.getInstance().getLoginUser().getMobile());
        assertEquals("Home", App.getInstance().getFamily().getHomeName());
    }

    @Test
    public void tenQuickTapsOnTheLogoSetTheServerThatCarriesTheCalls() {
        // Removing test_ip first means the value read after confirming can only have come from the
        // dialog.
        SPUtils.getInstance().remove("test_ip");
        backend.addUser(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class, null);
        // Ten clicks in a row with no idle between them are what make the hidden address dialog
        // appear.
        for (int i = 0; i < 10; i++) click(login, R.id.login_logo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText(backend.getBaseUrl());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(backend.getBaseUrl(), SPUtils.getInstance().getString("test_ip"));

        // With the address stored, the test expects the login to go through to MainActivity.
        type(login, R.id.login_et_phone_user, PHONE);
        type(login, R.id.login_et_password, "secret1");
        click(login, R.id.login_tv_enter);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerRefusesAWrongCodeThenTakesTheSentOne() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_tv_register_user);
        RegisterActivity register = open(RegisterActivity.class, nextStarted());
        type(register, R.id.register_et_phone_user, PHONE);
        assertEquals(register.getString(R.string.get_code_success), clickForToast(register, R.id.register_send_code));
        // otherCode gives a six-digit code that is sure to differ from the one the stub sent.
        type(register, R.id.register_et_code, otherCode(backend.lastCode(PHONE)));
        type(register, R.id.register_et_password, "secret1");
        click(register, R.id.iv_check_circle);
        assertEquals("Wrong validation code", clickForToast(register, R.id.register_tv_confirm));
        // After a refused code, the stub still has no user for the phone.
        assertNull(backend.user(PHONE));

        type(register, R.id.register_et_code, backend.lastCode(PHONE));
        assertEquals(register.getString(R.string.register_success), clickForToast(register, R.id.register_tv_confirm));
        assertEquals("secret1", backend.user(PHONE).password);
        // The register screen is expected to finish only once the main looper has run one second
        // further after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        backend.addUser(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_tv_forget_password);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, nextStarted());
        type(forget, R.id.forget_password_et_phone_user, PHONE);
        assertEquals(forget.getString(R.string.get_code_success), clickForToast(forget, R.id.forget_password_send_code));
        type(forget, R.id.forget_password_et_code, backend.lastCode(PHONE));
        type(forget, R.id.forget_password_et_password, "secret2");
        pause();
        assertEquals(forget.getString(R.string.modify_success), clickForToast(forget, R.id.forget_password_tv_confirm));
        assertEquals("secret2", backend.user(PHONE).password);
    }

    /**
     * Adds one to the sent code, wraps at a million and zero-pads to six digits, so "123456"
     * becomes "123457" and "999999" becomes "000000". The code must parse as an integer.
     */
    private static String otherCode(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
    }
}
