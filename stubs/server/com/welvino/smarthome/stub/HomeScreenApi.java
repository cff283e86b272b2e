/*
 * Part of the backend stand-in (BackendStub): what the main screen asks for beside the family and
 * device calls: a family (findHome), its room and device counts, the device order (drag-sort), the
 * camera cloud's access token for the user, and the weather of a district (the server's map-service
 * proxy; the stand-in answers from the weather it holds, set with {@link #weather}).
 */
package com.welvino.smarthome.stub;

import com.google.gson.reflect.TypeToken;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.Room;
import com.welvino.smarthome.stub.BackendStub.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Home, HomeDevice counts and sort, ys7 token and AmapService weather routes. */
public class HomeScreenApi {

    private static final String APP = "/app/api";
    private static final long CAMERA_TOKEN_LIFETIME = 7L * 24 * 60 * 60 * 1000;

    private final BackendStub s;
    /** Weather by district code (WeatherBean fields: lives, forecasts). */
    private final Map<String, Map<String, Object>> weather = new HashMap<>();
    /** The camera cloud's access token of each user, handed out on first request. */
    private final Map<Long, Map<String, Object>> cameraTokens = new HashMap<>();

    HomeScreenApi(BackendStub s) {
        this.s = s;
        s.route("GET", APP + "/Home/find/{homeId}", r -> {
            Home h = home(r.user, r.getLong("homeId"));
            return s.ok(AccountApi.homeView(h, h.members.get(r.user.userId)));
        });

        // The family's rooms in their order, each with its device count, and the family's device count.
        s.route("GET", APP + "/Home/v2/find/{homeId}/room", r -> {
            Home h = home(r.user, r.getLong("homeId"));
            List<Object> rooms = new ArrayList<>();
            for (Room room : h.rooms) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("homeRoomId", room.homeRoomId);
                m.put("homeId", room.homeId);
                m.put("roomName", room.roomName);
                m.put("iconPath", room.iconPath);
                m.put("deviceCount", devices(h, room.homeRoomId).size());
                rooms.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allCounts", devices(h, null).size());
            data.put("data", rooms);
            return s.ok(data);
        });

        s.route("GET", APP + "/HomeDevice/getCounts/{homeId}", r -> {
            List<Device> all = devices(home(r.user, r.getLong("homeId")), null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalCounts", all.size());
            data.put("onlineCounts", all.stream().filter(DeviceApi::isOnline).count());
            return s.ok(data);
        });

        // The devices in the order given (sortType 1 whole family, 2 one room); the others keep theirs.
        s.route("POST", APP + "/HomeDevice/updateHomeDeviceListSort", r -> {
            List<String> ids = s.gson.fromJson(r.body, new TypeToken<List<String>>() { }.getType());
            if (ids == null || ids.isEmpty()) throw new ApiError(FAIL, "No devices to sort");
            List<Device> sorted = new ArrayList<>();
            for (String id : ids) {
                Device d = s.devices.get(Long.valueOf(id));
                Home h = d == null ? null : s.homes.get(d.homeId);
                if (h == null || !h.members.containsKey(r.user.userId)) throw new ApiError(FAIL, "No such device");
                sorted.add(d);
            }
            for (Device d : sorted) {
                s.devices.remove(d.homeDeviceId);
                s.devices.put(d.homeDeviceId, d);
            }
            return s.ok(null);
        });

        s.route("GET", "/user/user-server/api/ys7/queryToken", r -> {
            Map<String, Object> token = cameraTokens.get(r.user.userId);
            if (token == null || (long) token.get("expireTime") <= System.currentTimeMillis()) {
                token = new LinkedHashMap<>();
                token.put("accessToken", "at." + s.randomHex(16));
                token.put("expireTime", System.currentTimeMillis() + CAMERA_TOKEN_LIFETIME);
                cameraTokens.put(r.user.userId, token);
            }
            return s.ok(token);
        });

        s.route("GET", APP + "/AmapService/weather/{adcode}", r -> {
            Map<String, Object> w = weather.get(r.get("adcode"));
            if (w == null) throw new ApiError(FAIL, "No weather for " + r.get("adcode"));
            return s.ok(w);
        });
    }

    /** Test control: the weather of the district now and the day's forecast. */
    public void weather(String adcode, String city, String weatherText, String temperature,
                                     String humidity, String dayTemp, String nightTemp) {
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("adcode", adcode);
        live.put("city", city);
        live.put("weather", weatherText);
        live.put("temperature", temperature);
        live.put("humidity", humidity);
        Map<String, Object> cast = new LinkedHashMap<>();
        cast.put("dayweather", weatherText);
        cast.put("daytemp", dayTemp);
        cast.put("nighttemp", nightTemp);
        Map<String, Object> forecast = new LinkedHashMap<>();
        forecast.put("adcode", adcode);
        forecast.put("city", city);
        forecast.put("casts", List.of(cast));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("lives", List.of(live));
        w.put("forecasts", List.of(forecast));
        synchronized (s) {
            weather.put(adcode, w);
        }
    }

    /** Test control: the ids of the family's devices in their order. */
    public List<Long> deviceOrder(Home h) {
        synchronized (s) {
            List<Long> ids = new ArrayList<>();
            for (Device d : devices(h, null)) ids.add(d.homeDeviceId);
            return ids;
        }
    }

    /** The family if the user is a member of it; the app's error otherwise. */
    private Home home(User u, Long homeId) {
        Home h = homeId == null ? null : s.homes.get(homeId);
        if (h == null || !h.members.containsKey(u.userId)) throw new ApiError(FAIL, "No such family");
        return h;
    }

    /** The family's devices, in their order; of one room when roomId is not null. */
    private List<Device> devices(Home h, Long roomId) {
        List<Device> list = new ArrayList<>();
        for (Device d : s.devices.values()) {
            if (d.homeId == h.homeId && (roomId == null || d.roomId == roomId)) list.add(d);
        }
        return list;
    }
}
