package com.welvino.smarthome;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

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
 * The start: runs the backend stand-in on the port the shipped settings name, starts the
 * manifest's launcher (or -Dlaunch.activity), prints the visible texts of each screen it opens and
 * writes screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchAppTest {
    private final BackendStub backend = new BackendStub();

    @Before
    public void startBackend() throws Exception {
        backend.start(8080, 1883);
        BackendTest.bindMqttService();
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
        assertNotNull("launcher intent from manifest", launch);
        Activity first = show(launch, "launch");
        View enter = first.findViewById(R.id.tv_guide_enter);
        if (enter != null && enter.isShown()) enter.performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        if (next != null) show(next, "launch-next");
    }

    private Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.waitUntil(() -> true);
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), texts);
        System.out.println("LAUNCHED " + cls.getName());
        for (String t : texts) System.out.println("  TEXT: " + t);
        Screens.screenshot(a, name);
        return a;
    }
}
