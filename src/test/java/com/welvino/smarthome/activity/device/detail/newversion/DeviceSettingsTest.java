/*
 * Drives the settings screens of a smart plug, a gateway and a radar against the backend stub,
 * checking each action both on the virtual device and on the screens. Most tests go through
 * openSettings, which stores the plug and its device screen in fields and opens the settings from
 * the intent the menu tap started. Results come back asynchronously from backend answers and
 * notices, so checks wait with Screens.waitUntil, and settings rows are read through row. The
 * device detail's code tells the outcome: 0 while the device still exists, non-zero after removal.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.area.AreaManagerActivity;
import com.welvino.smarthome.activity.mine.SuggestActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.views.ItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A device's settings (rename, room, feedback, remove) and its firmware upgrade. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest extends DeviceScreenTest {

    /** The plug's screen and, over it, the settings its top-right menu opens. */
    private SocketNewActivity screen;
    /**
     * The virtual plug behind screen; openSettings and some tests set it, and the waiting lambdas
     * read it later.
     */
    private BackendStub.Device plug;

    /**
     * Builds a plug with one endpoint "10" that starts switched off, opens its device screen as
     * the list would, taps the top-right menu and opens the settings from the intent that tap
     * started, so a test can reach both screens.
     */
    private DeviceMoreActivity openSettings(String type) {
        plug = device(type, new String[]{"10"}, "switch_status", "00");
        screen = openFor(SocketNewActivity.class, plug);
        click(screen, R.id.iv_toolbar_right);
        return open(DeviceMoreActivity.class, nextStarted());
    }

    /**
     * String.valueOf lets waits compare the right-hand title with equals; a null title reads as
     * "null" and so never matches.
     */
    private static String row(Activity a, int id) {
        return String.valueOf(((ItemView) a.findViewById(id)).getRightTitle());
    }

    @Test
    public void renameReachesTheDeviceAndItsScreen() {
        DeviceMoreActivity more = openSettings("SMART_PLUG");
        click(more, R.id.item_device_name);
        // The rename dialog is the latest dialog shown; its name field and confirm button are
        // looked up inside it, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText("Desk lamp");
        click(dialog.findViewById(R.id.tv_confirm));
        // First the backend's copy takes the new name; only then are both the settings row and the
        // device screen underneath expected to show it.
        Screens.waitUntil(() -> "Desk lamp".equals(plug.deviceNick));
        Screens.waitUntil(() -> "Desk lamp".equals(row(more, R.id.item_device_name)) && texts(screen).contains("Desk lamp"));
    }

    @Test
    public void roomPickedOnTheRoomScreenMovesTheDevice() {
        // The room is added before the settings open, so the backend already knows it when it is
        // picked.
        BackendStub.Room kitchen = backend.addRoom(home, "Kitchen");
        DeviceMoreActivity more = openSettings("SMART_PLUG");
        click(more, R.id.item_device_area);
        // The area row starts the room screen for a result; instead of opening that screen, the
        // test hands back its answer.
        Intent pick = nextStarted();
        assertEquals(AreaManagerActivity.class.getName(), pick.getComponent().getClassName());
        // The room bean comes from the app's own API, so the result carries a bean of the real
        // type under family_room.
        FamilyRoomBean room = App.getApiService().findHomeRoom(kitchen.homeRoomId).blockingFirst().getData();
        shadowOf(more).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("family_room", room));
        Screens.waitUntil(() -> plug.roomId == kitchen.homeRoomId);
        Screens.waitUntil(() -> "Kitchen".equals(row(more, R.id.item_device_area)));
        // opened again (once the device screen has the room notice), the settings ask the device's room
        Screens.waitUntil(() -> screen.device.roomId == kitchen.homeRoomId);
        // Reopens the settings from the device screen's menu to check that they take the room the
        // device screen now holds.
        click(screen, R.id.iv_toolbar_right);
        DeviceMoreActivity again = open(DeviceMoreActivity.class, nextStarted());
        Screens.waitUntil(() -> "Kitchen".equals(row(again, R.id.item_device_area)));
    }

    @Test
    public void feedbackOpensTheSuggestionScreen() {
        DeviceMoreActivity more = openSettings("SMART_PLUG");
        // The feedback row only starts another screen, so checking the started intent's class is
        // enough.
        click(more, R.id.item_device_feedback);
        assertEquals(SuggestActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void removedDeviceIsGoneAndBothScreensClose() {
        DeviceMoreActivity more = openSettings("SMART_PLUG");
        click(more, R.id.btn_remove_device);
        // Remove asks for confirmation first; the removal happens only on the dialog's confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Screens.waitUntil(() -> more.isFinishing() && screen.isFinishing());
        // A non-zero code from the device detail shows the backend no longer has the device.
        assertNotEquals(0, App.getApiService().findDeviceDetail(plug.homeDeviceId).blockingFirst().getCode());
    }

    @Test
    public void deviceRemovedElsewhereClosesItsScreen() {
        plug = device("SMART_PLUG", new String[]{"10"}, "switch_status", "00");
        screen = openFor(SocketNewActivity.class, plug);
        // Waiting for the off text makes sure the screen has loaded before the removal notice
        // arrives.
        Screens.waitUntil(() -> texts(screen).contains(screen.getString(R.string.switch_is_off)));
        // another phone of the family removes it: the notice closes the screen
        App.getApiService().unbindHomeDevice(plug.homeDeviceId, "10").blockingFirst();
        Screens.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.device_has_delete), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membersMayNotRenameOrRemove() {
        BackendStub.User member = backend.addUser("13900139000", "secret2");
        // The new user joins the family's members map, which makes them a member rather than the
        // owner created in setup.
        home.members.put(member.userId, 100000);
        plug = device("SMART_PLUG", new String[]{"10"}, "switch_status", "00");
        logIn("13900139000", "secret2");
        // nextStarted drains the intent the login starts, so the later nextStarted returns the one
        // the menu tap starts.
        nextStarted();
        screen = openFor(SocketNewActivity.class, plug);
        click(screen, R.id.iv_toolbar_right);
        DeviceMoreActivity more = open(DeviceMoreActivity.class, nextStarted());
        String refused = more.getString(R.string.no_permission);
        // clickForToast returns the latest toast's text; both rename and remove must refuse with
        // the no_permission string.
        assertEquals(refused, clickForToast(more, R.id.item_device_name));
        assertEquals(refused, clickForToast(more, R.id.btn_remove_device));
        // Code 0 shows the refused removal left the device in place.
        assertEquals(0, App.getApiService().findDeviceDetail(plug.homeDeviceId).blockingFirst().getCode());
    }

    @Test
    public void firmwareUpgradeReachesTheGatewayAndItsDialogClosesTheScreen() {
        BackendStub.Device gateway = device("gateway", new String[]{"1"});
        // The installed and new versions differ, which is what makes the upgrade row read
        // have_new_version.
        gateway.sdkVersion = "1.0.0";
        gateway.newSdkVersion = "1.1.0";
        // as the gateway screen's menu opens them
        DeviceMoreActivity more = open(DeviceMoreActivity.class, new Intent().putExtra("device_vo", listed(gateway)));
        assertEquals(more.getString(R.string.have_new_version), row(more, R.id.item_gateway_upgrade));
        click(more, R.id.item_gateway_upgrade);
        FirmwareUpgradeActivity upgrade = open(FirmwareUpgradeActivity.class, nextStarted());
        // The upgrade screen shows the new_version_is label followed directly by the new version,
        // with no separator.
        assertTrue(texts(upgrade).contains(upgrade.getString(R.string.new_version_is) + "1.1.0"));
        click(upgrade, R.id.btn_upgrade);
        // The backend's installed version becomes 1.1.0 once the upgrade request lands.
        Screens.waitUntil(() -> "1.1.0".equals(gateway.sdkVersion));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        // Confirming the completion dialog finishes the upgrade screen straight away, with no wait
        // needed.
        assertTrue(upgrade.isFinishing());
        // The device upgrade row is separate from the gateway upgrade row and starts its own
        // screen.
        click(more, R.id.item_device_upgrade);
        assertEquals(DeviceFirmwareUpgradeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void radarSettingsRenameTheRadarAndOpenItsDetectionSettings() {
        BackendStub.Device radar = device("MOTION_SENSOR_V2", new String[]{"1"}, "sen_value", "m");
        // as the radar screen's menu opens them
        RadarDeviceDetailActivity settings = open(RadarDeviceDetailActivity.class, new Intent().putExtra("device_vo", listed(radar)));
        click(settings, R.id.item_device_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText("Hall radar");
        click(dialog.findViewById(R.id.tv_confirm));
        // The backend's nickname and the settings row must both show the new name.
        Screens.waitUntil(() -> "Hall radar".equals(radar.deviceNick) && "Hall radar".equals(row(settings, R.id.item_device_name)));
        click(settings, R.id.item_sensitivity_setting);
        Intent detection = nextStarted();
        assertEquals(DetectionSettingActivity.class.getName(), detection.getComponent().getClassName());
        // The detection settings get the same device under device_vo, matched by homeDeviceId.
        assertEquals(radar.homeDeviceId, (long) ((com.welvino.smarthome.bean.DeviceVO) detection.getSerializableExtra("device_vo")).homeDeviceId);
    }
}
