/*
 * Runs the house check from CheckFragment, hosted in CommonFragmentActivity, against the check
 * part of the backend stub. The setup seeds two houses in one community and building, each with
 * devices, logs in, and opens the fragment. The tests pick a house through the picker or the
 * search, start a check, watch CheckingActivity's progress, and submit from CheckResultActivity.
 * They then verify the status and results the stub recorded, and the history screens.
 * Screens.waitUntil is used wherever the screen updates after a backend answer, and row() waits
 * for list rows the same way.
 */
package com.welvino.smarthome.fragment.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.check.CheckDetailActivity;
import com.welvino.smarthome.activity.check.CheckHistoryActivity;
import com.welvino.smarthome.activity.check.CheckResultActivity;
import com.welvino.smarthome.activity.check.CheckSituationActivity;
import com.welvino.smarthome.activity.check.CheckingActivity;
import com.welvino.smarthome.activity.check.SearchHomeActivity;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.fragment.main.CheckFragment;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.stub.CheckApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The house check, from CheckFragment opened as the Mine tab's row opens it. */
@RunWith(RobolectricTestRunner.class)
public class CheckJobsTest extends BackendTest {
    /**
     * The community identifier passed to the stub for both houses, used as it stands.
     */
    private static final String COMMUNITY = "1614133827710016000";
    private CheckApi.House house101, house102;
    /**
     * The door sensor of house 102, created offline, whose stored result the rectify test checks.
     */
    private BackendStub.Device sensor;
    /**
     * The controller is kept so a test can pause and resume the host around another activity.
     */
    private ActivityController<CommonFragmentActivity> host;
    /**
     * Root view of the hosted CheckFragment, where most clicks and texts are found.
     */
    private View check;

    @Before
    public void logInAndOpenTheCheck() {
        backend.addUser("13800138000", "secret1");
        // Both houses are in building "1#", unit "2-", rooms 101 and 102; house 101 has two online
        // devices, and house 102 has an online gateway and an offline door sensor.
        house101 = backend.check.addHouse(COMMUNITY, "1#", "2-", 101);
        backend.check.addDevice(house101, "gateway", "Gateway", true);
        backend.check.addDevice(house101, "light", "Hall light", true);
        house102 = backend.check.addHouse(COMMUNITY, "1#", "2-", 102);
        backend.check.addDevice(house102, "gateway", "Gateway", true);
        sensor = backend.check.addDevice(house102, "door_sensor", "Door sensor", false);
        logIn("13800138000", "secret1");
        nextStarted();
        // startFragment is called without arguments, and the resulting intent builds the host that
        // shows CheckFragment as its first fragment.
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), CheckFragment.class);
        host = Robolectric.buildActivity(CommonFragmentActivity.class, nextStarted()).setup();
        check = host.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void checkFromPickingAHouseToItsAcceptedResultAndHistory() {
        click(check.findViewById(R.id.tv_set_check_time));
        Dialog time = ShadowDialog.getLatestDialog();
        ((EditText) time.findViewById(R.id.et_check_time)).setText("5");
        // A check time of 5 is stored through the dialog, so the check window becomes 5 minutes.
        assertEquals("设置成功", toastAfter(() -> click(time.findViewById(R.id.tv_confirm))));

        pickHouse101();
        // The house name joins building, unit and room, followed by 房.
        assertEquals("1#2-101房", text(check, R.id.tv_home_name));

        click(check.findViewById(R.id.tv_check));
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(text(start.getWindow().getDecorView(), R.id.tv_title).contains("5分钟"));
        assertEquals("Check started: 2 devices", toastAfter(() -> click(start.findViewById(R.id.tv_confirm))));
        assertEquals(CheckApi.CHECKING, house101.checkStatus);
        // The stored check spans 300000 ms, which is 5 minutes times 60000 ms.
        assertEquals(300_000, house101.checks.get(0).endTime - house101.checks.get(0).startTime);

        CheckingActivity checking = open(CheckingActivity.class, nextStarted());
        // The progress text updates as devices answer, so the test waits for both devices of house
        // 101 to have answered and be online.
        Screens.waitUntil(() -> text(checking, R.id.tv_progress).startsWith("2 of 2 devices answered, 2 online"));
        click(checking, R.id.tv_finish);
        CheckResultActivity result = open(CheckResultActivity.class, nextStarted());
        Screens.waitUntil(() -> "2".equals(text(result, R.id.tv_device_number)));
        assertEquals("2", text(result, R.id.tv_control_number));
        // Accepting finishes the result screen and moves house 101 to ACCEPTED.
        assertEquals("提交成功", clickForToast(result, R.id.tv_check_access));
        assertTrue(result.isFinishing());
        assertEquals(CheckApi.ACCEPTED, house101.checkStatus);

        // the history: the accepted tab of the check situation, the house's checks, one check's detail
        click(check.findViewById(R.id.tv_check_situation));
        CheckSituationActivity situation = open(CheckSituationActivity.class, nextStarted());
        // The accepted house is found in the CheckedFragment tab of the situation screen, and its
        // row leads to the house's check history.
        View accepted = fragment(situation, CheckedFragment.class).getView();
        click(row(accepted, 0).findViewById(R.id.rl));
        CheckHistoryActivity history = open(CheckHistoryActivity.class, nextStarted());
        View first = row(history.getWindow().getDecorView(), 0);
        assertEquals("验收通过", text(first, R.id.tv_right));
        click(first.findViewById(R.id.tv_right));
        CheckDetailActivity detail = open(CheckDetailActivity.class, nextStarted());
        Screens.waitUntil(() -> "验收通过".equals(text(detail, R.id.tv_check_status)));
        assertEquals("1#2-101房", text(detail, R.id.tv_home_name));
        assertEquals("2", text(detail, R.id.tv_online_number));
    }

    @Test
    public void aCheckWithASilentDeviceEndsWithAFailureToRectify() {
        // The check time is put straight into SPUtils, skipping the dialog.
        SPUtils.getInstance().put("check_time", 5);
        click(check.findViewById(R.id.iv_search));
        // The host is paused while the search screen is in front and resumed after that screen
        // finishes, as when one activity covers another; the test then waits for house 102's
        // devices to appear.
        host.pause();
        SearchHomeActivity search = open(SearchHomeActivity.class, nextStarted());
        type(search, R.id.et_search, "102");
        click(search, R.id.tv_search);
        click(row(search.getWindow().getDecorView(), 0).findViewById(R.id.rl));
        assertTrue(search.isFinishing());
        host.resume();
        Screens.waitUntil(() -> texts(check).contains("Door sensor"));
        assertEquals("1#2-102房", text(check, R.id.tv_home_name));

        click(check.findViewById(R.id.tv_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        CheckingActivity checking = open(CheckingActivity.class, nextStarted());
        // Only the gateway answers because the door sensor is offline; after stopping, the
        // progress counts both devices as answered, with one online and one controlled.
        Screens.waitUntil(() -> text(checking, R.id.tv_progress).startsWith("1 of 2 devices answered"));
        assertEquals("Check stopped", clickForToast(checking, R.id.tv_stop));
        Screens.waitUntil(() -> text(checking, R.id.tv_progress).equals(
                "2 of 2 devices answered, 1 online, 1 controlled"));
        click(checking, R.id.tv_finish);

        CheckResultActivity result = open(CheckResultActivity.class, nextStarted());
        // Row 1 of the result list is the door sensor; its control-success mark is hidden, and the
        // reason picked in the dialog shows in the row.
        View failed = row(result.getWindow().getDecorView(), 1);
        assertEquals("Door sensor", text(failed, R.id.tv_device_name));
        assertEquals(View.GONE, failed.findViewById(R.id.tv_control_success).getVisibility());
        click(failed.findViewById(R.id.tv_fail_reason));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_zigbee_offline));
        assertEquals("Zigbee offline", text(failed, R.id.tv_fail_reason));
        // Submitting for rectification moves house 102 to RECTIFY and stores controlStatus "0"
        // with the picked reason for the sensor.
        assertEquals("提交成功", clickForToast(result, R.id.tv_rectification));

        assertEquals(CheckApi.RECTIFY, house102.checkStatus);
        CheckApi.Result held = house102.checks.get(0).results.get(sensor.deviceId);
        assertEquals("0", held.controlStatus);
        assertEquals("Zigbee offline", held.failureReason);
    }

    @Test
    public void withNoHousePickedTheCheckWarnsOfNoGatewayAndSendsNothing() {
        // With no house picked, the first tap only warns that no gateway is online; cancelling and
        // confirming the warning on the second tap toasts 请先选择房源, records no check and leaves no
        // check home in App.
        click(check.findViewById(R.id.tv_check));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(check.getContext().getString(R.string.no_gateway_online),
                text(warning.getWindow().getDecorView(), R.id.tv_title));
        click(warning.findViewById(R.id.tv_cancel));
        click(check.findViewById(R.id.tv_check));
        assertEquals("请先选择房源", toastAfter(() -> click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))));
        assertTrue(house101.checks.isEmpty() && house102.checks.isEmpty());
        assertNull(App.getInstance().getCheckHome());
    }

    @Test
    public void acceptBeforeAnyDeviceHasAnsweredSubmitsNothing() {
        SPUtils.getInstance().put("check_time", 5);
        // Every device of house 101 is offline, so a no-gateway warning comes before the start
        // dialog.
        for (BackendStub.Device d : house101.devices) backend.check.setOnline(d, false);
        pickHouse101();
        click(check.findViewById(R.id.tv_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)); // no gateway online: go on
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)); // start the check
        CheckingActivity checking = open(CheckingActivity.class, nextStarted());
        click(checking, R.id.tv_finish); // before any device has answered
        CheckResultActivity result = open(CheckResultActivity.class, nextStarted());
        // The result screen opens a dialog, and the test waits until the latest dialog is no
        // longer showing before pressing accept.
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(result, R.id.tv_check_access);
        // The accept produces no submission: the screen stays open and house 101 stays CHECKING.
        assertTrue(!result.isFinishing());
        assertEquals(CheckApi.CHECKING, house101.checkStatus);
    }

    /** The house picker's first house (101), confirmed; its devices show. */
    private void pickHouse101() {
        click(check.findViewById(R.id.tv_home_name));
        // A one-element array lets the waiting lambda hand the found button out.
        View[] ok = new View[1];
        // The picker dialog fills in after a backend answer, so the test waits until a view with
        // the platform OK text exists in it.
        Screens.waitUntil(() -> (ok[0] = Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                check.getContext().getString(android.R.string.ok))) != null);
        click(ok[0]);
        // Waits for both the check home in App and the Hall light row, because the device list
        // loads after the pick.
        Screens.waitUntil(() -> App.getInstance().getCheckHome() != null && texts(check).contains("Hall light"));
    }

    @Test
    public void aSearchWithNoMatchShowsNoHouse() {
        click(check.findViewById(R.id.iv_search));
        SearchHomeActivity search = open(SearchHomeActivity.class, nextStarted());
        // Room "999" matches neither house, so the empty view shows, the list has no items, and
        // the search stays open.
        type(search, R.id.et_search, "999");
        click(search, R.id.tv_search);
        Screens.waitUntil(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(!search.isFinishing());
        assertNull(App.getInstance().getCheckHome());
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gathers the texts that Screens.visibleTexts finds under root, so a device name can be
     * awaited anywhere on the fragment.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        Screens.visibleTexts(root, out);
        return out;
    }

    /** The list row at the position, once the screen's list (id rv) has laid it out. */
    private static View row(View root, int position) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // Waits until the list has more children than the position, so position 1 needs at least
        // two laid-out rows.
        Screens.waitUntil(() -> rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    private static <T> T fragment(CheckSituationActivity a, Class<T> type) {
        // Returns the first fragment of the wanted class, and fails the test with AssertionError
        // if the activity has none.
        for (Object f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }
}
