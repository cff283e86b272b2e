/*
 * Exercises the air conditioner and air gateway detail screens against a backend stub. Each test
 * seeds one gateway with two units, AC1 tied to an air conditioner device and AC2 with none, then
 * opens a screen as the device list does. Commands are checked in the gateway's switch and
 * temperature properties, which hold JSON arrays of per-unit entries shaped by unitState; reports
 * pushed with backend.reportProperty check that the screens follow the gateway.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Air conditioners and their gateway: unit commands reach the gateway; its reports and renames show. */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerActivityTest extends ListedDeviceTest {
    private static final String SWITCH = "air_conditioning_controller_switch";
    private static final String TEMP = "air_conditioning_controller_temperature";
    /**
     * The air conditioner's own switch starts at 00, while the gateway's switch array starts with
     * AC1 at 00.
     */
    private BackendStub.Device gateway, ac;
    private BackendStub.AirUnit unit;

    @Before
    public void addGateway() {
        gateway = device("AIR_GATEWAY", SWITCH, "[{\"device_name\":\"AC1\",\"attribute_value\":\"00\"}]");
        gateway.pid = "ZH0001";
        ac = device("AIR_CONDITIONER", SWITCH, "00");
        ac.pid = "fo4v8yth";
        // AC1 links the gateway to the air conditioner device; it is the unit the air conditioner
        // screen controls and renames.
        unit = backend.sensors.addAirUnit(gateway, ac, "AC1", "Living room");
        // AC2 has no device, and it gives the gateway list its second row.
        backend.sensors.addAirUnit(gateway, null, "AC2", "Bedroom");
    }

    /**
     * Builds one entry of the gateway's per-unit arrays; for example, unitState("AC1", "24") gives
     * {"device_name":"AC1","attribute_value":"24"}. Tests match it as a substring, so key order
     * and spacing must match what the app writes.
     */
    private static String unitState(String name, String value) {
        return "{\"device_name\":\"" + name + "\",\"attribute_value\":\"" + value + "\"}";
    }

    @Test
    public void airConditionerSwitchesSetsTemperatureAndIsRenamed() {
        AirConditionerActivity screen = openListed(AirConditionerActivity.class, ac);
        // The title shows the unit's name from the gateway, not the device's name.
        Screens.waitUntil(() -> text(screen, R.id.tv_name).equals("Living room"));
        // The temperature reaches the screen only as AC1's entry in the gateway's report.
        backend.reportProperty(gateway, "1", TEMP, "[" + unitState("AC1", "24") + "]");
        Screens.waitUntil(() -> text(screen, R.id.tv_temp_num_show).equals("24"));
        click(screen, R.id.switch_btn);
        // Switching on writes 01 for AC1 into the gateway's switch array, not into the air
        // conditioner's own property.
        Screens.waitUntil(() -> property(gateway, SWITCH).contains(unitState("AC1", "01")));
        // The controls panel shows once the unit is on, so rl_add is clicked only after this wait.
        Screens.waitUntil(() -> screen.findViewById(R.id.rl_big).getVisibility() == View.VISIBLE);
        click(screen, R.id.rl_add);
        // One step up from the reported 24 writes 25 for AC1.
        Screens.waitUntil(() -> property(gateway, TEMP).contains(unitState("AC1", "25")));

        click(screen, R.id.iv_name_edit);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_family_name)).setText("Study");
        assertEquals(screen.getString(R.string.modify_success), toastAfter(() -> click(rename.findViewById(R.id.tv_confirm))));
        assertEquals("Study", text(screen, R.id.tv_name));
        // The rename also reaches the stub's unit record.
        assertEquals("Study", unit.airName);
    }

    @Test
    public void gatewayListsItsUnitsAndSwitchesOne() {
        AirConditionGatewayActivity screen = openListed(AirConditionGatewayActivity.class, gateway);
        RecyclerView list = screen.findViewById(R.id.recycle);
        // Waits for both units to be bound, so the total and the first row can be read.
        Screens.waitUntil(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() == 2);
        assertEquals("AC total: 2", text(screen, R.id.tv_number));
        View first = list.getChildAt(0);
        assertEquals("Living room", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        click(first.findViewById(R.id.switch_btn));
        Screens.waitUntil(() -> property(gateway, SWITCH).contains(unitState("AC1", "01")));
        // The report turns AC1 off and AC2 on; the first row's switch must follow it.
        backend.reportProperty(gateway, "1", SWITCH, "[" + unitState("AC1", "00") + "," + unitState("AC2", "01") + "]");
        Screens.waitUntil(() -> !((SwitchButton) list.getChildAt(0).findViewById(R.id.switch_btn)).isChecked());
        // an empty mode report: the rows still bind and show the next report
        backend.reportProperty(gateway, "1", "air_conditioning_controller_mode", "");
        backend.reportProperty(gateway, "1", SWITCH, "[" + unitState("AC1", "01") + "," + unitState("AC2", "01") + "]");
        Screens.waitUntil(() -> ((SwitchButton) list.getChildAt(0).findViewById(R.id.switch_btn)).isChecked());
    }
}
