package com.welvino.smarthome.activity.device.detail.newversion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Base of the device screen tests: a logged-in owner of a family, its notices subscribed over MQTT. */
public abstract class DeviceScreenTest extends BackendTest {
    protected BackendStub.User user;
    protected BackendStub.Home home;

    /** The screens a test opened; closed after it, so that none of them hears the next test's notices. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        opened.clear();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Before
    public void logInOwner() {
        user = backend.addUser("13800138000", "secret1");
        home = backend.addHome(user, "Home");
        logIn("13800138000", "secret1");
        nextStarted();
        MqttManager.getInstance().connect(RuntimeEnvironment.getApplication());
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));
    }

    /** A virtual device of the type whose endpoints start with the properties given as name, value pairs. */
    protected BackendStub.Device device(String type, String[] endpoints, String... properties) {
        BackendStub.Device d = backend.addDevice(home, null, type, type.toLowerCase(), endpoints);
        for (BackendStub.Endpoint e : d.endpoints)
            for (int i = 0; i + 1 < properties.length; i += 2) e.properties.put(properties[i], properties[i + 1]);
        return d;
    }

    /** The device as the device list hands it on. */
    protected DeviceVO listed(BackendStub.Device d) {
        for (DeviceVO vo : App.getApiService().findHomeDevicesByStatus(1, 2000, null, null, home.homeId, null, null)
                .blockingFirst().getData()) {
            if (vo.homeDeviceId == d.homeDeviceId) return vo;
        }
        throw new AssertionError("not listed");
    }

    /** Opens the screen with the intent the device list sends. */
    protected <T extends Activity> T openFor(Class<T> screen, BackendStub.Device d) {
        Application app = RuntimeEnvironment.getApplication();
        return open(screen, new Intent(app, screen).putExtra("device_vo", listed(d)));
    }

    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), out);
        return out;
    }
}
