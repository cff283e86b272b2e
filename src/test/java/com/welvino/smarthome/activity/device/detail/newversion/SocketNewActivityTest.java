/*
 * Checks SocketNewActivity against the backend end to end. The setup creates a user, a home and a
 * smart plug whose switch is on endpoint "10". It then logs in, connects MQTT and opens the screen
 * with the DeviceVO that the home device list returns. Taps must change switch_status on the
 * device object, and reports and online changes must reach the name line and the offline hint.
 * openPlug sets the shared screen and plug fields before each test.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smart plug: a command reaches the virtual device; the MQTT notice brings its state to the screen. */
@RunWith(RobolectricTestRunner.class)
public class SocketNewActivityTest extends BackendTest {
    private static final String PHONE = "13800138000";
    private BackendStub.User user;
    private BackendStub.Device plug;
    private SocketNewActivity screen;

    @Before
    public void openPlug() {
        user = backend.addUser(PHONE, "secret1");
        BackendStub.Home home = backend.addHome(user, "Home");
        plug = backend.addDevice(home, null, "SMART_PLUG", "Plug", "10");
        plug.endpoints.get(0).properties.put("switch_status", "00");
        logIn(PHONE, "secret1");
        // Takes the intent the login started; that screen is not opened here, so MQTT is connected
        // by hand below.
        nextStarted();
        Application app = RuntimeEnvironment.getApplication();
        // after login the main screen connects MQTT and subscribes the user's notices
        MqttManager.getInstance().connect(app);
        // Polls until the backend sees the user's notice subscription, so reports sent by the
        // tests have a subscriber to reach.
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));
        // the device list hands the device it listed to the screen
        DeviceVO listed = App.getApiService().findHomeDevicesByStatus(1, 2000, null, null, home.homeId, null, null)
                .blockingFirst().getData().get(0);
        screen = open(SocketNewActivity.class, new Intent(app, SocketNewActivity.class).putExtra("device_vo", listed));
        // The plug starts with switch_status "00", so the name line must show switch_is_off before
        // any test acts.
        Screens.waitUntil(() -> shown().equals(screen.getString(R.string.switch_is_off)));
    }

    private String shown() {
        return ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void switchCommandReachesThePlugAndItsNoticeShowsOn() {
        click(screen, R.id.btn_switch);
        Screens.waitUntil(() -> "01".equals(plug.endpoints.get(0).properties.get("switch_status")));
        // The first wait checks the device object, and this one checks that the screen follows the
        // device's new state.
        Screens.waitUntil(() -> shown().equals(screen.getString(R.string.switch_is_on)));
    }

    @Test
    public void aPlugWhoseSwitchIsNotItsFirstEndpointSwitchesThatEndpoint() {
        BackendStub.Device second = backend.addDevice(backend.home("Home"), null, "SMART_PLUG", "Plug 2", "1", "10");
        for (BackendStub.Endpoint e : second.endpoints) e.properties.put("switch_status", "00");
        DeviceVO listed = App.getApiService().findHomeDevicesByStatus(1, 2000, null, null, second.homeId, null, null)
                .blockingFirst().getData().stream().filter(d -> d.homeDeviceId == second.homeDeviceId).findFirst().get();
        SocketNewActivity other = open(SocketNewActivity.class, new Intent(screen, SocketNewActivity.class).putExtra("device_vo", listed));
        Screens.waitUntil(() -> other.getString(R.string.switch_is_off).equals(((TextView) other.findViewById(R.id.tv_device_name)).getText().toString()));
        click(other, R.id.btn_switch);
        // Worked case: the second plug has endpoints "1" and "10"; the tap must turn on index 1,
        // endpoint "10", while endpoint "1" stays "00".
        Screens.waitUntil(() -> "01".equals(second.endpoints.get(1).properties.get("switch_status")));
        assertEquals("00", second.endpoints.get(0).properties.get("switch_status"));
    }

    @Test
    public void plugSwitchedByHandReachesTheScreenThroughTheBroker() {
        // Reports on endpoint "10" come with no tap, and the name line follows them: "01" turns it
        // on and "00" turns it back off.
        backend.reportProperty(plug, "10", "switch_status", "01");
        Screens.waitUntil(() -> shown().equals(screen.getString(R.string.switch_is_on)));
        backend.reportProperty(plug, "10", "switch_status", "00");
        Screens.waitUntil(() -> shown().equals(screen.getString(R.string.switch_is_off)));
    }

    @Test
    public void plugGoneOfflineShowsTheHintAndRefusesCommands() {
        backend.setOnline(plug, false);
        Screens.waitUntil(() -> screen.findViewById(R.id.tv_device_offline_hint).getVisibility() == View.VISIBLE);
        assertEquals("Device offline", clickForToast(screen, R.id.btn_switch));
        // The refused command leaves switch_status at "00"; bringing the plug online again must
        // hide the hint.
        assertEquals("00", plug.endpoints.get(0).properties.get("switch_status"));
        backend.setOnline(plug, true);
        Screens.waitUntil(() -> screen.findViewById(R.id.tv_device_offline_hint).getVisibility() == View.GONE);
    }
}
