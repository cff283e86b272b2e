/*
 * Drives the infrared hub screens end to end under Robolectric against a backend stub. Each test
 * adds a G2 or G6 hub to a logged-in user's home, opens the hub's remote list the way the device
 * list does, and clicks through the screens the app starts. The helpers chain together: next waits
 * for the started intent, checks its target class and opens that screen; row waits for a list
 * position to be bound; dialog finds the shown dialog that holds a given view. Outcomes are read
 * back either from hub endpoint properties such as code_group_control, send and code_group_match,
 * which the app's commands write, or from the device detail the service returns. Tests clear a hub
 * property before each click, so the following wait sees only the command that click sent.
 */
package com.welvino.smarthome.activity.device.detail.infrared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c.a.b.a.Brand;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.c.a.b.a.RemoteControlCommand;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.infrared.sdk.remote.RemoteCodeRepository;
import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.detail.infrared.g2.AirConditionActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.CustomizeDeviceActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.InfraredBrandActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.InfraredMatchActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.MatchSuccessActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.SelectInfraredActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvBoxActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvRemoteActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.AirConditionG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.InfraredBrandForG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.SelectInfraredG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvBoxG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvRemoteG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvRemoteMatchG6Activity;
import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.ControlDevice;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.RemoteControl;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.stub.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An IR hub's remotes, adding G2 and G6 remotes, learning keys; opened as the device list opens the hub. */
@RunWith(RobolectricTestRunner.class)
public class InfraredJobsTest extends BackendTest {
    private static final String PHONE = "13800138009";
    /**
     * Both are set per test: home by logInWithHub and hub by addHub, so every helper that reads
     * hub needs addHub to have run first.
     */
    private BackendStub.Home home;
    private BackendStub.Device hub;

    @Before
    public void logInWithHub() {
        BackendStub.User user = backend.addUser(PHONE, "secret1");
        home = backend.addHome(user, "Home");
        // Stored before login and before any screen opens, so whatever reads test_infrared later
        // sees the stub's URL.
        SPUtils.getInstance().put("test_infrared", backend.getBaseUrl());
        logIn(PHONE, "secret1");
        // Consumes the screen that login starts, so the first next call in a test sees only
        // intents the test itself triggers.
        nextStarted();
        MqttManager.getInstance().connect(RuntimeEnvironment.getApplication());
        // Blocks until the stub records a notice subscriber for this user, so every test starts
        // with the MQTT connection already subscribed.
        Screens.waitUntil(() -> backend.hasNoticeSubscriber(user));
    }

    /** Adds an online hub of the type ("INFRARED_CONTROL" G2, "INFRARED_CONTROL_V2" G6) that reports its version. */
    private void addHub(String type) {
        hub = backend.addDevice(home, null, type, "IR hub", "1");
        // The G2 add test asserts that the saved remote carries version 1.0, the value reported
        // here.
        hub.endpoints.get(0).properties.put("version", "1.0");
    }

    /** The hub as the device list hands it on. */
    private DeviceVO listed() {
        // Fetches the hub from the service on each call, so callers such as remoteName see the
        // latest remotes, names and learned keys; blockingFirst waits for the response.
        return App.getApiService().findDeviceDetail(hub.homeDeviceId).blockingFirst().getData();
    }

    /** The hub's remote screen, started as the device list starts it. */
    private InfraredControlActivity openHub() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen receives the DeviceVO fetched at this moment under device_vo, so remotes
        // saved before this call are the ones it starts with.
        return open(InfraredControlActivity.class, new Intent(app, InfraredControlActivity.class).putExtra("device_vo", listed()));
    }

    /** Saves a G2 remote on the hub through the app's service. */
    private void saveRemote(String type, String name) {
        // Uses brand none, the hub's own ids and version 1.0. In these tests rows follow save
        // order, and the types open these screens: 01 the air conditioner, 03 the box, 05 the
        // customized device and 02 the TV.
        App.getApiService().saveControlDeviceEntry(type, name, "none", String.valueOf(hub.homeDeviceId),
                String.valueOf(hub.deviceId), "1.0").blockingFirst();
    }

    /** Waits for the activity the screen starts, checks its class and opens it with that intent. */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextStarted();
        // Fails with a class-name mismatch if the screen started something else, instead of
        // opening the wrong activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The row view at the position once the list shows it. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Rows bind only after the list data arrives, so the holder is looked up again once the
        // wait sees it non-null.
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        // Collects the texts of the whole window, so tests can wait for names that load after the
        // screen opens.
        Screens.visibleTexts(a.getWindow().getDecorView(), out);
        return out;
    }

    /** The dialog on screen that holds the view. */
    private static Dialog dialog(int viewId) {
        // A one-slot array, because the lambda can only write into an effectively final variable;
        // if several showing dialogs hold the view, the last one in the list wins.
        Dialog[] found = new Dialog[1];
        Screens.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // getShownDialogs also keeps dialogs that have since been dismissed, hence the
                // isShowing check.
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private String hubProperty(String name) {
        // The first endpoint is where the stub records the commands the app sends to the hub.
        return hub.endpoints.get(0).properties.get(name);
    }

    private String remoteName(int index) {
        // The index follows save order, the same as the rows on the hub screen.
        return listed().controlDeviceList.get(index).controlDeviceName;
    }

    @Test
    public void remotesListedRenamedOpenedSentAndRemoved() {
        addHub("INFRARED_CONTROL");
        saveRemote("01", "Air");
        saveRemote("03", "Box");
        saveRemote("05", "Fan");
        saveRemote("02", "Living TV");
        InfraredControlActivity screen = openHub();
        // Waits for the last saved remote's name, so the list holds all four rows before any row
        // is clicked.
        Screens.waitUntil(() -> texts(screen).contains("Living TV"));
        List<Class<? extends Activity>> screens = Arrays.asList(AirConditionActivity.class, TvBoxActivity.class, CustomizeDeviceActivity.class);
        // Rows 0 to 2 are Air (01), Box (03) and Fan (05); each opens its type's screen, which is
        // finished at once so the next row is clicked from the list again.
        for (int i = 0; i < screens.size(); i++) {
            click(row(screen, R.id.recycle, i).findViewById(R.id.itemRl));
            next(screens.get(i)).finish();
        }
        // Row 3 is the TV remote saved last; its pencil opens the rename dialog.
        click(row(screen, R.id.recycle, 3).findViewById(R.id.iv_name_edit));
        Dialog rename = dialog(R.id.et_family_name);
        ((EditText) rename.findViewById(R.id.et_family_name)).setText("Bedroom TV");
        click(rename.findViewById(R.id.tv_confirm));
        Screens.waitUntil(() -> texts(screen).contains("Bedroom TV"));
        // Checks that the service stored the new name, not just that the screen shows it.
        assertEquals("Bedroom TV", remoteName(3));

        click(row(screen, R.id.recycle, 3).findViewById(R.id.itemRl));
        TvRemoteActivity tv = next(TvRemoteActivity.class);
        // The first key on the TV page must reach the hub's code_group_control with keycode 0100.
        click(tv, R.id.rl_switch_page1_button);
        Screens.waitUntil(() -> hubProperty("code_group_control") != null);
        assertTrue(hubProperty("code_group_control"), hubProperty("code_group_control").contains("\"keycode\":\"0100\""));
        // the blue key sends its own code 35, after red 32, green 33 and yellow 34
        hub.endpoints.get(0).properties.remove("code_group_control");
        click(tv, R.id.rl_blue_button);
        Screens.waitUntil(() -> hubProperty("code_group_control") != null);
        // 35 in hex is 23, written with a 00 byte after it, which gives keycode 2300.
        assertTrue(hubProperty("code_group_control"), hubProperty("code_group_control").contains("\"keycode\":\"2300\""));

        // The toolbar action offers delete; confirming it deletes the remote, and the TV screen
        // finishes itself.
        click(tv, R.id.tv_toolbar_right);
        click(dialog(R.id.btn_delete).findViewById(R.id.btn_delete));
        Screens.waitUntil(tv::isFinishing);
        // Three of the four saved remotes remain.
        assertEquals(3, listed().controlDeviceList.size());
    }

    @Test
    public void addG2RemoteThroughBrandFileAndHubMatch() {
        addHub("INFRARED_CONTROL");
        // On a hub without remotes, row 0 is the one that holds tv_add_remote.
        click(row(openHub(), R.id.recycle, 0).findViewById(R.id.tv_add_remote));
        click(next(SelectInfraredActivity.class), R.id.item_tv);
        InfraredBrandActivity brands = next(InfraredBrandActivity.class);
        // Waits for the brand list to load, then picks its first row.
        Screens.waitUntil(() -> texts(brands).contains("Sony"));
        click(row(brands, R.id.recycle, 0));
        InfraredMatchActivity match = next(InfraredMatchActivity.class);
        TextView matchButton = match.findViewById(R.id.tv_match);
        // Match can be clicked only once the screen enables the button.
        Screens.waitUntil(matchButton::isEnabled);
        click(matchButton);
        MatchSuccessActivity success = next(MatchSuccessActivity.class);
        // The success screen proposes the TV type's name as the default remote name.
        assertEquals(success.getString(R.string.tv), ((EditText) success.findViewById(R.id.edit)).getText().toString());
        click(success, R.id.btn_bottom);
        next(TvRemoteActivity.class);
        // The saved remote is type 02, the same type the TV rows use elsewhere, with its brand key
        // in lowercase and the hub's version 1.0.
        DeviceVO.ControlDeviceBean saved = listed().controlDeviceList.get(0);
        assertEquals("02", saved.controlDeviceType);
        assertEquals("sony", saved.controlDeviceBrand);
        assertEquals("1.0", saved.version);
    }

    /** Waits until the remote's screen holds its code set (the field it keeps it in) and returns it. */
    private static String codeSet(Activity remote, String field) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the field has to be declared
        // there and not in a superclass; NoSuchFieldException goes up as the test's exception.
        Field codes = remote.getClass().getDeclaredField(field);
        codes.setAccessible(true);
        Screens.waitUntil(() -> {
            try {
                return codes.get(remote) != null;
            } catch (IllegalAccessException e) {
                // Wrapped unchecked, because the lambda passed to waitUntil cannot throw checked
                // exceptions.
                throw new AssertionError(e);
            }
        });
        return (String) codes.get(remote);
    }

    @Test
    public void g2AirConditionerSendsItsBrandsCodeSetKeys() throws Exception {
        addHub("INFRARED_CONTROL");
        saveRemote("02", "Living TV");
        // Saved with a real brand instead of none, so the screen loads that brand's code set. This
        // remote is row 1 because it was saved second.
        App.getApiService().saveControlDeviceEntry("01", "Air", "gree", String.valueOf(hub.homeDeviceId),
                String.valueOf(hub.deviceId), "1.0").blockingFirst();
        click(row(openHub(), R.id.recycle, 1).findViewById(R.id.itemRl));
        AirConditionActivity air = next(AirConditionActivity.class);
        // The code set is a JSON object keyed by command name, and each entry holds a src code.
        JsonObject keys = new JsonParser().parse(codeSet(air, "remoteCommand")).getAsJsonObject();
        // the screen starts at 26 degrees shown; its mode key carries the 16 it starts with
        Object[][] taps = {{R.id.rl_switch, "on"}, {R.id.rl_switch, "off"}, {R.id.rl_mode, "r16"},
                {R.id.rl_add, "r27"}, {R.id.rl_less, "r26"}};
        // Each tap clears the property first and then expects the src of the key named in the
        // table; for example, rl_add from the shown 26 sends r27's src, and rl_less brings it back
        // to r26.
        for (Object[] tap : taps) {
            hub.endpoints.get(0).properties.remove("code_group_control");
            click(air, (Integer) tap[0]);
            Screens.waitUntil(() -> hubProperty("code_group_control") != null);
            String code = keys.getAsJsonObject((String) tap[1]).get("src").getAsString();
            assertTrue(hubProperty("code_group_control").contains("\"content\":\"" + code + "\""));
        }
    }

    @Test
    public void addG6RemoteFromTheCodeLibraryAndSendItsKeys() {
        // INFRARED_CONTROL_V2 routes the add flow through the G6 screens.
        addHub("INFRARED_CONTROL_V2");
        click(row(openHub(), R.id.recycle, 0).findViewById(R.id.tv_add_remote));
        click(next(SelectInfraredG6Activity.class), R.id.item_tv);
        InfraredBrandForG6Activity brands = next(InfraredBrandForG6Activity.class);
        Screens.waitUntil(() -> texts(brands).contains("Sony"));
        click(row(brands, R.id.recycle_ifraded_band_for_g6, 0));
        TvRemoteMatchG6Activity match = next(TvRemoteMatchG6Activity.class);
        // The hint text formatted with 1 and 2 marks the first of two candidate remotes for the
        // brand.
        Screens.waitUntil(() -> texts(match).contains(match.getString(R.string.infran_g6_match_bottom_content, 1, 2)));
        // the second candidate answers: its vol+ code goes to the hub
        click(match, R.id.tv_bottom_next);
        click(match, R.id.rl_voice_add_button);
        // The expected vol+ code comes from the code library's command set for remote id 2-101-2,
        // read through the same repository the test adds brands to.
        String volUp = new RemoteCodeRepository("test").getRemoteDetail("2-101-2", 1).getRcCommand();
        Screens.waitUntil(() -> hubProperty("send") != null);
        // The greedy .* before content takes the last content field in the payload; for example,
        // ...\"content\":\"X1\"} yields X1.
        String code = hubProperty("send").replaceAll(".*\"content\":\"([^\"]*)\".*", "$1");
        // The candidate's command set must hold a vol+ entry whose src is exactly the code that
        // was sent.
        assertTrue(volUp.contains("\"vol+\":{\"src\":\"" + code + "\"}"));
        // Confirming the match asks for a name; confirming that name saves the remote and opens
        // the G6 TV screen.
        click(match, R.id.tv_bottom_ensure);
        Dialog name = dialog(R.id.et_family_name);
        ((EditText) name.findViewById(R.id.et_family_name)).setText("Sony TV");
        click(name.findViewById(R.id.tv_confirm));
        TvRemoteG6Activity tv = next(TvRemoteG6Activity.class);
        // The name dialog is the latest dialog; once it closes, the saved remote is read back.
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        DeviceVO.ControlDeviceBean saved = listed().controlDeviceList.get(0);
        assertEquals("Sony TV", saved.controlDeviceName);
        // The stored command set must equal the library's, because the saved remote's screen sends
        // from it.
        assertEquals(volUp, saved.remoteControl.getRc_command());

        // Pressing vol+ on the saved remote must send the same code the match screen sent.
        hub.endpoints.get(0).properties.remove("send");
        click(tv, R.id.rl_voice_add_button);
        Screens.waitUntil(() -> hubProperty("send") != null);
        assertTrue(hubProperty("send").contains("\"content\":\"" + code + "\""));
    }

    /** Saves the code library's remote on the G6 hub as the match screens do. */
    private void saveG6Remote(int tid, String rid) {
        // Takes the command set for rid from the object App.getImageLoader returns for hub.sn; the
        // remote's type and name come from that detail.
        RemoteControlCommand detail = App.getImageLoader(hub.sn).getRemoteDetail(rid, 1);
        ControlDevice remote = new ControlDevice();
        remote.setControlDeviceType(detail.gettId());
        remote.setControlDeviceName(detail.getName());
        remote.setHomeDeviceId(String.valueOf(hub.homeDeviceId));
        remote.setDeviceId(String.valueOf(hub.deviceId));
        remote.tid = tid;
        remote.rid = rid;
        // G6 here, unlike the 1.0 that saveRemote sends.
        remote.version = "G6";
        remote.setRemoteControl(new RemoteControl(detail));
        App.getApiService().saveControlDeviceWithCode(remote).blockingFirst();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachG6RemoteOpensTheScreenOfItsTypeAndSendsItsPowerCode() throws Exception {
        addHub("INFRARED_CONTROL_V2");
        saveG6Remote(7, "7-701-1");
        saveG6Remote(2, "2-102-1");
        saveG6Remote(1, "1-11-1");
        InfraredControlActivity screen = openHub();
        // Each case lists the screen class, the private field holding its code set, the key to
        // click and the code-set key whose src must reach the hub. Rows follow save order, so the
        // three saved remotes open these screens in turn.
        Object[][] cases = {{AirConditionG6Activity.class, "rcCommand", R.id.rl_switch, "on"},
                {TvRemoteG6Activity.class, "rcCommand", R.id.rl_switch_page1_button, "power"},
                {TvBoxG6Activity.class, "remoteCommand", R.id.rl_switch_page1_button, "power"}};
        for (int i = 0; i < cases.length; i++) {
            click(row(screen, R.id.recycle, i).findViewById(R.id.itemRl));
            // The cast from Object is unchecked, hence the annotation on the method.
            Activity remote = next((Class<? extends Activity>) cases[i][0]);
            String codeSet = codeSet(remote, (String) cases[i][1]);
            // Cleared only after the code set has loaded, so the wait that follows sees just the
            // power or on key's send.
            hub.endpoints.get(0).properties.remove("send");
            click(remote, (Integer) cases[i][2]);
            Screens.waitUntil(() -> hubProperty("send") != null);
            String code = new JsonParser().parse(codeSet).getAsJsonObject()
                    .getAsJsonObject((String) cases[i][3]).get("src").getAsString();
            assertTrue(hubProperty("send").contains("\"content\":\"" + code + "\""));
        }
    }

    @Test
    public void learnSendAndDeleteAKey() {
        addHub("INFRARED_CONTROL");
        saveRemote("05", "Fan");
        // The only remote, Fan (05), opens the customized device screen.
        click(row(openHub(), R.id.recycle, 0).findViewById(R.id.itemRl));
        CustomizeDeviceActivity custom = next(CustomizeDeviceActivity.class);
        click(custom, R.id.tv_toolbar_right);
        // The toolbar action, then the study button, turn row 0 into a slot with an add button.
        click(dialog(R.id.btn_study).findViewById(R.id.btn_study));
        click(row(custom, R.id.recycle, 0).findViewById(R.id.item_study_add));
        // the hub learns the key and acknowledges: the screen asks for its name
        Dialog name = dialog(R.id.et_family_name);
        ((EditText) name.findViewById(R.id.et_family_name)).setText("Speed");
        click(name.findViewById(R.id.tv_confirm));
        // Waits until the service lists the learned key, since the save finishes after the dialog
        // closes.
        Screens.waitUntil(() -> !listed().controlDeviceList.get(0).studyKeys.isEmpty());
        DeviceVO.ControlDeviceBean.StudyKeyBean key = listed().controlDeviceList.get(0).studyKeys.get(0);
        assertEquals("Speed", key.studyKeyName);
        // The code 44 is 0x2c in hex; the key later goes to the hub as keycode 2c00, the same form
        // as the blue key's 35 becoming 2300.
        assertEquals("44", key.studyKeyCode);

        click(custom, R.id.tv_toolbar_right);
        // With the learned key in row 0, clicking its row sends it to the hub.
        click(row(custom, R.id.recycle, 0).findViewById(R.id.item_rl));
        Screens.waitUntil(() -> hubProperty("code_group_control") != null);
        assertTrue(hubProperty("code_group_control").contains("\"keycode\":\"2c00\""));

        click(custom, R.id.tv_toolbar_right);
        click(dialog(R.id.btn_study).findViewById(R.id.btn_study));
        // Study mode again shows a remove button on the key; confirming the removal empties the
        // service's key list.
        click(row(custom, R.id.recycle, 0).findViewById(R.id.item_study_less));
        click(dialog(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        Screens.waitUntil(() -> listed().controlDeviceList.get(0).studyKeys.isEmpty());
    }

    @Test
    public void matchWithoutAckEndsAfterTheCountdown() {
        addHub("INFRARED_CONTROL");
        click(row(openHub(), R.id.recycle, 0).findViewById(R.id.tv_add_remote));
        click(next(SelectInfraredActivity.class), R.id.item_air_condition);
        InfraredBrandActivity brands = next(InfraredBrandActivity.class);
        click(row(brands, R.id.recycle, 0));
        InfraredMatchActivity match = next(InfraredMatchActivity.class);
        TextView matchButton = match.findViewById(R.id.tv_match);
        Screens.waitUntil(matchButton::isEnabled);
        // The stub hub stays silent, so the match command gets no acknowledgement.
        hub.silent = true;
        click(matchButton);
        // Waits until the match command has reached the hub and the button has been disabled for
        // the countdown.
        Screens.waitUntil(() -> hubProperty("code_group_match") != null && !matchButton.isEnabled());
        // Advances the main looper by 31 seconds of fake time, so the countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(matchButton.isEnabled());
        assertEquals(match.getString(R.string.match), matchButton.getText().toString());
        // No success screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyRemoteNamesAreRefused() {
        addHub("INFRARED_CONTROL");
        click(row(openHub(), R.id.recycle, 0).findViewById(R.id.tv_add_remote));
        // The customized device type goes straight to the success screen to be named.
        click(next(SelectInfraredActivity.class), R.id.item_customize_device);
        MatchSuccessActivity success = next(MatchSuccessActivity.class);
        Screens.waitUntil(() -> success.findViewById(R.id.btn_bottom).isEnabled());
        // A name of spaces only counts as empty: the toast asks for a name, and nothing is saved.
        type(success, R.id.edit, "  ");
        assertEquals(success.getString(R.string.ple_edit_device_name), clickForToast(success, R.id.btn_bottom));
        assertTrue(listed().controlDeviceList.isEmpty());

        saveRemote("05", "Fan");
        // Opened again, so the list now shows the Fan saved through the service.
        InfraredControlActivity screen = openHub();
        click(row(screen, R.id.recycle, 0).findViewById(R.id.iv_name_edit));
        Dialog rename = dialog(R.id.et_family_name);
        ((EditText) rename.findViewById(R.id.et_family_name)).setText("");
        // The rename dialog refuses an empty name with its own toast, and the service keeps the
        // old name.
        assertEquals("Name must not be empty", toastAfter(() -> click(rename.findViewById(R.id.tv_confirm))));
        assertEquals("Fan", remoteName(0));
    }

    @Test
    public void brandTheCodeLibraryDoesNotKnowShowsAnError() {
        // Registers the brand before the hub screen opens, so the G6 brand list shows it; the test
        // expects the match for it to fail.
        RemoteCodeRepository.addBrand(2, 199, "Unheard");
        addHub("INFRARED_CONTROL_V2");
        click(row(openHub(), R.id.recycle, 0).findViewById(R.id.tv_add_remote));
        click(next(SelectInfraredG6Activity.class), R.id.item_tv);
        InfraredBrandForG6Activity brands = next(InfraredBrandForG6Activity.class);
        Screens.waitUntil(() -> texts(brands).contains("Unheard"));
        // The row is found by scanning the adapter's data by name. The wait above has already seen
        // Unheard shown, so the scan stops before it could run past the end.
        List<?> shown = ((BaseQuickAdapter<?, ?>) ((RecyclerView) brands.findViewById(R.id.recycle_ifraded_band_for_g6)).getAdapter()).getData();
        int position = 0;
        while (!((Brand) shown.get(position)).getName().equals("Unheard")) position++;
        click(row(brands, R.id.recycle_ifraded_band_for_g6, position));
        TvRemoteMatchG6Activity[] match = new TvRemoteMatchG6Activity[1];
        // The error toast shows while the match screen opens, so it is captured around next; the
        // one-slot array holds the screen the lambda assigns.
        String toast = toastAfter(() -> match[0] = next(TvRemoteMatchG6Activity.class));
        assertEquals(brands.getString(R.string.abnormal_parameter), toast);
        // with no match to confirm, confirming shows the error again
        assertEquals(brands.getString(R.string.abnormal_parameter), clickForToast(match[0], R.id.tv_bottom_ensure));
    }
}
