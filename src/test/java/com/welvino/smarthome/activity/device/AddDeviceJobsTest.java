package com.welvino.smarthome.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.videogo.openapi.EZOpenSDK;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.camera.AddCameraActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.stub.VirtualSleepBelt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 22-28: the add-device hub and its ways in, against the backend, EZVIZ and device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest extends BackendTest {
    private static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();

    static List<String> shown(Activity a) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), texts);
        return texts;
    }

    static void waitForToast(String text) {
        try {
            Screens.waitUntil(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", latest " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cameraSignInOpensAddCameraWhereACameraIsAddedToTheAccount() throws Exception {
        app.sendBroadcast(new Intent("com.videogo.action.OAUTH_SUCCESS_ACTION"));
        AddCameraActivity screen = open(AddCameraActivity.class, nextStarted());
        waitForToast(screen.getString(R.string.find_success) + 0);
        type(screen, R.id.et_id, "C20481234");
        type(screen, R.id.et_pwd, "ABCDEF");
        click(screen, R.id.login_tv_enter);
        waitForToast(screen.getString(R.string.add_success));
        waitForToast(screen.getString(R.string.find_success) + 1);
        assertNotNull(EZOpenSDK.getInstance().probeDeviceInfo("C20481234"));

        // the list, opened again, shows it
        AddCameraActivity again = open(AddCameraActivity.class, new Intent(app, AddCameraActivity.class));
        RecyclerView list = again.findViewById(R.id.rcl);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(again).contains("C20481234"));
        EZOpenSDK.getInstance().deleteDevice("C20481234");
    }

    /** The phone is on this Wi-Fi network, Bluetooth on. */
    private static void onWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Application.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Advertising data: the name, then the device id as AD type 0xFF. */
    private static byte[] advert(String name, String id) {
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
        Intent request = nextStarted();
        SearchBleDeviceActivity search = open(SearchBleDeviceActivity.class, request);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("Sleepace Z3");
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())
            cb.onLeScan(device, -50, advert("Sleepace Z3", id));
        RecyclerView list = search.findViewById(R.id.recycle);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(setup).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(id, ((TextView) setup.findViewById(R.id.tv_deviceid)).getText().toString());
        return device;
    }

    @Test
    public void wifiSetUpThatNoDeviceAnswersTimesOut() {
        onWifi("HomeNet");
        WifiDeviceActivity screen = open(WifiDeviceActivity.class, new Intent(app, WifiDeviceActivity.class));
        assertEquals("HomeNet", ((TextView) screen.findViewById(R.id.et_ssid)).getText().toString());
        pickDevice(screen, "00:11:22:33:44:55", "EWW0000000001");
        type(screen, R.id.et_pwd, "wifi-pass");
        click(screen, R.id.layout_bottom);
        // the SDK scans 10 s for the device, then waits 20 s for its UDP link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForToast(screen.getString(R.string.wifi_configuration_fail));
    }

    @Test
    public void sleepBeltIsFoundByBluetoothGivenTheWifiAndBoundToTheFamily() {
        BackendStub.User user = backend.addUser(PHONE, "secret1");
        BackendStub.Home home = backend.addHome(user, "Home");
        logIn(PHONE, "secret1");
        nextStarted();
        onWifi("HomeNet");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BleDeviceActivity screen = open(BleDeviceActivity.class, new Intent(app, BleDeviceActivity.class));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeNet", ((TextView) screen.findViewById(R.id.et_ssid)).getText().toString());
        BluetoothDevice device = pickDevice(screen, "00:11:22:33:44:66", "Z300000000042");
        type(screen, R.id.et_pwd, "wifi-pass");
        click(screen, R.id.layout_bottom);
        // the SDK's scan ends, then it opens the link to the belt
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        VirtualSleepBelt belt = new VirtualSleepBelt("Z300000000042");
        belt.attach(device);
        waitForToast(screen.getString(R.string.bind_success));
        assertEquals("HomeNet", belt.ssid);
        assertEquals("wifi-pass", belt.password);
        assertEquals("ccc.sleepace.com:9010", belt.host + ":" + belt.port);
        List<DeviceVO> bound = App.getApiService().findHomeDevicesByStatus(1, 100, null, "SLEEP_DETECTO", home.homeId, null, null)
                .blockingFirst().getData();
        assertEquals("Z300000000042", bound.get(0).sn);
    }
}
