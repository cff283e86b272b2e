/*
 * Drives the scene tab end to end: each test walks the screens a user would, from the create
 * button or a saved list row into the scene editor and its condition and task pickers. It then
 * checks the scene the backend stored, or what running it changed on devices. Each child screen is
 * opened with next() from the intent the app started last. Its result is handed up with back(),
 * one level at a time, so every picker must finish before its parent sees the change. A lamp and a
 * PM2.5 sensor are added before sign-in for every test, and the tab fragment is built once per
 * test and shared by create() and reopenSaved().
 */
package com.welvino.smarthome.activity.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c.a.b.a.RemoteControlCommand;
import com.google.gson.JsonParser;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.activity.scene.g6.AirConditionChooseConditionActivity;
import com.welvino.smarthome.activity.scene.g6.TvRemoteChoosConditionActivity;
import com.welvino.smarthome.bean.ControlDevice;
import com.welvino.smarthome.bean.RemoteControl;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.bean.SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean;
import com.welvino.smarthome.fragment.main.SmartSceneFragment;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.views.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating, editing and deleting scenes from the scene tab, with their conditions and tasks. */
@RunWith(RobolectricTestRunner.class)
public class SceneEditJobsTest extends SceneTest {
    /**
     * Added in every test. The lamp is the task target that addLampOn picks by its name, and the
     * sensor is the condition device. Their endpoints' properties are read back to see what a
     * scene did.
     */
    private BackendStub.Device lamp, pm25;
    /**
     * Null until tab() first runs. JUnit makes a new test instance for each test method, so every
     * test opens its own tab.
     */
    private Fragment tab;

    @Before
    public void signInWithALampAndASensor() {
        // Devices go into the home that logInAsOwner creates, so that home must exist first, and
        // signing in comes after the devices are there.
        logInAsOwner();
        lamp = backend.addDevice(home, null, "RGB_LAMP", "Lamp", "1");
        pm25 = backend.addDevice(home, null, "PM25", "Air quality", "1");
        signIn();
    }

    /** The scene tab, as the main screen's bottom bar opens it. */
    private Fragment tab() {
        // Opening the tab starts a CommonFragmentActivity through ActivityNavigator. That host is
        // shown from the intent the app started, and its first fragment is the tab. Later calls
        // reuse the cached fragment, so its child pages and lists stay the same objects.
        if (tab == null) {
            ActivityNavigator.startFragment(RuntimeEnvironment.getApplication(), SmartSceneFragment.class);
            CommonFragmentActivity host = show(CommonFragmentActivity.class, nextStarted());
            tab = host.getSupportFragmentManager().getFragments().get(0);
        }
        return tab;
    }

    /**
     * Back on the tab after the editor covered it (which reloads its lists), the one scene on the given page
     * (0 one-tap, 1 automatic) opened again.
     */
    private SelectSceneTypeActivity reopenSaved(int page) {
        comeBack(tab().getActivity());
        // Page 0 is the one-tap list and page 1 the automatic list. Each test saves just one scene
        // of that kind, so the list is expected to hold one row.
        RecyclerView list = tab().getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycler_view);
        // The reload is asynchronous, so clicking before the row appears would reach an empty
        // list.
        Screens.waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        return next(SelectSceneTypeActivity.class);
    }

    /** The tab's create button, then the kind of scene: the scene editor in create mode. */
    private SelectSceneTypeActivity create(int kind) {
        // The kind argument is the row id on the create screen, either rl_create_hm or
        // rl_create_sm. The tests save these as scene types "1" and "2".
        click(tab().getView().findViewById(R.id.img_create_scene));
        CreateSceneActivity choose = next(CreateSceneActivity.class);
        click(choose, kind);
        return next(SelectSceneTypeActivity.class);
    }

    @Test
    public void aOneTapSceneIsCreatedWithADeviceTaskAndRuns() {
        SelectSceneTypeActivity scene = create(R.id.rl_create_hm);
        name(scene, "Morning");
        pickIcon(scene);
        addLampOn(scene);
        // Clicked once on a new scene. The assertions below expect it saved with displayStatus
        // "1".
        click(scene, R.id.sb_switch_show);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        // Type "1" holds one-tap scenes, and this is the only one saved, hence index 0.
        SceneListBean saved = backend.scenes.scenes(home, "1").get(0);
        assertEquals("Morning", saved.sceneName);
        assertEquals(ICON, saved.iconPath);
        assertEquals("1", saved.displayStatus);
        SceneTaskDeavicesBean task = saved.sceneTaskDeavices.get(0);
        assertEquals(Long.valueOf(lamp.homeDeviceId), task.taskTargeId);
        // The lamp's "on" choice from SwitchStateActivity is stored as switch_status "01" on the
        // task's first endpoint.
        assertEquals("01", task.taskEndpoints.get(0).sceneTasks.get(0).value);
        assertEquals("switch_status", task.taskEndpoints.get(0).sceneTasks.get(0).property);
    }

    @Test
    public void aTimedSceneWithASensorConditionRunsWhenTheSensorReportsAndSendsANotice() {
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
        // The wheels were set to items 7 and 30. Saving is expected to give the schedule time
        // "07:30:00" checked below.
        click(timing, R.id.tv_toolbar_right);
        // The timing screen's result goes to the condition list first, then that list's result to
        // the editor. Without the inner step the editor never receives the time.
        back(conditions, timing);
        back(scene, conditions);
        // a sensor: add condition → the PM2.5 sensor → more than 75
        clickText(scene, scene.getString(R.string.add_condition));
        conditions = next(SelectionConditionActivity.class);
        clickText(conditions, "Air quality");
        PM25Activity level = next(PM25Activity.class);
        ((WheelView) level.findViewById(R.id.wv_right)).setCurrentItem(15);
        // Wheel item 15 is expected to be saved as the threshold 75, with operator ">" on property
        // pm25.
        click(level, R.id.tv_toolbar_right);
        back(conditions, level);
        back(scene, conditions);
        // any one condition starts it
        click(scene, R.id.ll_choose_sm);
        // The "or" choice is stored as sceneConditionType.choose 1, and the editor's label
        // switches to the satisfy-or text.
        click(dialog().findViewById(R.id.btn_satisfy_or));
        assertEquals(scene.getString(R.string.satisfy_or_rule), text(scene, R.id.tv_choose));
        addLampOn(scene);
        // and a notice to the message centre
        clickText(scene, scene.getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);
        // This row adds a notice task rather than a device task, which is why two tasks are
        // expected in the saved scene.
        click(tasks, R.id.item_execute_send_hint);
        SceneSendHintActivity hint = next(SceneSendHintActivity.class);
        click(hint, R.id.rl_message_center);
        click(hint, R.id.tv_toolbar_right);
        back(tasks, hint);
        back(scene, tasks);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        // Type "2" holds automatic scenes. The time and the sensor condition, added through two
        // separate picker rounds, end up in this one scene.
        SceneListBean saved = backend.scenes.scenes(home, "2").get(0);
        assertEquals("07:30:00", saved.sceneSchedule.scheOpTime);
        SceneConditionsBean above = saved.sceneConditionInfos.get(0).conditionEndpoints.get(0).sceneConditions.get(0);
        assertEquals(Long.valueOf(pm25.homeDeviceId), saved.sceneConditionInfos.get(0).deviceId);
        assertEquals("pm25 > 75", above.property + " " + above.operator + " " + above.value);
        assertEquals(1, saved.sceneConditionType.choose);
        // No effective period was set, so the whole day, 00:00 to 23:59, is expected.
        assertEquals("00:00-23:59", saved.sceneConditionTime.startTime + "-" + saved.sceneConditionTime.endTime);
        assertEquals(2, saved.sceneTaskDeavices.size());
        // the sensor's reports start it once the air is worse than 75
        backend.reportProperty(pm25, "1", "pm25", "60");
        // 60 is not above 75, so no task has run yet and the lamp has no switch_status at all.
        assertNull(lamp.endpoints.get(0).properties.get("switch_status"));
        backend.reportProperty(pm25, "1", "pm25", "80");
        // 80 is above 75: the lamp task set "01" and the notice task recorded the scene name once
        // for the owner.
        assertEquals("01", lamp.endpoints.get(0).properties.get("switch_status"));
        assertEquals(List.of("Clean air"), backend.scenes.notices(user));
    }

    @Test
    public void aThermostatTaskReopensWithTheWheelsItWasSavedWith() {
        backend.addDevice(home, null, "THERMOSTAT", "Thermostat", "1");
        SelectSceneTypeActivity scene = create(R.id.rl_create_hm);
        name(scene, "Warm");
        clickText(scene, scene.getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);
        clickText(tasks, "Thermostat");
        TemperatureControllerActivity thermostat = next(TemperatureControllerActivity.class);
        // on, no operation, wind low, 25 ℃
        ((WheelView) thermostat.findViewById(R.id.wv_wind)).setCurrentItem(4);
        ((WheelView) thermostat.findViewById(R.id.wv_temperature)).setCurrentItem(20);
        click(thermostat, R.id.tv_toolbar_right);
        back(tasks, thermostat);
        back(scene, tasks);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        // This one-tap scene is the only entry on page 0.
        SelectSceneTypeActivity saved = reopenSaved(0);
        clickText(saved, "Thermostat");
        TemperatureControllerActivity reopened = next(TemperatureControllerActivity.class);
        List<Integer> wheels = new ArrayList<>();
        // Switch and mode were left as the editor showed them, so the expected 0 and 1 are its
        // starting positions. All four wheels must come back as they were saved.
        for (int id : new int[] {R.id.wv_switch, R.id.wv_mode, R.id.wv_wind, R.id.wv_temperature})
            wheels.add(((WheelView) reopened.findViewById(id)).getCurrentItem());
        assertEquals(List.of(0, 1, 4, 20), wheels);
    }

    @Test
    public void anAutomaticSceneIsEditedOnTheSpotAndDeleted() {
        // Made through the API, not the editor, with a one-off 07:00 schedule. The returned bean
        // is the one the backend keeps, so later edits on screen show up in its fields without any
        // save.
        SceneListBean evening = scene("Evening", "2", lamp, "1", "00");
        View automatic = tab().getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView list = automatic.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        SelectSceneTypeActivity scene = next(SelectSceneTypeActivity.class);
        // A 07:00 schedule with repeat 1 is shown as "7:00" plus the only-once label. Waiting for
        // that text makes sure the loaded scene is on screen before it is edited.
        Screens.waitUntil(() -> Screens.withText(scene.getWindow().getDecorView(), "7:00 " + scene.getString(R.string.only_once)) != null);

        name(scene, "Late evening");
        // An existing scene's name change is sent at once, with no save button, so the test waits
        // for the backend's bean to change.
        Screens.waitUntil(() -> "Late evening".equals(evening.sceneName));
        click(scene, R.id.ll_choose_sm);
        click(dialog().findViewById(R.id.btn_satisfy_or));
        Screens.waitUntil(() -> evening.sceneConditionType.choose == 1
                && scene.getString(R.string.satisfy_or_rule).equals(text(scene, R.id.tv_choose)));
        // active on weekdays only
        click(scene, R.id.item_effective_period);
        SceneEffectiveTimeActivity period = next(SceneEffectiveTimeActivity.class);
        click(period, R.id.item_repetition);
        RepetitiveUserDefinedActivity days = next(RepetitiveUserDefinedActivity.class);
        // Clicking Saturday and Sunday leaves the five values asserted below in favWeekday once
        // the period screen is saved.
        click(days, R.id.repetitive_saturday);
        click(days, R.id.repetitive_sunday);
        click(days, R.id.tv_toolbar_right);
        back(period, days);
        assertEquals("Modify success", toastAfter(() -> click(period, R.id.tv_toolbar_right)));
        assertEquals("2,3,4,5,6", evening.sceneConditionTime.favWeekday);

        // The bottom button deletes. Confirming its dialog removes the scene from the backend and
        // finishes the editor.
        click(scene, R.id.btn_bottom);
        assertEquals("Delete success", toastAfter(() -> click(dialog().findViewById(R.id.tv_confirm))));
        assertTrue(scene.isFinishing());
        assertNull(backend.scenes.scene(evening.sceneId));
    }

    @Test
    public void aDoorLockConditionChangedOnTheSpotIsSavedAsItIsAdded() {
        backend.addDevice(home, null, "DOOR_LOCK", "Front door", "1");
        SelectSceneTypeActivity scene = create(R.id.rl_create_sm);
        name(scene, "Welcome");
        clickText(scene, scene.getString(R.string.add_condition));
        SelectionConditionActivity conditions = next(SelectionConditionActivity.class);
        clickText(conditions, "Front door");
        AnAlarmActivity lock = next(AnAlarmActivity.class);
        // Choosing the door-opened state finishes the picker straight away, with no save button.
        // back() requires that.
        click(lock, R.id.item_open_door);
        back(conditions, lock);
        back(scene, conditions);
        addLampOn(scene);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));
        // This is the backend's own condition bean, so the later on-the-spot change is visible in
        // the same object.
        SceneConditionsBean saved = backend.scenes.scenes(home, "2").get(0).sceneConditionInfos.get(0).conditionEndpoints.get(0).sceneConditions.get(0);
        assertEquals("opening_state = 02", saved.property + " " + saved.operator + " " + saved.value);

        // reopened from the automatic page, the condition becomes a coerced unlocking
        SelectSceneTypeActivity edit = reopenSaved(1);
        clickText(edit, "Front door");
        lock = next(AnAlarmActivity.class);
        // In a saved scene, the alarm choice is sent as a modification right away. It rewrites
        // this bean's property, operator and value.
        assertEquals("Modify success", clickForToast(lock, R.id.item_an_alarm));
        assertEquals("user_rights = 80", saved.property + " " + saved.operator + " " + saved.value);
    }

    @Test
    public void aDelayHoldsBackTheTasksAfterItAndAnotherSceneIsSwitchedOff() {
        // An automatic scene whose status starts as "01". The Leave scene's last task is expected
        // to set it to "00".
        SceneListBean night = scene("Night", "2", lamp, "1", "00");
        SelectSceneTypeActivity scene = create(R.id.rl_create_hm);
        name(scene, "Leave");
        pickIcon(scene);
        clickText(scene, scene.getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);
        click(tasks, R.id.item_execute_delay);
        SceneTimeDelayActivity delay = next(SceneTimeDelayActivity.class);
        ((WheelView) delay.findViewById(R.id.wv_second)).setCurrentItem(2);
        // Seconds wheel item 2 is stored as the first task's value "00:02". Because it comes
        // first, it holds back the lamp task and the scene task added after it.
        click(delay, R.id.tv_toolbar_right);
        back(tasks, delay);
        back(scene, tasks);
        addLampOn(scene);
        clickText(scene, scene.getString(R.string.add_task));
        tasks = next(SelectionTaskActivity.class);
        click(tasks, R.id.item_execute_hm);
        SceneEnableActivity others = next(SceneEnableActivity.class);
        clickText(others, "Night");
        // In this dialog, btn_satisfy_or is the choice that, as asserted below, leaves Night at
        // status "00" once Leave runs.
        click(dialog().findViewById(R.id.btn_satisfy_or));
        back(tasks, others);
        back(scene, tasks);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        SceneListBean leave = backend.scenes.scenes(home, "1").get(0);
        assertEquals("00:02", leave.sceneTaskDeavices.get(0).value);
        // startScene returns before the two-second delay ends. Right after it the lamp is
        // untouched and Night is still "01"; both change only once the delay has passed.
        App.getApiService().startScene(leave.sceneId).blockingFirst();
        assertNull(lamp.endpoints.get(0).properties.get("switch_status"));
        assertEquals("01", night.sceneStatus);
        Screens.waitUntil(() -> "01".equals(lamp.endpoints.get(0).properties.get("switch_status")) && "00".equals(night.sceneStatus));
    }

    @Test
    public void scenesWithoutANameATaskOrATriggerAreRefused() {
        SelectSceneTypeActivity oneTap = create(R.id.rl_create_hm);
        // The checks come in order: name first, then a task for one-tap scenes or a condition for
        // automatic ones. Each refusal is a toast.
        assertEquals("Scene name hint", clickForToast(oneTap, R.id.tv_toolbar_right));
        // an empty name is not taken
        click(oneTap, R.id.tv_scene_name);
        // Confirming the name dialog with the field empty gives the same hint and leaves the scene
        // unnamed.
        assertEquals("Scene name hint", toastAfter(() -> click(dialog().findViewById(R.id.tv_confirm))));
        name(oneTap, "Morning");
        pickIcon(oneTap);
        assertEquals("Choose perform task", clickForToast(oneTap, R.id.tv_toolbar_right));

        SelectSceneTypeActivity automatic = create(R.id.rl_create_sm);
        name(automatic, "Fresh air");
        pickIcon(automatic);
        addLampOn(automatic);
        assertEquals("Choose trigger condition", clickForToast(automatic, R.id.tv_toolbar_right));
        // None of the refused attempts reached the backend under either type.
        assertTrue(backend.scenes.scenes(home, "1").isEmpty() && backend.scenes.scenes(home, "2").isEmpty());
    }

    @Test
    public void aKeyOfAnInfraredRemoteIsATaskTheHubSends() {
        BackendStub.Device hub = backend.addDevice(home, null, "INFRARED_CONTROL_V2", "IR hub", "1");
        // Version 1 of this library code set, saved on the hub. The returned key table is where
        // the power code is looked up below.
        String codes = saveG6Remote(hub, "2-102-1", "Living room TV", 1);

        SelectSceneTypeActivity scene = create(R.id.rl_create_hm);
        name(scene, "Movie");
        clickText(scene, scene.getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);
        clickText(tasks, "Living room TV");
        TvRemoteChoosConditionActivity keys = next(TvRemoteChoosConditionActivity.class);
        // Keys are clicked only once the loading dialog is gone, both on first open and after
        // resuming.
        Screens.waitUntil(() -> !dialog().isShowing());
        // the user leaves the screen and comes back: it loads the same remote again
        resume(keys);
        Screens.waitUntil(() -> !dialog().isShowing());
        // This button is expected to be stored as the remote's power key.
        click(keys, R.id.rl_switch_page1_button);
        back(tasks, keys);
        back(scene, tasks);
        assertEquals("Add success", toastAfter(() -> click(scene, R.id.tv_toolbar_right)));

        SceneListBean movie = backend.scenes.scenes(home, "1").get(0);
        // An infrared key becomes a virtual_device task named after the remote, not after the hub.
        assertEquals("virtual_device", movie.sceneTaskDeavices.get(0).taskType);
        assertEquals("Living room TV", movie.sceneTaskDeavices.get(0).deviceNick);
        App.getApiService().startScene(movie.sceneId).blockingFirst();
        // Running the scene writes a send property on the hub's first endpoint. Its JSON content
        // must carry the power key's src code.
        assertTrue(hub.endpoints.get(0).properties.get("send").contains("\"content\":\"" + code(codes, "power") + "\""));
    }

    @Test
    public void anAirConditionerTaskStoresTheKeyOfWhatTheScreenShows() throws InterruptedException {
        BackendStub.Device hub = backend.addDevice(home, null, "INFRARED_CONTROL_V2", "IR hub", "1");
        // a new-panel code set, held by no brand the match screens list
        RemoteCodeRepository.addRemote(7, 799, "7-799-1", "Panel", "off", "r_s0_27_u1_l0_p0");
        // Version 3 is used for the registered panel set and version 1 for set 7-701-1, so both
        // kinds of AC screen are reached from one hub.
        String panel = saveG6Remote(hub, "7-799-1", "Hall AC", 3);
        String old = saveG6Remote(hub, "7-701-1", "Bedroom AC", 1);
        // Only the task list is kept from the editor. Each airTask call opens the AC picker again
        // from that list.
        clickText(create(R.id.rl_create_hm), getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);

        // one degree up, after the user left the screen and came back: the 27-degree key of this remote
        AirConditionChooseConditionActivity ac = airTask(tasks, "Bedroom AC");
        resume(ac);
        Screens.waitUntil(() -> !dialog().isShowing());
        pause();
        click(ac, R.id.rl_add);
        SceneTaskDeavicesBean task = saved(ac);
        assertEquals("Bedroom AC", task.deviceNick);
        // operationName "27", and a value holding the r27 code, show that the one-degree-up key
        // survived the screen being paused and resumed.
        assertEquals("27", task.operationName);
        assertTrue(task.taskEndpoints.get(0).sceneTasks.get(0).value.contains(code(old, "r27")));

        // switched on, then off: the off key
        ac = airTask(tasks, "Bedroom AC");
        // Two switch clicks with a pause between are expected to leave the off key as the task.
        click(ac, R.id.rl_switch);
        pause();
        click(ac, R.id.rl_switch);
        assertTrue(saved(ac).taskEndpoints.get(0).sceneTasks.get(0).value.contains(code(old, "off")));

        // new panel: the first wind direction shown is manual up, then one degree up
        ac = airTask(tasks, "Hall AC");
        // The first wind-direction click on the new panel is expected to select manual up. The
        // following rl_add then gives the full panel key r_s0_27_u1_l0_p0.
        click(ac, R.id.rl_wind_direction);
        pause();
        click(ac, R.id.rl_add);
        assertTrue(saved(ac).taskEndpoints.get(0).sceneTasks.get(0).value.contains(code(panel, "r_s0_27_u1_l0_p0")));
    }

    /** Saves the code library's remote on the G6 hub as the match screens do; returns its key table. */
    private String saveG6Remote(BackendStub.Device hub, String rid, String name, int version) {
        // The library detail supplies the device type and the key table. The hub's ids tie the
        // remote to that hub, and version "G6" is set on it before the save.
        RemoteControlCommand detail = App.getImageLoader(hub.sn).getRemoteDetail(rid, version);
        ControlDevice remote = new ControlDevice();
        remote.setControlDeviceType(detail.gettId());
        remote.setControlDeviceName(name);
        remote.setHomeDeviceId(String.valueOf(hub.homeDeviceId));
        remote.setDeviceId(String.valueOf(hub.deviceId));
        remote.version = "G6";
        remote.setRemoteControl(new RemoteControl(detail));
        App.getApiService().saveControlDeviceWithCode(remote).blockingFirst();
        // This is the JSON key table that code() reads.
        return remote.getRemoteControl().getRc_command();
    }

    private static String code(String codes, String key) {
        // Each key maps to an object whose src string is the code sent. A key not in the table
        // makes getAsJsonObject return null, so the next call throws NullPointerException.
        return new JsonParser().parse(codes).getAsJsonObject().getAsJsonObject(key).get("src").getAsString();
    }

    /** The air conditioner's row on the task list: its screen, once loaded and a user's pause later. */
    private AirConditionChooseConditionActivity airTask(SelectionTaskActivity tasks, String name) throws InterruptedException {
        clickText(tasks, name);
        AirConditionChooseConditionActivity ac = next(AirConditionChooseConditionActivity.class);
        // The caller's first click must land on a loaded screen, so the loading dialog has to
        // close first.
        Screens.waitUntil(() -> !dialog().isShowing());
        pause();
        return ac;
    }

    /** Done on the screen: the task it hands back. */
    private static SceneTaskDeavicesBean saved(Activity ac) {
        click(ac, R.id.tv_toolbar_right);
        // The finished screen returns the whole scene bean under "scene_list_bean". Its last task
        // is the one this screen just added.
        List<SceneTaskDeavicesBean> all = ((SceneListBean) shadowOf(ac).getResultIntent().getSerializableExtra("scene_list_bean")).sceneTaskDeavices;
        return all.get(all.size() - 1);
    }

    private static String getString(int id) {
        // Reads from the application's resources, so it works without an activity at hand.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
