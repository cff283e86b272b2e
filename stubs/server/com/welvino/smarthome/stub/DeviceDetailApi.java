/*
 * Part of the backend stand-in (BackendStub): what the device screens ask besides control: the room
 * of a device, key (endpoint) names and icons, the electricity a metering socket counted (from its
 * meter readings), and the Infineon radar lamp's channel (read its data, set its brightness).
 */
package com.welvino.smarthome.stub;

import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Endpoint;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.Req;
import com.welvino.smarthome.stub.BackendStub.Room;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Room, endpoint, electricity-statistics and Infineon routes; see SmartHomeService for the paths. */
final class DeviceDetailApi {

    private static final String APP = "/app/api";
    private static final String DAY = "yyyy-MM-dd";

    private DeviceDetailApi() {
    }

    static void register(BackendStub s) {
        // roomId 0 is no room: no data.
        s.route("GET", APP + "/Home/find/room/{roomId}", r -> {
            if (r.getLong("roomId") == 0) return s.ok(null);
            for (Home h : s.homes.values()) {
                if (!h.members.containsKey(r.user.userId)) continue;
                for (Room room : h.rooms) {
                    if (room.homeRoomId != r.getLong("roomId")) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("homeRoomId", room.homeRoomId);
                    m.put("homeId", room.homeId);
                    m.put("roomName", room.roomName);
                    m.put("iconPath", room.iconPath);
                    return s.ok(m);
                }
            }
            throw new ApiError(FAIL, "No such room");
        });

        // deviceEndpointId as the device views give it: homeDeviceId-endpoint; sets endpointName and/or iconPath.
        s.route("POST", APP + "/HomeDevice/updateHomeDeviceEndpoint", r -> {
            String id = r.need("deviceEndpointId");
            int dash = id.indexOf('-');
            Device d = dash < 0 ? null : device(s, r, Long.valueOf(id.substring(0, dash)), null);
            if (d == null) throw new ApiError(FAIL, "No such endpoint");
            Endpoint e = DeviceApi.endpoint(d, id.substring(dash + 1));
            String name = r.get("endpointName"), icon = r.get("iconPath");
            if (name != null) {
                if (name.trim().isEmpty()) throw new ApiError(FAIL, "Name must not be empty");
                e.endpointName = name;
            }
            if (icon != null) e.iconPath = icon;
            return s.ok(null);
        });

        // Today's and this month's consumption: the meter's last reading less its reading when the period began.
        s.route("GET", APP + "/HomeDevice/DeviceDataList/electricityStatistics/curdate", r -> {
            Device d = device(s, r, null, r.getLong("deviceId"));
            Calendar day = startOfDay(System.currentTimeMillis()), month = (Calendar) day.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            long now = System.currentTimeMillis();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceId", String.valueOf(d.deviceId));
            m.put("property", r.get("property"));
            m.put("curDayValue", format(used(d.meter, day.getTimeInMillis(), now)));
            m.put("curMonthValue", format(used(d.meter, month.getTimeInMillis(), now)));
            return s.ok(m);
        });

        // Consumption per day from startTime to endTime ("yyyy-MM-dd HH:mm:ss"), days after today left out.
        s.route("GET", APP + "/HomeDevice/DeviceDataList/electricityStatistics", r -> {
            Device d = device(s, r, null, r.getLong("deviceId"));
            SimpleDateFormat f = new SimpleDateFormat(DAY);
            Calendar day, end;
            try {
                day = startOfDay(f.parse(r.need("startTime")).getTime());
                end = startOfDay(f.parse(r.need("endTime")).getTime());
            } catch (ParseException e) {
                throw new ApiError(FAIL, "Bad time");
            }
            List<Object> list = new ArrayList<>();
            for (; !day.after(end) && day.getTimeInMillis() <= System.currentTimeMillis(); day.add(Calendar.DAY_OF_MONTH, 1)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("triggerDay", f.format(day.getTime()));
                m.put("dayValue", format(used(d.meter, day.getTimeInMillis(), day.getTimeInMillis() + 24 * 3600_000L - 1)));
                list.add(m);
            }
            return s.ok(list);
        });

        // interfaceType "1" reads the lamp's data (dataType: the keys); what it holds is what its detail shows.
        s.route("POST", APP + "/channel/infineon/control", r -> {
            bySn(s, r);
            if (!"1".equals(r.get("interfaceType"))) throw new ApiError(FAIL, "Unknown interfaceType");
            return s.ok(null);
        });

        // interfaceType "3" sets the lamp's brightness (lve) to dimming, a hex number.
        s.route("POST", APP + "/channel/infineon/control/brightness", r -> {
            Device d = bySn(s, r);
            int level;
            try {
                level = Integer.parseInt(r.need("dimming"), 16);
            } catch (NumberFormatException e) {
                throw new ApiError(FAIL, "Bad dimming");
            }
            if (!"3".equals(r.get("interfaceType")) || level < 0 || level > 100) throw new ApiError(FAIL, "Bad brightness");
            DeviceApi.endpoint(d, null).properties.put("lve", String.valueOf(level));
            DeviceApi.publishChange(s, d, MessageType.ACK);
            return s.ok(null);
        });
    }

    /** The user's device by homeDeviceId or by deviceId. */
    private static Device device(BackendStub s, Req r, Long homeDeviceId, Long deviceId) {
        for (Device d : s.devices.values()) {
            boolean mine = s.homes.get(d.homeId) != null && s.homes.get(d.homeId).members.containsKey(r.user.userId);
            if (mine && (Long.valueOf(d.homeDeviceId).equals(homeDeviceId) || Long.valueOf(d.deviceId).equals(deviceId))) return d;
        }
        throw new ApiError(FAIL, "No such device");
    }

    /** The user's online device whose sn is the deviceId parameter. */
    private static Device bySn(BackendStub s, Req r) {
        for (Device d : s.devices.values()) {
            Home h = s.homes.get(d.homeId);
            if (h != null && h.members.containsKey(r.user.userId) && d.sn.equals(r.get("deviceId"))) {
                if (!DeviceApi.isOnline(d)) throw new ApiError(FAIL, "Device offline");
                return d;
            }
        }
        throw new ApiError(FAIL, "No such device");
    }

    private static Calendar startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** kWh counted from..to: the last reading by then less the last before from (or the first after it). */
    private static double used(TreeMap<Long, Double> meter, long from, long to) {
        Map.Entry<Long, Double> last = meter.floorEntry(to), base = meter.floorEntry(from);
        if (base == null) base = meter.ceilingEntry(from);
        return last == null || base == null || base.getKey() > to ? 0 : last.getValue() - base.getValue();
    }

    private static String format(double kwh) {
        return String.format(java.util.Locale.US, "%.2f", kwh);
    }
}
