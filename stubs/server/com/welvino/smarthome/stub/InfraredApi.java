/*
 * Part of the backend stand-in (BackendStub): the infrared hubs (INFRARED_CONTROL "G2",
 * INFRARED_CONTROL_V2 "G6") with the remotes saved on them and their learned keys, and the G2 brand
 * files (/c2/IRdata/{kind}/brand.json, which the real app reads from the IR brand server) served from
 * the few brands this class holds. A virtual hub answers the app's version query, code-group match
 * and key learning on MQTT as an ack notice; a silent hub (Device.silent) takes them without an ack.
 * Each air-conditioner, TV or set-top-box remote is also a device of the family (nodeType 4, under
 * its hub), as scene tasks pick it. A G2 air conditioner of a brand whose brand file this class serves
 * gets that brand's code set.
 */
package com.welvino.smarthome.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Endpoint;
import com.welvino.smarthome.stub.BackendStub.Home;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Remote-control routes of SmartHomeService, the IR hubs' answers to commands, the G2 brand files. */
final class InfraredApi {

    private static final String DEVICE = "/app/api/HomeDevice";
    /** G2 remote kinds ("01" air conditioner, "02" TV, "03" set-top box) a hub can match. */
    private static final List<String> MATCHABLE = Arrays.asList("01", "02", "03");
    /** The brand files by kind (the app asks for "air", "TV", "stb"): root, Chinese and English name. */
    private static final Map<String, String[][]> BRANDS = new LinkedHashMap<>();

    static {
        BRANDS.put("air", new String[][]{{"gree", "格力", "Gree"}, {"midea", "美的", "Midea"}, {"haier", "海尔", "Haier"}});
        BRANDS.put("TV", new String[][]{{"sony", "索尼", "Sony"}, {"tcl", "TCL", "TCL"}, {"hisense", "海信", "Hisense"}});
        BRANDS.put("stb", new String[][]{{"huawei", "华为", "Huawei"}, {"zte", "中兴", "ZTE"}});
    }

    /** The hub of each remote's own device. */
    private static final Map<Device, Device> DEVICES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private InfraredApi() {
    }

    /** A remote saved on a hub (DeviceVO.ControlDeviceBean fields). */
    static class Remote {
        String controlDeviceId, controlDeviceType, controlDeviceName, controlDeviceBrand, version, rid;
        Integer tid, bid;
        /** The code set of a G6 remote or a G2 air conditioner: its key table (JSON) and version. */
        Map<String, Object> remoteControl;
        final List<Map<String, Object>> studyKeys = new ArrayList<>();
        /** The remote as a device of the family (nodeType 4), which scene tasks aim at. */
        Long virtualId;
    }

    /** The device type of a remote by its type code (G6 "7", "2", "1", "10"; G2 "01", "02", "03"). */
    private static final Map<String, String> VIRTUAL = new LinkedHashMap<>();

    static {
        for (String[] t : new String[][]{{"7", "AIR_CONDITIONER"}, {"2", "TV"}, {"1", "STB"}, {"10", "STB"},
                {"01", "AIR_CONDITIONER"}, {"02", "TV"}, {"03", "STB"}}) VIRTUAL.put(t[0], t[1]);
    }

    static void register(BackendStub s) {
        s.open("GET", "/c2/IRdata/{kind}/brand.json", r -> {
            String[][] brands = BRANDS.get(r.get("kind"));
            if (brands == null) throw new ApiError(404, 404, "No brand file for " + r.get("kind"));
            List<Object> list = new ArrayList<>();
            for (String[] b : brands) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("root", b[0]);
                m.put("name-ch", b[1]);
                m.put("name-en", b[2]);
                m.put("models", new ArrayList<>());
                list.add(m);
            }
            return s.raw(list);
        });

        s.route("POST", DEVICE + "/saveControlDevice", r -> {
            Device hub = hub(s, r.user, r.getLong("homeDeviceId"));
            Remote rm = new Remote();
            rm.controlDeviceType = r.need("controlDeviceType");
            rm.controlDeviceName = name(r.get("controlDeviceName"));
            rm.controlDeviceBrand = r.get("controlDeviceBrand");
            rm.version = r.get("version");
            if (hub.deviceType.equals("INFRARED_CONTROL") && rm.controlDeviceType.equals("01"))
                rm.remoteControl = airCodeSet(rm.controlDeviceBrand);
            return s.ok(add(s, hub, rm));
        });

        s.route("POST", "/app/api/controlDevice/saveControlDeviceAndSrcCode", r -> {
            JsonObject in = new JsonParser().parse(r.body).getAsJsonObject();
            Device hub = hub(s, r.user, in.get("homeDeviceId").getAsLong());
            Remote rm = new Remote();
            rm.controlDeviceType = in.get("controlDeviceType").getAsString();
            rm.controlDeviceName = name(in.has("controlDeviceName") ? in.get("controlDeviceName").getAsString() : null);
            rm.controlDeviceBrand = in.has("controlDeviceBrand") ? in.get("controlDeviceBrand").getAsString() : null;
            rm.version = in.has("version") ? in.get("version").getAsString() : null;
            rm.tid = in.has("tid") ? in.get("tid").getAsInt() : null;
            rm.bid = in.has("bid") ? in.get("bid").getAsInt() : null;
            rm.rid = in.has("rid") ? in.get("rid").getAsString() : null;
            if (!in.has("remoteControl")) throw new ApiError(FAIL, "Missing code set");
            JsonObject rc = in.getAsJsonObject("remoteControl");
            rm.remoteControl = new LinkedHashMap<>();
            rm.remoteControl.put("rc_command", rc.get("rc_command").getAsString());
            rm.remoteControl.put("v", rc.has("v") ? rc.get("v").getAsInt() : 0);
            add(s, hub, rm);
            Map<String, Object> out = view(hub, rm);
            out.put("controlDeviceType", Integer.valueOf(rm.controlDeviceType));
            out.put("homeDeviceId", String.valueOf(hub.homeDeviceId));
            out.put("tid", rm.tid);
            out.put("bid", rm.bid);
            out.put("rid", rm.rid);
            return s.ok(out);
        });

        s.route("POST", DEVICE + "/updateControlDevice", r -> {
            Object[] found = remote(s, r.user, r.need("controlDeviceId"));
            ((Remote) found[1]).controlDeviceName = name(r.get("controlDeviceName"));
            Device v = s.devices.get(((Remote) found[1]).virtualId);
            if (v != null) v.deviceNick = ((Remote) found[1]).controlDeviceName;
            return s.ok(null);
        });

        s.route("DELETE", DEVICE + "/delete/ControlDevice/{controlDeviceId}", r -> {
            Object[] found = remote(s, r.user, r.get("controlDeviceId"));
            ((Device) found[0]).remotes.remove((Remote) found[1]);
            s.devices.remove(((Remote) found[1]).virtualId);
            return s.ok(null);
        });

        // The key codes in use on the hub by its remotes of the type.
        s.route("GET", DEVICE + "/getControlStudyKeys/{controlDeviceType}/{homeDeviceId}", r -> {
            Device hub = hub(s, r.user, r.getLong("homeDeviceId"));
            List<Integer> codes = new ArrayList<>();
            for (Remote rm : hub.remotes) {
                if (!rm.controlDeviceType.equals(r.get("controlDeviceType"))) continue;
                for (Map<String, Object> k : rm.studyKeys) codes.add(Integer.valueOf((String) k.get("studyKeyCode")));
            }
            return s.ok(codes);
        });

        s.route("POST", DEVICE + "/saveControlDeviceStudy", r -> {
            Object[] found = remote(s, r.user, r.need("controlDeviceId"));
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("controlDeviceId", ((Remote) found[1]).controlDeviceId);
            k.put("studyKeyId", String.valueOf(s.newId()));
            k.put("studyKeyCode", String.valueOf(Integer.parseInt(r.need("studyKeyCode"))));
            k.put("studyKeyName", name(r.get("studyKeyName")));
            ((Remote) found[1]).studyKeys.add(k);
            return s.ok(k);
        });

        s.route("DELETE", DEVICE + "/delete/ControlDeviceStudy/{studyKeyId}", r -> {
            for (Device d : s.devices.values()) {
                for (Remote rm : d.remotes) {
                    if (member(s, r.user, d) && rm.studyKeys.removeIf(k -> k.get("studyKeyId").equals(r.get("studyKeyId"))))
                        return s.ok(null);
                }
            }
            throw new ApiError(FAIL, "No such key");
        });
    }

    static boolean isHub(Device d) {
        return d.deviceType.equals("INFRARED_CONTROL") || d.deviceType.equals("INFRARED_CONTROL_V2");
    }

    /**
     * The hub's answer to a command the app sends it (DeviceApi's control route): the version query,
     * a code-group match or a key to learn. Its result (version or {"result": code}) replaces the last
     * one on the endpoint, and the hub acknowledges with the notice unless it is silent. Returns false
     * for any other device or command (keys sent are stored and acknowledged as any property).
     */
    static boolean control(BackendStub s, Device d, String endpoint, String property, String value) {
        if (!isHub(d) || !Arrays.asList("get_version_number", "code_group_match", "code_group_study").contains(property))
            return false;
        Endpoint e = DeviceApi.endpoint(d, endpoint);
        e.properties.remove("code_group_match");
        e.properties.remove("code_group_study");
        if (property.equals("get_version_number")) {
            e.properties.putIfAbsent("version", "1.0");
        } else {
            JsonObject cmd = new JsonParser().parse(value).getAsJsonObject();
            boolean known = cmd.has("version") && cmd.get("version").getAsString().equals(e.properties.get("version"));
            boolean ok = known && (property.equals("code_group_study") || MATCHABLE.contains(cmd.get("device_name").getAsString()));
            e.properties.put(property, "{\"result\":\"" + (ok ? "00" : "01") + "\"}");
        }
        if (!d.silent) DeviceApi.publishChange(s, d, MessageType.ACK);
        return true;
    }

    /** Adds the hub's remotes (controlDeviceList) to its DeviceVO view. */
    static void view(Device d, Map<String, Object> m) {
        if (!isHub(d)) {
            // a remote's own device lists that remote
            Device hub = d.nodeType != null && d.nodeType == 4 ? DEVICES.get(d) : null;
            if (hub != null) {
                for (Remote rm : hub.remotes) {
                    if (Long.valueOf(d.homeDeviceId).equals(rm.virtualId)) m.put("controlDeviceList", Arrays.asList(view(hub, rm)));
                }
            }
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Remote rm : d.remotes) list.add(view(d, rm));
        m.put("controlDeviceList", list);
    }

    /**
     * The air-conditioner code set of a brand in the brand file ("air"), null for any other brand: each
     * key of version 1 (on, off, the modes a, d, w, and r or h with 16 to 30 degrees) with a code of
     * the brand's own.
     */
    private static Map<String, Object> airCodeSet(String brand) {
        if (Arrays.stream(BRANDS.get("air")).noneMatch(b -> b[0].equals(brand))) return null;
        List<String> keys = new ArrayList<>(Arrays.asList("on", "off", "a", "d", "w"));
        for (int t = 16; t <= 30; t++) keys.addAll(Arrays.asList("r" + t, "h" + t));
        JsonObject codes = new JsonObject();
        for (String key : keys) {
            JsonObject code = new JsonObject();
            code.addProperty("src", String.format("%08X", (brand + "|" + key).hashCode()));
            codes.add(key, code);
        }
        Map<String, Object> rc = new LinkedHashMap<>();
        rc.put("rc_command", codes.toString());
        rc.put("v", 1);
        return rc;
    }

    private static Map<String, Object> view(Device hub, Remote rm) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("controlDeviceId", rm.controlDeviceId);
        m.put("controlDeviceType", rm.controlDeviceType);
        m.put("controlDeviceName", rm.controlDeviceName);
        m.put("controlDeviceBrand", rm.controlDeviceBrand);
        m.put("deviceId", String.valueOf(hub.deviceId));
        m.put("homeDeviceId", hub.homeDeviceId);
        m.put("version", rm.version);
        m.put("status", "1");
        if (rm.remoteControl != null) m.put("remoteControl", rm.remoteControl);
        m.put("studyKeys", rm.studyKeys);
        return m;
    }

    private static Map<String, Object> add(BackendStub s, Device hub, Remote rm) {
        rm.controlDeviceId = String.valueOf(s.newId());
        hub.remotes.add(rm);
        if (VIRTUAL.containsKey(rm.controlDeviceType)) {
            Device v = s.addDevice(s.homes.get(hub.homeId), null, VIRTUAL.get(rm.controlDeviceType), rm.controlDeviceName, "1");
            v.roomId = hub.roomId;
            v.nodeType = 4;
            v.parentId = hub.deviceId;
            rm.virtualId = v.homeDeviceId;
            DEVICES.put(v, hub);
        }
        return view(hub, rm);
    }

    private static String name(String name) {
        if (name == null || name.trim().isEmpty()) throw new ApiError(FAIL, "Name must not be empty");
        return name.trim();
    }

    private static boolean member(BackendStub s, BackendStub.User u, Device d) {
        Home h = s.homes.get(d.homeId);
        return h != null && h.members.containsKey(u.userId);
    }

    /** The IR hub if it belongs to a family of the user; the app's error otherwise. */
    private static Device hub(BackendStub s, BackendStub.User u, Long homeDeviceId) {
        Device d = homeDeviceId == null ? null : s.devices.get(homeDeviceId);
        if (d == null || !isHub(d) || !member(s, u, d)) throw new ApiError(FAIL, "No such infrared device");
        return d;
    }

    /** {hub, remote} for the remote's id among the user's hubs; the app's error otherwise. */
    private static Object[] remote(BackendStub s, BackendStub.User u, String controlDeviceId) {
        for (Device d : s.devices.values()) {
            for (Remote rm : d.remotes) {
                if (rm.controlDeviceId.equals(controlDeviceId) && member(s, u, d)) return new Object[]{d, rm};
            }
        }
        throw new ApiError(FAIL, "No such remote");
    }
}
