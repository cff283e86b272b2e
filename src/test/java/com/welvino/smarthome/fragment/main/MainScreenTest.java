/*
 * Robolectric tests drive the main screen against a backend stub. The @Before method seeds one
 * user with a family, two rooms and one device in each. Most tests then log in through the
 * inherited helpers, open the MainActivity that the login starts, and wait for the device grid.
 * The static helpers read the screen by going from the ViewPager of room tabs to each tab's
 * RecyclerView and its DeviceGridAdapter data. Tests change the stub's state directly to raise
 * notices, pairing and connectivity changes. They poll with Screens.waitUntil because the screen
 * updates after backend replies and notices arrive, not at once.
 */
package com.welvino.smarthome.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.AddDeviceActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SOSAlarmNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SocketNewActivity;
import com.welvino.smarthome.activity.family.CreateFamilyActivity;
import com.welvino.smarthome.activity.family.FamilyInformationActivity;
import com.welvino.smarthome.activity.family.FamilyJobsTest;
import com.welvino.smarthome.activity.family.FamilyManagerActivity;
import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.adapter.DeviceGridAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.dialog.FamilyListDialog;
import com.welvino.smarthome.stub.AddDeviceApi;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: log-in to the dashboard of the family with its rooms and
 * devices, a device's screen, live notices, switching the family, the offline banner, and its
 * error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTest {
    /**
     * These are the credentials logInToMain uses; tests that need another account add their own
     * user with a different phone number.
     */
    private static final String PHONE = "13800138000", PASSWORD = "secret1";
    private BackendStub.User user;
    private BackendStub.Home home;
    private BackendStub.Room living, bedroom;
    private BackendStub.Device plug, lamp;

    /**
     * Runs before each test. It creates the owner, the "My home" family and two rooms, and puts
     * the plug in the living room and the lamp in the bedroom. The grids therefore list Plug then
     * Lamp on tab 0, Plug on tab 1 and Lamp on tab 2.
     */
    @Before
    public void family() {
        user = backend.addUser(PHONE, PASSWORD);
        home = backend.addHome(user, "My home");
        living = backend.addRoom(home, "Living room");
        bedroom = backend.addRoom(home, "Bedroom");
        plug = backend.addDevice(home, living, "SMART_PLUG", "Plug", "10");
        // The plug's first endpoint starts off with "00", so a tap on its switch can be observed
        // as the change to "01".
        plug.endpoints.get(0).properties.put("switch_status", "00");
        lamp = backend.addDevice(home, bedroom, "ON_OFF_SWITCH", "Lamp", "1");
    }

    /** Logs in on the login screen and opens the main screen it starts; waits for the device list. */
    private MainActivity logInToMain() {
        logIn(PHONE, PASSWORD);
        Intent next = nextStarted();
        // Fails at once if login leads to a screen other than MainActivity, instead of timing out
        // in the waits below.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = open(MainActivity.class, next);
        // Waits until tab 0 has an adapter holding at least one device, so callers can read rows
        // and data straight away.
        Screens.waitUntil(() -> !devicesShown(main, 0).isEmpty());
        return main;
    }

    private static ViewPager pager(Activity main) {
        return main.findViewById(R.id.vp_content);
    }

    /** The device grid of the room tab at the index (0 is the whole family). */
    private static RecyclerView grid(Activity main, int tab) {
        // Takes the pager's child at that index as the tab's page; it is null while that page has
        // not been created yet.
        View page = pager(main).getChildAt(tab);
        return page == null ? null : page.findViewById(R.id.rcl);
    }

    /** The names of the devices the tab lists, in order. */
    private static List<String> devicesShown(Activity main, int tab) {
        List<String> names = new ArrayList<>();
        RecyclerView rcl = grid(main, tab);
        // A missing grid or adapter yields an empty list rather than an exception, so waitUntil
        // polls can keep retrying while the screen loads.
        if (rcl == null || rcl.getAdapter() == null) return names;
        // Reads the adapter's data, not the laid-out rows, so devices scrolled out of view are
        // still counted.
        for (Object o : ((DeviceGridAdapter) rcl.getAdapter()).getData()) names.add(((DeviceVO) o).deviceNick);
        return names;
    }

    /** The grid's row of the device (laid out), or null. */
    private static View row(Activity main, int tab, String nick) {
        RecyclerView rcl = grid(main, tab);
        // Unlike devicesShown, this only searches laid-out children, so the device must be on
        // screen and the tab's grid must already exist.
        for (int i = 0; i < rcl.getChildCount(); i++) {
            TextView name = rcl.getChildAt(i).findViewById(R.id.tv_device_name);
            if (name != null && nick.contentEquals(name.getText())) return rcl.getChildAt(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so views inside fragments and the header are found as
     * well.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks the list row (a direct child of a RecyclerView) that holds the view. */
    private static void clickRow(View inRow) {
        // Climbs the parents until the RecyclerView is the direct parent, so the click lands on
        // the row view itself. The view must sit inside a RecyclerView.
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void logInShowsTheFamilyAndADeviceCommandComesBackAsANotice() {
        // Logs in and checks the header, the per-room tabs, the notice subscription, and a switch
        // command that travels from the device screen back to the dashboard.
        MainActivity main = logInToMain();
        assertEquals("My home", text(main, R.id.tv_home_name));
        // Tab 1 is the living room and tab 2 the bedroom, matching the order in which family()
        // added the rooms.
        Screens.waitUntil(() -> Screens.hasText(main, "All 2/2") && Screens.hasText(main, "Bedroom")
                && devicesShown(main, 0).equals(List.of("Plug", "Lamp"))
                && devicesShown(main, 1).equals(List.of("Plug")) && devicesShown(main, 2).equals(List.of("Lamp")));
        // the main screen has subscribed to the user's notices
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));

        // a tap opens the plug's own screen with the listed device
        clickRow(row(main, 0, "Plug"));
        // The row click should start SocketNewActivity for the plug; it is opened so that its
        // switch can be used.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SocketNewActivity.class.getName(), intent.getComponent().getClassName());
        SocketNewActivity screen = open(SocketNewActivity.class, intent);
        // The switch button only becomes visible after the screen has loaded, so the test waits
        // before tapping it.
        Screens.waitUntil(() -> screen.findViewById(R.id.btn_switch).getVisibility() == View.VISIBLE);
        click(screen, R.id.btn_switch);
        // The stub's plug property turning "01" shows that the command reached the device.
        Screens.waitUntil(() -> "01".equals(plug.endpoints.get(0).properties.get("switch_status")));
        // the device's acknowledgement reaches the dashboard's item too
        Screens.waitUntil(() -> ((SwitchButton) row(main, 0, "Plug").findViewById(R.id.sb_switch)).isChecked());
    }

    @Test
    public void sceneStripShowsTheScenesForTheHomeAndRunsOneFromItsHint() {
        // Only logs in here; MainActivity is opened after the scene exists, so its first scene
        // load already includes it.
        logIn(PHONE, PASSWORD);
        Intent next = nextStarted();
        // Creates the scene through the app's own API service and blocks until the reply arrives.
        // Gson parses the unquoted keys and single-quoted values of this JSON into a
        // SceneListBean.
        App.getApiService().createScene(new Gson().fromJson("{homeId:" + home.homeId + ",sceneName:'Good night',"
                + "sceneType:'1',displayStatus:'1',sceneTaskDeavices:[{taskTargeId:" + lamp.homeDeviceId + ","
                + "taskEndpoints:[{endpoint:'1',sceneTasks:[{property:'switch_status',value:'01'}]}]}]}",
                SceneListBean.class)).blockingFirst();
        MainActivity main = open(MainActivity.class, next);
        RecyclerView strip = main.findViewById(R.id.scene_recycle);
        Screens.waitUntil(() -> strip.isShown() && Screens.withText(strip, "Good night") != null);
        // Clicks the image in the same item as the scene's name, which asks for confirmation
        // first.
        click(((View) Screens.withText(strip, "Good night").getParent()).findViewById(R.id.item_img));
        Screens.waitUntil(() -> Screens.dialogView(R.id.tv_confirm) != null);
        assertEquals("Good night", ((TextView) Screens.dialogView(R.id.tv_title)).getText().toString());
        // Confirming runs the scene, which sets the lamp's switch_status to "01".
        click(Screens.dialogView(R.id.tv_confirm));
        Screens.waitUntil(() -> "01".equals(lamp.endpoints.get(0).properties.get("switch_status")));
    }

    @Test
    public void tabsSwitchBetweenHomeScenesShopAndMine() {
        MainActivity main = logInToMain();
        // The activity's first fragment is the HomePageFragment, and its currentFragment follows
        // the bottom tab that was clicked.
        HomePageFragment homePage = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        click(main, R.id.rbtn_scene);
        assertTrue(homePage.currentFragment instanceof SmartSceneFragment);
        click(main, R.id.rbtn_shopping);
        assertTrue(homePage.currentFragment instanceof WebFragment);
        click(main, R.id.rbtn_mine);
        assertTrue(homePage.currentFragment instanceof MineFragment);
        click(main, R.id.rbtn_index);
        assertTrue(homePage.currentFragment instanceof MainPageFragment);
        // Coming back to the index tab shows the main page and hides the mine page.
        assertTrue(homePage.currentFragment.isVisible());
        assertFalse(homePage.mineFragment.isVisible());
    }

    @Test
    public void draggingADeviceSavesTheNewOrder() {
        MainActivity main = logInToMain();
        RecyclerView rcl = grid(main, 0);
        DeviceGridAdapter adapter = (DeviceGridAdapter) rcl.getAdapter();
        // Positions 0 and 1 hold the plug and the lamp, in family() order.
        RecyclerView.ViewHolder first = rcl.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = rcl.findViewHolderForAdapterPosition(1);
        // what the item touch helper calls while the user drags the plug behind the lamp
        adapter.onItemDragStart(first);
        adapter.onItemDragMoving(first, second);
        adapter.onItemDragEnd(first);
        // The order is saved to the backend with the lamp first, and the grid shows the same
        // order.
        Screens.waitUntil(() -> backend.homeScreen.deviceOrder(home).equals(List.of(lamp.homeDeviceId, plug.homeDeviceId)));
        assertEquals(List.of("Lamp", "Plug"), devicesShown(main, 0));
    }

    @Test
    public void switchingTheFamilyReloadsTheDashboardAndItsFooterOpensFamilyManagement() {
        // A second family with its own room and a single device, so reloading can be told apart
        // from the first family.
        BackendStub.Home office = backend.addHome(user, "Office");
        backend.addDevice(office, backend.addRoom(office, "Hall"), "SMART_PLUG", "Coffee machine", "10");
        MainActivity main = logInToMain();
        pickFamily(main, "Office");
        Screens.waitUntil(() -> text(main, R.id.tv_home_name).equals("Office") && Screens.hasText(main, "Hall")
                && devicesShown(main, 0).equals(List.of("Coffee machine")));
        // The app's current family id follows the family picked in the dialog.
        assertEquals(office.homeId, App.getInstance().getFamilyId());

        // The header name opens the family dialog again. Its list ends with a family-management
        // item, and clicking that item's parent starts FamilyManagerActivity.
        click(main, R.id.tv_home_name);
        Screens.waitUntil(() -> Screens.dialogView(R.id.recyclerView) != null
                && Screens.withText(Screens.dialogView(R.id.recyclerView), main.getString(R.string.family_manager)) != null);
        click((View) Screens.withText(Screens.dialogView(R.id.recyclerView), main.getString(R.string.family_manager)).getParent());
        assertEquals(FamilyManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The list of the family dialog while it shows (the room tabs' loading dialog may show after it). */
    private static View familyList() {
        // Checks every shown dialog for a FamilyListDialog that is still showing, because the
        // latest dialog may be a loading dialog. Returns null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof FamilyListDialog && d.isShowing()) return d.findViewById(R.id.recyclerView);
        return null;
    }

    /** Picks the family in the dialog the header's family name opens. */
    private static void pickFamily(MainActivity main, String homeName) {
        click(main, R.id.tv_home_name);
        // Waits for both the dialog and the family's row before clicking, since the list fills in
        // after the dialog opens.
        Screens.waitUntil(() -> familyList() != null && Screens.withText(familyList(), homeName) != null);
        clickRow(Screens.withText(familyList(), homeName));
    }

    @Test
    public void theHeaderShowsTheWeatherOfTheFamilyPicked() {
        // Each family gets a city, a county and a district code, and weather is registered for two
        // of the codes. The Cabin's code has no weather.
        home.cityCode = "Beijing";
        home.countyCode = "Chaoyang";
        home.adCode = "110105";
        backend.homeScreen.weather("110105", "Chaoyang", "Sunny", "21", "40", "25", "12");
        BackendStub.Home office = backend.addHome(user, "Office");
        office.cityCode = "Hangzhou";
        office.countyCode = "Xihu";
        office.adCode = "330106";
        // For example, Office's values "17", "82", "19" and "13" show below as "17°", "Humidity
        // 82%" and "19°/13°", and the location as city·county "Hangzhou·Xihu".
        backend.homeScreen.weather("330106", "Xihu", "Rain", "17", "82", "19", "13");
        backend.addHome(user, "Cabin").adCode = "999999";
        MainActivity main = logInToMain();
        assertTrue(main.findViewById(R.id.rl_weather).isShown());

        pickFamily(main, "Office");
        Screens.waitUntil(() -> text(main, R.id.tv_temperature_now).equals("17°"));
        assertEquals("19°/13°", text(main, R.id.tv_temperature_difference));
        assertEquals("Hangzhou·Xihu", text(main, R.id.tv_location));
        assertEquals("Humidity 82%", text(main, R.id.tv_humidity));
        pickFamily(main, "My home");
        Screens.waitUntil(() -> text(main, R.id.tv_temperature_now).equals("21°"));
        assertEquals("Beijing·Chaoyang", text(main, R.id.tv_location));

        // no weather is held for the cabin's district: the failed call's message, the last weather stays
        assertEquals("No weather for 999999", toastAfter(() -> pickFamily(main, "Cabin")));
        assertEquals("21°", text(main, R.id.tv_temperature_now));
    }

    @Test
    public void countDialogListsTheRoomsAndOpensTheTabPicked() {
        MainActivity main = logInToMain();
        Screens.waitUntil(() -> Screens.hasText(main, "Bedroom"));
        // The arrow opens a dialog listing "all devices" and each room with its device count; the
        // Bedroom shows "1".
        click(main, R.id.iv_draw_down);
        View list = Screens.dialogView(R.id.recycle);
        assertNotNull(Screens.withText(list, main.getString(R.string.all_device)));
        assertEquals("1", text((View) Screens.withText(list, "Bedroom").getParent(), R.id.tv_device_number));
        clickRow(Screens.withText(list, "Bedroom"));
        // Picking the bedroom selects pager item 2, because item 0 is the whole family and item 1
        // is the living room.
        assertEquals(2, pager(main).getCurrentItem());
    }

    @Test
    public void addButtonOpensTheHubForAdministrators() {
        MainActivity main = logInToMain();
        click(main, R.id.iv_button_add);
        // The owner created by family() may add devices, so the hub screen starts.
        assertEquals(AddDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addButtonRefusesAMemberOfTheFamily() {
        BackendStub.User member = backend.addUser("13900139000", "secret2");
        // Adds the new user to My home's members; the home itself was created for the owner.
        home.members.put(member.userId, 100000);
        logIn("13900139000", "secret2");
        MainActivity asMember = open(MainActivity.class, nextStarted());
        Screens.waitUntil(() -> text(asMember, R.id.tv_home_name).equals("My home"));
        // clickForToast returns the toast text; for a member it is the no-permission message, and
        // nothing is started.
        assertEquals(asMember.getString(R.string.no_permission), clickForToast(asMember, R.id.iv_button_add));
    }

    @Test
    public void noticesAddMoveAndRemoveItemsAndADeviceGoingOfflineShowsIt() {
        // A gateway with no room, which later pairs a device into this family.
        BackendStub.Device gateway = backend.addDevice(home, null, "gateway", "Gateway", "1");
        MainActivity main = logInToMain();
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));
        // Marking the plug offline reaches the screen as a notice: only the plug's row switches to
        // the offline text.
        backend.setOnline(plug, false);
        Screens.waitUntil(() -> text(row(main, 0, "Plug"), R.id.tv_device_state).equals(main.getString(R.string.off_line)));
        assertEquals(main.getString(R.string.on_line), text(row(main, 0, "Lamp"), R.id.tv_device_state));

        // the lamp moves from the bedroom to the living room
        App.getApiService().updateHomeDeviceRoom(lamp.homeDeviceId, String.valueOf(living.homeRoomId)).blockingFirst();
        // The move is seen on both room tabs: the living room now lists Plug and Lamp, and the
        // bedroom is empty.
        Screens.waitUntil(() -> devicesShown(main, 1).equals(List.of("Plug", "Lamp")) && devicesShown(main, 2).isEmpty());
        // a gateway of the user's other family adds a device it paired, then this family's; the plug is unbound
        BackendStub.Device cottage = backend.addDevice(backend.addHome(user, "Cottage"), null, "gateway", "Cottage gateway", "1");
        AddDeviceApi.pairing(backend, "SMART_PLUG", "Cottage plug", "10");
        App.getApiService().controlHomeDevice(cottage.homeDeviceId, "1", "add_devices", "1").blockingFirst();
        AddDeviceApi.pairing(backend, "SMART_PLUG", "New plug", "10");
        App.getApiService().controlHomeDevice(gateway.homeDeviceId, "1", "add_devices", "1").blockingFirst();
        // The plug added through this family's gateway appears, but the other family's plug never
        // does.
        Screens.waitUntil(() -> devicesShown(main, 0).contains("New plug"));
        assertFalse(devicesShown(main, 0).contains("Cottage plug"));
        App.getApiService().unbindHomeDevice(plug.homeDeviceId, null).blockingFirst();
        // Unbinding removes the plug from the whole-family tab and from the living room tab.
        Screens.waitUntil(() -> !devicesShown(main, 0).contains("Plug") && devicesShown(main, 1).equals(List.of("Lamp")));
    }

    @Test
    public void anAlarmPopsUpWithTheFamilyAndOpensTheSensorsScreen() {
        BackendStub.Device smoke = backend.addDevice(home, living, "SMOKE_SENSOR", "Smoke alarm", "1");
        // The sensor starts without an alarm, so the report below is a change.
        smoke.endpoints.get(0).properties.put("alarm_on", "00");
        MainActivity main = logInToMain();
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user) && devicesShown(main, 0).contains("Smoke alarm"));
        // Robolectric's media player plays a sound it is told the length of
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // The stub reports the alarm as a property change. The urgent dialog then lists the family
        // name and the device.
        backend.reportProperty(smoke, "1", "alarm_on", "01");
        Screens.waitUntil(() -> Screens.dialogView(R.id.rv_urgent) != null
                && Screens.withText(Screens.dialogView(R.id.rv_urgent), "My home") != null);
        Dialog urgent = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.withText(urgent.getWindow().getDecorView(), "Smoke alarm"));
        // The detail button starts SOSAlarmNewActivity with the alarm device as the "device_vo"
        // extra and closes the dialog.
        click(urgent.findViewById(R.id.tv_device_detail));
        Intent detail = nextStarted();
        assertEquals(SOSAlarmNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(smoke.homeDeviceId, (long) ((DeviceVO) detail.getSerializableExtra("device_vo")).homeDeviceId);
        assertFalse(urgent.isShowing());
    }

    @Test
    public void offlineBannerFollowsTheConnection() {
        MainActivity main = logInToMain();
        View banner = main.findViewById(R.id.rl_net_error);
        assertFalse(banner.isShown());
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and sending the connectivity broadcast makes the banner
        // show.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Screens.waitUntil(banner::isShown);
        // A connected Wi-Fi network plus another broadcast hides the banner again.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Screens.waitUntil(() -> !banner.isShown());
    }

    @Test
    public void withoutAFamilyTheDashboardOffersToAddOne() {
        // This user has no family at all.
        backend.addUser("13700137000", "secret3");
        logIn("13700137000", "secret3");
        MainActivity main = open(MainActivity.class, nextStarted());
        // The empty layout replaces the content, the header shows the no-family text, and the add
        // and camera buttons are disabled.
        Screens.waitUntil(() -> main.findViewById(R.id.layout_empty).isShown());
        assertEquals(main.getString(R.string.no_family), text(main, R.id.tv_home_name));
        assertFalse(main.findViewById(R.id.layout_content).isShown());
        assertFalse(main.findViewById(R.id.iv_button_add).isEnabled());
        assertFalse(main.findViewById(R.id.iv_button_camera).isEnabled());
        click(main, R.id.btn_add_family);
        assertEquals(FamilyManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFamilyWithNoRoomsHasOneTabAndWithoutDevicesOffersToAddOne() {
        BackendStub.User solo = backend.addUser("13600136000", "secret4");
        backend.addHome(solo, "Flat");
        logIn("13600136000", "secret4");
        MainActivity main = open(MainActivity.class, nextStarted());
        // With no rooms the pager has a single page, the whole-family tab, and its empty grid
        // shows the add button.
        Screens.waitUntil(() -> Screens.hasText(main, "All 0/0") && main.findViewById(R.id.btn).isShown());
        assertEquals(1, pager(main).getAdapter().getCount());
        click(main, R.id.btn);
        assertEquals(AddDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFamilyAddedAfterTheLastOneWasDeletedShows() {
        MainActivity main = logInToMain();
        // Opens family management from the main screen and deletes "My home" through the family's
        // information screen and its confirm dialog.
        FamilyManagerActivity manager = open(FamilyManagerActivity.class, new Intent(main, FamilyManagerActivity.class));
        click(FamilyJobsTest.row(manager, R.id.recycler_view, "My home"));
        FamilyInformationActivity info = open(FamilyInformationActivity.class, nextStarted());
        click(info, R.id.btn_bottom);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The still-open main screen falls back to its empty layout once its only family is gone.
        Screens.waitUntil(() -> main.findViewById(R.id.layout_empty).isShown());

        // Creates a new family from the empty screen's button and waits for the success toast.
        click(main, R.id.btn_add_family);
        manager = open(FamilyManagerActivity.class, nextStarted());
        click(manager, R.id.btn_bottom);
        CreateFamilyActivity create = open(CreateFamilyActivity.class, nextStarted());
        type(create, R.id.et_family_name, "Birch Hollow");
        // the deleted family's last requests may still toast "No such family" around it
        click(create, R.id.tv_toolbar_right);
        Screens.waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast(create.getString(R.string.add_success)));
        // The main screen switches to the new family without a restart and shows its content
        // again.
        Screens.waitUntil(() -> text(main, R.id.tv_home_name).equals("Birch Hollow") && Screens.hasText(main, "All 0/0"));
        assertTrue(main.findViewById(R.id.layout_content).isShown());
        assertFalse(main.findViewById(R.id.layout_empty).isShown());
    }
}
