/*
 * Seeds each read-only sensor with properties, opens its screen as the device list would, then
 * checks the initial values and the values pushed through backend.reportProperty. Several screens
 * drop the unit the device sends (21.0℃ shows as 21.0, 600ppm as 600, 100lux as 100), while the
 * dust detector keeps 23℃. PM2.5 readings map to rating strings rather than being shown raw.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Environment sensors, read-only: a reported value shows on the sensor's screen. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSensorTest extends ListedDeviceTest {

    @Test
    public void temperatureAndHumidity() {
        BackendStub.Device d = device("TEMPERATURE_AND_HUMIDITY_SENSOR", "temperature", "21.0℃", "humidity", "40%");
        TempHumidityActivity screen = openListed(TempHumidityActivity.class, d);
        // The initial 21.0℃ shows as 21.0, without its unit.
        Screens.waitUntil(() -> text(screen, R.id.tv_temp).equals("21.0"));
        backend.reportProperty(d, "1", "temperature", "23.5℃");
        backend.reportProperty(d, "1", "humidity", "55%");
        // Humidity reported as 55% shows as 55.0, with a decimal the report does not have.
        Screens.waitUntil(() -> text(screen, R.id.tv_temp).equals("23.5") && text(screen, R.id.tv_humidity).equals("55.0"));
    }

    @Test
    public void airBox() {
        BackendStub.Device d = device("AIR_SENSOR_V2", "pm25", "20");
        AirSensorV2Activity screen = openListed(AirSensorV2Activity.class, d);
        // A PM2.5 of 20 rates as excellent.
        Screens.waitUntil(() -> text(screen, R.id.tv_status).equals(screen.getString(R.string.excellent)));
        backend.reportProperty(d, "1", "pm25", "80");
        backend.reportProperty(d, "1", "co2", "600ppm");
        // A PM2.5 of 80 rates as one_pollution, and CO2 reported as 600ppm shows as 600.
        Screens.waitUntil(() -> text(screen, R.id.tv_status).equals(screen.getString(R.string.one_pollution))
                && text(screen, R.id.tv_co2).equals("600"));
    }

    @Test
    public void dustDetector() {
        BackendStub.Device d = device("PM25", "pm25", "30", "temperature", "23", "pm10", "40", "pm100", "90");
        DustDetectorActivity screen = openListed(DustDetectorActivity.class, d);
        Screens.waitUntil(() -> text(screen, R.id.tv_pm_value).equals("30"));
        // These are checked without waiting, once the PM2.5 value has shown.
        assertEquals("23℃", text(screen, R.id.tv_temp_value));
        assertEquals("40", text(screen, R.id.tv_pm10_value));
        assertEquals("90", text(screen, R.id.tv_pm100_value));
        backend.reportProperty(d, "1", "pm25", "160");
        // A PM2.5 of 160 moves the rating to three_pollution.
        Screens.waitUntil(() -> text(screen, R.id.tv_pm_text).equals(screen.getString(R.string.three_pollution)));
    }

    @Test
    public void lightSensor() {
        BackendStub.Device d = device("LIGHT_SENSOR", "Illuminance", "100lux");
        LightSensorActivity screen = openListed(LightSensorActivity.class, d);
        // The illuminance 100lux shows as the bare number 100.
        Screens.waitUntil(() -> text(screen, R.id.tv_number).equals("100"));
        backend.reportProperty(d, "1", "Illuminance", "350lux");
        Screens.waitUntil(() -> text(screen, R.id.tv_number).equals("350"));
    }
}
