package com.welvino.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.activity.user.LoginActivity;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.stub.BackendStub;

import butterknife.internal.DebouncingOnClickListener;

import org.eclipse.paho.android.service.MqttService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Base of the tests that run screens against the backend stand-in, started in-process per test. */
public abstract class BackendTest {
    protected final BackendStub backend = new BackendStub();

    @Before
    public void startBackend() throws Exception {
        backend.start(startPort());
        SPUtils.getInstance().put("test_ip", backend.getBaseUrl());
        SPUtils.getInstance().put("test_mqtt", backend.getMqttUrl());
        bindMqttService();
        // A click that threw in an earlier test leaves ButterKnife's shared debounce shut: the post that opens it
        // again went with that test's looper.
        java.lang.reflect.Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Robolectric binds a service only to a binder it is handed: hand it paho's MqttService. */
    public static void bindMqttService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent()));
    }

    /** The port to start on; any free one unless a test needs another. */
    protected int startPort() {
        return 0;
    }

    @After
    public void stopBackend() {
        MqttManager.getInstance().disconnect();
        backend.stop();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view, then runs the main looper (ButterKnife takes clicks again after a post). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Runs the action and returns the text of the toast that follows. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String clickForToast(Activity a, int id) {
        return toastAfter(() -> click(a, id));
    }

    /** A user's pause between two taps, longer than the screens' repeated-tap guards (real time). */
    protected static void pause() throws InterruptedException {
        Thread.sleep(800);
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] got = new Intent[1];
        Screens.waitUntil(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Logs in on the login screen with phone and password; returns the login screen. */
    protected static LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.login_et_phone_user, phone);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_tv_enter);
        return login;
    }
}
