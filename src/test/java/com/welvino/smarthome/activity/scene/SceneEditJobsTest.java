package com.welvino.smarthome.activity.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.bean.SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean;
import com.welvino.smarthome.fragment.main.SmartSceneFragment;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.views.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 55-61: creating, editing and deleting scenes from the scene tab, with their conditions and tasks. */
@RunWith(RobolectricTestRunner.class)
public class SceneEditJobsTest extends SceneTest {
    private static final String ICON = "https://static.example/img/scene_home.png";
    private BackendStub.Device lamp, pm25;
    private Fragment tab;

    @Before
    public void openTheSceneTab() {
        logInAsOwner();
        lamp = backend.addDevice(home, null, "RGB_LAMP", "Lamp", "1");
        pm25 = backend.addDevice(home, null, "PM25", "Air quality", "1");
        signIn();
        ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), SmartSceneFragment.class);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, nextStarted()).setup().get();
        tab = host.getSupportFragmentManager().getFragments().get(0);
    }

    /** The tab's create button, then the kind of scene: the scene editor in create mode. */
    private SelectSceneTypeActivity create(int kind) {
        click(tab.getView().findViewById(R.id.img_create_scene));
        CreateSceneActivity choose = next(CreateSceneActivity.class);
        click(choose, kind);
        return next(SelectSceneTypeActivity.class);
    }

    /** The icon picked on the scene-image screen (the image service is outside). */
    private void pickIcon(SelectSceneTypeActivity scene) {
        click(scene, R.id.img_scene_icon);
        Intent pick = nextStarted();
        assertEquals(1, pick.getIntExtra("img_act_type", 0));
        shadowOf(scene).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("image_url", ICON));
    }

    /** Add task → the lamp → on. */
    private void addLampOn(SelectSceneTypeActivity scene) {
        clickText(scene, scene.getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);
        clickText(tasks, "Lamp");
        SwitchStateActivity state = next(SwitchStateActivity.class);
        click(state, R.id.item_on);
        back(tasks, state);
        back(scene, tasks);
    }

    @Test
    public void aOneTapSceneIsCreatedWithADeviceTaskAndRuns() {
        SelectSceneTypeActivity scene = create(R.id.rl_create_hm);
        name(scene, "Morning");
        pickIcon(scene);
        addLampOn(scene);
        click(scene, R.id.sb_switch_show);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        SceneListBean saved = backend.scenes.scenes(home, "1").get(0);
        assertEquals("Morning", saved.sceneName);
        assertEquals(ICON, saved.iconPath);
        assertEquals("1", saved.displayStatus);
        SceneTaskDeavicesBean task = saved.sceneTaskDeavices.get(0);
        assertEquals(Long.valueOf(lamp.homeDeviceId), task.taskTargeId);
        assertEquals("01", task.taskEndpoints.get(0).sceneTasks.get(0).value);
        assertEquals("switch_status", task.taskEndpoints.get(0).sceneTasks.get(0).property);
    }

    @Test
    public void aTimedSceneWithASensorConditionAndAnActivePeriod() {
        SelectSceneTypeActivity scene = create(R.id.rl_create_sm);
        name(scene, "Clean air");
        pickIcon(scene);
        // a time: add condition → timing → 07:30
        clickText(scene, scene.getString(R.string.add_condition));
        SelectionConditionActivity conditions = next(SelectionConditionActivity.class);
        clickText(conditions, scene.getString(R.string.timing_task));
        TimingSceneActivity timing = next(TimingSceneActivity.class);
        ((WheelView) timing.findViewById(R.id.wv_hour)).setCurrentItem(7);
        ((WheelView) timing.findViewById(R.id.wv_minute)).setCurrentItem(30);
        click(timing, R.id.tv_toolbar_right);
        back(conditions, timing);
        back(scene, conditions);
        // a sensor: add condition → the PM2.5 sensor → more than 75
        clickText(scene, scene.getString(R.string.add_condition));
        conditions = next(SelectionConditionActivity.class);
        clickText(conditions, "Air quality");
        PM25Activity level = next(PM25Activity.class);
        ((WheelView) level.findViewById(R.id.wv_right)).setCurrentItem(15);
        click(level, R.id.tv_toolbar_right);
        back(conditions, level);
        back(scene, conditions);
        // any one condition starts it
        click(scene, R.id.ll_choose_sm);
        click(dialog().findViewById(R.id.btn_satisfy_or));
        assertEquals(scene.getString(R.string.satisfy_or_rule), text(scene, R.id.tv_choose));
        addLampOn(scene);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        SceneListBean saved = backend.scenes.scenes(home, "2").get(0);
        assertEquals("07:30:00", saved.sceneSchedule.scheOpTime);
        SceneConditionsBean above = saved.sceneConditionInfos.get(0).conditionEndpoints.get(0).sceneConditions.get(0);
        assertEquals(Long.valueOf(pm25.homeDeviceId), saved.sceneConditionInfos.get(0).deviceId);
        assertEquals("pm25 > 75", above.property + " " + above.operator + " " + above.value);
        assertEquals(1, saved.sceneConditionType.choose);
        assertEquals("00:00-23:59", saved.sceneConditionTime.startTime + "-" + saved.sceneConditionTime.endTime);
        assertEquals(1, saved.sceneTaskDeavices.size());
    }
}
