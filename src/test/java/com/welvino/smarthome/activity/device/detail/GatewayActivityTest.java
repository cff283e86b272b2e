/*
 * Seeds a home with a gateway, a plug under it and a gateway scene that switches the plug off,
 * then drives GatewayActivity through its add button, its scene tab and its device tab. Results
 * are checked in the toasts, the visible rows and the backend's records.
 */
package com.welvino.smarthome.activity.device.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.AddDeviceActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.stub.AddDeviceApi;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The gateway screen lists the scenes it holds (run one) and its sub-devices (unbind one). */
@RunWith(RobolectricTestRunner.class)
public class GatewayActivityTest extends BackendTest {

    /**
     * Visible texts under one tab's view only, so each tab is checked apart from the other.
     */
    private static List<String> shown(View v) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(v, texts);
        return texts;
    }

    @Test
    public void aGatewaySceneRunsAndSubDevicesAreListedAndUnbound() {
        BackendStub.User user = backend.addUser("13800138000", "secret1");
        BackendStub.Home home = backend.addHome(user, "Home");
        BackendStub.Device gateway = backend.addDevice(home, null, "gateway", "Hub", "1");
        BackendStub.Device plug = backend.addDevice(home, null, "SMART_PLUG", "Desk plug", "10");
        // parentId ties the plug to the gateway, so it lists as a sub-device.
        plug.parentId = gateway.deviceId;
        // The plug starts at "01", so the scene's "00" is a visible change.
        plug.endpoints.get(0).properties.put("switch_status", "01");
        AddDeviceApi.scene(backend, gateway, "Good night", plug, "10", "switch_status", "00");
        logIn("13800138000", "secret1");
        nextStarted();
        Application app = RuntimeEnvironment.getApplication();
        // the device list hands the gateway it listed to the screen
        DeviceVO listed = App.getApiService().findHomeDevicesByStatus(1, 100, null, "gateway", home.homeId, null, null)
                .blockingFirst().getData().get(0);
        GatewayActivity screen = open(GatewayActivity.class, new Intent(app, GatewayActivity.class).putExtra("device_vo", listed));
        // Index 0 is the device tab and index 1 the scene tab; their views exist once the activity
        // is open.
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        View devices = tabs.get(0).getView(), scenes = tabs.get(1).getView();

        // the add button opens the hub
        click(screen, R.id.btn_bottom);
        // The add button starts AddDeviceActivity.
        assertEquals(AddDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.waitUntil(() -> shown(scenes).contains("Good night"));
        RecyclerView sceneRows = scenes.findViewById(R.id.recycler_view);
        assertEquals(screen.getString(R.string.operate_successfully),
                toastAfter(() -> click(sceneRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_execute))));
        // Running the scene set the plug's switch_status in the backend.
        assertEquals("00", plug.endpoints.get(0).properties.get("switch_status"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(0);
        Screens.waitUntil(() -> shown(devices).contains("Desk plug"));
        RecyclerView rows = devices.findViewById(R.id.recycler_view);
        assertEquals(screen.getString(R.string.unbind_success),
                toastAfter(() -> click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete))));
        Screens.waitUntil(() -> !shown(devices).contains("Desk plug"));
        // After unbinding, the row leaves the list and the backend returns no SMART_PLUG for the
        // home.
        assertTrue(App.getApiService().findHomeDevicesByStatus(1, 100, null, "SMART_PLUG", home.homeId, null, null)
                .blockingFirst().getData().isEmpty());
    }
}
