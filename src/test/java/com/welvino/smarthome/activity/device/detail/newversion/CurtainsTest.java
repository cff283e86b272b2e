/*
 * Checks three curtain screens opened directly for a device with endpoints: the two-panel curtain,
 * where each panel is its own endpoint; the curtain motor; and the V2 motor, with a 0 to 100
 * position and a reverse setting on its detail screen. Commands are read back from switch_status,
 * location and run_mode on the stub's endpoints. The header text, the position text and the
 * animation direction are checked as the screen's response.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The curtain with two panels, the curtain motor and the motor with a position, and its reverse setting. */
@RunWith(RobolectricTestRunner.class)
public class CurtainsTest extends DeviceScreenTest {

    /**
     * Endpoint index 0 is panel 1 and index 1 is panel 2, matching the screen's buttons ending in
     * 1 and 2.
     */
    private static String status(BackendStub.Device d, int endpoint) {
        return d.endpoints.get(endpoint).properties.get("switch_status");
    }

    private static String shown(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void twoPanelCurtainOpensClosesAndStopsEachPanel() {
        // Both panels start at 02, which the tests also send for stop; open sends 01 and close
        // sends 00.
        BackendStub.Device curtain = device("WINDOW_COVERING", new String[]{"1", "2"}, "switch_status", "02");
        CurtainNewActivity screen = openFor(CurtainNewActivity.class, curtain);
        LottieAnimationView animation = screen.findViewById(R.id.lottieview);
        // Waits for the second panel's controls and the animation to load before anything is
        // clicked.
        Screens.waitUntil(() -> screen.findViewById(R.id.ll_bottom_2).getVisibility() == View.VISIBLE && animation.getComposition() != null);
        click(screen, R.id.img_open2);
        assertEquals(-1f, animation.getSpeed(), 0f); // the curtain animation runs backwards to open
        Screens.waitUntil(() -> "01".equals(status(curtain, 1)) && screen.getString(R.string.windowcurtains_on).equals(shown(screen)));
        // Panel 1 is untouched by panel 2's button.
        assertEquals("02", status(curtain, 0));
        click(screen, R.id.img_stop2);
        Screens.waitUntil(() -> "02".equals(status(curtain, 1)));
        click(screen, R.id.img_close1);
        assertEquals(1f, animation.getSpeed(), 0f);
        Screens.waitUntil(() -> "00".equals(status(curtain, 0)) && screen.getString(R.string.windowcurtains_off).equals(shown(screen)));
    }

    @Test
    public void curtainMotorClosesAndGoesToAPosition() {
        BackendStub.Device motor = device("CURTAIN_MOTOR", new String[]{"1"}, "switch_status", "02", "location", "128");
        CurtainMotorActivity screen = openFor(CurtainMotorActivity.class, motor);
        Screens.waitUntil(() -> screen.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
        click(screen, R.id.img_close1);
        Screens.waitUntil(() -> "00".equals(status(motor, 0)) && screen.getString(R.string.windowcurtains_off).equals(shown(screen)));
        LightsTest.drag(screen.findViewById(R.id.seekbar), 0);
        // Dragging the position bar to 0 is expected to write location 1.
        Screens.waitUntil(() -> "1".equals(motor.endpoints.get(0).properties.get("location")));
    }

    @Test
    public void motorV2ShowsAndSetsItsPositionAndItsReverseSetting() {
        BackendStub.Device motor = device("CURTAIN_MOTOR_V2", new String[]{"1"}, "location", "30", "run_mode", "0");
        // Gives location a 0 to 100 range, so 30 shows as 30% and a drag to 70 writes 70.
        motor.endpoints.get(0).extras.put("location", new HashMap<>(Map.of("data", Map.of("dataMin", 0, "dataMax", 100))));
        CurtainMotorV2Activity screen = openFor(CurtainMotorV2Activity.class, motor);
        TextView position = screen.findViewById(R.id.tv_curtain_status);
        Screens.waitUntil(() -> "30%".equals(position.getText().toString()));
        LightsTest.drag(screen.findViewById(R.id.sb_curtain_left), 70);
        Screens.waitUntil(() -> "70".equals(motor.endpoints.get(0).properties.get("location")));
        Screens.waitUntil(() -> "70%".equals(position.getText().toString()));
        // Only the left bar was dragged; the right one keeps the starting 30.
        assertEquals(30, ((SeekBar) screen.findViewById(R.id.sb_curtain_right)).getProgress());
        // the curtain moved by hand
        backend.reportProperty(motor, "1", "location", "10");
        Screens.waitUntil(() -> "10%".equals(position.getText().toString()));
        click(screen, R.id.img_open1);
        Screens.waitUntil(() -> "01".equals(status(motor, 0)));
        click(screen, R.id.img_close1);
        Screens.waitUntil(() -> "00".equals(status(motor, 0)));

        click(screen, R.id.iv_toolbar_right);
        CurtainDetailActivity settings = open(CurtainDetailActivity.class, nextStarted());
        SwitchButton reverse = settings.findViewById(R.id.sb_reverse);
        // run_mode starts at 0, so the reverse switch starts unchecked.
        assertTrue(!reverse.isChecked());
        assertEquals(settings.getString(R.string.set_success), toastAfter(() -> click(reverse)));
        // Turning the switch on writes run_mode 1 and shows the success toast.
        assertEquals("1", motor.endpoints.get(0).properties.get("run_mode"));
        assertTrue(reverse.isChecked());
    }
}
