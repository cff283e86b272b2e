/*
 * Part of the backend stand-in (BackendStub): what the backend does for sensors and a few appliances
 * beyond plain control. A sensor's report is kept with its time and, for alarm_on, whether the alarm
 * is still unread (the function's noticeTime); it becomes an alarm message of the device for each member
 * of its family (the message centre's list, read by device through Msg/find), which the app marks
 * read (clearing the alarm) or deletes. Air-conditioner gateways keep
 * per indoor unit lists of {device_name, attribute_value}; their units are renamed by updateAirDevice.
 * Sleep belts are reached through the sleep-belt cloud (/channelMqtt/api/sleepace/control): once
 * monitoring started, the belt reports what it senses at once, and again on each request for real-time data.
 */
package com.welvino.smarthome.stub;

import com.google.gson.reflect.TypeToken;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.AirUnit;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Endpoint;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Device records (messages), alarm clearing, air-conditioner units and the sleep-belt cloud. */
public final class SensorApi {

    private final BackendStub s;
    // ---- state (guarded by the BackendStub, as its own) ----
    /** Sleep belts being monitored, by homeDeviceId, with what they sense: {heartRate, breathRate}. */
    private final Map<Long, int[]> monitored = new HashMap<>();
    private final Map<Long, int[]> sensed = new HashMap<>();

    SensorApi(BackendStub s) {
        this.s = s;
        register();
    }

    // ---- test controls ----

    /**
     * Adds an indoor unit (device_name as the gateway calls it) to the air-conditioner gateway; the
     * air conditioner, if not null, stands for that unit in the device list.
     */
    public AirUnit addAirUnit(Device gateway, Device airConditioner, String deviceName, String airName) {
        AirUnit a = new AirUnit();
        a.airId = String.valueOf(s.newId());
        a.deviceName = deviceName;
        a.airName = airName;
        a.homeDeviceId = String.valueOf(gateway.homeDeviceId);
        a.deviceId = String.valueOf(gateway.deviceId);
        a.status = "1";
        synchronized (s) {
            gateway.airDeviceList.add(a);
            if (airConditioner != null) airConditioner.airDeviceList.add(a);
        }
        return a;
    }

    /** What the sleep belt senses of the person lying on it; a monitored belt reports it at once. */
    public void sense(Device belt, int heartRate, int breathRate) {
        synchronized (s) {
            sensed.put(belt.homeDeviceId, new int[]{heartRate, breathRate});
            if (monitored.containsKey(belt.homeDeviceId)) reportSensed(belt);
        }
    }

    /** The belt reports what it senses as realtime_data; returns that {heartRate, breathRate}. */
    private Map<String, Integer> reportSensed(Device belt) {
        int[] now = sensed.getOrDefault(belt.homeDeviceId, new int[2]);
        Map<String, Integer> data = new LinkedHashMap<>();
        data.put("heartRate", now[0]);
        data.put("breathRate", now[1]);
        s.reportProperty(belt, belt.endpoints.get(0).endpoint, "realtime_data", s.gson.toJson(data));
        return data;
    }

    // ---- hooks of DeviceApi and BackendStub ----

    /**
     * A control command the backend handles itself rather than as a plain property; true when handled.
     * An air-conditioner gateway's unit commands ({device_name, attribute_value}) change that unit's
     * entry of the property's list; its queries make it report its units.
     */
    boolean control(Device d, String endpoint, String property, String value) {
        if (!DeviceType.AIR_CONDITION_GATEWAY.getEn().equals(d.deviceType)) {
            if (DeviceType.DOOR_LOCK.getEn().equals(d.deviceType) && "open".equals(property))
                record(d, "Unlocked");
            return false;
        }
        if (property.startsWith("air_conditioning_controller_")) {
            Map<String, String> unit = s.gson.fromJson(value, new TypeToken<Map<String, String>>() {
            }.getType());
            String name = unit == null ? null : unit.get("device_name");
            if (name == null || d.airDeviceList.stream().noneMatch(a -> name.equals(a.deviceName)))
                throw new ApiError(FAIL, "No such air conditioner");
            Map<String, String> props = DeviceApi.endpoint(d, endpoint).properties;
            List<Map<String, String>> list = props.containsKey(property)
                    ? s.gson.fromJson(props.get(property), new TypeToken<List<Map<String, String>>>() {
            }.getType()) : new ArrayList<>();
            list.removeIf(u -> name.equals(u.get("device_name")));
            list.add(unit);
            props.put(property, s.gson.toJson(list));
        } else if (!property.equals("get_air_devices_numbers") && !property.equals("airs_info")) {
            return false;
        }
        DeviceApi.publishChange(s, d, MessageType.ACK);
        return true;
    }

    /** A device reported a property: keeps its time, an alarm's unread state and the device's record. */
    void reported(Device d, String endpoint, String property, String value) {
        Endpoint e = DeviceApi.endpoint(d, endpoint);
        Map<String, Object> extra = e.extras.computeIfAbsent(property, k -> new LinkedHashMap<>());
        extra.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (!property.equals("alarm_on")) return;
        boolean on = "01".equals(value);
        extra.put("noticeTime", String.valueOf(on));
        String type = d.deviceType;
        if (type.equals(DeviceType.CONTACTSWITCH_SENSOR.getEn())) record(d, on ? "Door opened" : "Door closed");
        else if (type.startsWith("MOTION_SENSOR")) record(d, on ? "Someone moved" : "No one moving");
        else record(d, on ? "Alarm" : "Alarm over");
    }

    private void record(Device d, String content) {
        for (Long userId : s.homes.get(d.homeId).members.keySet()) {
            s.addMessage(s.users.get(userId), d, "1", d.deviceNick, content);
        }
    }

    // ---- routes ----

    /** The device with this deviceId if it belongs to a family of the user; the app's error otherwise. */
    private Device byDeviceId(User u, Long deviceId) {
        for (Device d : s.devices.values()) {
            Home h = s.homes.get(d.homeId);
            if (deviceId != null && d.deviceId == deviceId && h != null && h.members.containsKey(u.userId)) return d;
        }
        throw new ApiError(FAIL, "No such device");
    }

    private void register() {
        // The user's messages of the device.
        s.route("DELETE", "/app/api/Msg/center/deviceId/{deviceId}", r -> {
            Device d = byDeviceId(r.user, r.getLong("deviceId"));
            s.messages.removeIf(m -> m.userId == r.user.userId && Long.valueOf(d.deviceId).equals(m.deviceId));
            return s.ok(null);
        });

        // Marks the device's messages read: its alarm no longer counts as unread.
        s.route("POST", "/app/api/Msg/update", r -> {
            Device d = byDeviceId(r.user, r.getLong("deviceId"));
            for (Endpoint e : d.endpoints) {
                Map<String, Object> extra = e.extras.get("alarm_on");
                if (extra != null) extra.put("noticeTime", "false");
            }
            return s.ok(null);
        });

        s.route("POST", "/app/api/HomeDevice/updateAirDevice", r -> {
            String airId = r.need("airId"), name = r.get("airName");
            if (name == null || name.trim().isEmpty()) throw new ApiError(FAIL, "Device name must not be empty");
            for (Device d : s.devices.values()) {
                Home h = s.homes.get(d.homeId);
                if (h == null || !h.members.containsKey(r.user.userId)) continue;
                for (AirUnit a : d.airDeviceList) {
                    if (a.airId.equals(airId)) {
                        a.airName = name;
                        return s.ok(null);
                    }
                }
            }
            throw new ApiError(FAIL, "No such air conditioner");
        });

        // The sleep-belt cloud: deviceId is the belt's serial number.
        s.route("POST", "/channelMqtt/api/sleepace/control", r -> {
            String sn = r.need("deviceId");
            Device belt = null;
            for (Device d : s.devices.values()) {
                Home h = s.homes.get(d.homeId);
                if (sn.equals(d.sn) && h != null && h.members.containsKey(r.user.userId)) belt = d;
            }
            if (belt == null || !belt.deviceType.equals(r.get("deviceType"))) throw new ApiError(FAIL, "No such device");
            if (!DeviceApi.isOnline(belt)) throw new ApiError(FAIL, "Device offline");
            switch (r.need("apiKey")) {
                case "start_monitor":
                    monitored.put(belt.homeDeviceId, null);
                    return s.ok(null);
                case "view_realtime_data":
                    if (!monitored.containsKey(belt.homeDeviceId)) throw new ApiError(FAIL, "Monitoring not started");
                    return s.ok(reportSensed(belt));
                default:
                    throw new ApiError(FAIL, "Unknown apiKey");
            }
        });
    }
}
