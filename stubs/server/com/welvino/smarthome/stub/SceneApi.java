/*
 * Part of the backend stand-in (BackendStub): scenes and the scene switch. It holds each family's
 * scenes (type 1 one-tap, 2 automatic, 3 a device's own) with their icon, show-on-home flag, order,
 * schedule, conditions and their all/any rule, active period and tasks, in the JSON shape the app
 * sends and reads (bean/SceneListBean). Running a scene applies its device tasks to the virtual
 * devices the way a control command does (DeviceApi), runs or enables the scenes it names, sends its
 * notices to the family's message centre and waits out its delays; a device's report starts the
 * automatic scenes whose conditions it fulfils. A scene switch's key runs the scene bound to it or switches the devices bound to it.
 */
package com.welvino.smarthome.stub;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.bean.SceneListBean.SceneConditionInfosBean;
import com.welvino.smarthome.bean.SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean;
import com.welvino.smarthome.bean.SceneListBean.SceneConditionInfosBean.ConditionEndpointsBean.SceneConditionsBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskDeavicesBean.TaskEndpointsBean.SceneTasksBean;
import com.welvino.smarthome.bean.SceneListBean.SceneTaskSecensBean;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Endpoint;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.Reply;
import com.welvino.smarthome.stub.BackendStub.Req;
import com.welvino.smarthome.stub.BackendStub.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Scene, SceneTask, SceneCondition*, SceneSchedule, SceneSwitch and SceneOpen routes, and all on/off. */
public class SceneApi {

    private static final String APP = "/app/api";

    private final BackendStub s;
    /** Every scene, in the order the families sorted them. */
    private final List<SceneListBean> scenes = new ArrayList<>();
    /** What the scene switches' keys are bound to. */
    private final List<Bind> binds = new ArrayList<>();

    /** A key (switch homeDeviceId + endpoint) bound to a scene, or to one endpoint of a device. */
    public static class Bind {
        public long switchId;
        public String key;
        public Long sceneId, targetId;
        public String targetEndpoint;
    }

    SceneApi(BackendStub s) {
        this.s = s;
        s.route("GET", APP + "/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}", r -> {
            Home h = home(r.user, r.getLong("homeId"));
            String type = r.get("sceneType"), display = r.get("displayStatus"), deviceId = r.get("deviceId");
            List<SceneListBean> list = new ArrayList<>();
            for (SceneListBean sc : scenes) {
                if (sc.homeId != h.homeId || !type.equals(sc.sceneType)) continue;
                if (display != null && !display.equals(sc.displayStatus)) continue;
                if (deviceId != null && !deviceId.equals(String.valueOf(sc.deviceId))) continue;
                list.add(sc);
            }
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });
        s.route("GET", APP + "/Scene/find/{sceneId}", r -> s.ok(scene(r.user, r.getLong("sceneId"))));

        s.route("POST", APP + "/Scene/create", r -> {
            SceneListBean sc = r.json(SceneListBean.class);
            home(r.user, sc.homeId);
            if (sc.sceneName == null || sc.sceneName.trim().isEmpty()) throw new ApiError(FAIL, "Scene name must not be empty");
            if (empty(sc.sceneTaskDeavices) && empty(sc.sceneTaskSecens)) throw new ApiError(FAIL, "A scene needs a task");
            if ("2".equals(sc.sceneType) && empty(sc.sceneConditionInfos) && sc.sceneSchedule == null)
                throw new ApiError(FAIL, "An automatic scene needs a condition or a schedule");
            sc.sceneId = s.newId();
            sc.creatorId = r.user.userId;
            if (sc.sceneStatus == null) sc.sceneStatus = "01";
            if (sc.displayStatus == null) sc.displayStatus = "0";
            if (sc.sceneSchedule != null) schedule(sc, sc.sceneSchedule);
            // an automatic scene's rule (all conditions by default) and active period (all day, every day)
            if ("2".equals(sc.sceneType) && sc.sceneConditionType == null) sc.sceneConditionType = new SceneListBean.SceneConditionTypeBean();
            if (sc.sceneConditionType != null) {
                sc.sceneConditionType.sceneConditionTypeId = String.valueOf(s.newId());
                sc.sceneConditionType.sceneId = String.valueOf(sc.sceneId);
            }
            if ("2".equals(sc.sceneType) && sc.sceneConditionTime == null) {
                sc.sceneConditionTime = new SceneListBean.SceneConditionTimeBean();
                sc.sceneConditionTime.startTime = "00:00";
                sc.sceneConditionTime.endTime = "23:59";
                sc.sceneConditionTime.favWeekday = "1,2,3,4,5,6,7";
            }
            if (sc.sceneConditionTime != null) {
                sc.sceneConditionTime.sceneConditionTimeId = String.valueOf(s.newId());
                sc.sceneConditionTime.sceneId = String.valueOf(sc.sceneId);
            }
            List<SceneConditionInfosBean> conditions = sc.sceneConditionInfos;
            List<SceneTaskDeavicesBean> devices = sc.sceneTaskDeavices;
            List<SceneTaskSecensBean> others = sc.sceneTaskSecens;
            sc.sceneConditionInfos = new ArrayList<>();
            sc.sceneTaskDeavices = new ArrayList<>();
            sc.sceneTaskSecens = new ArrayList<>();
            if (conditions != null) for (SceneConditionInfosBean c : conditions) addCondition(sc, c);
            if (devices != null) for (SceneTaskDeavicesBean t : devices) addTask(sc, t);
            if (others != null) for (SceneTaskSecensBean t : others) addTask(sc, t);
            scenes.add(sc);
            return s.ok(null);
        });

        s.route("POST", APP + "/Scene/update", r -> {
            SceneListBean sc = scene(r.user, r.getLong("sceneId"));
            String name = r.get("sceneName");
            if (name != null && name.trim().isEmpty()) throw new ApiError(FAIL, "Scene name must not be empty");
            if (name != null) sc.sceneName = name;
            if (r.get("iconPath") != null) sc.iconPath = r.get("iconPath");
            if (r.get("sceneStatus") != null) sc.sceneStatus = r.get("sceneStatus");
            if (r.get("displayStatus") != null) sc.displayStatus = r.get("displayStatus");
            return s.ok(null);
        });

        // The ids in their new order take the places those scenes held.
        s.route("POST", APP + "/Scene/updateSceneListSort", r -> {
            List<String> ids = s.gson.fromJson(r.body, new TypeToken<List<String>>() { }.getType());
            List<Integer> places = new ArrayList<>();
            List<SceneListBean> sorted = new ArrayList<>();
            for (String id : ids) {
                SceneListBean sc = scene(r.user, Long.valueOf(id));
                places.add(scenes.indexOf(sc));
                sorted.add(sc);
            }
            places.sort(null);
            for (int i = 0; i < places.size(); i++) scenes.set(places.get(i), sorted.get(i));
            return s.ok(null);
        });

        s.route("DELETE", APP + "/Scene/delete/{sceneId}", r -> {
            SceneListBean sc = scene(r.user, r.getLong("sceneId"));
            for (Bind b : binds) {
                if (sc.sceneId.equals(b.sceneId)) throw new ApiError(FAIL, "The scene is bound to a scene switch key");
            }
            scenes.remove(sc);
            return s.ok(null);
        });

        s.route("POST", APP + "/Scene/start/{sceneId}", r -> {
            run(scene(r.user, r.getLong("sceneId")), 0);
            return s.ok(null);
        });

        // ---- tasks ----

        // A task of another scene (taskType "scene") or of a device, a delay, a notice, an automatic scene's switch.
        s.route("POST", APP + "/SceneTask/create", r -> {
            JsonObject o = s.gson.fromJson(r.body, JsonObject.class);
            boolean scene = o.has("taskType") && "scene".equals(o.get("taskType").getAsString()) && !o.has("taskEndpoints");
            Object t = s.gson.fromJson(o, scene ? SceneTaskSecensBean.class : SceneTaskDeavicesBean.class);
            addTask(scene(r.user, o.has("sceneId") ? o.get("sceneId").getAsLong() : null), t);
            return s.ok(null);
        });

        s.route("POST", APP + "/SceneTask/update", r -> {
            Long id = r.getLong("taskId");
            String value = r.get("value"), operation = r.get("operationName");
            for (SceneListBean sc : scenes(r.user)) {
                for (SceneTaskDeavicesBean t : sc.sceneTaskDeavices) {
                    if (id.equals(t.taskId)) {
                        t.value = value;
                        return s.ok(null);
                    }
                    for (TaskEndpointsBean e : t.taskEndpoints) for (SceneTasksBean task : e.sceneTasks) {
                        if (!id.equals(task.taskId)) continue;
                        if (r.get("property") != null) task.property = r.get("property");
                        task.value = value;
                        if (operation != null) task.operationName = operation;
                        return s.ok(null);
                    }
                }
                for (SceneTaskSecensBean t : sc.sceneTaskSecens) {
                    if (id.equals(t.taskId)) {
                        t.value = value;
                        return s.ok(null);
                    }
                }
            }
            throw new ApiError(FAIL, "No such task");
        });

        s.route("DELETE", APP + "/SceneTask/delete/{taskId}", r -> {
            deleteTask(r.user, r.getLong("taskId"));
            return s.ok(null);
        });
        s.route("POST", APP + "/SceneTask/deleteTaskByTaskIdList", r -> {
            List<Long> ids = s.gson.fromJson(r.body, new TypeToken<List<Long>>() { }.getType());
            for (Long id : ids) deleteTask(r.user, id);
            return s.ok(null);
        });
        // Every task of the scene aimed at the target (a device or a scene).
        s.route("DELETE", APP + "/SceneTask/delete/{sceneId}/{taskTargeId}", r -> {
            SceneListBean sc = scene(r.user, r.getLong("sceneId"));
            Long target = r.getLong("taskTargeId");
            boolean gone = sc.sceneTaskDeavices.removeIf(t -> target.equals(t.taskTargeId))
                    | sc.sceneTaskSecens.removeIf(t -> target.equals(t.taskTargeId));
            if (!gone) throw new ApiError(FAIL, "No such task");
            return s.ok(null);
        });

        // ---- conditions, their rule, the active period, the schedule ----

        s.route("POST", APP + "/SceneCondition/create", r -> {
            SceneConditionInfosBean c = r.json(SceneConditionInfosBean.class);
            addCondition(scene(r.user, c.sceneId), c);
            return s.ok(null);
        });
        s.route("POST", APP + "/SceneCondition/update", r -> {
            SceneConditionsBean c = condition(r.user, r.getLong("sceneConditionId"), false);
            if (r.get("property") != null) c.property = r.get("property");
            if (r.get("value") != null) c.value = r.get("value");
            if (r.get("operator") != null) c.operator = r.get("operator");
            return s.ok(null);
        });
        s.route("DELETE", APP + "/SceneCondition/delete/{sceneConditionId}", r -> {
            condition(r.user, r.getLong("sceneConditionId"), true);
            return s.ok(null);
        });
        // choose 0: all conditions must hold, 1: any one.
        s.route("POST", APP + "/SceneConditionType/update", r -> {
            SceneListBean sc = scene(r.user, r.getLong("sceneId"));
            int choose = r.getLong("choose").intValue();
            if (choose != 0 && choose != 1) throw new ApiError(FAIL, "Bad parameter choose");
            if (sc.sceneConditionType == null) {
                sc.sceneConditionType = new SceneListBean.SceneConditionTypeBean();
                sc.sceneConditionType.sceneConditionTypeId = String.valueOf(s.newId());
                sc.sceneConditionType.sceneId = String.valueOf(sc.sceneId);
            }
            sc.sceneConditionType.choose = choose;
            return s.ok(null);
        });
        s.route("POST", APP + "/SceneConditionTime/update", r -> {
            SceneListBean sc = scene(r.user, r.getLong("sceneId"));
            if (sc.sceneConditionTime == null) {
                sc.sceneConditionTime = new SceneListBean.SceneConditionTimeBean();
                sc.sceneConditionTime.sceneConditionTimeId = String.valueOf(s.newId());
                sc.sceneConditionTime.sceneId = String.valueOf(sc.sceneId);
            }
            sc.sceneConditionTime.startTime = r.need("startTime");
            sc.sceneConditionTime.endTime = r.need("endTime");
            sc.sceneConditionTime.favWeekday = r.need("favWeekday");
            return s.ok(null);
        });
        s.route("POST", APP + "/SceneSchedule/create", r -> {
            SceneListBean sc = scene(r.user, r.getLong("scneId"));
            sc.sceneSchedule = new SceneListBean.SceneScheduleBean();
            schedule(sc, sc.sceneSchedule);
            setSchedule(r, sc.sceneSchedule);
            return s.ok(null);
        });
        s.route("POST", APP + "/SceneSchedule/update", r -> {
            setSchedule(r, schedule(r.user, r.getLong("scheduleId")));
            return s.ok(null);
        });
        s.route("DELETE", APP + "/SceneSchedule/delete/{scheduleId}", r -> {
            SceneListBean.SceneScheduleBean sch = schedule(r.user, r.getLong("scheduleId"));
            scene(r.user, sch.sceneId).sceneSchedule = null;
            return s.ok(null);
        });

        // ---- all on/off ----

        s.route("POST", APP + "/HomeDevice/control/1ButtonSwitch", r -> {
            Home h = home(r.user, r.getLong("homeId"));
            String property = r.need("property"), value = r.need("value");
            if (!"all_on_off".equals(property)) throw new ApiError(FAIL, "Bad parameter property");
            for (Device d : s.devices.values()) {
                if (d.homeId != h.homeId || !DeviceApi.isOnline(d) || group(d) != 1) continue;
                for (Endpoint e : d.endpoints) e.properties.put("switch_status", value);
                DeviceApi.publishChange(s, d, MessageType.ACK);
            }
            return s.ok(null);
        });

        // ---- the scene switch ----

        // A key press: the bound scene runs, or the bound devices all go on (off when one of them is on).
        s.route("POST", APP + "/SceneSwitch/start", r -> {
            Device sw = device(r.user, r.getLong("homeDeviceId"));
            List<Bind> bound = bound(sw.homeDeviceId, r.need("endpoint"));
            if (bound.isEmpty()) throw new ApiError(FAIL, "Nothing is bound to this key");
            if (bound.get(0).sceneId != null) {
                run(scene(r.user, bound.get(0).sceneId), 0);
                return s.ok(null);
            }
            String value = "01";
            for (Bind b : bound) {
                if ("01".equals(DeviceApi.endpoint(s.devices.get(b.targetId), b.targetEndpoint).properties.get("switch_status"))) value = "00";
            }
            for (Bind b : bound) control(s.devices.get(b.targetId), b.targetEndpoint, "switch_status", value);
            return s.ok(null);
        });

        s.route("GET", APP + "/SceneSwitch/queryBindList", r -> {
            Device sw = device(r.user, r.getLong("homeDeviceId"));
            List<Object> list = new ArrayList<>();
            for (Bind b : bound(sw.homeDeviceId, r.need("endpoint"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sceneDeviceId", String.valueOf(b.switchId));
                m.put("sceneEndpoint", b.key);
                if (b.sceneId != null) {
                    SceneListBean sc = scene(r.user, b.sceneId);
                    m.put("type", "scene_open_scene");
                    m.put("homeDeviceId", String.valueOf(sc.sceneId));
                    m.put("name", sc.sceneName);
                    m.put("iconPath", sc.iconPath);
                } else {
                    Device d = s.devices.get(b.targetId);
                    m.put("type", "scene_open_device");
                    m.put("homeDeviceId", String.valueOf(d.homeDeviceId));
                    m.put("endpoint", b.targetEndpoint);
                    m.put("name", d.deviceNick);
                    m.put("iconPath", d.iconPath);
                }
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 0);
            m.put("msg", "success");
            m.put("list", list);
            return new Reply(200, s.gson.toJson(m));
        });

        // A key drives up to four device endpoints; binding one ends a scene binding of the key.
        s.route("POST", APP + "/SceneSwitch/bind/device", r -> {
            Device sw = device(r.user, r.getLong("homeDeviceId"));
            String key = r.need("endpoint"), property = r.need("property");
            Device target = device(r.user, r.getLong("targetHomeDeviceId"));
            String endpoint = DeviceApi.endpoint(target, r.need("targetEndpoint")).endpoint;
            List<Bind> bound = bound(sw.homeDeviceId, key);
            if ("unbind_device".equals(property)) {
                if (!binds.removeIf(b -> b.switchId == sw.homeDeviceId && b.key.equals(key)
                        && Long.valueOf(target.homeDeviceId).equals(b.targetId) && b.targetEndpoint.equals(endpoint)))
                    throw new ApiError(FAIL, "Not bound");
                return s.ok(null);
            }
            if (!"bind_device".equals(property)) throw new ApiError(FAIL, "Bad parameter property");
            binds.removeIf(b -> b.switchId == sw.homeDeviceId && b.key.equals(key) && b.sceneId != null);
            for (Bind b : bound) {
                if (Long.valueOf(target.homeDeviceId).equals(b.targetId) && b.targetEndpoint.equals(endpoint))
                    throw new ApiError(FAIL, "Already bound");
            }
            if (bound(sw.homeDeviceId, key).size() >= 4) throw new ApiError(FAIL, "A key drives at most four devices");
            Bind b = new Bind();
            b.switchId = sw.homeDeviceId;
            b.key = key;
            b.targetId = target.homeDeviceId;
            b.targetEndpoint = endpoint;
            binds.add(b);
            // the switch confirms: the family hears scene_open_add with the bound endpoint
            Map<String, Object> notice = DeviceApi.notice(sw, MessageType.SCENE_OPEN_ADD);
            Map<String, Object> added = new LinkedHashMap<>();
            added.put("homeDeviceId", String.valueOf(target.homeDeviceId));
            added.put("endpoint", endpoint);
            notice.put("homeDeviceEndpoint", added);
            s.publishToHome(sw.homeId, notice);
            return s.ok(null);
        });

        // A key runs one scene; binding it ends the key's other bindings.
        s.route("POST", APP + "/SceneSwitch/bind/Scene", r -> {
            Device sw = device(r.user, r.getLong("homeDeviceId"));
            String key = r.need("endpoint"), property = r.need("property");
            SceneListBean sc = scene(r.user, r.getLong("sceneId"));
            if ("unbind_scene".equals(property)) {
                if (!binds.removeIf(b -> b.switchId == sw.homeDeviceId && b.key.equals(key) && sc.sceneId.equals(b.sceneId)))
                    throw new ApiError(FAIL, "Not bound");
                return s.ok(null);
            }
            if (!"bind_scene".equals(property)) throw new ApiError(FAIL, "Bad parameter property");
            binds.removeIf(b -> b.switchId == sw.homeDeviceId && b.key.equals(key));
            Bind b = new Bind();
            b.switchId = sw.homeDeviceId;
            b.key = key;
            b.sceneId = sc.sceneId;
            binds.add(b);
            return s.ok(null);
        });

        // The endpoints a scene switch can drive: the family's switchable devices under the same gateway.
        s.route("GET", APP + "/SceneOpen/findByHomeDeivce", r -> {
            Home h = home(r.user, r.getLong("homeId"));
            Long parentId = r.getLong("parentId");
            List<Object> list = new ArrayList<>();
            for (Device d : s.devices.values()) {
                if (d.homeId != h.homeId || group(d) != 1 || (parentId != null && !parentId.equals(d.parentId))) continue;
                for (Endpoint e : d.endpoints) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", d.deviceType);
                    m.put("deviceNick", d.deviceNick);
                    m.put("iconPath", d.iconPath);
                    m.put("homeDeviceId", String.valueOf(d.homeDeviceId));
                    m.put("endpoint", e.endpoint);
                    list.add(m);
                }
            }
            return s.ok(list);
        });
    }

    // ---- test controls ----

    /** The scene as the stand-in holds it, or null. */
    public SceneListBean scene(Long sceneId) {
        synchronized (s) {
            for (SceneListBean sc : scenes) if (sc.sceneId.equals(sceneId)) return sc;
            return null;
        }
    }

    /** The family's scenes of the type ("1", "2", "3"), in their order. */
    public List<SceneListBean> scenes(Home h, String type) {
        synchronized (s) {
            List<SceneListBean> list = new ArrayList<>();
            for (SceneListBean sc : scenes) if (sc.homeId == h.homeId && type.equals(sc.sceneType)) list.add(sc);
            return list;
        }
    }

    /** The titles of the notices (msgMode "2") in the user's message centre. */
    public List<String> notices(User u) {
        synchronized (s) {
            List<String> list = new ArrayList<>();
            for (BackendStub.Message m : s.messages) if (m.userId == u.userId && "2".equals(m.msgMode)) list.add(m.title);
            return list;
        }
    }

    /** What the scene switch's key is bound to. */
    public List<Bind> binds(Device sw, String key) {
        synchronized (s) {
            return bound(sw.homeDeviceId, key);
        }
    }

    /**
     * Adds a scene of the device (type 3, a gateway's or a scene switch's own) with one task: the
     * property of the target's endpoint takes the value.
     */
    public SceneListBean addDeviceScene(Device owner, String name, Device target, String endpoint, String property, String value) {
        synchronized (s) {
            SceneListBean sc = new SceneListBean();
            sc.sceneId = s.newId();
            sc.homeId = owner.homeId;
            sc.deviceId = owner.deviceId;
            sc.sceneName = name;
            sc.sceneType = "3";
            sc.sceneStatus = "01";
            sc.displayStatus = "0";
            sc.sceneConditionInfos = new ArrayList<>();
            sc.sceneTaskDeavices = new ArrayList<>();
            sc.sceneTaskSecens = new ArrayList<>();
            SceneTasksBean command = new SceneTasksBean();
            command.property = property;
            command.value = value;
            TaskEndpointsBean ep = new TaskEndpointsBean();
            ep.endpoint = endpoint;
            ep.sceneTasks = new ArrayList<>(List.of(command));
            SceneTaskDeavicesBean task = new SceneTaskDeavicesBean();
            task.taskType = "device";
            task.taskTargeId = target.homeDeviceId;
            task.taskEndpoints = new ArrayList<>(List.of(ep));
            addTask(sc, task);
            scenes.add(sc);
            return sc;
        }
    }

    // ---- running ----

    /**
     * Runs the scene's tasks from the index on: other scenes' tasks first, then the device tasks in
     * their order; a delay ("mm:ss") runs the rest when it is over.
     */
    private void run(SceneListBean sc, int from) {
        List<Object> tasks = new ArrayList<>(sc.sceneTaskSecens);
        tasks.addAll(sc.sceneTaskDeavices);
        for (int i = from; i < tasks.size(); i++) {
            if (tasks.get(i) instanceof SceneTaskSecensBean) {
                SceneListBean other = scene(((SceneTaskSecensBean) tasks.get(i)).taskTargeId);
                if (other != null && other != sc) run(other, 0);
                continue;
            }
            SceneTaskDeavicesBean t = (SceneTaskDeavicesBean) tasks.get(i);
            if ("time_delay".equals(t.taskType)) {
                String[] mmss = t.value.split(":");
                long millis = (Long.parseLong(mmss[0]) * 60 + Long.parseLong(mmss[1])) * 1000;
                int next = i + 1;
                s.later(millis, () -> {
                    if (scenes.contains(sc)) run(sc, next);
                });
                return;
            }
            SceneListBean other = t.taskTargeId == null ? null : scene(t.taskTargeId);
            if ("scene".equals(t.taskType) && other != null && other != sc) {
                run(other, 0);
            } else if ("auto_scene".equals(t.taskType) && other != null) {
                other.sceneStatus = t.value;
            } else if ("message_send".equals(t.taskType) && "message_notice".equals(t.value)) {
                // a notice in each member's message centre
                for (Long userId : s.homes.get(sc.homeId).members.keySet())
                    s.addMessage(s.users.get(userId), null, "2", sc.sceneName, "The scene " + sc.sceneName + " ran");
            } else if (t.taskEndpoints != null) {
                Device d = t.taskTargeId == null ? null : s.devices.get(t.taskTargeId);
                if (d == null || d.homeId != sc.homeId || !DeviceApi.isOnline(d)) continue;
                for (TaskEndpointsBean e : t.taskEndpoints) {
                    for (SceneTasksBean task : e.sceneTasks) {
                        if (task.value != null && !task.value.isEmpty()) control(d, e.endpoint, task.property, task.value);
                    }
                }
            }
        }
    }

    /**
     * The device reported: each enabled automatic scene of its family with a condition on it runs when
     * its conditions hold (all, or any one, by its rule) on a day and at a time of its active period.
     */
    void reported(Device d) {
        for (SceneListBean sc : new ArrayList<>(scenes)) {
            if (!"2".equals(sc.sceneType) || !"01".equals(sc.sceneStatus) || sc.homeId != d.homeId) continue;
            boolean watches = false, all = true, any = false;
            for (SceneConditionInfosBean info : sc.sceneConditionInfos) {
                Device watched = s.devices.get(info.deviceId);
                for (ConditionEndpointsBean e : info.conditionEndpoints) {
                    for (SceneConditionsBean c : e.sceneConditions) {
                        if (Boolean.FALSE.equals(c.choose)) continue;
                        watches |= watched == d;
                        boolean holds = watched != null && holds(DeviceApi.endpoint(watched, e.endpoint).properties.get(c.property), c);
                        all &= holds;
                        any |= holds;
                    }
                }
            }
            boolean anyOne = sc.sceneConditionType != null && sc.sceneConditionType.choose == 1;
            if (watches && (anyOne ? any : all) && active(sc.sceneConditionTime)) run(sc, 0);
        }
    }

    /** The reported value against the condition: a number above or below it, or equal to it. */
    private static boolean holds(String value, SceneConditionsBean c) {
        if (value == null || c.value == null) return false;
        if (">".equals(c.operator) || "<".equals(c.operator)) {
            try {
                int cmp = Double.compare(Double.parseDouble(value), Double.parseDouble(c.value));
                return ">".equals(c.operator) ? cmp > 0 : cmp < 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return value.equals(c.value);
    }

    /** Whether now falls in the period: weekdays 1 (Sunday) to 7, "HH:mm" to "HH:mm" (past midnight if it ends earlier). */
    private static boolean active(SceneListBean.SceneConditionTimeBean period) {
        if (period == null) return true;
        java.util.Calendar now = java.util.Calendar.getInstance();
        if (period.favWeekday != null && !java.util.Arrays.asList(period.favWeekday.split(","))
                .contains(String.valueOf(now.get(java.util.Calendar.DAY_OF_WEEK)))) return false;
        String time = String.format("%02d:%02d", now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
        String start = period.startTime, end = period.endTime;
        return start.compareTo(end) <= 0 ? time.compareTo(start) >= 0 && time.compareTo(end) <= 0
                : time.compareTo(start) >= 0 || time.compareTo(end) <= 0;
    }

    /** Changes the property as DeviceApi's control does, and the family hears it. */
    private void control(Device d, String endpoint, String property, String value) {
        DeviceApi.endpoint(d, endpoint).properties.put(property, value);
        DeviceApi.publishChange(s, d, MessageType.ACK);
    }

    // ---- the model ----

    private void addTask(SceneListBean sc, Object task) {
        if (task instanceof SceneTaskSecensBean) {
            SceneTaskSecensBean t = (SceneTaskSecensBean) task;
            if (t.taskTargeId == null || scene(t.taskTargeId) == null) throw new ApiError(FAIL, "No such scene");
            t.sceneId = sc.sceneId;
            t.taskId = s.newId();
            sc.sceneTaskSecens.add(t);
            return;
        }
        SceneTaskDeavicesBean t = (SceneTaskDeavicesBean) task;
        t.sceneId = sc.sceneId;
        t.taskId = s.newId();
        if (t.taskEndpoints == null) t.taskEndpoints = new ArrayList<>();
        for (TaskEndpointsBean e : t.taskEndpoints) {
            if (e.sceneTasks == null) e.sceneTasks = new ArrayList<>();
            for (SceneTasksBean st : e.sceneTasks) st.taskId = s.newId();
        }
        sc.sceneTaskDeavices.add(t);
    }

    private void addCondition(SceneListBean sc, SceneConditionInfosBean c) {
        if (c.conditionEndpoints == null || c.conditionEndpoints.isEmpty()) throw new ApiError(FAIL, "A condition needs a device endpoint");
        c.sceneId = sc.sceneId;
        for (ConditionEndpointsBean e : c.conditionEndpoints) {
            if (e.sceneConditions == null) e.sceneConditions = new ArrayList<>();
            for (SceneConditionsBean one : e.sceneConditions) one.sceneConditionId = s.newId();
        }
        sc.sceneConditionInfos.add(c);
    }

    private void schedule(SceneListBean sc, SceneListBean.SceneScheduleBean sch) {
        sch.scheduleId = s.newId();
        sch.sceneId = sc.sceneId;
    }

    private static void setSchedule(Req r, SceneListBean.SceneScheduleBean sch) {
        sch.scheOpTime = r.need("scheOpTime");
        sch.scheFavWeekday = r.get("scheFavWeekday");
        sch.scheRepeat = r.getLong("scheRepeat") == null ? 1 : r.getLong("scheRepeat").intValue();
    }

    private SceneListBean.SceneScheduleBean schedule(User u, Long scheduleId) {
        for (SceneListBean sc : scenes(u)) {
            if (sc.sceneSchedule != null && sc.sceneSchedule.scheduleId.equals(scheduleId)) return sc.sceneSchedule;
        }
        throw new ApiError(FAIL, "No such schedule");
    }

    /** The condition by id; removed (with its endpoint and device when they are left empty) if asked. */
    private SceneConditionsBean condition(User u, Long id, boolean remove) {
        for (SceneListBean sc : scenes(u)) {
            for (Iterator<SceneConditionInfosBean> infos = sc.sceneConditionInfos.iterator(); infos.hasNext(); ) {
                SceneConditionInfosBean info = infos.next();
                for (Iterator<ConditionEndpointsBean> eps = info.conditionEndpoints.iterator(); eps.hasNext(); ) {
                    ConditionEndpointsBean e = eps.next();
                    for (SceneConditionsBean c : e.sceneConditions) {
                        if (!c.sceneConditionId.equals(id)) continue;
                        if (remove) {
                            e.sceneConditions.remove(c);
                            if (e.sceneConditions.isEmpty()) eps.remove();
                            if (info.conditionEndpoints.isEmpty()) infos.remove();
                        }
                        return c;
                    }
                }
            }
        }
        throw new ApiError(FAIL, "No such condition");
    }

    /** Removes the task with the id: a whole task (delay, notice, scene) or one command of a device task. */
    private void deleteTask(User u, Long id) {
        for (SceneListBean sc : scenes(u)) {
            if (sc.sceneTaskDeavices.removeIf(t -> id.equals(t.taskId)) || sc.sceneTaskSecens.removeIf(t -> id.equals(t.taskId)))
                return;
            for (Iterator<SceneTaskDeavicesBean> ts = sc.sceneTaskDeavices.iterator(); ts.hasNext(); ) {
                SceneTaskDeavicesBean t = ts.next();
                for (Iterator<TaskEndpointsBean> eps = t.taskEndpoints.iterator(); eps.hasNext(); ) {
                    TaskEndpointsBean e = eps.next();
                    if (!e.sceneTasks.removeIf(st -> id.equals(st.taskId))) continue;
                    if (e.sceneTasks.isEmpty()) eps.remove();
                    if (t.taskEndpoints.isEmpty()) ts.remove();
                    return;
                }
            }
        }
        throw new ApiError(FAIL, "No such task");
    }

    private List<Bind> bound(long switchId, String key) {
        List<Bind> list = new ArrayList<>();
        for (Bind b : binds) if (b.switchId == switchId && b.key.equals(key)) list.add(b);
        return list;
    }

    /** The scenes of the user's families. */
    private List<SceneListBean> scenes(User u) {
        List<SceneListBean> list = new ArrayList<>();
        for (SceneListBean sc : scenes) {
            Home h = s.homes.get(sc.homeId);
            if (h != null && h.members.containsKey(u.userId)) list.add(sc);
        }
        return list;
    }

    private SceneListBean scene(User u, Long sceneId) {
        for (SceneListBean sc : scenes(u)) if (sc.sceneId.equals(sceneId)) return sc;
        throw new ApiError(FAIL, "No such scene");
    }

    private Home home(User u, Long homeId) {
        Home h = homeId == null ? null : s.homes.get(homeId);
        if (h == null || !h.members.containsKey(u.userId)) throw new ApiError(FAIL, "No such family");
        return h;
    }

    private Device device(User u, Long homeDeviceId) {
        Device d = homeDeviceId == null ? null : s.devices.get(homeDeviceId);
        if (d == null) throw new ApiError(FAIL, "No such device");
        home(u, d.homeId);
        return d;
    }

    /** The DeviceType group (1 switchable, 2 sensor, 3 appliance), 0 if none. */
    private static int group(Device d) {
        for (DeviceType t : DeviceType.values()) if (t.getEn().equals(d.deviceType)) return t.getType();
        return 0;
    }

    private static boolean empty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
