/*
 * Exercises SceneDetailActivity, whose list shows one view per key of a four-endpoint SCENE_SWITCH
 * under a gateway. The first test makes a scene from the switch's scene management, runs it, binds
 * it to the left key and runs it by the key, then sees its delete refused. The second test names
 * the right key, binds the plug to it, toggles the plug with the key and unbinds it. The setup
 * puts the switch, a lamp and a plug under the gateway by parentId and opens the screen with the
 * DeviceVO from findDeviceDetail. Binds, scenes and switch states are checked on the backend's
 * objects.
 */
package com.welvino.smarthome.activity.device.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.scene.SceneTest;
import com.welvino.smarthome.activity.scene.SelectSceneTypeActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.stub.SceneApi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scene switch's keys run the scene or drive the devices bound to them; its own scenes. */
@RunWith(RobolectricTestRunner.class)
public class SceneSwitchJobsTest extends SceneTest {
    private BackendStub.Device gateway, sw, lamp, plug;
    private SceneDetailActivity keys;

    @Before
    public void openTheSceneSwitch() {
        logInAsOwner();
        gateway = backend.addDevice(home, null, "gateway", "Gateway", "1");
        sw = backend.addDevice(home, null, "SCENE_SWITCH", "Scene switch", "1", "2", "3", "4");
        lamp = backend.addDevice(home, null, "RGB_LAMP", "Lamp", "1");
        plug = backend.addDevice(home, null, "SMART_PLUG", "Plug", "10");
        // The three devices get the gateway's deviceId as parentId; the first test later expects
        // the new scene to carry that same id.
        for (BackendStub.Device d : List.of(sw, lamp, plug)) d.parentId = gateway.deviceId;
        for (BackendStub.Endpoint e : sw.endpoints) e.properties.put("switch_status", "00");
        // Only the first two keys get names; each key's binding screen shows its name as the
        // title.
        sw.endpoints.get(0).endpointName = "Left";
        sw.endpoints.get(1).endpointName = "Right";
        signIn();
        // the device list hands the device it listed to the screen
        DeviceVO listed = App.getApiService().findDeviceDetail(sw.homeDeviceId).blockingFirst().getData();
        keys = show(SceneDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class).putExtra("device_vo", listed));
        // Waits until the first key view is attached before any test taps it.
        Screens.waitUntil(() -> key(0) != null);
    }

    /**
     * Uses getChildAt, so the index counts attached child views; these match keys only while all
     * four stay on screen.
     */
    private View key(int i) {
        RecyclerView rv = keys.findViewById(R.id.recycle);
        return rv.getChildAt(i);
    }

    /** Long-press on the key: its binding screen. */
    private SetSceneSwitchActivity bindings(int i) {
        key(i).performLongClick();
        return next(SetSceneSwitchActivity.class);
    }

    @Test
    public void theSwitchsOwnSceneIsMadeRunAndBoundToAKey() {
        click(keys, R.id.scene_management);
        SceneSwitchSceneManagementActivity management = next(SceneSwitchSceneManagementActivity.class);
        Screens.waitUntil(() -> management.findViewById(R.id.rl_no_scene).getVisibility() == View.VISIBLE);
        click(management, R.id.btn_bottom);
        SelectSceneTypeActivity scene = next(SelectSceneTypeActivity.class);
        name(scene, "Reading");
        pickIcon(scene);
        addLampOn(scene);
        assertEquals("Add success", clickForToast(scene, R.id.tv_toolbar_right));
        // The new scene is the first one the backend lists for the home under "3", and its
        // deviceId must equal the gateway's.
        SceneListBean reading = backend.scenes.scenes(home, "3").get(0);
        assertEquals(Long.valueOf(gateway.deviceId), reading.deviceId);

        // back on the list: run it
        resume(management);
        RecyclerView list = management.findViewById(R.id.rcl_scene);
        Screens.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Operate successfully", toastAfter(() -> click(list.getChildAt(0).findViewById(R.id.tv_execute))));
        assertEquals("01", lamp.endpoints.get(0).properties.get("switch_status"));

        // the left key runs it
        lamp.endpoints.get(0).properties.put("switch_status", "00");
        // The lamp was set back to "00" just above, so the key press below must turn it on again
        // through the bind.
        SetSceneSwitchActivity left = bindings(0);
        assertEquals("Left", text(left, R.id.tv_scene_name));
        click(left, R.id.btn_bottom);
        click(dialog().findViewById(R.id.rl_bind_scene));
        NewSwitchBindSceneActivity pick = next(NewSwitchBindSceneActivity.class);
        RecyclerView offered = pick.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> offered.getChildCount() == 1);
        assertEquals("Bind success", toastAfter(() -> click(offered.getChildAt(0).findViewById(R.id.iv_right))));
        // Key index 0 is endpoint "1", so the bind is stored under that endpoint with the scene's
        // id.
        assertEquals(reading.sceneId, backend.scenes.binds(sw, "1").get(0).sceneId);
        assertEquals("Operate successfully", toastAfter(() -> click(key(0))));
        assertEquals("01", lamp.endpoints.get(0).properties.get("switch_status"));

        // a scene a key runs is not deleted
        assertEquals("The scene is bound to a scene switch key", toastAfter(() -> click(list.getChildAt(0).findViewById(R.id.tv_delete))));
        // The refused delete leaves the scene on the backend.
        assertNotNull(backend.scenes.scene(reading.sceneId));
    }

    @Test
    public void aKeyIsNamedAndBoundToADeviceItSwitchesOnAndOffThenUnbound() throws InterruptedException {
        SetSceneSwitchActivity right = bindings(1);
        // Waits for the bottom button's setting label before the key is edited.
        Screens.waitUntil(() -> right.getString(R.string.setting).equals(text(right, R.id.btn_bottom)));
        // the key's name and icon
        name(right, "Hall");
        Screens.waitUntil(() -> "Hall".equals(sw.endpoints.get(1).endpointName) && "Hall".equals(text(right, R.id.tv_scene_name)));
        pickIcon(right);
        Screens.waitUntil(() -> ICON.equals(sw.endpoints.get(1).iconPath));
        click(right, R.id.btn_bottom);
        click(dialog().findViewById(R.id.rl_bind_device));
        SwitchBindDeviceActivity devices = next(SwitchBindDeviceActivity.class);
        // The plug is offered under its name and endpoint, "Plug-10"; the bind must target
        // endpoint "10" and the plug's homeDeviceId.
        clickText(devices, "Plug-10");
        Screens.waitUntil(() -> backend.scenes.binds(sw, "2").size() == 1);
        SceneApi.Bind bind = backend.scenes.binds(sw, "2").get(0);
        assertEquals("10", bind.targetEndpoint);
        assertEquals(Long.valueOf(plug.homeDeviceId), bind.targetId);

        assertEquals("Operate successfully", toastAfter(() -> click(key(1))));
        assertEquals("01", plug.endpoints.get(0).properties.get("switch_status"));
        // A second press turns the plug back to "00", so the bound key toggles it rather than only
        // switching it on.
        click(key(1));
        Screens.waitUntil(() -> "00".equals(plug.endpoints.get(0).properties.get("switch_status")));

        // the binding screen lists the plug; its delete unbinds it
        resume(right);
        RecyclerView bound = right.findViewById(R.id.rcl_device);
        // The bound list shows two rows here, and the delete on the first row must remove the
        // bind.
        Screens.waitUntil(() -> bound.getChildCount() == 2);
        click(bound.getChildAt(0).findViewById(R.id.tv_delete));
        Screens.waitUntil(() -> backend.scenes.binds(sw, "2").isEmpty());
        // With the bind gone, a key press answers with a toast that contains Nothing is bound.
        assertTrue(toastAfter(() -> click(key(1))).contains("Nothing is bound"));
    }
}
