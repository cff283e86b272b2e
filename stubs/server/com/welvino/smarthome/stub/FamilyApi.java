/*
 * Part of the backend stand-in (BackendStub): the endpoints of families, their members and rooms,
 * binding a device to a room, the home background images, and the geography service the app asks
 * through the backend (AmapService), answered from the region list regions.json beside this file.
 */
package com.welvino.smarthome.stub;

import com.google.gson.reflect.TypeToken;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.Image;
import com.welvino.smarthome.stub.BackendStub.Region;
import com.welvino.smarthome.stub.BackendStub.Req;
import com.welvino.smarthome.stub.BackendStub.Room;
import com.welvino.smarthome.stub.BackendStub.User;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Family, member, room and image routes; see SmartHomeService for the paths and parameter names. */
final class FamilyApi {

    private static final String APP = "/app/api";
    /** Home roles (FamilyData.getRoleId, Role.getId): an administrator, a plain member. */
    static final int ADMIN = AccountApi.OWNER, MEMBER = 100000;

    private FamilyApi() {
    }

    static void register(BackendStub s) {
        s.regions = loadRegions(s);

        // AMap's district query: the region and its subdistrict levels below it (the app asks 1).
        s.route("GET", APP + "/AmapService/geography", r -> {
            Region region = region(s.regions, r.need("adcode"));
            Long depth = r.getLong("subdistrict");
            return s.ok(regionView(region, depth == null ? 1 : depth.intValue()));
        });

        s.route("POST", APP + "/Home/modify", r -> {
            Home h = home(s, r, r.getLong("homeId"), true);
            String name = r.get("homeName");
            if (name != null) h.homeName = name(name, "Family");
            if (r.get("provinceCode") != null) h.provinceCode = r.get("provinceCode");
            if (r.get("cityCode") != null) h.cityCode = r.get("cityCode");
            if (r.get("countyCode") != null) h.countyCode = r.get("countyCode");
            if (r.get("adCode") != null) h.adCode = r.get("adCode");
            return s.ok(null);
        });

        s.route("DELETE", APP + "/Home/remove/{homeId}", r -> {
            Home h = home(s, r, r.getLong("homeId"), true);
            s.homes.remove(h.homeId);
            s.devices.values().removeIf(d -> d.homeId == h.homeId);
            return s.ok(null);
        });

        s.route("GET", APP + "/Home/find/{homeId}/member/{curPage}/{pageSize}", r -> {
            Home h = home(s, r, r.getLong("homeId"), false);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> m : h.members.entrySet())
                list.add(memberView(h, s.users.get(m.getKey()), m.getValue(), r.user));
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        s.route("POST", APP + "/Home/create/member", r -> {
            Home h = home(s, r, r.getLong("homeId"), true);
            User u = s.user(r.need("mobile"));
            if (u == null) throw new ApiError(FAIL, "No account is registered under this phone number");
            if (h.members.containsKey(u.userId)) throw new ApiError(FAIL, "Already a member of this family");
            h.members.put(u.userId, role(r));
            return s.ok(null);
        });

        s.route("POST", APP + "/Home/modify/member", r -> {
            Home h = home(s, r, r.getLong("homeId"), true);
            h.members.replace(member(h, r.getLong("userId")), role(r));
            return s.ok(null);
        });

        // An administrator removes anyone; any member may remove himself (leave the family).
        s.route("DELETE", APP + "/Home/remove/{homeId}/member/{userId}", r -> {
            Long userId = r.getLong("userId");
            Home h = home(s, r, r.getLong("homeId"), !userId.equals(r.user.userId));
            h.members.remove(member(h, userId));
            return s.ok(null);
        });

        s.route("GET", APP + "/Home/find/{homeId}/room/{curPage}/{pageSize}", r -> {
            Home h = home(s, r, r.getLong("homeId"), false);
            List<Object> list = new ArrayList<>();
            for (Room room : h.rooms) list.add(roomView(s, room));
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        s.route("POST", APP + "/Home/create/room", r -> {
            Home h = home(s, r, r.getLong("homeId"), true);
            s.addRoom(h, name(r.get("roomName"), "Room"));
            return s.ok(null);
        });

        s.route("POST", APP + "/Home/modify/room", r -> {
            room(s, r, r.getLong("homeRoomId")).roomName = name(r.get("roomName"), "Room");
            return s.ok(null);
        });

        s.route("DELETE", APP + "/Home/remove/room/{roomId}", r -> {
            Room room = room(s, r, r.getLong("roomId"));
            s.homes.get(room.homeId).rooms.remove(room);
            for (Device d : s.devices.values()) if (d.roomId == room.homeRoomId) d.roomId = 0;
            return s.ok(null);
        });

        // The room ids in their new order; the family's rooms not named keep their order after them.
        s.route("POST", APP + "/Home/modify/roomSort", r -> {
            List<String> ids = s.gson.fromJson(r.body, new TypeToken<List<String>>() {}.getType());
            if (ids == null || ids.isEmpty()) throw new ApiError(FAIL, "No rooms to sort");
            List<Room> sorted = new ArrayList<>();
            for (String id : ids) {
                Room room = room(s, r, Long.valueOf(id));
                if (!sorted.isEmpty() && sorted.get(0).homeId != room.homeId)
                    throw new ApiError(FAIL, "Rooms of different families");
                if (!sorted.contains(room)) sorted.add(room);
            }
            List<Room> rooms = s.homes.get(sorted.get(0).homeId).rooms;
            rooms.removeAll(sorted);
            rooms.addAll(0, sorted);
            return s.ok(null);
        });

        s.route("POST", APP + "/HomeDevice/bindRoom", r -> {
            Device d = device(s, r, r.getLong("homeDeviceId"));
            d.roomId = room(s, r, r.getLong("roomId"), d).homeRoomId;
            DeviceApi.publishChange(s, d, MessageType.ROOM);
            return s.ok(null);
        });

        s.route("GET", APP + "/Img/findByImgInfo/{imgType}/{curPage}/{pageSize}", r -> {
            List<Image> list = new ArrayList<>();
            for (Image i : s.images) if (i.imgType.equals(r.get("imgType"))) list.add(i);
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        // The user's choice for the type; without one, a record without imgId (the app then creates one).
        s.route("GET", APP + "/Img/select/userImgInfo", r -> {
            Image chosen = r.user.images.get(r.need("imgType"));
            if (chosen != null) return s.ok(chosen);
            Image none = new Image();
            none.imgType = r.get("imgType");
            return s.ok(none);
        });

        s.route("POST", APP + "/Img/create/ImgInfo", r -> {
            String type = r.need("imgType");
            if (r.user.images.containsKey(type)) throw new ApiError(FAIL, "An image of this type is already set");
            Image chosen = new Image();
            chosen.imgId = String.valueOf(s.newId());
            chosen.imgType = type;
            chosen.imgUrl = offered(s, type, r.get("imgUrl"));
            r.user.images.put(type, chosen);
            return s.ok(null);
        });

        // An empty imgUrl is "no image".
        s.route("POST", APP + "/Img/update/ImgInfo", r -> {
            Image chosen = r.user.images.get(r.need("imgType"));
            if (chosen == null || !chosen.imgId.equals(r.get("imgId"))) throw new ApiError(FAIL, "No such image record");
            chosen.imgUrl = offered(s, chosen.imgType, r.get("imgUrl"));
            return s.ok(null);
        });
    }

    private static Region loadRegions(BackendStub s) {
        try (Reader in = new InputStreamReader(FamilyApi.class.getResourceAsStream("regions.json"), StandardCharsets.UTF_8)) {
            return s.gson.fromJson(in, Region.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The region with the adcode in the tree. */
    static Region region(Region tree, String adcode) {
        Region found = find(tree, adcode);
        if (found == null) throw new ApiError(FAIL, "Unknown adcode " + adcode);
        return found;
    }

    private static Region find(Region r, String adcode) {
        if (r.adcode.equals(adcode)) return r;
        for (Region d : r.districts) {
            Region found = find(d, adcode);
            if (found != null) return found;
        }
        return null;
    }

    private static Map<String, Object> regionView(Region r, int depth) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adcode", r.adcode);
        m.put("name", r.name);
        m.put("level", r.level);
        List<Object> districts = new ArrayList<>();
        if (depth > 0) for (Region d : r.districts) districts.add(regionView(d, depth - 1));
        m.put("districts", districts);
        return m;
    }

    /** The family the user belongs to (as administrator when admin). */
    private static Home home(BackendStub s, Req r, Long homeId, boolean admin) {
        Home h = homeId == null ? null : s.homes.get(homeId);
        Integer role = h == null ? null : h.members.get(r.user.userId);
        if (role == null) throw new ApiError(FAIL, "No such family");
        if (admin && role != ADMIN) throw new ApiError(FAIL, "No permission");
        return h;
    }

    private static long member(Home h, Long userId) {
        if (userId == null || !h.members.containsKey(userId)) throw new ApiError(FAIL, "Not a member of this family");
        return userId;
    }

    private static int role(Req r) {
        Long role = r.getLong("roleId");
        if (role == null) return MEMBER;
        if (role != ADMIN && role != MEMBER) throw new ApiError(FAIL, "Unknown role");
        return role.intValue();
    }

    /** A room of a family the user administers. */
    private static Room room(BackendStub s, Req r, Long roomId) {
        for (Home h : s.homes.values()) {
            for (Room room : h.rooms) {
                if (roomId != null && room.homeRoomId == roomId) {
                    home(s, r, h.homeId, true);
                    return room;
                }
            }
        }
        throw new ApiError(FAIL, "No such room");
    }

    /** A room of the device's family. */
    private static Room room(BackendStub s, Req r, Long roomId, Device d) {
        Room room = room(s, r, roomId);
        if (room.homeId != d.homeId) throw new ApiError(FAIL, "The room is in another family");
        return room;
    }

    /** A device of a family the user belongs to. */
    private static Device device(BackendStub s, Req r, Long homeDeviceId) {
        Device d = homeDeviceId == null ? null : s.devices.get(homeDeviceId);
        if (d == null) throw new ApiError(FAIL, "No such device");
        home(s, r, d.homeId, false);
        return d;
    }

    private static String name(String name, String what) {
        if (name == null || name.trim().isEmpty()) throw new ApiError(FAIL, what + " name must not be empty");
        return name.trim();
    }

    /** The URL when it is one of the images offered for the type, "" for none. */
    private static String offered(BackendStub s, String type, String url) {
        if (url == null || url.isEmpty()) return "";
        for (Image i : s.images) if (i.imgType.equals(type) && i.imgUrl.equals(url)) return url;
        throw new ApiError(FAIL, "No such image");
    }

    /** FamilyRoomBean fields. */
    private static Map<String, Object> roomView(BackendStub s, Room room) {
        int count = 0;
        for (Device d : s.devices.values()) if (d.roomId == room.homeRoomId) count++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeRoomId", room.homeRoomId);
        m.put("homeId", room.homeId);
        m.put("roomName", room.roomName);
        m.put("iconPath", room.iconPath);
        m.put("deviceCount", count);
        return m;
    }

    /** Member fields: the user, the role (Role: homeRoleId, permName) and whether it is the asker. */
    private static Map<String, Object> memberView(Home h, User u, int roleId, User asker) {
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("homeRoleId", roleId);
        role.put("permName", roleId == ADMIN ? "Administrator" : "Member");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeId", h.homeId);
        m.put("user", AccountApi.userView(u));
        m.put("role", role);
        m.put("self", u.userId == asker.userId);
        return m;
    }
}
