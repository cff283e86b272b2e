package com.welvino.smarthome.activity.device.detail.newversion;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/** Logged in with MQTT notices on; opens a device's screen as the device list does (extra device_vo). */
public abstract class ListedDeviceTest extends BackendTest {
    protected BackendStub.User user;
    protected BackendStub.Home home;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logInWithNotices() {
        user = backend.addUser("13800138000", "secret1");
        home = backend.addHome(user, "Home");
        logIn("13800138000", "secret1");
        nextStarted();
        MqttManager.getInstance().connect(RuntimeEnvironment.getApplication());
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));
    }

    /** Closes the screens opened, so that none keeps taking the next test's bus events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A device with one endpoint "1" holding the properties given as name, value pairs. */
    protected BackendStub.Device device(String type, String... properties) {
        BackendStub.Device d = backend.addDevice(home, null, type, type.toLowerCase(), "1");
        for (int i = 0; i < properties.length; i += 2) d.endpoints.get(0).properties.put(properties[i], properties[i + 1]);
        return d;
    }

    protected <T extends Activity> T openListed(Class<T> screen, BackendStub.Device d) {
        DeviceVO listed = null;
        for (DeviceVO vo : App.getApiService().findHomeDevicesByStatus(1, 2000, null, null, home.homeId, null, null)
                .blockingFirst().getData()) {
            if (vo.homeDeviceId == d.homeDeviceId) listed = vo;
        }
        T a = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("device_vo", listed));
        Screens.waitUntil(() -> true);
        return a;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The value of the property on the device's first endpoint, as the virtual device holds it. */
    protected static String property(BackendStub.Device d, String name) {
        return d.endpoints.get(0).properties.get(name);
    }
}
