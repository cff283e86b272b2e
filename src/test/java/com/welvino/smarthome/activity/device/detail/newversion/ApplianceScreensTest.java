/*
 * Tests the gas valve, smart valve, drying rack and sleep belt screens against a backend stub.
 * Each test creates a listed device with starting properties, opens its screen, clicks a control
 * and waits until the stub holds the value the command wrote, and, where the screen shows state,
 * until the drawn icon or text follows it.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Valves, drying rack, sleep belt: commands reach the device; its reported state shows. */
@RunWith(RobolectricTestRunner.class)
public class ApplianceScreensTest extends ListedDeviceTest {

    /**
     * The resource id the image's drawable was created from, so tests can compare icons by id.
     */
    private static int drawn(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gasValveCloses() {
        BackendStub.Device valve = device("GAS_VALVE", "switch_status", "01");
        MechanicalValveActivity screen = openListed(MechanicalValveActivity.class, valve);
        // The close button gets its listener only once the screen is ready, so clicking earlier
        // could miss.
        Screens.waitUntil(() -> screen.findViewById(R.id.tv_close).hasOnClickListeners());
        // The success toast comes first, then the stub holds 00, the closed state.
        assertEquals(screen.getString(R.string.request_success), clickForToast(screen, R.id.tv_close));
        assertEquals("00", property(valve, "switch_status"));
    }

    @Test
    public void smartValveOpensAndShowsItsState() {
        BackendStub.Device valve = device("SMART_VALVE", "switch_status", "00");
        SmartValveActivity screen = openListed(SmartValveActivity.class, valve);
        ImageView icon = screen.findViewById(R.id.iv_smart_valve);
        // A valve that starts at 00 shows the off icon.
        Screens.waitUntil(() -> icon.getDrawable() != null && drawn(icon) == R.drawable.icon_smart_valve_off);
        click(icon);
        Screens.waitUntil(() -> "01".equals(property(valve, "switch_status")));
        Screens.waitUntil(() -> drawn(icon) == R.drawable.icon_smart_valve_on);
    }

    @Test
    public void dryingRackLightAndMotion() {
        BackendStub.Device rack = device("CLOTHES_DRYER", "switch_status", "02", "lighting", "00");
        DryingRackActivity screen = openListed(DryingRackActivity.class, rack);
        ImageView light = screen.findViewById(R.id.iv_light);
        // A rack whose lighting starts at 00 shows the plain light icon, and the white one after
        // the switch to 01.
        Screens.waitUntil(() -> light.getDrawable() != null && drawn(light) == R.drawable.dev_icon_light);
        click(screen, R.id.rl_btn_light);
        Screens.waitUntil(() -> "01".equals(property(rack, "lighting")));
        Screens.waitUntil(() -> drawn(light) == R.drawable.dev_icon_light_white);
        click(screen, R.id.rl_btn_down);
        // The down button changes switch_status from the starting 02 to 01.
        Screens.waitUntil(() -> "01".equals(property(rack, "switch_status")));
    }

    @Test
    public void sleepBeltShowsWhatItSensesOnceMonitored() {
        BackendStub.Device belt = device("SLEEP_DETECTO", "switch_status", "01");
        SleepBeltActivity screen = openListed(SleepBeltActivity.class, belt);
        // The stub belt senses a heart rate of 64 and a respiratory rate of 15.
        backend.sensors.sense(belt, 64, 15);
        // the device list starts monitoring when it opens the belt; the screen asks for real-time data
        assertEquals("Monitoring not started", App.getApiService()
                .controlSleepaceDevice("SLEEP_DETECTO", belt.sn, "0", "view_realtime_data").blockingFirst().getMsg());
        App.getApiService().controlSleepaceDevice("SLEEP_DETECTO", belt.sn, "0", "start_monitor").blockingFirst();
        App.getApiService().controlSleepaceDevice("SLEEP_DETECTO", belt.sn, "0", "view_realtime_data").blockingFirst();
        // Only after start_monitor and a new request do the sensed values reach the screen.
        Screens.waitUntil(() -> text(screen, R.id.tv_heart_rate).equals("64") && text(screen, R.id.tv_respiratory_rate).equals("15"));
    }
}
