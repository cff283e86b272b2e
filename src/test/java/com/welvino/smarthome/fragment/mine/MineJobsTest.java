/*
 * Drives the Mine tab and the screens it leads to against a stub backend, through clicks,
 * simulated touches and the intents those clicks start. Each test begins with a user who has one
 * home and is logged in by logInFirst. The helpers build on one another: the message centre is
 * reached from the Mine tab, and the push settings from the message centre. Screens started by a
 * click are read as intents and then opened by hand. Results of screens started for a result are
 * handed back with receiveResult, because each screen is opened on its own. Backend state is
 * checked through backend.mine.settings and the records the tests add.
 */
package com.welvino.smarthome.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.activity.family.FamilyManagerActivity;
import com.welvino.smarthome.activity.mine.MainBgImageActivity;
import com.welvino.smarthome.activity.mine.MessagePushSettingActivity;
import com.welvino.smarthome.activity.mine.MsgNoDisturbActivity;
import com.welvino.smarthome.activity.mine.MsgNoDisturbListActivity;
import com.welvino.smarthome.activity.mine.NoDisturbDeviceListActivity;
import com.welvino.smarthome.activity.mine.SettingActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.activity.scene.RepetitiveUserDefinedActivity;
import com.welvino.smarthome.activity.user.UpdataUserInfoActivity;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.fragment.main.CheckFragment;
import com.welvino.smarthome.fragment.main.MineFragment;
import com.welvino.smarthome.receiver.PushReceiver;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.stub.MineApi;
import com.welvino.smarthome.views.ItemView;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab: its rows, the message centre, push settings and do-not-disturb. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends BackendTest {
    private static final String PHONE = "13800138000";
    private BackendStub.User user;
    private BackendStub.Home home;

    /**
     * Runs before each test and creates a user with one home named Home, then logs in. The intent
     * the login leaves is taken with nextStarted and dropped, so later nextStarted calls begin
     * with the tests' own clicks.
     */
    @Before
    public void logInFirst() {
        user = backend.addUser(PHONE, "secret1");
        home = backend.addHome(user, "Home");
        logIn(PHONE, "secret1");
        nextStarted();
    }

    /** The Mine tab, hosted as the main screen hosts its tabs. */
    private static CommonFragmentActivity openMine() {
        // Starts the Mine fragment the way the main screen's tabs do, then opens the
        // CommonFragmentActivity host from the intent that call started.
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), MineFragment.class);
        return open(CommonFragmentActivity.class, nextStarted());
    }

    /**
     * Clicks the view with this id and returns the intent of the screen that click started,
     * without opening that screen.
     */
    private static Intent clickForIntent(Activity a, int id) {
        click(a, id);
        return nextStarted();
    }

    private CommonFragmentActivity openMessageCentre() {
        // The message row must start the fragment host with MessageCenterFragment in its
        // fragment_class extra, and only then is the host opened on that intent.
        Intent intent = clickForIntent(openMine(), R.id.mine_message_manager);
        assertEquals(MessageCenterFragment.class, intent.getSerializableExtra("fragment_class"));
        return open(CommonFragmentActivity.class, intent);
    }

    /** The texts of the message rows shown. */
    private static List<String> rows(Activity a) {
        // Creates and binds a fresh holder for each adapter position instead of reading laid-out
        // children, so rows past the visible area count too and no layout pass is needed. Each
        // text comes from the row's tv_item_content, which joins the title and the content: a
        // message titled Button with content " alarm 25" reads "Button alarm 25".
        RecyclerView list = a.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tv_item_content)).getText().toString());
        }
        return out;
    }

    /** A finger drags the list up from its bottom (load more). */
    private static void pullUp(View layout) {
        // The finger lands 10 pixels above the bottom edge at the horizontal centre, moves 200
        // pixels up after 50 ms and lifts at 100 ms.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /** A finger turns the wheel on by the rows, slowly (rows are 40dp high). */
    private static void turn(View wheel, int rows) {
        // One row in pixels is 40dp times the density, which gives 40 at density 1 and 60 at
        // density 1.5. At density 1, turning 22 rows ends the drag 22 × 40 + 10 = 890 pixels above
        // where it began.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() - 10f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Ten moves, one second apart, each cover another tenth of the distance, so the drag takes
        // ten seconds in all.
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, 50, y - (rows * row + 10) * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10_000, MotionEvent.ACTION_UP, 50, y - rows * row - 10, 0));
        // Runs the main looper for two seconds so that work posted by the turn has finished before
        // the caller reads the shown times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void mineTabShowsTheUserAndDeviceCountAndEachRowOpensItsScreen() {
        // Adds two devices, so the devices count is expected to start with 2. The count arrives
        // after a backend call, which is why the test waits for it.
        backend.addDevice(home, null, "SMART_PLUG", "Plug", "1");
        backend.addDevice(home, null, "SOS", "Button", "1");
        CommonFragmentActivity mine = openMine();
        Screens.waitUntil(() -> ((TextView) mine.findViewById(R.id.mine_devices)).getText().toString().startsWith("2"));
        assertEquals(PHONE, ((TextView) mine.findViewById(R.id.mine_name)).getText().toString());

        // Each row is clicked on the same Mine screen and only the intent it starts is checked.
        // None of these screens is opened.
        assertEquals(UpdataUserInfoActivity.class.getName(), clickForIntent(mine, R.id.rl_updata_user_info).getComponent().getClassName());
        assertEquals(FamilyManagerActivity.class.getName(), clickForIntent(mine, R.id.mine_family_manager).getComponent().getClassName());
        Intent rooms = clickForIntent(mine, R.id.mine_room_manager);
        assertEquals(AreaManagerActivity.class.getName(), rooms.getComponent().getClassName());
        // The rooms screen receives the current home as family_data, here the home added in
        // logInFirst.
        assertEquals("Home", ((FamilyData) rooms.getSerializableExtra("family_data")).getHomeName());
        assertEquals(MainBgImageActivity.class.getName(), clickForIntent(mine, R.id.mine_device_bg_img).getComponent().getClassName());
        assertEquals(SuggestActivity.class.getName(), clickForIntent(mine, R.id.mine_suggestion).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickForIntent(mine, R.id.mine_setting).getComponent().getClassName());
        // House check is a fragment, so its intent is identified by the fragment_class extra
        // rather than by a component.
        assertEquals(CheckFragment.class, clickForIntent(mine, R.id.mine_house_check).getSerializableExtra("fragment_class"));
    }

    @Test
    public void messageCentreShowsAlarmsPagedAndNoticesAndClearsOneMode() {
        BackendStub.Device sos = backend.addDevice(home, null, "SOS", "Button", "1");
        // Adds 25 alarms (mode 1) from the SOS button and one notice (mode 2). Alarms are expected
        // newest first in pages of 20, so the first page holds alarms 25 down to 6.
        for (int i = 1; i <= 25; i++) backend.addMessage(user, sos, "1", "Button", " alarm " + i);
        backend.addMessage(user, null, "2", "Welcome", " to your home");
        CommonFragmentActivity centre = openMessageCentre();
        Screens.waitUntil(() -> rows(centre).size() > 0);
        List<String> alarms = rows(centre);
        assertEquals(20, alarms.size());
        assertEquals("Button alarm 25", alarms.get(0));

        ((RecyclerView) centre.findViewById(R.id.recycler_view)).scrollBy(0, 100_000);
        // The list was first scrolled to its end so that this pull-up reaches the load-more edge.
        // The second page adds the last 5 alarms, which leaves alarm 1 at index 24.
        pullUp(centre.findViewById(R.id.refreshLayout));
        Screens.waitUntil(() -> rows(centre).size() == 25);
        assertEquals("Button alarm 1", rows(centre).get(24));

        click(centre, R.id.tv_notice);
        Screens.waitUntil(() -> rows(centre).size() == 1);
        assertEquals("Welcome to your home", rows(centre).get(0));
        // Delete clears only the mode on show, notices here. After confirming, the notice list is
        // empty, while switching back to alarms still shows a first page of 20.
        click(centre, R.id.iv_delete);
        assertEquals(centre.getString(R.string.delete_success),
                toastAfter(() -> click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))));
        assertEquals(0, rows(centre).size());

        click(centre, R.id.tv_alarm);
        Screens.waitUntil(() -> rows(centre).size() == 20);
    }

    /** A finger pulls the list down from its top (refresh). */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Lands 10 pixels below the top and drags 200 pixels down, the mirror of pullUp.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 210, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 210, 0));
    }

    @Test
    public void anOpenedPushShowsTheMessageCentreOnItsModeAndARefreshKeepsIt() {
        // One alarm and one notice are added. A push opened with msg_mode 2 in its JPush extra
        // JSON should open the message centre on notices, which shows only the welcome message.
        backend.addMessage(user, null, "1", "Button", " alarm");
        backend.addMessage(user, null, "2", "Welcome", " to your home");
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_mode\":\"2\"}");
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent intent = nextStarted();
        assertEquals(MessageCenterFragment.class, intent.getSerializableExtra("fragment_class"));
        CommonFragmentActivity centre = open(CommonFragmentActivity.class, intent);
        Screens.waitUntil(() -> rows(centre).size() == 1);
        assertEquals("Welcome to your home", rows(centre).get(0));
        // The notice tab is marked as the current one by the login_btn_n colour.
        assertEquals(centre.getResources().getColor(R.color.login_btn_n),
                ((TextView) centre.findViewById(R.id.tv_notice)).getCurrentTextColor());

        // A notice added after the screen opens appears only after a pull-down refresh, and it
        // appears at the top. This shows the refresh kept the notice mode.
        backend.addMessage(user, null, "2", "Scenes", " are ready");
        pullDown(centre.findViewById(R.id.refreshLayout));
        Screens.waitUntil(() -> rows(centre).size() == 2);
        assertEquals("Scenes are ready", rows(centre).get(0));
    }

    private MessagePushSettingActivity openPushSettings() {
        CommonFragmentActivity centre = openMessageCentre();
        // The toolbar's right-hand text in the message centre leads to the push settings.
        Intent intent = clickForIntent(centre, R.id.tv_toolbar_right);
        assertEquals(MessagePushSettingActivity.class.getName(), intent.getComponent().getClassName());
        MessagePushSettingActivity settings = open(MessagePushSettingActivity.class, intent);
        // The master switch is expected to be checked once the stored settings have loaded.
        // Waiting for it keeps later reads from seeing the screen's defaults.
        Screens.waitUntil(() -> ((SwitchButton) settings.findViewById(R.id.sb_check)).isChecked());
        return settings;
    }

    @Test
    public void pushSwitchesAreStoredAndShownBack() {
        MessagePushSettingActivity settings = openPushSettings();
        // The settings are fetched once and read again after each click, so each toggle is
        // expected to show up in this same object as "0".
        MineApi.Settings held = backend.mine.settings(user);
        assertTrue(((SwitchButton) settings.findViewById(R.id.sb_check_alert)).isChecked());
        assertEquals(settings.getString(R.string.unopened), ((ItemView) settings.findViewById(R.id.item_no_disturb)).getRightTitle());

        // Closing alerts, then notices, then the master switch each gives its own toast and stores
        // 0. With the master switch off, the alert row is hidden.
        assertEquals(settings.getString(R.string.alert_close), clickForToast(settings, R.id.sb_check_alert));
        assertEquals("0", held.alarmStatus);
        assertEquals(settings.getString(R.string.notice_close), clickForToast(settings, R.id.sb_check_notice));
        assertEquals("0", held.noticeStatus);
        assertEquals(settings.getString(R.string.close_message_push), clickForToast(settings, R.id.sb_check));
        assertEquals("0", held.msgStatus);
        assertEquals(View.GONE, settings.findViewById(R.id.rl_alert).getVisibility());

        // A fresh screen reads the stored switches back. The wait is on rl_notice hiding, which
        // marks that the loaded state, with the master switch off, has been applied.
        MessagePushSettingActivity again = open(MessagePushSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessagePushSettingActivity.class));
        Screens.waitUntil(() -> again.findViewById(R.id.rl_notice).getVisibility() == View.GONE);
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_check)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_check_notice)).isChecked());
    }

    @Test
    public void aDoNotDisturbPeriodIsAddedForSomeDaysAndDevices() {
        BackendStub.Device smoke = backend.addDevice(home, null, "SMOKE_SENSOR", "Smoke", "1");
        backend.addDevice(home, null, "SMART_PLUG", "Plug", "1");
        MessagePushSettingActivity settings = openPushSettings();
        MsgNoDisturbActivity add = open(MsgNoDisturbActivity.class, clickForIntent(settings, R.id.item_no_disturb));
        // Turning 22 rows on the start hour, 7 on the end hour and 30 on the end minute gives
        // 22:00 to 07:30, with the start minute left at 00. The end falls before the start, so the
        // next-day label is expected.
        turn(add.findViewById(R.id.start_hour), 22);
        turn(add.findViewById(R.id.end_hour), 7);
        turn(add.findViewById(R.id.end_minute), 30);
        assertEquals("22:00", ((TextView) add.findViewById(R.id.tv_time_left)).getText().toString());
        assertEquals("07:30", ((TextView) add.findViewById(R.id.tv_time_right)).getText().toString());
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_next_day).getVisibility());

        click(add, R.id.item_repeat);
        // The repeat picker is started for a result. Its intent is opened as a screen, and its
        // result is passed back to the adding screen by hand.
        ShadowActivity.IntentForResult repeat = shadowOf(add).getNextStartedActivityForResult();
        RepetitiveUserDefinedActivity days = open(RepetitiveUserDefinedActivity.class, repeat.intent);
        // it opens on every day checked: only Monday and Friday stay
        for (int day : new int[]{R.id.repetitive_sunday, R.id.repetitive_tuesday, R.id.repetitive_wednesday,
                R.id.repetitive_thursday, R.id.repetitive_saturday}) click(days, day);
        click(days, R.id.tv_toolbar_right);
        // With only Monday and Friday kept, the stored weekdays are expected to read 2,6, which
        // counts Sunday as 1.
        shadowOf(add).receiveResult(repeat.intent, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());

        click(add, R.id.item_device_list);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        NoDisturbDeviceListActivity devices = open(NoDisturbDeviceListActivity.class, pick.intent);
        // Choosing some devices is expected to list one group with one child, the smoke sensor.
        // The plug is not offered.
        click(devices, R.id.tv_some);
        ExpandableListView groups = devices.findViewById(R.id.expand_list);
        Screens.waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(0));
        // The group is expanded so that flat position 1 is its first child, the smoke sensor.
        // Position 0 is the group header.
        groups.expandGroup(0);
        groups.performItemClick(null, 1, 0);
        click(devices, R.id.tv_toolbar_right);
        shadowOf(add).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        assertEquals(add.getString(R.string.some_device), ((ItemView) add.findViewById(R.id.item_device_list)).getRightTitle());

        assertEquals(add.getString(R.string.add_success), clickForToast(add, R.id.tv_toolbar_right));
        assertTrue(add.isFinishing());
        // The stored period holds the times as shown, the days as 2,6, and only the smoke sensor's
        // id, as a string.
        MineApi.DndTime period = backend.mine.settings(user).dndTimes.get(0);
        assertEquals("22:00", period.startTime);
        assertEquals("07:30", period.endTime);
        assertEquals("2,6", period.favWeekday);
        assertEquals(Arrays.asList(String.valueOf(smoke.deviceId)), period.dndDeviceIdList);

        // Edited later, the device choice opens on the devices chosen.
        MsgNoDisturbListActivity list = open(MsgNoDisturbListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgNoDisturbListActivity.class));
        RecyclerView periods = list.findViewById(R.id.recycle);
        Screens.waitUntil(() -> periods.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that its first row exists as a child view
        // that can be clicked.
        periods.measure(0, 0);
        periods.layout(0, 0, 480, 800);
        click(periods.getChildAt(0));
        MsgNoDisturbActivity edit = open(MsgNoDisturbActivity.class, nextStarted());
        click(edit, R.id.item_device_list);
        NoDisturbDeviceListActivity again = open(NoDisturbDeviceListActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent);
        ExpandableListView shown = again.findViewById(R.id.expand_list);
        assertEquals(View.VISIBLE, shown.getVisibility());
        Screens.waitUntil(() -> shown.getExpandableListAdapter().getGroupCount() == 1);
        // Reopening the device choice from the saved period shows the list with the smoke sensor
        // already checked. Confirming returns the same id list under deviceId.
        assertTrue(((DeviceVO) shown.getExpandableListAdapter().getChild(0, 0)).isCheckk);
        click(again, R.id.tv_toolbar_right);
        assertEquals(period.dndDeviceIdList, shadowOf(again).getResultIntent().getStringArrayListExtra("deviceId"));
    }

    @Test
    public void periodsAreListedSwitchedOnEditedAndDeleted() {
        MessagePushSettingActivity first = openPushSettings();
        MsgNoDisturbActivity add = open(MsgNoDisturbActivity.class, clickForIntent(first, R.id.item_no_disturb));
        // Saving without any changes adds a period with the screen's defaults, which the later
        // edit shows as every day.
        clickForToast(add, R.id.tv_toolbar_right);

        MessagePushSettingActivity settings = open(MessagePushSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessagePushSettingActivity.class));
        Screens.waitUntil(() -> ((SwitchButton) settings.findViewById(R.id.sb_check)).isChecked());
        // Once a period exists, the no-disturb row opens the list of periods instead of the adding
        // screen.
        Intent toList = clickForIntent(settings, R.id.item_no_disturb);
        assertEquals(MsgNoDisturbListActivity.class.getName(), toList.getComponent().getClassName());
        MsgNoDisturbListActivity list = open(MsgNoDisturbListActivity.class, toList);
        RecyclerView periods = list.findViewById(R.id.recycle);
        Screens.waitUntil(() -> periods.getAdapter().getItemCount() == 1);

        SwitchButton dnd = list.findViewById(R.id.sb_check);
        // Turning the list's switch on stores dndStatus 1 and shows the modify-success toast.
        assertEquals(list.getString(R.string.detail_modify_success), clickForToast(list, R.id.sb_check));
        assertTrue(dnd.isChecked());
        assertEquals("1", backend.mine.settings(user).dndStatus);

        periods.measure(0, 0);
        periods.layout(0, 0, 480, 800);
        click(periods.getChildAt(0));
        MsgNoDisturbActivity edit = open(MsgNoDisturbActivity.class, nextStarted());
        assertEquals(edit.getString(R.string.everyday), ((ItemView) edit.findViewById(R.id.item_repeat)).getRightTitle());
        assertEquals(edit.getString(R.string.detail_modify_success), clickForToast(edit, R.id.tv_toolbar_right));

        // A long press on the row asks for a delete. Confirming empties the stored periods and
        // then, once the list reloads, the list itself.
        periods.getChildAt(0).performLongClick();
        assertEquals(list.getString(R.string.delete_success),
                toastAfter(() -> click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))));
        assertTrue(backend.mine.settings(user).dndTimes.isEmpty());
        Screens.waitUntil(() -> periods.getAdapter().getItemCount() == 0);
    }
}
