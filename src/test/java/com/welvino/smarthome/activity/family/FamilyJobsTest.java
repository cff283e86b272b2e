/*
 * Walks the family screens that the Mine tab opens, against the backend. It creates a family with
 * a picked place, renames and moves it, deletes it, and adds a member by phone, changes that
 * member's value and removes members. It also checks that unknown phones and empty names are
 * refused, the GPS prompt, and the home background. Before each test one user with one home logs
 * in and the test registers on the EventBus, recording ResultHolder codes in events until @After
 * unregisters it. Helpers find list rows by visible text, open screens as the app does and play
 * the location picker's for-result round trip.
 */
package com.welvino.smarthome.activity.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.mine.MainBgImageActivity;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * As the Mine tab opens them: create, edit and delete a family, its members, the
 * home background.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest extends BackendTest {
    private static final String PHONE = "13800138000";
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();
    private BackendStub.User user;
    private BackendStub.Home home;

    @Before
    public void logInWithAFamily() {
        user = backend.addUser(PHONE, "secret1");
        home = backend.addHome(user, "Home");
        logIn(PHONE, "secret1");
        nextStarted();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without this the default bus would keep the finished test instance subscribed and feed
        // it posts from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ResultHolder holder) {
        events.add(holder.getCode());
    }

    /** Waits until the list shows a row with the text and returns the row. */
    public static View row(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        // A one-element array, because the lambda can capture only effectively final locals. A
        // match found in one poll stays set in later polls, and if several rows match, the last
        // one in the pass wins.
        View[] got = new View[1];
        Screens.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                Screens.visibleTexts(list.getChildAt(i), texts);
                if (texts.contains(text)) got[0] = list.getChildAt(i);
            }
            return got[0] != null;
        });
        return got[0];
    }

    /**
     * Starts the screen from the application context with no extras, the way the tests reach the
     * Mine tab screens.
     */
    private static <T extends Activity> T openFromMine(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        return open(cls, new Intent(app, cls));
    }

    @Test
    public void createAFamilyInAPickedPlace() {
        FamilyManagerActivity manager = openFromMine(FamilyManagerActivity.class);
        // Waiting for the existing Home row lets the manager load its list before the bottom
        // button is tapped.
        row(manager, R.id.recycler_view, "Home");
        click(manager, R.id.btn_bottom);
        CreateFamilyActivity create = open(CreateFamilyActivity.class, nextStarted());
        type(create, R.id.et_family_name, "Beach house");

        click(create, R.id.item_family_addr);
        // Province, city and district are tapped in order; the address title then joins city and
        // district, without the province.
        pickPlace(create, "广东省", "深圳市", "南山区");
        assertEquals("深圳市南山区", ((ItemView) create.findViewById(R.id.item_family_addr)).getRightTitle());

        assertEquals(create.getString(R.string.add_success), clickForToast(create, R.id.tv_toolbar_right));
        assertTrue(create.isFinishing());
        // The create must have posted code 10001 on the bus.
        assertTrue(events.contains(10001));
        BackendStub.Home created = backend.home("Beach house");
        assertEquals("广东省", created.provinceCode);
        // The backend stores the tapped province name in provinceCode and "440300" in adCode.
        assertEquals("440300", created.adCode);
        row(manager, R.id.recycler_view, "Beach house");
    }

    /** Opens the family's information screen from the manager's row, as the app does. */
    private FamilyInformationActivity openInformation(String homeName) {
        FamilyManagerActivity manager = openFromMine(FamilyManagerActivity.class);
        click(row(manager, R.id.recycler_view, homeName));
        return open(FamilyInformationActivity.class, nextStarted());
    }

    /** Picks the region on the location screen the activity opened for result 100 and hands it back. */
    private static void pickPlace(Activity from, String... names) {
        // Must run right after the tap that started the location screen, since it takes the next
        // intent started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        SelectLocationActivity select = open(SelectLocationActivity.class, pick.intent);
        for (String name : names) click(row(select, R.id.recycler_view, name));
        assertTrue(select.isFinishing());
        // Passes the picker's result code and intent to the caller the way onActivityResult would
        // receive them, which is what fills the address.
        shadowOf(from).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void renameAndMoveAFamily() {
        // Preset location fields let the test show that the rename leaves them untouched.
        home.provinceCode = "北京市";
        home.adCode = "110105";
        FamilyInformationActivity info = openInformation("Home");
        click(info, R.id.item_family_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText("Cottage");
        assertEquals(info.getString(R.string.modify_success), toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm))));
        assertEquals("Cottage", home.homeName);
        assertEquals("Cottage", ((ItemView) info.findViewById(R.id.item_family_name)).getRightTitle());
        assertEquals("北京市", home.provinceCode);
        assertEquals("110105", home.adCode);

        click(info, R.id.item_family_addr);
        // Picking the place sends the change by itself, so the toast appears inside pickPlace;
        // afterwards the city and county hold names and the family name stays Cottage.
        assertEquals(info.getString(R.string.modify_success), toastAfter(() -> pickPlace(info, "北京市", "北京城区", "海淀区")));
        assertEquals("北京城区", home.cityCode);
        assertEquals("海淀区", home.countyCode);
        assertEquals("110100", home.adCode);
        assertEquals("Cottage", home.homeName);
    }

    @Test
    public void deleteAFamily() {
        FamilyInformationActivity info = openInformation("Home");
        click(info, R.id.btn_bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(info.getString(R.string.delete_success), toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm))));
        assertTrue(info.isFinishing());
        assertNull(backend.home("Home"));
        // Deleting closes the screen, removes the home from the backend and posts code 10003.
        assertTrue(events.contains(10003));
    }

    @Test
    public void addAMemberByPhoneChangeTheRoleThenRemove() {
        BackendStub.User bob = backend.addUser("13900139000", "secret2");
        bob.userName = "Bob";
        FamilyInformationActivity info = openInformation("Home");
        click(info, R.id.tv_add_member);
        AddFamilyMemberActivity add = open(AddFamilyMemberActivity.class, nextStarted());
        type(add, R.id.member_phone_number, "13900139000");
        assertEquals(add.getString(R.string.add_success), clickForToast(add, R.id.btn_add));
        assertTrue(add.isFinishing());
        // The added member is stored with the value 100000; the sb_md tap below must change it to
        // 100001.
        assertEquals(Integer.valueOf(100000), home.members.get(bob.userId));

        info = openInformation("Home");
        click(row(info, R.id.recycler_view, "Bob"));
        EditFamilyMemberActivity edit = open(EditFamilyMemberActivity.class, nextStarted());
        assertEquals("13900139000", ((TextView) edit.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals(edit.getString(R.string.modify_success), clickForToast(edit, R.id.sb_md));
        assertEquals(Integer.valueOf(100001), home.members.get(bob.userId));

        click(edit, R.id.btn_bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.delete_success), toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm))));
        assertTrue(edit.isFinishing());
        assertFalse(home.members.containsKey(bob.userId));
    }

    @Test
    public void anAdministratorLeavesTheFamilyFromHisOwnMemberScreen() {
        user.userName = "Ann";
        // The logged-in user is listed by userName, so the name is set to find that user's own
        // row.
        click(row(openInformation("Home"), R.id.recycler_view, "Ann"));
        EditFamilyMemberActivity edit = open(EditFamilyMemberActivity.class, nextStarted());
        click(edit, R.id.btn_bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.delete_success), toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm))));
        // The logged-in user's own entry is removed from the home.
        assertFalse(home.members.containsKey(user.userId));
    }

    @Test
    public void anUnknownPhoneIsRefusedWithTheServersMessage() {
        FamilyInformationActivity info = openInformation("Home");
        click(info, R.id.tv_add_member);
        AddFamilyMemberActivity add = open(AddFamilyMemberActivity.class, nextStarted());
        type(add, R.id.member_phone_number, "13700137000");
        // The message comes from the backend's answer; the screen stays open and the home still
        // has only its first member.
        assertEquals("No account is registered under this phone number", clickForToast(add, R.id.btn_add));
        assertFalse(add.isFinishing());
        assertEquals(1, home.members.size());
    }

    @Test
    public void anEmptyFamilyNameIsNotSent() {
        FamilyManagerActivity manager = openFromMine(FamilyManagerActivity.class);
        click(manager, R.id.btn_bottom);
        CreateFamilyActivity create = open(CreateFamilyActivity.class, nextStarted());
        // With no name typed, the toolbar tap only shows create_family_hint and the screen stays
        // open.
        assertEquals(create.getString(R.string.create_family_hint), clickForToast(create, R.id.tv_toolbar_right));
        assertFalse(create.isFinishing());
    }

    @Test
    public void withGpsOffTheSettingsOpenAndWithoutAFixTheUserPicksThePlace() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Permissions are granted and GPS is off, so opening the create screen raises the GPS
        // prompt that is checked below.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FamilyManagerActivity manager = openFromMine(FamilyManagerActivity.class);
        click(manager, R.id.btn_bottom);
        CreateFamilyActivity create = open(CreateFamilyActivity.class, nextStarted());

        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(create.getString(R.string.warm_prompt_gps), shadowOf(gps).getMessage().toString());
        // The neutral button must start the location source settings for a result.
        click(gps.getButton(AlertDialog.BUTTON_NEUTRAL));
        ShadowActivity.IntentForResult settings = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is back on, but the settings screen returns canceled and the test sets no location,
        // so the address title stays empty.
        shadowOf(create).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ItemView place = create.findViewById(R.id.item_family_addr);
        assertEquals("", place.getRightTitle());

        type(create, R.id.et_family_name, "Cabin");
        click(place);
        pickPlace(create, "上海市", "上海城区", "徐汇区");
        assertEquals(create.getString(R.string.add_success), clickForToast(create, R.id.tv_toolbar_right));
        assertEquals("徐汇区", backend.home("Cabin").countyCode);
    }

    @Test
    public void pickAHomeBackgroundThenNone() {
        // Two images are stored under key "4"; row 0 is none, so sea is row 1 and forest is row 2.
        backend.addImage("4", backend.getBaseUrl() + "/img/sea.png");
        backend.addImage("4", backend.getBaseUrl() + "/img/forest.png");
        assertEquals(backend.getBaseUrl() + "/img/forest.png", pickBackground(2));
        assertEquals("", pickBackground(0));
    }

    /** Taps the background at the position (0: none) and returns the URL the server then holds. */
    private String pickBackground(int position) {
        MainBgImageActivity images = open(MainBgImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainBgImageActivity.class));
        RecyclerView list = images.findViewById(R.id.recycler_view);
        // The wait requires three rows, none plus the two images, and the latest dialog to be
        // hidden before the tap.
        Screens.waitUntil(() -> list.getChildCount() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        // Cleared so that the check below sees only what this tap posts: exactly one 10111.
        events.clear();
        assertEquals(images.getString(R.string.modify_success),
                toastAfter(() -> click(list.getChildAt(position).findViewById(R.id.img))));
        assertTrue(images.isFinishing());
        assertEquals(List.of(10111), events);
        // Reads the URL the backend now holds under key "4" for the user.
        return user.images.get("4").imgUrl;
    }
}
