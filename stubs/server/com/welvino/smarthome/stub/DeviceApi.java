/*
 * Part of the backend stand-in (BackendStub): the virtual devices of SmartHomeService's HomeDevice
 * calls (list, detail, control, rename/room, unbind, firmware upgrade). A command changes the named
 * property of the endpoint; the stand-in answers, then a moment later publishes the app's ChangeDevices
 * notice on MQTT /notice/{userId} to every member of the device's family, as the real backend does when
 * the device acknowledges.
 */
package com.welvino.smarthome.stub;

import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Endpoint;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** HomeDevice routes; see SmartHomeService for the paths and parameter names. */
final class DeviceApi {

    private static final String DEVICE = "/app/api/HomeDevice";

    /** Watched by scene conditions though not in DeviceType's sensor group (SelectionConditionActivity). */
    private static final List<String> SCENE_CONDITIONS = java.util.Arrays.asList("MOTION_SENSOR_V2",
            "TEMPERATURE_AND_HUMIDITY_SENSOR", "PM25", "LIGHT_SENSOR", "AIR_SENSOR", "AIR_SENSOR_V2", "DOOR_LOCK");

    private DeviceApi() {
    }

    static void register(BackendStub s) {
        // status "1" online, "0" offline; deviceType a model/DeviceType value, or a group: "-1"
        // switchable devices, "-2" what a scene's conditions watch (sensors, meters, locks), "-3" what a scene's
        // tasks drive (switchable devices, appliances, siren, fresh-air panel), "-5" gateways.
        s.route("GET", DEVICE + "/find/{curPage}/{pageSize}", r -> {
            Long parentId = r.getLong("parentId"), homeId = r.getLong("homeId"), roomId = r.getLong("roomId");
            Long ignoreRoomId = r.getLong("ignoreRoomId");
            String status = r.get("status"), type = r.get("deviceType");
            List<Object> list = new ArrayList<>();
            for (Device d : s.devices.values()) {
                Home h = s.homes.get(d.homeId);
                if (h == null || !h.members.containsKey(r.user.userId)) continue;
                if (homeId != null && homeId > 0 && d.homeId != homeId) continue;
                if (roomId != null && roomId > 0 && d.roomId != roomId) continue;
                if (ignoreRoomId != null && d.roomId == ignoreRoomId) continue;
                if (parentId != null && !parentId.equals(d.parentId)) continue;
                if (status != null && !status.isEmpty() && !status.equals(isOnline(d) ? "1" : "0")) continue;
                if (type != null && !type.isEmpty() && !ofType(d, type)) continue;
                list.add(view(d));
            }
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        s.route("GET", DEVICE + "/find/detail/{homeDeviceId}", r -> s.ok(view(device(s, r.user, r.getLong("homeDeviceId")))));

        s.route("POST", DEVICE + "/control", r -> {
            Device d = device(s, r.user, r.getLong("homeDeviceId"));
            if (!isOnline(d)) throw new ApiError(FAIL, "Device offline");
            if ("add_devices".equals(r.get("property"))) return AddDeviceApi.addDevices(s, d);
            String property = r.need("property"), value = r.get("value"), name = r.get("endpoint");
            if (s.sensors.control(d, name, property, value)) return s.ok(null);
            if (InfraredApi.control(s, d, name, property, value)) return s.ok(null);
            // No endpoint: every endpoint; no value: a query, the device reports what it holds; a JSON
            // object value (rgb_color {red, green, blue}) also sets each property of the endpoint it names.
            for (Endpoint e : name == null || name.isEmpty() ? d.endpoints : List.of(endpoint(d, name))) {
                if (value == null || value.isEmpty()) continue;
                e.properties.put(property, value);
                if (!value.startsWith("{")) continue;
                for (Map.Entry<?, ?> p : ((Map<?, ?>) s.gson.fromJson(value, Map.class)).entrySet())
                    if (e.properties.containsKey(p.getKey())) e.properties.put((String) p.getKey(), String.valueOf(p.getValue()));
            }
            // the device acknowledges once the answer has gone
            s.later(300, () -> publishChange(s, d, MessageType.ACK));
            return s.ok(null);
        });

        // Rename and/or move to a room (roomId "0" takes the device out of its room).
        s.route("POST", DEVICE + "/updateDeviceNick", r -> {
            Device d = device(s, r.user, r.getLong("homeDeviceId"));
            String nick = r.get("deviceNick");
            Long roomId = r.getLong("roomId");
            if (nick != null) {
                if (nick.trim().isEmpty()) throw new ApiError(FAIL, "Device name must not be empty");
                d.deviceNick = nick;
            }
            if (roomId != null && roomId != d.roomId) {
                if (roomId != 0 && s.homes.get(d.homeId).rooms.stream().noneMatch(x -> x.homeRoomId == roomId))
                    throw new ApiError(FAIL, "No such room");
                d.roomId = roomId;
                publishChange(s, d, MessageType.ROOM);
            }
            return s.ok(null);
        });

        s.route("POST", DEVICE + "/unbind", r -> {
            Device d = device(s, r.user, r.getLong("homeDeviceId"));
            List<Long> gone = new ArrayList<>();
            for (Device x : new ArrayList<>(s.devices.values())) {
                if (x == d || Long.valueOf(d.deviceId).equals(x.parentId)) {
                    s.devices.remove(x.homeDeviceId);
                    gone.add(x.homeDeviceId);
                }
            }
            Map<String, Object> notice = notice(d, MessageType.DEL_DEVICES);
            notice.put("homeDevices", gone);
            s.publishToHome(d.homeId, notice);
            return s.ok(true);
        });

        s.route("POST", DEVICE + "/firmwareUpgrade", r -> {
            Long deviceId = r.getLong("deviceId");
            for (Device d : s.devices.values()) {
                if (deviceId != null && d.deviceId == deviceId) {
                    device(s, r.user, d.homeDeviceId).sdkVersion = r.need("newSdkVersion");
                    return s.ok(null);
                }
            }
            throw new ApiError(FAIL, "No such device");
        });
    }

    static boolean isOnline(Device d) {
        return "online".equals(d.deviceStatus);
    }

    /** The device if it belongs to a family of the user; the app's error otherwise. */
    private static Device device(BackendStub s, User u, Long homeDeviceId) {
        Device d = homeDeviceId == null ? null : s.devices.get(homeDeviceId);
        Home h = d == null ? null : s.homes.get(d.homeId);
        if (h == null || !h.members.containsKey(u.userId)) throw new ApiError(FAIL, "No such device");
        return d;
    }

    /** The named endpoint, or the first when none is named. */
    static Endpoint endpoint(Device d, String name) {
        for (Endpoint e : d.endpoints) {
            if (name == null || name.isEmpty() || name.equals(e.endpoint)) return e;
        }
        throw new ApiError(FAIL, "No such endpoint " + name);
    }

    private static boolean ofType(Device d, String type) {
        int group = 0;
        for (DeviceType t : DeviceType.values()) if (t.getEn().equals(d.deviceType)) group = t.getType();
        switch (type) {
            case "-1": return group == 1;
            case "-2": return group == 2 || SCENE_CONDITIONS.contains(d.deviceType);
            case "-3": return group == 1 || group == 3 || d.deviceType.equals("SIREN") || d.deviceType.equals("NEW_WIND_PANEL");
            case "-5": return d.deviceType.equals("gateway") || d.deviceType.equals("gateway_v2");
            default: return type.equals(d.deviceType);
        }
    }

    /** DeviceVO fields; each endpoint's properties as productFunctions {identifier, value, data}. */
    static Map<String, Object> view(Device d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeDeviceId", d.homeDeviceId);
        m.put("deviceId", d.deviceId);
        m.put("sn", d.sn);
        m.put("deviceNick", d.deviceNick);
        m.put("deviceType", d.deviceType);
        m.put("deviceStatus", d.deviceStatus);
        m.put("homeId", d.homeId);
        m.put("roomId", d.roomId);
        m.put("parentId", d.parentId);
        m.put("nodeType", d.nodeType);
        m.put("iconPath", d.iconPath == null ? "" : d.iconPath);
        m.put("sdkVersion", d.sdkVersion);
        m.put("newSdkVersion", d.newSdkVersion);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("pid", d.pid == null ? "" : d.pid);
        m.put("productInfo", product);
        List<Object> endpoints = new ArrayList<>();
        for (Endpoint e : d.endpoints) {
            Map<String, Object> em = new LinkedHashMap<>();
            em.put("deviceEndpointId", d.homeDeviceId + "-" + e.endpoint);
            em.put("endpoint", e.endpoint);
            em.put("endpointName", e.endpointName);
            em.put("iconPath", e.iconPath);
            List<Object> functions = new ArrayList<>();
            for (Map.Entry<String, String> p : e.properties.entrySet()) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("identifier", p.getKey());
                f.put("functionName", p.getKey());
                f.put("value", p.getValue());
                f.put("data", new LinkedHashMap<>());
                f.putAll(e.extras.getOrDefault(p.getKey(), Map.of()));
                functions.add(f);
            }
            em.put("productFunctions", functions);
            endpoints.add(em);
        }
        m.put("deviceEndpoints", endpoints);
        m.put("airDeviceList", d.airDeviceList);
        InfraredApi.view(d, m);
        return m;
    }

    /** ChangeDevices {msgType, code, homeId}. */
    static Map<String, Object> notice(Device d, MessageType type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgType", type.getType());
        m.put("code", 0);
        m.put("homeId", String.valueOf(d.homeId));
        return m;
    }

    /** Publishes the device as it is now (changeHomeDevices) to the members of its family. */
    static void publishChange(BackendStub s, Device d, MessageType type) {
        Map<String, Object> m = notice(d, type);
        List<Object> changed = new ArrayList<>();
        changed.add(view(d));
        m.put("changeHomeDevices", changed);
        s.publishToHome(d.homeId, m);
    }
}
