/*
 * Tests the camera paths after logging into a home that has a plug and district codes, with a
 * fresh serial added to the camera SDK's account before each test. One test follows the main
 * screen's camera button through the token fetch, the camera list and the player. Two open
 * PlayHeaderFragment in CommonFragmentActivity and post event 10002 to check either the weather or
 * the location request, and the last checks that the sign-in choice needs an access token.
 */
package com.welvino.smarthome.activity.device.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnerex.cameralibrary.LoginSelectActivity;
import com.alnerex.cameralibrary.ui.cameralist.EZCameraListActivity;
import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.blankj.utilcode.util.SPUtils;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.launcher.MainActivity;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.util.EventBusUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cameras: the main screen's camera button to the camera list and its player; the camera header with the weather. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest extends BackendTest {
    /**
     * Set per test in logInWithACamera; nanoTime keeps it apart from serials added earlier in the
     * same run.
     */
    private String serial;

    @Before
    public void logInWithACamera() throws Exception {
        BackendStub.User user = backend.addUser("13800138000", "secret1");
        BackendStub.Home home = backend.addHome(user, "My home");
        home.cityCode = "Beijing";
        home.countyCode = "Chaoyang";
        // City and county appear in the header, and the adCode is matched by the weather the
        // backend serves.
        home.adCode = "110105";
        backend.addDevice(home, null, "SMART_PLUG", "Plug", "10");
        // the camera is in the camera cloud's account (the SDK stand-in keeps it for this run)
        serial = "C" + System.nanoTime();
        // Added with an empty verification code.
        EZOpenSDK.getInstance().addDevice(serial, "");
        // Login starts the main screen, which each test either opens or discards with nextStarted.
        logIn("13800138000", "secret1");
    }

    @Test
    public void cameraButtonGetsTheTokenListsTheCamerasAndPlaysOne() {
        MainActivity main = open(MainActivity.class, nextStarted());
        // The camera button is clicked only once it is enabled.
        Screens.waitUntil(() -> main.findViewById(R.id.iv_button_camera).isEnabled());
        click(main, R.id.iv_button_camera);
        Intent list = nextStarted();
        assertEquals(EZCameraListActivity.class.getName(), list.getComponent().getClassName());
        // The click fetched an access token first; it must start with "at.".
        assertTrue(TokenManager.getInstance().getEZAccessToken().startsWith("at."));

        EZCameraListActivity cameras = open(EZCameraListActivity.class, list);
        ListView listView = cameras.findViewById(R.id.camera_listview);
        Screens.waitUntil(() -> listView.getAdapter().getCount() > 0);
        // Finds this run's serial among the rows; if several match, the last one wins, and -1
        // means none did.
        int position = -1;
        for (int i = 0; i < listView.getAdapter().getCount(); i++)
            if (serial.equals(listView.getAdapter().getItem(i))) position = i;
        shadowOf(listView).performItemClick(position);
        Intent play = nextStarted();
        assertEquals(CameraPlayActivity.class.getName(), play.getComponent().getClassName());
        CameraPlayActivity player = open(CameraPlayActivity.class, play);
        // The player received the clicked camera, matched by serial.
        assertEquals(serial, player.getDevice().getDeviceSerial());
    }

    @Test
    public void cameraHeaderShowsTheFamilysWeatherAndPlaysTheSavedCamera() {
        // Discards the main screen that login started.
        nextStarted();
        backend.homeScreen.weather("110105", "Chaoyang", "Sunny", "21", "40", "25", "12");
        // The header plays the camera saved under the DeviceSerial key.
        SPUtils.getInstance().put("DeviceSerial", serial);
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), PlayHeaderFragment.class);
        CommonFragmentActivity host = open(CommonFragmentActivity.class, nextStarted());
        // the saved camera's card shows its play button
        Screens.waitUntil(() -> host.findViewById(R.id.rl).isShown());
        click(host, R.id.realplay_play_iv);
        // Play hides the loading layer; the check needs INVISIBLE exactly.
        Screens.waitUntil(() -> host.findViewById(R.id.realplay_loading_rl).getVisibility() == View.INVISIBLE);

        // the family (switched to) names its district: its weather comes from the server
        EventBusUtils.postEvent(10002);
        // The header formats the server's values: "21" becomes "21°", high and low join as
        // "25°/12°", the location is city·county and humidity is "Humidity 40%".
        Screens.waitUntil(() -> "21°".contentEquals(((TextView) host.findViewById(R.id.tv_temperature_now)).getText()));
        assertEquals("25°/12°", ((TextView) host.findViewById(R.id.tv_temperature_difference)).getText().toString());
        assertEquals("Beijing·Chaoyang", ((TextView) host.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("Humidity 40%", ((TextView) host.findViewById(R.id.tv_humidity)).getText().toString());
    }

    @Test
    public void withoutADistrictTheHeaderAsksForTheLocationItsWeatherNeeds() {
        nextStarted();
        // Without an adCode, the header has no district to ask for weather.
        App.getInstance().getFamily().setAdCode(null);
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), PlayHeaderFragment.class);
        CommonFragmentActivity host = open(CommonFragmentActivity.class, nextStarted());
        EventBusUtils.postEvent(10002);
        // Runs the posted event handling before the permission request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void signInChoiceSucceedsOnlyWithTheAccountsToken() {
        nextStarted();
        // With no token, the web sign-in button only shows the required-login toast.
        TokenManager.getInstance().setAccessToken(null);
        LoginSelectActivity choice = open(LoginSelectActivity.class, null);
        assertEquals(choice.getString(R.string.camera_login_required),
                toastAfter(() -> click(choice, R.id.web_login_btn)));
        // With a token set, the same click succeeds.
        TokenManager.getInstance().setAccessToken("at.test");
        click(choice, R.id.web_login_btn);
        // the cloud's OAUTH_SUCCESS broadcast reaches the app's receiver, which opens adding a camera
        assertEquals(AddCameraActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
