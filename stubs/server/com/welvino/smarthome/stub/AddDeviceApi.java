/*
 * Part of the backend stand-in (BackendStub): adding devices. A device whose QR label is scanned is
 * bound to the family; the sleep-belt vendor's devices are bound by their id after their Wi-Fi set-up;
 * a virtual gateway told add_devices takes in the Zigbee devices in pairing mode as its sub-devices
 * (parentId = the gateway's deviceId) and publishes the add_devices notice. The scenes stored in a
 * gateway (scene type 3), listed and run from the gateway screen, are SceneApi's.
 */
package com.welvino.smarthome.stub;

import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** HomeDevice scanner and bindSleepaceDevice, the gateway's add_devices. */
public final class AddDeviceApi {

    private static final String APP = "/app/api";
    /** Per stand-in: the Zigbee devices in pairing mode. */
    private static final Map<BackendStub, List<Device>> PAIRING = Collections.synchronizedMap(new WeakHashMap<>());

    private AddDeviceApi() {
    }

    static void register(BackendStub s) {
        PAIRING.put(s, new ArrayList<>());

        // The serial printed on the device's QR label binds it to the family.
        s.route("POST", APP + "/HomeDevice/scanner", r -> {
            String sn = r.need("sn");
            Home h = member(s, r.user, r.getLong("homeId"));
            for (Device d : s.devices.values()) {
                if (!sn.equals(d.sn)) continue;
                if (d.homeId != 0) throw new ApiError(FAIL, "Device already bound");
                d.homeId = h.homeId;
                return s.ok(DeviceApi.view(d));
            }
            throw new ApiError(FAIL, "Unknown device serial number");
        });

        // A sleep-belt vendor device, bound by the id it advertises once it is on the Wi-Fi.
        s.route("POST", APP + "/HomeDevice/bindSleepaceDevice", r -> {
            Home h = member(s, r.user, r.getLong("homeId"));
            String id = r.need("deviceId");
            for (Device d : s.devices.values()) {
                if (id.equals(d.sn)) throw new ApiError(FAIL, "Device already bound");
            }
            Device d = s.addDevice(h, null, DeviceType.SLEEP_BELT.getEn(), id, "0");
            d.sn = id;
            return s.ok(null);
        });
    }

    /** The gateway takes in the devices in pairing mode; the family hears add_devices. */
    static Reply addDevices(BackendStub s, Device gateway) {
        List<Object> added = new ArrayList<>();
        for (Device d : PAIRING.get(s)) {
            d.homeId = gateway.homeId;
            d.parentId = gateway.deviceId;
            s.devices.put(d.homeDeviceId, d);
            added.add(DeviceApi.view(d));
        }
        PAIRING.get(s).clear();
        Map<String, Object> m = DeviceApi.notice(gateway, MessageType.ADD_DEVICES);
        m.put("addHomeDevices", added);
        s.publishToHome(gateway.homeId, m);
        return s.ok(null);
    }

    private static Home member(BackendStub s, BackendStub.User u, Long homeId) {
        Home h = homeId == null ? null : s.homes.get(homeId);
        if (h == null || !h.members.containsKey(u.userId)) throw new ApiError(FAIL, "No such family");
        return h;
    }

    /** Made but in no family: a device with its serial on its QR label (test control). */
    public static Device made(BackendStub s, String deviceType, String sn, String... endpoints) {
        synchronized (s) {
            Home none = new Home();
            Device d = s.addDevice(none, null, deviceType, deviceType, endpoints);
            d.sn = sn;
            return d;
        }
    }

    /** A Zigbee device in pairing mode: the next gateway told add_devices takes it in (test control). */
    public static Device pairing(BackendStub s, String deviceType, String nick, String... endpoints) {
        synchronized (s) {
            Device d = s.addDevice(new Home(), null, deviceType, nick, endpoints);
            s.devices.remove(d.homeDeviceId);
            PAIRING.get(s).add(d);
            return d;
        }
    }

    /** A scene stored in the gateway that sets the property of the target's endpoint (test control, held by SceneApi). */
    public static SceneListBean scene(BackendStub s, Device gateway, String name, Device target, String endpoint,
                                      String property, String value) {
        return s.scenes.addDeviceScene(gateway, name, target, endpoint, property, value);
    }
}
