/*
 * Drives lamp screens with simulated user gestures (seek-bar drags, taps on the colour wheel and
 * tab presses). It checks the property each gesture leaves on the lamp's first endpoint and that
 * reported properties move the controls. drag and pickHalfRed idle the main looper after the
 * gesture, and the tests then wait with Screens.waitUntil for backend answers. Some controls send
 * their value with a fixed offset: colour temperature adds 1000, the dimmer adds 5, while lamp
 * brightness is sent unchanged.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Colour and white lamps with their tabs, the RGB lamp, the dimmer, the radar lamp. */
@RunWith(RobolectricTestRunner.class)
public class LightsTest extends DeviceScreenTest {

    /** A user's drag of the bar to the progress. */
    static void drag(SeekBar bar, int progress) {
        // Calling the listener's start and stop callbacks around setProgress reproduces a drag, so
        // code that reacts only when the touch ends also runs.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        // Idling the main looper runs the tasks the listener posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the colour wheel halfway from its centre to its right edge (red, half saturated). */
    private static void pickHalfRed(View picker) {
        long now = SystemClock.uptimeMillis();
        float x = picker.getWidth() * 0.75f, y = picker.getHeight() / 2f;
        // Only an ACTION_UP is dispatched, with equal down and event times; x at 0.75 of the width
        // and y at half the height is halfway between the centre and the right edge.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's press on a tab button. */
    private static void pressTab(Activity a, int id) {
        CheckBox tab = a.findViewById(id);
        // Pressed is set around the click so code that checks isPressed treats it as a user's tap
        // rather than a programmatic change.
        tab.setPressed(true);
        click(tab);
        tab.setPressed(false);
    }

    /** The screen's first load of the device has landed (it shows the device's image then). */
    private static boolean loaded(Activity screen) {
        return screen.findViewById(R.id.img_device_img).getVisibility() == View.VISIBLE;
    }

    private static String prop(BackendStub.Device d, String name) {
        return d.endpoints.get(0).properties.get(name);
    }

    @Test
    public void g6LampSwitchesOnAndItsColourAndWhiteTabsControlIt() {
        BackendStub.Device lamp = device("RGB_LAMP", new String[]{"1"}, "switch_status", "00", "brightness", "50");
        lamp.pid = "WT0001";
        ColorLightActivity screen = openFor(ColorLightActivity.class, lamp);
        // The off text shows that the screen has loaded the lamp's "00" switch state.
        Screens.waitUntil(() -> texts(screen).contains(screen.getString(R.string.device_close)));
        click(screen, R.id.device_switch);
        Screens.waitUntil(() -> "01".equals(prop(lamp, "switch_status")));
        // on: the colour tab opens
        Screens.waitUntil(() -> screen.findViewById(R.id.recycler_view) != null && screen.findViewById(R.id.framelayout).getVisibility() == View.VISIBLE);
        RecyclerView presets = screen.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> presets.getChildCount() > 0);
        click(presets.getChildAt(0)); // #FF5224
        // #FF5224 in HSL: max 255 and min 36, lightness (255+36)/510 ≈ 57, hue 60×(82−36)/219 ≈
        // 12, saturation 100.
        Screens.waitUntil(() -> "{\"lamp_color\":\"12\",\"lamp_color_saturation\":\"100\",\"lamp_brightness\":\"57\"}".equals(prop(lamp, "lamp_hsl")));
        // the white tab: colour temperature, and the brightness the lamp reports
        pressTab(screen, R.id.light_white_rb);
        Screens.waitUntil(() -> screen.findViewById(R.id.sb_temperature) != null);
        drag(screen.findViewById(R.id.sb_temperature), 2500);
        // The bar's 2500 is sent as 3500, so colour temperature is progress + 1000.
        Screens.waitUntil(() -> "3500".equals(prop(lamp, "lamp_color_temperature")));
        backend.reportProperty(lamp, "1", "brightness", "40");
        // A reported brightness of 40 sets the bar to 40, with no offset.
        Screens.waitUntil(() -> ((SeekBar) screen.findViewById(R.id.sb_brightness)).getProgress() == 40);
        // off: the tabs close
        click(screen, R.id.device_switch);
        // Switching off hides the tab area, and the backend's switch returns to "00".
        Screens.waitUntil(() -> screen.findViewById(R.id.framelayout).getVisibility() == View.GONE);
        assertEquals("00", prop(lamp, "switch_status"));
    }

    @Test
    public void zigbeeLampTakesColourAndBrightnessFromItsTabs() {
        BackendStub.Device lamp = device("RGB_LAMP", new String[]{"1"}, "switch_status", "01");
        ColorLightActivity screen = openFor(ColorLightActivity.class, lamp);
        ImageView power = screen.findViewById(R.id.device_switch);
        // The on icon reflects the initial "01", so the tabs can be used without switching on
        // first.
        Screens.waitUntil(() -> power.getDrawable() != null && shadowOf(power.getDrawable()).getCreatedFromResId() == R.drawable.icon_device_on);
        pressTab(screen, R.id.light_rb);
        // A width above zero means layout has run, so pickHalfRed's coordinates fall inside the
        // wheel.
        Screens.waitUntil(() -> screen.findViewById(R.id.color_picker) != null && screen.findViewById(R.id.color_picker).getWidth() > 0);
        pickHalfRed(screen.findViewById(R.id.color_picker));
        // Only the lamp_color prefix of the sent colour is checked.
        Screens.waitUntil(() -> prop(lamp, "color") != null && prop(lamp, "color").startsWith("{\"lamp_color\":\"1\","));
        pressTab(screen, R.id.light_white_rb);
        Screens.waitUntil(() -> screen.findViewById(R.id.sb_brightness) != null);
        drag(screen.findViewById(R.id.sb_brightness), 200);
        // Brightness on this lamp is sent as the bar's value, 200 → "200".
        Screens.waitUntil(() -> "200".equals(prop(lamp, "brightness")));
    }

    @Test
    public void rgbLampSwitchesAndTakesThePickedColour() {
        BackendStub.Device lamp = device("RGB_LAMP_RGB", new String[]{"1"}, "switch_status", "00", "red", "0", "green", "0", "blue", "255");
        TianGongRgbActivity screen = openFor(TianGongRgbActivity.class, lamp);
        ImageView button = screen.findViewById(R.id.btn_switch);
        // The picker is used only after the first load, so a late load cannot overwrite the picked
        // colour.
        Screens.waitUntil(() -> loaded(screen));
        click(button);
        Screens.waitUntil(() -> "01".equals(prop(lamp, "switch_status")));
        pickHalfRed(screen.findViewById(R.id.color_picker));
        // Starting from pure blue, the half-red pick must set red to 255 and move blue away from
        // 255.
        Screens.waitUntil(() -> "255".equals(prop(lamp, "red")) && !"255".equals(prop(lamp, "blue")));
    }

    @Test
    public void dimmerSetsAndShowsBrightnessAndSwitches() {
        BackendStub.Device dimmer = device("DIMMER_SWITCH", new String[]{"1"}, "switch_status", "01", "brightness", "5");
        DimmerSwitchActivity screen = openFor(DimmerSwitchActivity.class, dimmer);
        SeekBar bar = screen.findViewById(R.id.sb_luminance);
        Screens.waitUntil(() -> loaded(screen));
        drag(bar, 100);
        // Dragging to 100 sends 105, so the dimmer's brightness is progress + 5.
        Screens.waitUntil(() -> "105".equals(prop(dimmer, "brightness")));
        backend.reportProperty(dimmer, "1", "brightness", "130");
        // The reverse holds for reports: 130 sets the bar to 125.
        Screens.waitUntil(() -> bar.getProgress() == 125);
        click(screen, R.id.btn_switch);
        Screens.waitUntil(() -> "00".equals(prop(dimmer, "switch_status")));
    }

    @Test
    public void radarLampShowsItsDataAndTakesBrightness() {
        BackendStub.Device lamp = device("RADAR_LAMP", new String[]{"1"}, "lve", "30",
                "peopleCnt", "[{\"peopleIn\":3,\"peopleOut\":1,\"receiveTime\":\"10:00\"},{\"peopleIn\":5,\"peopleOut\":2,\"receiveTime\":\"11:00\"}]",
                "inOutCount", "{\"peopleInCount\":8,\"propleOutCount\":3}");
        RadarLampActivity screen = openFor(RadarLampActivity.class, lamp);
        TextView brightness = screen.findViewById(R.id.tv_brightness);
        Screens.waitUntil(() -> "Light 30 %".equals(brightness.getText().toString()));
        LineChart chart = screen.findViewById(R.id.chart1);
        // The first data set's label is the coming_count string followed by peopleInCount, 8.
        assertEquals(screen.getString(R.string.coming_count) + 8, chart.getData().getDataSets().get(0).getLabel());
        // The second data set has one entry per peopleCnt item, 2 here.
        assertEquals(2, chart.getData().getDataSets().get(1).getEntries().size());
        SeekBar bar = screen.findViewById(R.id.sb);
        drag(bar, 60);
        Screens.waitUntil(() -> "60".equals(prop(lamp, "lve")));
        // After the drag, both the label and the bar must show 60, which is what the lamp now
        // holds.
        Screens.waitUntil(() -> "Light 60 %".equals(brightness.getText().toString()) && bar.getProgress() == 60);
    }

    @Test
    public void radarLampWithoutPeopleDataShowsItsBrightness() {
        BackendStub.Device lamp = device("RADAR_LAMP", new String[]{"1"}, "lve", "30");
        RadarLampActivity screen = openFor(RadarLampActivity.class, lamp);
        TextView brightness = screen.findViewById(R.id.tv_brightness);
        Screens.waitUntil(() -> "Light 30 %".equals(brightness.getText().toString()));
        // With no people data the screen still shows brightness, and no request_failure toast
        // appears.
        assertNotEquals(screen.getString(R.string.request_failure), ShadowToast.getTextOfLatestToast());
    }
}
