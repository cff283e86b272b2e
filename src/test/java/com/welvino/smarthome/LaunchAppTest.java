/*
 * Starts the app's first screen against a seeded BackendStub and walks forward one screen at a
 * time. It taps the guide screen's enter button, clears a dialog on the login screen, types the
 * seeded credentials and waits for the dashboard to list the Plug device. Each step that finds a
 * different screen than expected returns, so the test passes after recording whatever screen it
 * reached. show builds an activity from an intent's class name, lets the main looper run, and
 * prints and screenshots the result.
 */
package com.welvino.smarthome;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.activity.user.LoginActivity;

import com.welvino.smarthome.stub.BackendStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the backend stand-in on the port the shipped settings name, with a user who has a
 * family, rooms and devices; starts the manifest's launcher (or -Dlaunch.activity), logs that user in
 * on the login screen, and prints the visible texts of each screen it opens and writes screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchAppTest {
    /** The user the start logs in as. */
    static final String PHONE = "13800000000", PASSWORD = "demo123";
    private final BackendStub backend = new BackendStub();

    @Before
    public void startBackend() throws Exception {
        // Fixed ports, unlike BackendTest's default of any free port; 1883 is the usual MQTT port.
        backend.start(8080, 1883);
        // This has to run before any screen binds to the MQTT service.
        BackendTest.bindMqttService();
        BackendStub.User user = backend.addUser(PHONE, PASSWORD);
        BackendStub.Home home = backend.addHome(user, "My home");
        BackendStub.Room living = backend.addRoom(home, "Living room");
        BackendStub.Room bedroom = backend.addRoom(home, "Bedroom");
        // The plug's first endpoint gets a switch_status property before the app reads it.
        backend.addDevice(home, living, "SMART_PLUG", "Plug", "10").endpoints.get(0).properties.put("switch_status", "01");
        backend.addDevice(home, living, "TEMPERATURE_AND_HUMIDITY_SENSOR", "Thermometer", "1");
        backend.addDevice(home, bedroom, "ON_OFF_SWITCH", "Bedside switch", "1", "2");
        System.out.println("Log in as " + PHONE + " / " + PASSWORD);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String wanted = System.getProperty("launch.activity");
        Intent launch = wanted != null
                ? new Intent().setClassName(app, wanted)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early when neither a named class nor the manifest's launcher yields an intent.
        assertNotNull("launcher intent from manifest", launch);
        Activity first = show(launch, "launch");
        View enter = first.findViewById(R.id.tv_guide_enter);
        // The guide button is tapped only when it exists and is visible.
        if (enter != null && enter.isShown()) enter.performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        // If the first screen started nothing, the run ends here.
        if (next == null) return;
        Activity second = show(next, "launch-next");
        if (!(second instanceof LoginActivity)) return;
        // Taps the right button of a dialog showing over the login screen, if there is one, before
        // typing.
        View agree = Screens.dialogView(R.id.MessageDialog_RightBtn);
        if (agree != null) agree.performClick();
        ((EditText) second.findViewById(R.id.login_et_phone_user)).setText(PHONE);
        ((EditText) second.findViewById(R.id.login_et_password)).setText(PASSWORD);
        second.findViewById(R.id.login_tv_enter).performClick();
        Intent[] main = new Intent[1];
        // The login request returns on a background thread, so this runs the main looper until the
        // app starts its next activity.
        Screens.waitUntil(() -> (main[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Robolectric only records started activities, so the dashboard is built here from that
        // intent.
        Activity home = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        // the dashboard's calls (family, counts, rooms, devices) come back
        Screens.waitUntil(() -> Screens.hasText(home, "Plug"));
        System.out.println("LAUNCHED " + MainActivity.class.getName());
        print(home);
        Screens.screenshot(home, "launch-main");
    }

    private Activity show(Intent intent, String name) throws Exception {
        // The intent must name a component; the activity class is loaded by that name.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // A condition that is already true makes this idle the main looper once, letting posted
        // work run before the texts are read.
        Screens.waitUntil(() -> true);
        System.out.println("LAUNCHED " + cls.getName());
        print(a);
        Screens.screenshot(a, name);
        return a;
    }

    private static void print(Activity a) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), texts);
        for (String t : texts) System.out.println("  TEXT: " + t);
    }
}
