package com.welvino.smarthome.activity.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.stub.BackendStub;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 16-18 from the family manager (opened as the Mine tab opens it): create, edit, delete, members. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest extends BackendTest {
    static final String PHONE = "13800138000";
    private final List<Integer> events = new ArrayList<>();
    private BackendStub.User user;
    private BackendStub.Home home;

    @Before
    public void logInWithAFamily() {
        user = backend.addUser(PHONE, "secret1");
        home = backend.addHome(user, "Home");
        logIn(PHONE, "secret1");
        nextStarted();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ResultHolder holder) {
        events.add(holder.getCode());
    }

    /** Waits until the list shows a row with the text and returns the row. */
    static View row(Activity a, int listId, String text) {
        RecyclerView list = a.findViewById(listId);
        View[] got = new View[1];
        Screens.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                Screens.visibleTexts(list.getChildAt(i), texts);
                if (texts.contains(text)) got[0] = list.getChildAt(i);
            }
            return got[0] != null;
        });
        return got[0];
    }

    static <T extends Activity> T openFromMine(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        return open(cls, new Intent(app, cls));
    }

    @Test
    public void createAFamilyInAPickedPlace() {
        FamilyManagerActivity manager = openFromMine(FamilyManagerActivity.class);
        row(manager, R.id.recycler_view, "Home");
        click(manager, R.id.btn_bottom);
        CreateFamilyActivity create = open(CreateFamilyActivity.class, nextStarted());
        type(create, R.id.et_family_name, "Beach house");

        click(create, R.id.item_family_addr);
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        SelectLocationActivity select = open(SelectLocationActivity.class, pick.intent);
        click(row(select, R.id.recycler_view, "广东省"));
        click(row(select, R.id.recycler_view, "深圳市"));
        click(row(select, R.id.recycler_view, "南山区"));
        assertTrue(select.isFinishing());
        shadowOf(create).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("深圳市南山区", ((ItemView) create.findViewById(R.id.item_family_addr)).getRightTitle());

        assertEquals(create.getString(R.string.add_success), clickForToast(create, R.id.tv_toolbar_right));
        assertTrue(create.isFinishing());
        assertTrue(events.contains(10001));
        BackendStub.Home created = backend.home("Beach house");
        assertEquals("广东省", created.provinceCode);
        assertEquals("440300", created.adCode);
        row(manager, R.id.recycler_view, "Beach house");
    }
}
