/*
 * Drives the add-device screens end to end under Robolectric: each test seeds users, homes and
 * devices in the backend, logs in, opens each screen from the intent the previous step started,
 * types and clicks into it, then checks toasts, started intents and the backend's records. The
 * helpers set phone state first (Wi-Fi SSID, Bluetooth, location permissions and GPS), because the
 * hub checks these before it opens a set-up screen. Bluetooth set-up goes through pickDevice,
 * which feeds a built advert to every registered LE scan callback and hands the chosen device back
 * by hand. QR binding goes through pickQrPicture, which renders a real QR code to PNG and returns
 * it as a gallery pick, and naming then runs through nameInNewRoom.
 */
package com.welvino.smarthome.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.videogo.openapi.EZOpenSDK;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.camera.AddCameraActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.dialog.LottieDialog;
import com.welvino.smarthome.fragment.device.ChoiceDeviceTypeFragment;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.stub.AddDeviceApi;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.stub.VirtualSleepBelt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The add-device hub and its ways in, against the backend, EZVIZ and device stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDeviceJobsTest extends BackendTest {
    /**
     * Used by loggedIn both to create the user and to log in, so the two always match.
     */
    private static final String PHONE = "13800138000";
    /**
     * Robolectric's application; shadowOf(app) is where tests grant permissions and read the
     * activities that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Walks the activity's decor view with Screens.visibleTexts, so assertions check the texts a
     * user would see on that window.
     */
    static List<String> shown(Activity a) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Polls until a toast with exactly this text has been shown at any point. On timeout it
     * rethrows with the latest toast's text, so a wrong message shows up in the failure rather
     * than a bare timeout.
     */
    static void waitForToast(String text) {
        try {
            Screens.waitUntil(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", latest " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cameraSignInOpensAddCameraWhereACameraIsAddedOnceToTheAccount() throws Exception {
        // The app's receiver answers this broadcast by starting AddCameraActivity, and nextStarted
        // picks up that intent.
        app.sendBroadcast(new Intent("com.videogo.action.OAUTH_SUCCESS_ACTION"));
        AddCameraActivity screen = open(AddCameraActivity.class, nextStarted());
        // The screen loads the account's cameras on open and appends their count to the
        // found-success text: 0 here, 1 after the add below.
        waitForToast(screen.getString(R.string.find_success) + 0);
        type(screen, R.id.et_id, "C20481234");
        type(screen, R.id.et_pwd, "ABCDEF");
        // Submits serial and code; the expected order is the added toast, then a reload reporting
        // one camera.
        click(screen, R.id.login_tv_enter);
        waitForToast(screen.getString(R.string.add_success));
        waitForToast(screen.getString(R.string.find_success) + 1);
        // A non-null probe result shows that the SDK's account now holds the serial.
        assertNotNull(EZOpenSDK.getInstance().probeDeviceInfo("C20481234"));

        // the list, opened again, shows it
        AddCameraActivity again = open(AddCameraActivity.class, new Intent(app, AddCameraActivity.class));
        // Waits for the asynchronous load to fill the adapter before the row texts are read.
        RecyclerView list = again.findViewById(R.id.rcl);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(again).contains("C20481234"));

        // added again: the cloud refuses, and the camera stays on the account
        type(again, R.id.et_id, "C20481234");
        type(again, R.id.et_pwd, "ABCDEF");
        click(again, R.id.login_tv_enter);
        // The refusal toast joins the cloud's code, the failure word and its message with no
        // separators, so the expected string must keep that exact concatenation.
        waitForToast("120017" + again.getString(R.string.failure) + "device already added");
        // The refused second add must leave the first binding in place.
        assertNotNull(EZOpenSDK.getInstance().probeDeviceInfo("C20481234"));
    }

    /** The phone is on this Wi-Fi network, Bluetooth on. */
    private static void onWifi(String ssid) {
        // WifiInfo has no public constructor, so the shadow's factory supplies one whose SSID can
        // be set.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Installed on the Wi-Fi manager's shadow, so the app's connection info reads this SSID
        // when it fills the SSID field.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Application.WIFI_SERVICE)).setConnectionInfo(info);
        // Bluetooth on here, so a scan can start without asking to enable the adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The location permissions the hub asks for are granted; GPS on or off. */
    private static void allowLocation(boolean gps) {
        Application app = RuntimeEnvironment.getApplication();
        // Coarse location and both storage permissions are granted together, so the hub's
        // permission check passes and the click goes on to the GPS check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The GPS provider state decides between the open-GPS toast plus location settings and
        // opening the set-up screen.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    @Test
    public void bluetoothWayNeedsLocationPermissionGpsAndBluetooth() {
        loggedIn();
        AddDeviceActivity hub = hub();
        click(hub, R.id.btn_add_bluetooth);
        // With nothing granted yet, the click only requests permissions; the result has to be
        // delivered back with the same request code, 445.
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertEquals(445, asked.requestCode);
        // the user refuses: no screen opens
        shadowOf(app).getNextStartedActivity();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Robolectric does not answer permission requests itself, so an all-denied result is
        // delivered by hand.
        hub.onRequestPermissionsResult(445, asked.requestedPermissions, refused);
        // Runs posted main-thread work, so a screen started asynchronously would be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        allowLocation(false);
        // Permissions granted but GPS off: the click shows the need-GPS toast and starts the
        // location settings screen.
        assertEquals(hub.getString(R.string.need_open_gps), clickForToast(hub, R.id.btn_add_bluetooth));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());

        allowLocation(true);
        click(hub, R.id.btn_add_bluetooth);
        BleDeviceActivity screen = open(BleDeviceActivity.class, nextStarted());
        // Turned off after the set-up screen opened, so the search screen has to ask to enable it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(screen, R.id.layout_deviceid);
        SearchBleDeviceActivity search = open(SearchBleDeviceActivity.class, nextStarted());
        // The search screen asks with ACTION_REQUEST_ENABLE and registers no LE scan while the
        // adapter is off.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(search).getNextStartedActivityForResult().intent.getAction());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    /** Advertising data: the name, then the device id as AD type 0xFF. */
    private static byte[] advert(String name, String id) {
        // Two AD structures, each a length byte counting its type byte plus data, then the type:
        // 0x09 is the complete local name, 0xFF is manufacturer data holding the id. Example: an
        // 11-byte name and a 13-byte id give 11+13+4 = 28 bytes, with out[0] = 12, out[13] = 14
        // and the id at 15..27.
        byte[] n = name.getBytes(), d = id.getBytes(), out = new byte[n.length + d.length + 4];
        out[0] = (byte) (n.length + 1);
        out[1] = 0x09;
        System.arraycopy(n, 0, out, 2, n.length);
        out[n.length + 2] = (byte) (d.length + 1);
        out[n.length + 3] = (byte) 0xFF;
        System.arraycopy(d, 0, out, n.length + 4, d.length);
        return out;
    }

    /** Taps the device row on the search screen the set-up screen opens, which hands the device back. */
    private static BluetoothDevice pickDevice(Activity setup, String address, String id) {
        click(setup, R.id.layout_deviceid);
        // The exact request intent is kept, because receiveResult must be given it to route the
        // result back to the set-up screen.
        Intent request = nextStarted();
        SearchBleDeviceActivity search = open(SearchBleDeviceActivity.class, request);
        // A device object for the address, named on its shadow so the search list has a name to
        // show.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("Sleepace Z3");
        // Every callback the search screen registered gets the advert as one scan hit at -50 dBm
        // RSSI.
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())
            cb.onLeScan(device, -50, advert("Sleepace Z3", id));
        RecyclerView list = search.findViewById(R.id.recycle);
        // Waits until the RecyclerView has laid out the first row, so the click has a view to hit.
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric does not pass a finished activity's result back on its own, so the search
        // screen's result code and intent go to the set-up screen explicitly.
        shadowOf(setup).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The set-up screen shows the id taken from the manufacturer data, which proves the advert
        // was parsed.
        assertEquals(id, ((TextView) setup.findViewById(R.id.tv_deviceid)).getText().toString());
        return device;
    }

    @Test
    public void wifiSetUpThatNoDeviceAnswersTimesOut() {
        loggedIn();
        onWifi("HomeNet");
        allowLocation(true);
        click(hub(), R.id.btn_add_wifi_device);
        WifiDeviceActivity screen = open(WifiDeviceActivity.class, nextStarted());
        // Filled from the connection info that onWifi set.
        assertEquals("HomeNet", ((TextView) screen.findViewById(R.id.et_ssid)).getText().toString());
        pickDevice(screen, "00:11:22:33:44:55", "EWW0000000001");
        type(screen, R.id.et_pwd, "wifi-pass");
        // Starts configuration with the picked device, the SSID and the password.
        click(screen, R.id.layout_bottom);
        // the SDK scans 10 s for the device, then waits 20 s for its UDP link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Toasts from the scan phase are cleared, so the count below covers only the UDP wait.
        ShadowToast.reset();
        // At 19 s into the wait there is still no toast; the next second reaches 20 s and the
        // failure toast must appear, which pins the timeout to that boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForToast(screen.getString(R.string.wifi_configuration_fail));
    }

    @Test
    public void sleepBeltIsFoundByBluetoothGivenTheWifiAndBoundToTheFamily() {
        BackendStub.Home home = loggedIn();
        onWifi("HomeNet");
        allowLocation(true);
        click(hub(), R.id.btn_add_bluetooth);
        BleDeviceActivity screen = open(BleDeviceActivity.class, nextStarted());
        // A network-state broadcast makes the open screen read the Wi-Fi info again; idle delivers
        // it before the SSID check.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeNet", ((TextView) screen.findViewById(R.id.et_ssid)).getText().toString());
        BluetoothDevice device = pickDevice(screen, "00:11:22:33:44:66", "Z300000000042");
        type(screen, R.id.et_pwd, "wifi-pass");
        click(screen, R.id.layout_bottom);
        // the SDK's scan ends, then it opens the link to the belt
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        VirtualSleepBelt belt = new VirtualSleepBelt("Z300000000042");
        // Attached to the picked device, the belt answers the SDK's link and records the Wi-Fi and
        // server settings it is sent.
        belt.attach(device);
        waitForToast(screen.getString(R.string.bind_success));
        assertEquals("HomeNet", belt.ssid);
        assertEquals("wifi-pass", belt.password);
        // Besides the Wi-Fi credentials, the belt must receive the server host and port.
        assertEquals("ccc.sleepace.com:9010", belt.host + ":" + belt.port);
        // Reads back through the app's own API service: page 1, size 100, the type code
        // SLEEP_DETECTO and the home id. The first result must carry the belt's serial.
        List<DeviceVO> bound = App.getApiService().findHomeDevicesByStatus(1, 100, null, "SLEEP_DETECTO", home.homeId, null, null)
                .blockingFirst().getData();
        assertEquals("Z300000000042", bound.get(0).sn);
    }

    /** The family's owner logged in, the app's MQTT notices subscribed; returns the family. */
    private BackendStub.Home loggedIn() {
        BackendStub.User user = backend.addUser(PHONE, "secret1");
        BackendStub.Home home = backend.addHome(user, "Home");
        backend.addRoom(home, "Living room");
        // Login starts the next screen; nextStarted consumes that intent, so later nextStarted
        // calls return only the test's own screens.
        logIn(PHONE, "secret1");
        nextStarted();
        // Waits until the backend records this user's notice subscription, so notices sent later,
        // as in the Zigbee test, reach the app.
        MqttManager.getInstance().connect(app);
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));
        return home;
    }

    /** The hub as the main screen and the gateway screen open it. */
    private AddDeviceActivity hub() {
        return open(AddDeviceActivity.class, new Intent(app, AddDeviceActivity.class));
    }

    /** Picks a picture of a QR code holding the text from the gallery, through the hub's QR sheet. */
    private void pickQrPicture(AddDeviceActivity hub, String text) throws Exception {
        // Camera and storage are granted, so the QR entry skips its permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Zigbee-gateway button opens the QR sheet, and its btn_edit_scene button starts the
        // gallery pick for a result.
        click(hub, R.id.btn_zig_bee_gateway);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_scene));
        ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
        // Encodes the text as a 200 by 200 matrix and paints it pixel for pixel in black and
        // white, so the app decodes a genuine QR image.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG keeps the painted pixels exactly, so the decoder sees the same modules.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/8");
        // The content resolver's shadow serves these PNG bytes for the picked URI, which the app
        // then opens.
        shadowOf(hub.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Drops any activity the sheet started, so the caller's nextStarted returns the one the
        // bind starts.
        shadowOf(app).getNextStartedActivity();
        // Returns the gallery result to the hub, matched against the recorded pick intent.
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void qrCodePictureBindsItsDeviceWhichIsThenNamedAndPutInARoom() throws Exception {
        BackendStub.Home home = loggedIn();
        // A device the backend knows by this serial; after binding, its homeId must equal the
        // family's.
        BackendStub.Device plug = AddDeviceApi.made(backend, "SMART_PLUG", "SN-QR-0001", "10");
        AddDeviceActivity hub = hub();
        pickQrPicture(hub, "SN-QR-0001");
        Intent naming = nextStarted();
        // The bind starts SetDeviceAreaActivity for naming.
        assertEquals(SetDeviceAreaActivity.class.getName(), naming.getComponent().getClassName());
        waitForToast(hub.getString(R.string.bind_success));
        assertEquals(home.homeId, plug.homeId);
        nameInNewRoom(naming, home, plug, "Desk plug", "Study");
    }

    @Test
    public void aFamilyWithNoRoomNamesItsQrDeviceInANewRoom() throws Exception {
        BackendStub.Home home = loggedIn();
        home.rooms.clear(); // its only room was deleted
        BackendStub.Device plug = AddDeviceApi.made(backend, "SMART_PLUG", "SN-QR-0002", "10");
        pickQrPicture(hub(), "SN-QR-0002");
        // With the room list emptied, the naming screen must still offer the add-room entry that
        // nameInNewRoom uses.
        nameInNewRoom(nextStarted(), home, plug, "Desk plug", "Study");
    }

    /** On the naming screen: a new room through the add-room entry, then the name; the stand-in holds both. */
    private void nameInNewRoom(Intent naming, BackendStub.Home home, BackendStub.Device device, String nick, String room) {
        SetDeviceAreaActivity screen = open(SetDeviceAreaActivity.class, naming);
        RecyclerView rooms = screen.findViewById(R.id.recyclerview);
        // Waits for the rooms to load and lay out their first row.
        Screens.waitUntil(() -> rooms.getAdapter().getItemCount() > 0 && rooms.findViewHolderForAdapterPosition(0) != null);
        // Index of the last row, where the add-room entry sits.
        int add = rooms.getAdapter().getItemCount() - 1;
        click(rooms.findViewHolderForAdapterPosition(add).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText(room);
        // Confirming creates the room, and the screen then shows its name.
        click(dialog.findViewById(R.id.tv_confirm));
        Screens.waitUntil(() -> shown(screen).contains(room));
        // The new room sits just before the add-room row, at count - 2. Example: one old room, the
        // new one and the entry make 3 rows, so index 1.
        Screens.waitUntil(() -> rooms.findViewHolderForAdapterPosition(rooms.getAdapter().getItemCount() - 2) != null);
        click(rooms.findViewHolderForAdapterPosition(rooms.getAdapter().getItemCount() - 2).itemView);
        type(screen, R.id.et_device_name, nick);
        click(screen, R.id.layout_bottom);
        // Saving finishes the screen, and only then are the backend's fields read.
        Screens.waitUntil(screen::isFinishing);
        assertEquals(nick, device.deviceNick);
        // The device's roomId must point to a room of this home that has the typed name.
        assertTrue(home.rooms.stream().anyMatch(r -> r.homeRoomId == device.roomId && r.roomName.equals(room)));
    }

    @Test
    public void unknownQrSerialIsRefusedWithTheServersMessage() throws Exception {
        loggedIn();
        AddDeviceActivity hub = hub();
        pickQrPicture(hub, "SN-NOT-MADE");
        waitForToast("Unknown device serial number");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Collects the device notices the app receives over MQTT (EventBus 10105). */
    public static class Notices {
        /**
         * Copy-on-write list, because posting may happen on another thread while the test polls
         * it.
         */
        final List<ChangeDevices> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(ResultHolder event) {
            // Keeps only events with code 10105 and casts their data to ChangeDevices.
            if (event.getCode() == 10105) got.add((ChangeDevices) event.getData());
        }
    }

    @Test
    public void zigbeeDeviceJoinsThroughAnOnlineGatewayArrivesByNoticeAndIsNamed() {
        BackendStub.Home home = loggedIn();
        BackendStub.Device gateway = backend.addDevice(home, null, "gateway", "Hub", "1");
        // A device waiting to join; a gateway that admits it sets its homeId and parentId.
        BackendStub.Device joining = AddDeviceApi.pairing(backend, "ON_OFF_SWITCH", "Wall switch", "1");
        Notices notices = new Notices();
        // Registered before the hub opens, so the join notice is not missed; it is unregistered
        // once a notice has arrived.
        EventBus.getDefault().register(notices);
        AddDeviceActivity hub = hub();
        click(hub, R.id.btn_add_zigbee);
        Activity choice = open(CommonFragmentActivity.class, nextStarted());
        RecyclerView gateways = choice.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> shown(choice).contains("Hub"));
        // Clicking the first gateway's content area starts letting devices join.
        click(gateways.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content));
        waitForToast(choice.getString(R.string.incoming_network));
        // A LottieDialog is shown while the join is awaited.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LottieDialog);
        assertEquals(home.homeId, joining.homeId);
        // parentId is a Long, so the gateway's id is boxed for assertEquals.
        assertEquals(Long.valueOf(gateway.deviceId), joining.parentId);
        Screens.waitUntil(() -> !notices.got.isEmpty());
        EventBus.getDefault().unregister(notices);
        assertEquals("add_devices", notices.got.get(0).msgType);
        assertEquals("Wall switch", notices.got.get(0).addHomeDevices.get(0).deviceNick);

        // the device list's gateway button lists the new device to bind
        DeviceVO hubVo = App.getApiService().findHomeDevicesByStatus(1, 100, null, "-5", home.homeId, null, null)
                .blockingFirst().getData().get(0);
        Bundle args = new Bundle();
        args.putSerializable("device_vo", hubVo);
        // Opens ChoiceDeviceTypeFragment in CommonFragmentActivity with the device_vo argument,
        // the way the list's gateway button does.
        com.welvino.smarthome.base.ActivityNavigator.startFragment(app, ChoiceDeviceTypeFragment.class, args);
        Activity bind = open(CommonFragmentActivity.class, nextStarted());
        RecyclerView found = bind.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> shown(bind).contains("Wall switch"));
        // The first row's bind button starts the naming screen for the joined device.
        click(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bind));
        nameInNewRoom(nextStarted(), home, joining, "Hall switch", "Hall");
    }

    @Test
    public void zigbeeNeedsAnOnlineGateway() {
        BackendStub.Home home = loggedIn();
        AddDeviceActivity hub = hub();
        click(hub, R.id.btn_add_zigbee);
        // The chooser intent is kept and opened again after the gateway exists, so the second
        // screen loads the list afresh.
        Intent chooser = nextStarted();
        Activity none = open(CommonFragmentActivity.class, chooser);
        Screens.waitUntil(() -> shown(none).contains(none.getString(R.string.no_gateway)));

        BackendStub.Device gateway = backend.addDevice(home, null, "gateway", "Hub", "1");
        // The gateway exists but is offline, while a device waits to join.
        backend.setOnline(gateway, false);
        BackendStub.Device joining = AddDeviceApi.pairing(backend, "ON_OFF_SWITCH", "Wall switch", "1");
        Activity offline = open(CommonFragmentActivity.class, chooser);
        RecyclerView gateways = offline.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> shown(offline).contains("Hub"));
        // Tapping an offline gateway only shows a toast, and the waiting device stays at homeId 0.
        assertEquals(offline.getString(R.string.gateway_offline),
                toastAfter(() -> click(gateways.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content))));
        assertEquals(0, joining.homeId);
    }
}
