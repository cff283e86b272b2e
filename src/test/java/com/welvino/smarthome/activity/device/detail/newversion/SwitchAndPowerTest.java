/*
 * Covers three device screens through DeviceScreenTest. SwitchDetailActivity lists one row per
 * switch endpoint, SmartSwitchActivity toggles a power outlet and opens EcStatisticsActivity, and
 * SocketPowerActivity switches a socket and reports failures. The row helpers reach views in the
 * RecyclerView by adapter position. drawableOf turns a drawable back into the resource id
 * Robolectric recorded for it, so icons can be compared by id. Changes are checked on the endpoint
 * properties of the device object, and on the screen by polling with Screens.waitUntil.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import org.greenrobot.eventbus.EventBus;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wall switches per key, metering sockets and their statistics; a command that fails. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAndPowerTest extends DeviceScreenTest {

    /**
     * Finds the holder bound at the adapter position, not the child index, and looks up the id
     * inside its item view; that row must already be laid out.
     */
    private static View row(SwitchDetailActivity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recycle);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String rowText(SwitchDetailActivity screen, int position, int id) {
        return ((TextView) row(screen, position, id)).getText().toString();
    }

    /**
     * Returns 0 for no drawable, otherwise the resource id that Robolectric's shadow recorded the
     * drawable was created from, for comparison with R.drawable ids.
     */
    private static int drawableOf(Drawable d) {
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void eachKeySwitchesItsEndpointAndShowsWhatTheSwitchReports() {
        BackendStub.Device sw = device("ON_OFF_SWITCH", new String[]{"1", "2", "3"}, "switch_status", "00");
        SwitchDetailActivity screen = openFor(SwitchDetailActivity.class, sw);
        String open = screen.getString(R.string.open);
        // Three endpoints give three rows; waiting for all of them lets row() find each holder.
        Screens.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recycle)).getChildCount() == 3);
        click(row(screen, 1, R.id.rl_switch));
        Screens.waitUntil(() -> "01".equals(sw.endpoints.get(1).properties.get("switch_status")));
        // Row positions follow the endpoint order, so endpoints "1", "2" and "3" map to 0, 1 and
        // 2; tapping row 1 turns on endpoint index 1 and only that row reads open.
        Screens.waitUntil(() -> open.equals(rowText(screen, 1, R.id.tv_online)));
        assertEquals("00", sw.endpoints.get(0).properties.get("switch_status"));
        // a key pressed on the wall
        backend.reportProperty(sw, "3", "switch_status", "01");
        // The report on endpoint "3" must turn row 2 to open without any tap.
        Screens.waitUntil(() -> open.equals(rowText(screen, 2, R.id.tv_online)));
        // all off: every key
        click(screen, R.id.tv_all_off);
        Screens.waitUntil(() -> sw.endpoints.stream().allMatch(e -> "00".equals(e.properties.get("switch_status"))));
        // Rows 1 and 2 were on; after all off, neither may read open.
        Screens.waitUntil(() -> !open.equals(rowText(screen, 1, R.id.tv_online)) && !open.equals(rowText(screen, 2, R.id.tv_online)));
    }

    @Test
    public void keyRenamedByLongPress() {
        BackendStub.Device sw = device("ON_OFF_SWITCH", new String[]{"1", "2"}, "switch_status", "00");
        SwitchDetailActivity screen = openFor(SwitchDetailActivity.class, sw);
        Screens.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recycle)).getChildCount() == 2);
        // The long press opens a name dialog, which getLatestDialog returns; its confirm must
        // rename endpoint index 1 on the device and in the row.
        row(screen, 1, R.id.rl_switch).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText("Porch");
        click(dialog.findViewById(R.id.tv_confirm));
        Screens.waitUntil(() -> "Porch".equals(sw.endpoints.get(1).endpointName));
        Screens.waitUntil(() -> "Porch".equals(rowText(screen, 1, R.id.tv_name)));
    }

    @Test
    public void outletSwitchesAndItsStatisticsChartTheMeterReadings() {
        BackendStub.Device outlet = device("MAINS_POWER_OUTLET", new String[]{"1"}, "switch_status", "00");
        // Cuts the current time back to today's local midnight so readings can be placed on either
        // side of the day boundary.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long midnight = today.getTimeInMillis(), hour = 3600_000L;
        outlet.meter.put(midnight - 23 * hour, 10.0);
        outlet.meter.put(midnight - 4 * hour, 12.5);
        outlet.meter.put(midnight, 12.5);
        // Readings: 10.0 at 01:00 yesterday, 12.5 at 20:00 yesterday, 12.5 at midnight and 13.0
        // now.
        outlet.meter.put(System.currentTimeMillis(), 13.0);
        SmartSwitchActivity screen = openFor(SmartSwitchActivity.class, outlet);
        TextView toggle = screen.findViewById(R.id.tv_switch);
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top icon; it
        // shows light_switch_off first.
        Screens.waitUntil(() -> drawableOf(toggle.getCompoundDrawables()[1]) == R.drawable.light_switch_off);
        click(toggle);
        Screens.waitUntil(() -> "01".equals(outlet.endpoints.get(0).properties.get("switch_status")));
        Screens.waitUntil(() -> drawableOf(toggle.getCompoundDrawables()[1]) == R.drawable.light_switch_on);

        click(screen, R.id.cb_statistics);
        EcStatisticsActivity stats = open(EcStatisticsActivity.class, nextStarted());
        RecyclerView weeks = stats.findViewById(R.id.recycle);
        // Scrolling to position 3 and waiting for its holder makes that row laid out before the
        // click.
        weeks.scrollToPosition(3);
        Screens.waitUntil(() -> weeks.findViewHolderForAdapterPosition(3) != null);
        click(weeks.findViewHolderForAdapterPosition(3).itemView); // the week to today
        LineChart chart = stats.findViewById(R.id.chart);
        Screens.waitUntil(() -> chart.getData() != null);
        List<Float> days = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(0).getEntries()) days.add(e.getY());
        assertEquals(7, days.size());
        // Worked numbers: seven daily points whose last three are 0, 2.5 and 0.5. These match the
        // differences between readings: none on the day before yesterday, 10.0 to 12.5 yesterday,
        // and 12.5 to 13.0 today.
        assertEquals(List.of(0f, 2.5f, 0.5f), days.subList(4, 7));
    }

    /** Records the results of device commands posted on the app's bus. */
    public static class Results {
        /**
         * Codes are appended in the order the bus delivers them; the test reads the list only
         * after waiting for it.
         */
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(ResultHolder<?> r) {
            codes.add(r.getCode());
        }
    }

    @Test
    public void socketSwitchesAndAFailedCommandIsReported() {
        BackendStub.Device socket = device("NEW_SWITCH", new String[]{"1"}, "switch_status", "00", "voltage", "220", "electric_current", "0.5");
        SocketPowerActivity screen = openFor(SocketPowerActivity.class, socket);
        ImageView button = screen.findViewById(R.id.btn_switch);
        // Waiting for the button to become visible lets the screen load the device before the tap.
        Screens.waitUntil(() -> button.getVisibility() == View.VISIBLE);
        click(button);
        Screens.waitUntil(() -> "01".equals(socket.endpoints.get(0).properties.get("switch_status")));
        Screens.waitUntil(() -> drawableOf(button.getDrawable()) == R.drawable.icon_device_on);

        // the device goes offline: the stand-in refuses the command and the screen says why
        backend.setOnline(socket, false);
        assertEquals("Device offline", clickForToast(screen, R.id.btn_switch));
        // the server cannot be reached: the failure is posted (10104) and shown
        Results results = new Results();
        // The Results instance is registered before the backend stops so that the post for the
        // failing command is caught.
        EventBus.getDefault().register(results);
        backend.stop();
        click(screen, R.id.btn_switch);
        Screens.waitUntil(() -> results.codes.contains(10104));
        Screens.waitUntil(() -> screen.getString(R.string.operate_failure).equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(results);
        // The failed command leaves switch_status at the "01" that the earlier tap set.
        assertEquals("01", socket.endpoints.get(0).properties.get("switch_status"));
    }
}
