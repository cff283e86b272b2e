package com.welvino.smarthome.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.videogo.openapi.EZOpenSDK;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.camera.AddCameraActivity;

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
    private final Application app = RuntimeEnvironment.getApplication();

    static List<String> shown(Activity a) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(a.getWindow().getDecorView(), texts);
        return texts;
    }

    static void waitForToast(String text) {
        Screens.waitUntil(() -> ShadowToast.showedToast(text));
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
}
