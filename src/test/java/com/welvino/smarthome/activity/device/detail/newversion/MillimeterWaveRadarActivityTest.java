/*
 * Tests the mm-wave radar screens against the backend stub. Reported presence becomes a record,
 * and the clear button empties the list. The detection and sensitivity setting screens send their
 * choice to the radar's endpoint "1". The two setting screens are opened with the device from the
 * device-detail API rather than from the device list.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mm-wave radar: its reports become records that can be cleared; detection and sensitivity settings reach it. */
@RunWith(RobolectricTestRunner.class)
public class MillimeterWaveRadarActivityTest extends ListedDeviceTest {

    @Test
    public void presenceReportIsRecordedAndRecordsClear() {
        // alarm_on starts at "00", so the only record expected comes from the report below.
        BackendStub.Device radar = device("MOTION_SENSOR_V2", "alarm_on", "00");
        MillimeterWaveRadarActivity screen = openListed(MillimeterWaveRadarActivity.class, radar);
        // the first records have loaded (their answer, landing after the notice's, would show none)
        Screens.waitUntil(() -> screen.findViewById(R.id.refreshLayout).getVisibility() == android.view.View.VISIBLE);
        // Flipping alarm_on to "01" is the presence report that the screen must turn into a
        // "Someone moved" record.
        backend.reportProperty(radar, "1", "alarm_on", "01");
        Screens.waitUntil(() -> SOSAlarmNewActivityTest.shows(screen, "Someone moved"));
        // Clearing answers with a fixed toast text and must empty the list.
        assertEquals("清空记录完成", clickForToast(screen, R.id.tv_clear_record));
        Screens.waitUntil(() -> SOSAlarmNewActivityTest.shows(screen, screen.getString(R.string.no_record)));
        // Checked after no_record shows, so the old record cannot still be in the list.
        assertFalse(SOSAlarmNewActivityTest.shows(screen, "Someone moved"));
    }

    @Test
    public void detectionSettingReachesTheRadar() {
        BackendStub.Device radar = device("MOTION_SENSOR_V2", "alarm_on", "00", "sensitivity", "l",
                "macro_threshold", "0.50", "micro_threshold", "0.30", "max_range", "2.5", "detect_mode", "0");
        MillimeterWaveRadarActivity radarScreen = openListed(MillimeterWaveRadarActivity.class, radar);
        Intent intent = new Intent(radarScreen, DetectionSettingActivity.class)
                .putExtra("device_vo", App.getApiService().findDeviceDetail(radar.homeDeviceId).blockingFirst().getData());
        DetectionSettingActivity screen = open(DetectionSettingActivity.class, intent);
        // The stored sensitivity "l" shows as the low-sensitivity label.
        Screens.waitUntil(() -> SOSAlarmNewActivityTest.shows(screen, "低灵敏度"));
        click(screen, R.id.item_detect_sensitivity);
        assertEquals(screen.getString(R.string.set_success),
                toastAfter(() -> click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_three))));
        // That option stores "h", and the screen's label switches to high sensitivity without a
        // wait.
        assertEquals("h", property(radar, "sensitivity"));
        assertTrue(SOSAlarmNewActivityTest.shows(screen, "高灵敏度"));
    }

    @Test
    public void sensitivityPresetIsSentAndTheReportedValueKept() {
        BackendStub.Device radar = device("MOTION_SENSOR_V2", "sen_value", "2.5");
        Intent intent = new Intent(App.getInstance(), SensitivitySettingActivity.class)
                .putExtra("device_vo", App.getApiService().findDeviceDetail(radar.homeDeviceId).blockingFirst().getData());
        SensitivitySettingActivity screen = open(SensitivitySettingActivity.class, intent);
        Screens.waitUntil(() -> text(screen, R.id.tv_sensitivity_value).equals("2.5"));
        // The reported sen_value is also kept in the app cache, where later screens can read it.
        assertEquals("2.5", App.getAppCache().getSensitivityValue());
        click(screen, R.id.rl_mid_sensitivity);
        // The mid preset is sent only when complete is tapped, which stores "m" and finishes the
        // screen.
        assertEquals(screen.getString(R.string.set_success), clickForToast(screen, R.id.tv_toolbar_complete));
        assertEquals("m", property(radar, "sensitivity"));
        assertTrue(screen.isFinishing());
    }
}
