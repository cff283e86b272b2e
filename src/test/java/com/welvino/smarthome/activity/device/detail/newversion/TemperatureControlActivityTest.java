/*
 * Tests TemperatureControlActivity for a thermostat and NewWindPanelActivity for a fresh-air
 * panel. Taps must change the device object's properties, and reports must reach the screen. A
 * command sent with the backend stopped must show operate_failure. The class subscribes to
 * ResultHolder posts itself and collects their codes, but only while the panel test has it
 * registered.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Thermostat and fresh-air panel: commands reach the device; its reported state shows. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureControlActivityTest extends ListedDeviceTest {

    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onResult(ResultHolder r) {
        events.add(r.getCode());
    }

    @Test
    public void thermostatTurnsOnAndShowsItsTemperature() {
        BackendStub.Device t = device("THERMOSTAT", "thermostat_wind_type", "00", "thermostat_wind_speed", "01",
                "temperature", "22.0℃", "lock_state", "01");
        // Gives the temperature property a data range of 5 to 35 in the endpoint's extras.
        t.endpoints.get(0).extras.put("temperature", new HashMap<>(Map.of("data", Map.of("dataMin", 5, "dataMax", 35))));
        TemperatureControlActivity screen = openListed(TemperatureControlActivity.class, t);
        // The stored "22.0℃" shows as "22.0", without the unit.
        Screens.waitUntil(() -> text(screen, R.id.tv_temperature).equals("22.0"));
        // The temperature seek bar stays gone until the switch tap sets thermostat_wind_type to
        // "05"; after that it must be visible.
        assertEquals(View.GONE, screen.findViewById(R.id.sb_temperature).getVisibility());
        click(screen, R.id.btn_switch);
        Screens.waitUntil(() -> "05".equals(property(t, "thermostat_wind_type")));
        Screens.waitUntil(() -> screen.findViewById(R.id.sb_temperature).getVisibility() == View.VISIBLE);
        backend.reportProperty(t, "1", "temperature", "25.5℃");
        // The report of "25.5℃" comes without a tap, and the screen must follow it.
        Screens.waitUntil(() -> text(screen, R.id.tv_temperature).equals("25.5"));
        click(screen, R.id.tv_anemograph_high);
        Screens.waitUntil(() -> "03".equals(property(t, "thermostat_wind_speed")));
    }

    @Test
    public void freshAirSpeedIsSetAndAFailedCommandClearsTheChoice() {
        BackendStub.Device panel = device("NEW_WIND_PANEL", "new_wind_speed", "01");
        NewWindPanelActivity screen = openListed(NewWindPanelActivity.class, panel);
        RadioGroup group = screen.findViewById(R.id.rg_group);
        // The asserts pin the speeds: "01" checks rb_low, the report of "02" checks rb_mid, and
        // tapping rb_high sends "03".
        Screens.waitUntil(() -> group.getCheckedRadioButtonId() == R.id.rb_low);
        // Registered only around the high tap, so events holds just the codes from that command.
        EventBus.getDefault().register(this);
        click(screen, R.id.rb_high);
        // The panel checks the tapped speed on the command's answer (10103); the report comes after it.
        Screens.waitUntil(() -> events.contains(10103));
        EventBus.getDefault().unregister(this);
        assertEquals("03", property(panel, "new_wind_speed"));
        assertEquals(R.id.rb_high, group.getCheckedRadioButtonId());
        backend.reportProperty(panel, "1", "new_wind_speed", "02");
        Screens.waitUntil(() -> group.getCheckedRadioButtonId() == R.id.rb_mid);

        backend.stop();
        assertEquals(screen.getString(R.string.operate_failure), clickForToast(screen, R.id.rb_off));
        // With the backend down the tapped rb_off does not stay checked: the group's checked id
        // becomes -1, meaning none, and the property keeps "02".
        Screens.waitUntil(() -> group.getCheckedRadioButtonId() == -1);
        assertTrue("02".equals(property(panel, "new_wind_speed")));
    }
}
