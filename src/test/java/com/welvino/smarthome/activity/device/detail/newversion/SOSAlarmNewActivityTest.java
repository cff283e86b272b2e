/*
 * Drives SOSAlarmNewActivity through the backend in three Robolectric tests: a smoke sensor whose
 * alarm is raised and cleared, a door contact, and a clear that is tried after the backend stops.
 * Each test builds a device with device(), opens the screen through openListed() and waits for the
 * idle text. It then raises alarm_on to "01" with backend.reportProperty and polls the views with
 * Screens.waitUntil. shows() and visible() read the window's visible texts and the visibility of a
 * single view.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.detail.SOSRecordActivity;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Security sensors: a reported alarm shows, is cleared, and is listed in the device's record. */
@RunWith(RobolectricTestRunner.class)
public class SOSAlarmNewActivityTest extends ListedDeviceTest {

    /**
     * Collects the visible texts under the activity's decor view through Screens.visibleTexts and
     * looks for an exact entry, so a text that only contains the string does not match.
     */
    static boolean shows(Activity a, String text) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void reportedAlarmShowsIsClearedAndListedInTheRecord() {
        BackendStub.Device smoke = device("SMOKE_SENSOR", "alarm_on", "00", "battery_level", "01");
        SOSAlarmNewActivity screen = openListed(SOSAlarmNewActivity.class, smoke);
        // With alarm_on at "00" the time line shows the non_alertor string; waiting for it first
        // means the screen has its device state before the report is sent.
        Screens.waitUntil(() -> text(screen, R.id.tv_device_time).equals(screen.getString(R.string.non_alertor)));

        backend.reportProperty(smoke, "1", "alarm_on", "01");
        Screens.waitUntil(() -> visible(screen, R.id.btn_remove_alarm));
        // After the report the time line begins with the alarm label, a space and "20"; only that
        // prefix is checked, not the full text.
        assertTrue(text(screen, R.id.tv_device_time).startsWith(screen.getString(R.string.alarm) + " 20"));

        assertEquals(screen.getString(R.string.operate_successfully), clickForToast(screen, R.id.btn_remove_alarm));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_remove_alarm).getVisibility());
        // Clearing leaves the noticeTime extra of alarm_on on the first endpoint as the string
        // "false", read straight from the device object.
        assertEquals("false", smoke.endpoints.get(0).extras.get("alarm_on").get("noticeTime"));

        click(screen, R.id.tv_log);
        SOSRecordActivity record = open(SOSRecordActivity.class, nextStarted());
        // The record screen is opened from the intent the log tap started, then polled until an
        // exact "Alarm" text shows.
        Screens.waitUntil(() -> shows(record, "Alarm"));
    }

    @Test
    public void doorContactShowsOpenWithoutClearing() {
        BackendStub.Device door = device("CONTACTSWITCH_SENSOR", "alarm_on", "00");
        SOSAlarmNewActivity screen = openListed(SOSAlarmNewActivity.class, door);
        Screens.waitUntil(() -> text(screen, R.id.tv_device_time).equals(screen.getString(R.string.door_close)));
        backend.reportProperty(door, "1", "alarm_on", "01");
        Screens.waitUntil(() -> text(screen, R.id.tv_device_time).equals(screen.getString(R.string.door_open)));
        // Unlike the smoke sensor, the door contact's open state does not bring up the remove
        // button.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_remove_alarm).getVisibility());
    }

    @Test
    public void clearingFailsWhileTheBackendIsUnreachable() {
        BackendStub.Device sos = device("SOS", "alarm_on", "00");
        SOSAlarmNewActivity screen = openListed(SOSAlarmNewActivity.class, sos);
        Screens.waitUntil(() -> text(screen, R.id.tv_device_time).equals(screen.getString(R.string.non_alertor)));
        backend.reportProperty(sos, "1", "alarm_on", "01");
        Screens.waitUntil(() -> visible(screen, R.id.btn_remove_alarm));
        backend.stop();
        // With the backend stopped the clear request fails: the toast is operate_failure and the
        // remove button stays visible.
        assertEquals(screen.getString(R.string.operate_failure), clickForToast(screen, R.id.btn_remove_alarm));
        assertTrue(visible(screen, R.id.btn_remove_alarm));
    }
}
