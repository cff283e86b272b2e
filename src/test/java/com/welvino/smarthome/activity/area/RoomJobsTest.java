/*
 * Checks the room screens against the BackendStub after logging in as a user whose home has
 * Kitchen and Bedroom. Each test opens AreaManagerActivity, or AddAreaActivity through a row tap,
 * and acts through clicks, dialogs and toasts. It then asserts on the stub's own home.rooms list
 * and on device roomId fields, so it checks what reached the backend rather than what the screens
 * show. Screens the app starts are opened by hand from nextStarted, which takes the next started
 * intent in order.
 */
package com.welvino.smarthome.activity.area;

import static com.welvino.smarthome.activity.family.FamilyJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.welvino.smarthome.BackendTest;
import com.welvino.smarthome.R;
import com.welvino.smarthome.Screens;
import com.welvino.smarthome.activity.device.detail.newversion.DeviceMoreActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.CommonFragmentActivity;
import com.welvino.smarthome.stub.BackendStub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** As the Mine tab opens them: rooms, a room and its devices. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends BackendTest {
    /**
     * The seeded home; its rooms list holds the backend's rooms in their stored order.
     */
    private BackendStub.Home home;

    @Before
    public void logInWithAFamilyOfTwoRooms() {
        BackendStub.User user = backend.addUser("13800138000", "secret1");
        home = backend.addHome(user, "Home");
        backend.addRoom(home, "Kitchen");
        backend.addRoom(home, "Bedroom");
        logIn("13800138000", "secret1");
        // Takes the intent started after login off the queue, so later nextStarted calls return
        // screens started by the tests.
        nextStarted();
    }

    private AreaManagerActivity openRooms() {
        Bundle bundle = new Bundle();
        // The family that App holds after login is passed in under family_data.
        bundle.putSerializable("family_data", App.getInstance().getFamily());
        return open(AreaManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AreaManagerActivity.class).putExtras(bundle));
    }

    private List<String> roomNames() {
        List<String> names = new ArrayList<>();
        // The order is that of the stub's list, so a completed sort shows up here.
        for (BackendStub.Room r : home.rooms) names.add(r.roomName);
        return names;
    }

    /** Drags the row by touch down onto the place of the other row. */
    private static void drag(RecyclerView list, View from, View to) {
        long t = SystemClock.uptimeMillis();
        float x = from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        // The DOWN lands at the row's centre in list coordinates, since getTop is relative to the
        // list, and is sent before the long click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        from.performLongClick();
        // Ten MOVEs, 20 ms apart, carry the row to a point 30% of the target's height above the
        // target's bottom, which is past its centre. For example, a 100 px target with its bottom
        // at 300 ends at y 270.
        float end = to.getBottom() - to.getHeight() * 0.3f;
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, end, 0));
        // One second of looper time after the UP lets settling animations and posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void addARoomThenSortTheRoomsByDragging() {
        AreaManagerActivity rooms = openRooms();
        row(rooms, R.id.recycler_view, "Bedroom");
        click(rooms, R.id.btn_bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_family_name)).setText("Study");
        // Confirming the dialog with Study adds it at the end of the stub's list.
        click(dialog.findViewById(R.id.tv_confirm));
        row(rooms, R.id.recycler_view, "Study");
        assertEquals(List.of("Kitchen", "Bedroom", "Study"), roomNames());

        // The toolbar's right button is tapped once before dragging and again after, when the save
        // is expected to toast modify_success.
        click(rooms, R.id.tv_toolbar_right);
        RecyclerView list = rooms.findViewById(R.id.recycler_view);
        drag(list, row(rooms, R.id.recycler_view, "Kitchen"), row(rooms, R.id.recycler_view, "Study"));
        assertEquals(rooms.getString(R.string.modify_success), clickForToast(rooms, R.id.tv_toolbar_right));
        // Kitchen, dragged onto Study's place, ends up last.
        assertEquals(List.of("Bedroom", "Study", "Kitchen"), roomNames());
    }

    @Test
    public void roomsPickedForADeviceStayWithoutTheAddButtonAfterSorting() {
        // The lamp starts in no room.
        BackendStub.Device lamp = backend.addDevice(home, null, "SMART_PLUG", "Lamp", "10");
        // Device details fetched synchronously from the API are passed in as device_vo.
        DeviceMoreActivity more = open(DeviceMoreActivity.class, new Intent().putExtra("device_vo",
                App.getApiService().findDeviceDetail(lamp.homeDeviceId).blockingFirst().getData()));
        click(more, R.id.item_device_area);
        // Tapping the device's room item starts the room list, which is opened from that intent.
        AreaManagerActivity rooms = open(AreaManagerActivity.class, nextStarted());
        row(rooms, R.id.recycler_view, "Bedroom");
        click(rooms, R.id.tv_toolbar_right);
        assertEquals(rooms.getString(R.string.modify_success), clickForToast(rooms, R.id.tv_toolbar_right));
        // When the room list is opened for a device, its bottom add bar stays hidden after a save.
        assertEquals(View.GONE, rooms.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void anEmptyRoomNameIsNotSentAndTheDialogStays() {
        AreaManagerActivity rooms = openRooms();
        click(rooms, R.id.btn_bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name gets the create_family_hint toast, the dialog stays open and no room is
        // added.
        assertEquals(rooms.getString(R.string.create_family_hint), toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm))));
        assertTrue(dialog.isShowing());
        assertEquals(List.of("Kitchen", "Bedroom"), roomNames());
    }

    /** Opens the room's screen from its row in the room list, as the app does. */
    private AddAreaActivity openRoom(String roomName) {
        AreaManagerActivity rooms = openRooms();
        click(row(rooms, R.id.recycler_view, roomName));
        return open(AddAreaActivity.class, nextStarted());
    }

    @Test
    public void takeADeviceOutOfARoomAddAnotherAndRenameTheRoom() {
        // home.rooms.get(0) is Kitchen, the first room added.
        BackendStub.Room kitchen = home.rooms.get(0);
        BackendStub.Device lamp = backend.addDevice(home, kitchen, "SMART_PLUG", "Lamp", "10");
        BackendStub.Device fan = backend.addDevice(home, null, "SMART_PLUG", "Fan", "10");
        // Heater sits in Bedroom and Fan in no room, so the add screen below can be checked
        // against devices from both places.
        backend.addDevice(home, home.rooms.get(1), "SMART_PLUG", "Heater", "10");
        AddAreaActivity room = openRoom("Kitchen");
        click(row(room, R.id.rcl_devices, "Lamp").findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.delete_success), toastAfter(() -> click(dialog.findViewById(R.id.tv_confirm))));
        // 0 is the roomId of a device that is in no room.
        assertEquals(0, lamp.roomId);
        Screens.waitUntil(() -> ((RecyclerView) room.findViewById(R.id.rcl_devices)).getChildCount() == 0);

        click(room, R.id.tv_add_device);
        CommonFragmentActivity add = open(CommonFragmentActivity.class, nextStarted());
        // Rows for Lamp, now without a room, and for Heater from Bedroom are looked up on the add
        // screen before Fan is picked.
        row(add, R.id.recycler_view, "Lamp");
        row(add, R.id.recycler_view, "Heater");
        click(row(add, R.id.recycler_view, "Fan").findViewById(R.id.ll_device));
        // The wait ends once Fan's roomId is Kitchen's and the add list is down to two rows.
        Screens.waitUntil(() -> fan.roomId == kitchen.homeRoomId
                && ((RecyclerView) add.findViewById(R.id.recycler_view)).getChildCount() == 2);

        type(room, R.id.et_area_name, "Galley");
        // Saving a new name toasts modify_success and closes the room screen.
        assertEquals(room.getString(R.string.modify_success), clickForToast(room, R.id.tv_toolbar_right));
        assertTrue(room.isFinishing());
        assertEquals(List.of("Galley", "Bedroom"), roomNames());
    }

    @Test
    public void deleteARoomLeavesItsDevicesInNoRoom() {
        BackendStub.Device heater = backend.addDevice(home, home.rooms.get(1), "SMART_PLUG", "Heater", "10");
        AddAreaActivity room = openRoom("Bedroom");
        row(room, R.id.rcl_devices, "Heater");
        // The room screen's bottom button deletes the room.
        assertEquals(room.getString(R.string.delete_success), clickForToast(room, R.id.btn_bottom));
        assertTrue(room.isFinishing());
        assertEquals(List.of("Kitchen"), roomNames());
        // Heater is left in no room.
        assertEquals(0, heater.roomId);
    }

    @Test
    public void anEmptyNameDoesNotRenameTheRoom() {
        AddAreaActivity room = openRoom("Kitchen");
        // A whitespace-only name counts as empty: the add_room_hint toast shows and the room keeps
        // its name.
        type(room, R.id.et_area_name, "  ");
        assertEquals(room.getString(R.string.add_room_hint), clickForToast(room, R.id.tv_toolbar_right));
        assertEquals(List.of("Kitchen", "Bedroom"), roomNames());
    }
}
