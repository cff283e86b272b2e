/*
 * Tests SirenAlarmActivity. The start and close taps must set the siren's siren_on_off property to
 * "01" and then "00". A battery_level report must switch the tips text, and commands must fail
 * with a toast while the siren is offline or the backend is stopped. The test class subscribes to
 * ResultHolder posts itself and records their codes in events.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Siren: the alarm command reaches the siren; its reports show; failed commands say so. */
@RunWith(RobolectricTestRunner.class)
public class SirenAlarmActivityTest extends ListedDeviceTest {
    private final List<Integer> events = new ArrayList<>();

    /**
     * Registered on the default bus only inside failedCommandsSaySo, so codes arrive only during
     * that test's try block.
     */
    @Subscribe
    public void onResult(ResultHolder r) {
        events.add(r.getCode());
    }

    @Test
    public void alarmCommandReachesTheSirenAndItsBatteryReportShows() {
        BackendStub.Device siren = device("SIREN", "siren_on_off", "00", "battery_level", "01");
        SirenAlarmActivity screen = openListed(SirenAlarmActivity.class, siren);
        // battery_level "01" shows battery_normal; the later report of "00" must switch the text
        // to battery_low.
        Screens.waitUntil(() -> text(screen, R.id.tv_tips).equals(screen.getString(R.string.battery_normal)));
        click(screen, R.id.btn_start_alarm);
        Screens.waitUntil(() -> "01".equals(property(siren, "siren_on_off")));
        click(screen, R.id.btn_close_alarm);
        Screens.waitUntil(() -> "00".equals(property(siren, "siren_on_off")));
        backend.reportProperty(siren, "1", "battery_level", "00");
        Screens.waitUntil(() -> text(screen, R.id.tv_tips).equals(screen.getString(R.string.battery_low)));
    }

    @Test
    public void failedCommandsSaySo() {
        BackendStub.Device siren = device("SIREN", "siren_on_off", "00");
        SirenAlarmActivity screen = openListed(SirenAlarmActivity.class, siren);
        // The unregister sits in finally so a failed assertion does not leave this instance on the
        // default bus.
        EventBus.getDefault().register(this);
        try {
            backend.setOnline(siren, false);
            assertEquals("Device offline", clickForToast(screen, R.id.btn_start_alarm));
            backend.stop();
            assertEquals(screen.getString(R.string.operate_failure), clickForToast(screen, R.id.btn_start_alarm));
            // The bus must have carried code 10104, and the property stays "00" because neither
            // command got through.
            assertTrue(events.contains(10104));
            assertEquals("00", property(siren, "siren_on_off"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
