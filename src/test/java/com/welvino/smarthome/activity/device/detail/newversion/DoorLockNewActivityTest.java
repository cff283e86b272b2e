/*
 * Checks a door lock's screen from end to end. Its battery row follows the reported percentage.
 * The password dialog makes the backend stub store an "open" command on the lock's endpoint. The
 * log button opens a record screen that lists the unlock.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.detail.SOSRecordActivity;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Door lock: the password dialog opens the lock, which records it; its battery report shows. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockNewActivityTest extends ListedDeviceTest {

    @Test
    public void passwordOpensTheLockAndTheRecordListsIt() {
        // The lock's single endpoint "1" starts at 90 percent battery, which the screen shows with
        // a % sign.
        BackendStub.Device lock = device("DOOR_LOCK", "battery_level", "01", "percentage_of_battery_power", "90");
        DoorLockNewActivity screen = openListed(DoorLockNewActivity.class, lock);
        Screens.waitUntil(() -> text(screen, R.id.tv_battery).equals("90%"));
        // A later report of 15 must replace the shown value without reopening the screen.
        backend.reportProperty(lock, "1", "percentage_of_battery_power", "15");
        Screens.waitUntil(() -> text(screen, R.id.tv_battery).equals("15%"));

        click(screen, R.id.btn_open);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_password)).setText("2580");
        click(dialog.findViewById(R.id.tv_confirm));
        // Waiting for the key to appear avoids reading the command before the backend has stored
        // it.
        Screens.waitUntil(() -> lock.endpoints.get(0).properties.containsKey("open"));
        // Each digit of 2580 is sent as a two-character pair, 2→02, 5→05, 8→08, 0→00, giving
        // 02050800 next to open_state 01.
        assertEquals("{\"open_state\":\"01\",\"password\":\"02050800\"}", property(lock, "open"));

        click(screen, R.id.tv_log);
        SOSRecordActivity record = open(SOSRecordActivity.class, nextStarted());
        // The record screen is opened from the intent the log tap started and must list an
        // "Unlocked" entry.
        Screens.waitUntil(() -> SOSAlarmNewActivityTest.shows(record, "Unlocked"));
    }
}
