/*
 * Robolectric tests of the scene tab. Setup logs in as owner, adds a lamp, a plug and a smoke
 * sensor, and creates two scenes of type "1" and one of type "2". It then hosts SmartSceneFragment
 * in CommonFragmentActivity and keeps the views of its two child pages. Tests act on the rows of
 * each page's recycler view, then check the stub's device properties and scene records.
 */
package com.welvino.smarthome.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.scene.SceneTest;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.fragment.main.newpage.SceneNewFragment;
import com.welvino.smarthome.stub.BackendStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scene tab (SmartSceneFragment with its two SceneNewFragments) lists, runs and sorts scenes; all on/off. */
@RunWith(RobolectricTestRunner.class)
public class SceneTabJobsTest extends SceneTest {
    private BackendStub.Device lamp, plug, smoke;
    private View oneTap, automatic;

    @Before
    public void openTheSceneTab() {
        logInAsOwner();
        lamp = backend.addDevice(home, null, "RGB_LAMP", "Lamp", "1");
        plug = backend.addDevice(home, null, "SMART_PLUG", "Plug", "10");
        smoke = backend.addDevice(home, null, "SMOKE_SENSOR", "Smoke", "1");
        signIn();
        // Home and Away are created with type "1" and Night with "2". The wait below expects two
        // rows on the first page and one on the second.
        scene("Home", "1", lamp, "1", "01");
        scene("Away", "1", plug, "10", "00");
        scene("Night", "2", lamp, "1", "00");
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), SmartSceneFragment.class);
        CommonFragmentActivity host = show(CommonFragmentActivity.class, nextStarted());
        // The host's first fragment is SmartSceneFragment, and its child fragment manager holds
        // the one-tap page and then the automatic page.
        List<Fragment> pages = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        oneTap = pages.get(0).getView();
        automatic = pages.get(1).getView();
        // Waits until the rows are laid out, because name() and the clicks read laid-out children.
        Screens.waitUntil(() -> list(oneTap).getChildCount() == 2 && list(automatic).getChildCount() == 1);
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    private static String name(View page, int row) {
        // The row index counts laid-out children, so it is the row's on-screen position.
        return ((TextView) list(page).getChildAt(row).findViewById(R.id.tv_item_name)).getText().toString();
    }

    @Test
    public void runningAOneTapSceneSwitchesItsDevicesAndSortingIsKept() {
        assertEquals("Home", name(oneTap, 0));
        assertEquals("Away", name(oneTap, 1));
        assertEquals("Night", name(automatic, 0));
        // The lamp is turned off first, so running Home can be seen setting it to "01".
        lamp.endpoints.get(0).properties.put("switch_status", "00");
        assertEquals("Operate successfully", toastAfter(() -> click(list(oneTap).getChildAt(0).findViewById(R.id.item_button))));
        assertEquals("01", lamp.endpoints.get(0).properties.get("switch_status"));

        // dragging "Away" above "Home", as the list's touch helper does
        RecyclerView rv = list(oneTap);
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) rv.getAdapter();
        // from is the second row (Away) and to is the first (Home).
        RecyclerView.ViewHolder from = rv.getChildViewHolder(rv.getChildAt(1)), to = rv.getChildViewHolder(rv.getChildAt(0));
        adapter.onItemDragStart(from);
        adapter.onItemDragMoving(from, to);
        // The drag end saves the order and toasts "Modify success"; the backend then lists Away
        // before Home among the type "1" scenes.
        assertEquals("Modify success", toastAfter(() -> adapter.onItemDragEnd(from)));
        List<String> order = new ArrayList<>();
        for (SceneListBean s : backend.scenes.scenes(home, "1")) order.add(s.sceneName);
        assertEquals(List.of("Away", "Home"), order);
    }

    @Test
    public void anAutomaticSceneIsSwitchedOff() {
        SceneListBean night = backend.scenes.scenes(home, "2").get(0);
        // Night starts with status "01", and toggling its switch turns it to "00".
        assertEquals("01", night.sceneStatus);
        click(list(automatic).getChildAt(0).findViewById(R.id.sb_md));
        Screens.waitUntil(() -> "00".equals(night.sceneStatus));
    }

    @Test
    public void allOnAndAllOffSwitchEverySwitchableDevice() {
        // All on sets the lamp and the plug to "01" but gives the smoke sensor no switch_status.
        assertEquals("Operate successfully", toastAfter(() -> click(oneTap.findViewById(R.id.tv_all_on))));
        assertEquals("01", lamp.endpoints.get(0).properties.get("switch_status"));
        assertEquals("01", plug.endpoints.get(0).properties.get("switch_status"));
        assertNull(smoke.endpoints.get(0).properties.get("switch_status"));
        click(oneTap.findViewById(R.id.tv_all_off));
        Screens.waitUntil(() -> "00".equals(lamp.endpoints.get(0).properties.get("switch_status"))
                && "00".equals(plug.endpoints.get(0).properties.get("switch_status")));
        // The automatic page hides the all on / all off row.
        assertEquals(View.GONE, automatic.findViewById(R.id.ll_on_off).getVisibility());
    }
}
