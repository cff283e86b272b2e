package com.welvino.smarthome.activity.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;

import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Base of the scene tests: a signed-in family owner, and walking the scene screens as the app opens them. */
public abstract class SceneTest extends BackendTest {
    protected static final String ICON = "https://static.example/img/scene_home.png";
    protected BackendStub.User user;
    protected BackendStub.Home home;
    private final Map<Activity, Intent> opened = new HashMap<>();
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected void logInAsOwner() {
        user = backend.addUser("13800138000", "secret1");
        home = backend.addHome(user, "Home");
        backend.addImage("1", "https://static.example/img/scene_default.png");
        backend.addImage("1", ICON);
    }

    protected void signIn() {
        logIn("13800138000", "secret1");
        nextStarted();
    }

    /** A scene with one device task, made through the app's own service; the stand-in's copy. */
    protected SceneListBean scene(String name, String type, BackendStub.Device d, String endpoint, String value) {
        SceneListBean scene = new SceneListBean();
        scene.homeId = home.homeId;
        scene.sceneName = name;
        scene.sceneType = type;
        scene.iconPath = "https://static.example/img/scene.png";
        if ("2".equals(type)) {
            scene.sceneSchedule = new SceneListBean.SceneScheduleBean();
            scene.sceneSchedule.scheOpTime = "07:00:00";
            scene.sceneSchedule.scheRepeat = 1;
        }
        SceneTasksBean command = new SceneTasksBean();
        command.property = "switch_status";
        command.value = value;
        TaskEndpointsBean ep = new TaskEndpointsBean();
        ep.endpoint = endpoint;
        ep.sceneTasks = Collections.singletonList(command);
        SceneTaskDeavicesBean task = new SceneTaskDeavicesBean();
        task.taskType = "device";
        task.taskTargeId = d.homeDeviceId;
        task.taskEndpoints = Collections.singletonList(ep);
        scene.sceneTaskDeavices = Collections.singletonList(task);
        App.getApiService().createScene(scene).blockingFirst();
        List<SceneListBean> all = backend.scenes.scenes(home, type);
        return all.get(all.size() - 1);
    }

    /** Opens the screen the app started last, which must be of the class. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return show(cls, intent);
    }

    /** Opens the screen with the intent, as the app would start it. */
    protected <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.put(c.get(), intent);
        controllers.put(c.get(), c);
        return c.get();
    }

    /** Closes the screens opened, so that none keeps taking the next test's bus events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers.values()) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        controllers.clear();
    }

    /** The user comes back to the screen (it pauses and resumes). */
    protected void resume(Activity a) {
        controllers.get(a).pause().resume();
    }

    /** The user comes back to the screen after others covered it (it stops and starts again). */
    protected void comeBack(Activity a) {
        controllers.get(a).pause().stop().restart().resume();
    }

    /** The second scene icon the server offers, picked on the scene-image screen. */
    protected void pickIcon(Activity scene) {
        click(scene, R.id.img_scene_icon);
        SceneImageSettingActivity icons = next(SceneImageSettingActivity.class);
        RecyclerView grid = icons.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(1));
        click(icons, R.id.tv_toolbar_right);
        back(scene, icons);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    protected void back(Activity parent, Activity child) {
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(opened.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the row (the nearest clickable view) that shows the text, once it is shown. */
    protected static void clickText(Activity a, String text) {
        View[] v = new View[1];
        View root = a.getWindow().getDecorView();
        Screens.waitUntil(() -> (v[0] = Screens.withText(root, text)) != null || scrollLists(root));
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        click(v[0]);
    }

    /** Scrolls every list on the screen on by a page, as a user looking for a row would; never true. */
    private static boolean scrollLists(View root) {
        if (root instanceof RecyclerView) root.scrollBy(0, root.getHeight() / 2);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollLists(((ViewGroup) root).getChildAt(i));
        }
        return false;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Names the scene in its name dialog. */
    protected static void name(Activity scene, String name) {
        click(scene, R.id.tv_scene_name);
        ((EditText) dialog().findViewById(R.id.et_family_name)).setText(name);
        click(dialog().findViewById(R.id.tv_confirm));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Add task → the lamp → on. */
    protected void addLampOn(SelectSceneTypeActivity scene) {
        clickText(scene, scene.getString(R.string.add_task));
        SelectionTaskActivity tasks = next(SelectionTaskActivity.class);
        clickText(tasks, "Lamp");
        SwitchStateActivity state = next(SwitchStateActivity.class);
        click(state, R.id.item_on);
        back(tasks, state);
        back(scene, tasks);
    }
}
