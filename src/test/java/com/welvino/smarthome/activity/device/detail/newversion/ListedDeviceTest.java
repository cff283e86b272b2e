package com.welvino.smarthome.activity.device.detail.newversion;

import android.app.Activity;
import android.widget.TextView;

import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

/** Device screens whose devices have one endpoint "1"; opens a screen as the device list does (extra device_vo). */
public abstract class ListedDeviceTest extends DeviceScreenTest {

    /** A device with one endpoint "1" holding the properties given as name, value pairs. */
    protected BackendStub.Device device(String type, String... properties) {
        return device(type, new String[]{"1"}, properties);
    }

    protected <T extends Activity> T openListed(Class<T> screen, BackendStub.Device d) {
        T a = openFor(screen, d);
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
