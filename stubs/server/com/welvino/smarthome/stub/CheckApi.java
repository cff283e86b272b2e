/*
 * Part of the backend stand-in (BackendStub): the house check under /checkTool/api. It holds the
 * houses of each community (building, unit, floor, house number), the devices of each house, and
 * every check of a house: its time, the devices' results as they answer, the installer's verdict
 * (rectification or accepted) and so the house's state and history.
 */
package com.welvino.smarthome.stub;

import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/**
 * House-check routes and their data; see SmartHomeService for the paths and parameter names. A
 * device answers a check while it is online (its control then succeeds too); a device still silent
 * when the check's time is up, or when the check is stopped, is recorded offline and failed.
 */
public final class CheckApi {

    private static final String CHECK_TOOL = "/checkTool/api";
    /** House and check states, as the app labels them: unchecked, checking, rectify, accepted. */
    public static final String UNCHECKED = "1", CHECKING = "2", RECTIFY = "3", ACCEPTED = "4";

    /** A house of a community (CheckHomeBean fields) with its devices and its checks, oldest first. */
    public static class House {
        public String buildingHouseCode, communityCode, building, buildingUnit, buildingHouse, buildingHouseName, sn;
        public int floor;
        public String checkStatus = UNCHECKED;
        public long updateDate;
        public final List<Device> devices = new ArrayList<>();
        public final List<Check> checks = new ArrayList<>();
    }

    /** One check of a house; until the verdict is submitted, results come in as devices answer. */
    public static class Check {
        public String checkTag, checkStatus = CHECKING;
        public long startTime, endTime;
        /** deviceId → result, in the order the devices answered. */
        public final Map<Long, Result> results = new LinkedHashMap<>();
        House house;
    }

    /** One device's result (CheckingResult.DeviceCheckResultsBean fields). */
    public static class Result {
        public String deviceId, deviceNick, deviceStatus, controlStatus, failureReason;
    }

    /** The JSON body of submitCheckingResult: the result the app shows, with status and reasons set. */
    static class Submitted {
        Template excelTemplate;
        String checkStatus;
        List<Result> deviceCheckResults;
    }

    static class Template {
        String buildingHouseCode;
    }

    private final BackendStub s;
    private final List<House> houses = new ArrayList<>();

    CheckApi(BackendStub s) {
        this.s = s;
        s.route("GET", CHECK_TOOL + "/building/listAll", r -> s.ok(buildings(r.need("communityCode"))));

        s.route("GET", CHECK_TOOL + "/deviceCheck/queryList", r -> {
            List<House> found = find(r);
            List<Object> list = new ArrayList<>();
            if (!found.isEmpty()) for (Device d : found.get(0).devices) list.add(deviceView(d));
            return s.ok(list);
        });

        s.route("GET", CHECK_TOOL + "/deviceCheck/query/homeName", r -> {
            List<Object> list = new ArrayList<>();
            for (House h : find(r)) {
                if (r.get("checkStatus") == null || r.get("checkStatus").equals(h.checkStatus)) list.add(houseView(h));
            }
            return s.ok(list);
        });

        s.route("POST", CHECK_TOOL + "/deviceCheck/startCheck", r -> {
            House h = house(r);
            Check c = new Check();
            c.house = h;
            c.checkTag = "CK" + s.newId();
            c.startTime = System.currentTimeMillis();
            String seconds = r.get("checkTimes");
            c.endTime = c.startTime + (seconds == null ? 0 : Long.parseLong(seconds) * 1000);
            h.checks.add(c);
            setStatus(h, CHECKING);
            return s.ok("Check started: " + h.devices.size() + " devices");
        });

        s.route("POST", CHECK_TOOL + "/deviceCheck/stopCheck", r -> {
            Check c = latest(house(r));
            c.endTime = Math.min(c.endTime, System.currentTimeMillis());
            return s.ok("Check stopped");
        });

        s.route("GET", CHECK_TOOL + "/deviceCheck/checkedResult", r -> s.ok(resultView(latest(house(r)))));

        s.route("POST", CHECK_TOOL + "/deviceCheck/checkedResult", r -> {
            Submitted sub = r.json(Submitted.class);
            if (sub == null || sub.excelTemplate == null) throw new ApiError(FAIL, "Missing check result");
            Check c = latest(byCode(sub.excelTemplate.buildingHouseCode));
            if (!RECTIFY.equals(sub.checkStatus) && !ACCEPTED.equals(sub.checkStatus))
                throw new ApiError(FAIL, "Unknown check status " + sub.checkStatus);
            answers(c);
            if (sub.deviceCheckResults != null) {
                for (Result given : sub.deviceCheckResults) {
                    Result held = c.results.get(Long.valueOf(given.deviceId));
                    if (held != null) held.failureReason = given.failureReason;
                }
            }
            c.checkStatus = sub.checkStatus;
            setStatus(c.house, sub.checkStatus);
            return s.ok(resultView(c));
        });

        s.route("GET", CHECK_TOOL + "/deviceCheck/checkHistory", r -> {
            List<House> found = find(r);
            List<Object> list = new ArrayList<>();
            if (found.isEmpty()) return s.ok(list);
            House h = found.get(0);
            for (int i = h.checks.size() - 1; i >= 0; i--) {
                Check c = h.checks.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sn", h.sn);
                m.put("checkTag", c.checkTag);
                m.put("checkStatus", c.checkStatus);
                m.put("checkTime", c.startTime);
                list.add(m);
            }
            return s.ok(list);
        });

        s.route("GET", CHECK_TOOL + "/deviceCheck/checkHistoryDetail", r -> {
            String tag = r.need("checkTag");
            for (House h : houses) {
                for (Check c : h.checks) if (c.checkTag.equals(tag)) return s.ok(resultView(c));
            }
            throw new ApiError(FAIL, "No such check");
        });
    }

    // ---- test controls ----

    /** Adds a house (not yet checked) to the community; its floor is the number's hundreds. */
    public House addHouse(String communityCode, String building, String unit, int houseNo) {
        synchronized (s) {
            House h = new House();
            h.buildingHouseCode = "H" + s.newId();
            h.communityCode = communityCode;
            h.building = building;
            h.buildingUnit = unit;
            h.buildingHouse = String.valueOf(houseNo);
            h.floor = houseNo / 100;
            h.buildingHouseName = building + unit + houseNo;
            h.updateDate = System.currentTimeMillis();
            houses.add(h);
            return h;
        }
    }

    /** Adds a virtual device to the house, online or not; a gateway gives the house its sn. */
    public Device addDevice(House house, String deviceType, String nick, boolean online) {
        synchronized (s) {
            Device d = new Device();
            d.homeDeviceId = s.newId();
            d.deviceId = s.newId();
            d.sn = "SN" + d.deviceId;
            d.deviceType = deviceType;
            d.deviceNick = nick;
            d.deviceStatus = online ? "online" : "offline";
            house.devices.add(d);
            if ("gateway".equals(deviceType)) house.sn = d.sn;
            return d;
        }
    }

    /** Sets a device online or offline, as powering it on or off would. */
    public void setOnline(Device device, boolean online) {
        synchronized (s) {
            device.deviceStatus = online ? "online" : "offline";
        }
    }

    // ---- the data ----

    /** The houses matching every filter given: house code, community, building, unit, number, gateway sn. */
    private List<House> find(Req r) {
        List<House> found = new ArrayList<>();
        for (House h : houses) {
            if (matches(r, "buildingHouseCode", h.buildingHouseCode) && matches(r, "communityCode", h.communityCode)
                    && matches(r, "buildingIndexName", h.building) && matches(r, "unitName", h.buildingUnit)
                    && matches(r, "buildingHouseNo", h.buildingHouse) && matches(r, "sn", h.sn)) found.add(h);
        }
        return found;
    }

    private static boolean matches(Req r, String name, String value) {
        String v = r.get(name);
        return v == null || v.isEmpty() || v.equals(value);
    }

    private House house(Req r) {
        if (r.get("buildingHouseCode") == null && r.get("buildingHouseNo") == null && r.get("sn") == null)
            throw new ApiError(FAIL, "No house given");
        List<House> found = find(r);
        if (found.isEmpty()) throw new ApiError(FAIL, "House not found");
        return found.get(0);
    }

    private House byCode(String code) {
        for (House h : houses) if (h.buildingHouseCode.equals(code)) return h;
        throw new ApiError(FAIL, "House not found");
    }

    private static Check latest(House h) {
        if (h.checks.isEmpty()) throw new ApiError(FAIL, "This house has not been checked");
        return h.checks.get(h.checks.size() - 1);
    }

    private void setStatus(House h, String status) {
        h.checkStatus = status;
        h.updateDate = System.currentTimeMillis();
    }

    /** Records the answers of a check under way: online devices now, silent ones once its time is up. */
    private static void answers(Check c) {
        if (!CHECKING.equals(c.checkStatus)) return;
        boolean over = System.currentTimeMillis() >= c.endTime;
        for (Device d : c.house.devices) {
            if (c.results.containsKey(d.deviceId)) continue;
            boolean online = "online".equals(d.deviceStatus);
            if (!online && !over) continue;
            Result res = new Result();
            res.deviceId = String.valueOf(d.deviceId);
            res.deviceNick = d.deviceNick;
            res.deviceStatus = online ? "online" : "offline";
            res.controlStatus = online ? "1" : "0";
            c.results.put(d.deviceId, res);
        }
    }

    /** A check as CheckingResult: the house, the status, the counts and the results so far. */
    private Map<String, Object> resultView(Check c) {
        answers(c);
        int online = 0, controlled = 0;
        for (Result res : c.results.values()) {
            if ("online".equals(res.deviceStatus)) online++;
            if ("1".equals(res.controlStatus)) controlled++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("excelTemplate", houseView(c.house));
        m.put("checkStatus", c.checkStatus);
        m.put("onlineCount", online);
        m.put("controlCount", controlled);
        m.put("deviceCheckResults", new ArrayList<>(c.results.values()));
        return m;
    }

    private static Map<String, Object> houseView(House h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("buildingHouseCode", h.buildingHouseCode);
        m.put("communityCode", h.communityCode);
        m.put("building", h.building);
        m.put("buildingUnit", h.buildingUnit);
        m.put("buildingFloors", String.valueOf(h.floor));
        m.put("buildingHouse", h.buildingHouse);
        m.put("buildingHouseName", h.buildingHouseName);
        m.put("sn", h.sn);
        m.put("deviceCount", h.devices.size());
        m.put("checkStatus", h.checkStatus);
        m.put("updateDate", String.valueOf(h.updateDate));
        return m;
    }

    private static Map<String, Object> deviceView(Device d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceId", d.deviceId);
        m.put("deviceNick", d.deviceNick);
        m.put("deviceType", d.deviceType);
        m.put("deviceStatus", d.deviceStatus);
        return m;
    }

    /** The community's buildings as BuildingInfoBean trees: units, floors (lowest first), houses. */
    private List<Object> buildings(String communityCode) {
        Map<String, Map<String, Map<Integer, List<House>>>> tree = new LinkedHashMap<>();
        for (House h : houses) {
            if (!h.communityCode.equals(communityCode)) continue;
            tree.computeIfAbsent(h.building, k -> new LinkedHashMap<>())
                    .computeIfAbsent(h.buildingUnit, k -> new TreeMap<>())
                    .computeIfAbsent(h.floor, k -> new ArrayList<>()).add(h);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<Integer, List<House>>>> b : tree.entrySet()) {
            List<Object> units = new ArrayList<>();
            for (Map.Entry<String, Map<Integer, List<House>>> u : b.getValue().entrySet()) {
                List<Object> floors = new ArrayList<>();
                for (Map.Entry<Integer, List<House>> f : u.getValue().entrySet()) {
                    List<Object> rooms = new ArrayList<>();
                    for (House h : f.getValue()) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("buildingHouseCode", h.buildingHouseCode);
                        m.put("buildingHouseName", h.buildingHouseName);
                        m.put("buildingHouseNo", Integer.valueOf(h.buildingHouse));
                        rooms.add(m);
                    }
                    floors.add(Map.of("buildingFloorsNo", String.valueOf(f.getKey()), "buildingHouseInfoList", rooms));
                }
                units.add(Map.of("unitName", u.getKey(), "buildingFloorsInfoList", floors));
            }
            list.add(Map.of("communityCode", communityCode, "buildingIndexName", b.getKey(), "buildingUnitInfoList", units));
        }
        return list;
    }
}
