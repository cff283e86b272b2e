/*
 * Part of the backend stand-in (BackendStub): the Mine tab's endpoints of SmartHomeService (device
 * count, message centre, push settings and do-not-disturb periods, feedback, version check) and the
 * download of the app's installation file, which the app fetches over HTTPS: a second listener on
 * 127.0.0.1 with a certificate made for this run by the JDK's keytool.
 */
package com.welvino.smarthome.stub;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.stub.BackendStub.ApiError;
import com.welvino.smarthome.stub.BackendStub.Device;
import com.welvino.smarthome.stub.BackendStub.Home;
import com.welvino.smarthome.stub.BackendStub.Message;
import com.welvino.smarthome.stub.BackendStub.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static com.welvino.smarthome.stub.BackendStub.FAIL;

/** Mine-tab routes and their state; see SmartHomeService for the paths and parameter names. */
public final class MineApi {

    private static final String APP = "/app/api";

    /** A user's push settings (MessagePushBean fields): "1" on, "0" off. */
    public static class Settings {
        public String userSettingsId, msgStatus = "1", alarmStatus = "1", noticeStatus = "1", dndStatus = "0";
        public final List<DndTime> dndTimes = new ArrayList<>();
    }

    /** A do-not-disturb period (DndTimeSettingsListBean fields); no device ids means all devices. */
    public static class DndTime {
        public String dndTimeId, startTime, endTime, favWeekday;
        public List<String> dndDeviceIdList = new ArrayList<>();
    }

    /** Feedback as sent (createFeedback). */
    public static class Feedback {
        public long userId;
        public String contact, contactWay, description;
    }

    /** The app version on offer and its installation file (null: the file is gone). */
    public static class Version {
        public int apkVersionsCode;
        public boolean forced;
        public byte[] apk;
    }

    private final BackendStub s;
    private final Map<Long, Settings> settings = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private Version version;
    private HttpsServer downloads;
    private SSLContext ssl;

    MineApi(BackendStub s) {
        this.s = s;
        register();
    }

    // ---- test controls ----

    /** The user's push settings as the stand-in holds them. */
    public Settings settings(User u) {
        synchronized (s) {
            return settingsOf(u);
        }
    }

    public List<Feedback> feedbacks() {
        synchronized (s) {
            return new ArrayList<>(feedbacks);
        }
    }

    /**
     * Offers a new app version (forced: the old one may not be used any more) with an installation
     * file of the size given, random bytes; the file is served over HTTPS.
     */
    public Version publishVersion(int versionCode, boolean forced, int apkBytes) throws Exception {
        Version v = new Version();
        v.apkVersionsCode = versionCode;
        v.forced = forced;
        v.apk = new byte[apkBytes];
        s.random.nextBytes(v.apk);
        synchronized (s) {
            if (downloads == null) startDownloads();
            version = v;
        }
        return v;
    }

    /** The TLS set-up of the download listener: a client that trusts it reaches it. */
    public SSLContext sslContext() {
        return ssl;
    }

    void stop() {
        if (downloads != null) downloads.stop(0);
    }

    // ---- routes ----

    private void register() {
        s.route("GET", APP + "/HomeDevice/findUserDeviceTotalCount", r -> {
            int count = 0;
            for (Device d : s.devices.values()) {
                Home h = s.homes.get(d.homeId);
                if (h != null && h.members.containsKey(r.user.userId)) count++;
            }
            return s.ok(count);
        });

        // Message centre (?msgMode) and a device's records (?deviceId), newest first.
        s.route("GET", APP + "/Msg/find/{curPage}/{pageSize}", r -> {
            String mode = r.get("msgMode");
            Long deviceId = r.getLong("deviceId");
            List<Object> list = new ArrayList<>();
            for (int i = s.messages.size() - 1; i >= 0; i--) {
                Message m = s.messages.get(i);
                if (m.userId == r.user.userId && (mode == null || mode.equals(m.msgMode))
                        && (deviceId == null || deviceId.equals(m.deviceId))) list.add(m);
            }
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        s.route("DELETE", APP + "/Msg/center/v2/{msgMode}", r -> {
            String mode = r.need("msgMode");
            s.messages.removeIf(m -> m.userId == r.user.userId && mode.equals(m.msgMode));
            return s.ok(null);
        });

        s.route("GET", APP + "/UserSettings/find", r -> s.ok(settingsView(settingsOf(r.user))));

        s.route("POST", APP + "/UserSettings/create", r -> {
            Settings st = settingsOf(r.user);
            String id = r.get("userSettingsId");
            if (id != null && !id.equals(st.userSettingsId)) throw new ApiError(FAIL, "No such settings");
            st.msgStatus = status(r.get("msgStatus"), st.msgStatus);
            st.alarmStatus = status(r.get("alarmStatus"), st.alarmStatus);
            st.noticeStatus = status(r.get("noticeStatus"), st.noticeStatus);
            st.dndStatus = status(r.get("dndStatus"), st.dndStatus);
            return s.ok(null);
        });

        s.route("POST", APP + "/UserSettings/dnd/create", r -> {
            DndTime t = new DndTime();
            t.dndTimeId = String.valueOf(s.newId());
            fillDnd(r, t);
            settingsOf(r.user).dndTimes.add(t);
            return s.ok(null);
        });

        s.route("POST", APP + "/UserSettings/dnd/update", r -> {
            fillDnd(r, dnd(r.user, r.need("dndTimeId")));
            return s.ok(null);
        });

        s.route("DELETE", APP + "/UserSettings/dnd/delete/{dndTimeId}", r -> {
            settingsOf(r.user).dndTimes.remove(dnd(r.user, r.need("dndTimeId")));
            return s.ok(null);
        });

        // The user's families with their sensors, for choosing which ones do-not-disturb mutes.
        s.route("GET", APP + "/HomeDevice/find/dndDeviceList/{curPage}/{pageSize}", r -> {
            if (!"-2".equals(r.get("deviceType"))) throw new ApiError(FAIL, "Unknown deviceType");
            List<Object> list = new ArrayList<>();
            for (Home h : s.homes.values()) {
                Integer role = h.members.get(r.user.userId);
                if (role == null) continue;
                Map<String, Object> home = AccountApi.homeView(h, role);
                List<Object> devices = new ArrayList<>();
                for (Device d : s.devices.values()) {
                    // the sensors (DeviceType type 2), as deviceType "-2" asks
                    boolean sensor = false;
                    for (DeviceType t : DeviceType.values()) sensor |= t.getEn().equals(d.deviceType) && t.getType() == 2;
                    if (d.homeId == h.homeId && sensor) devices.add(DeviceApi.view(d));
                }
                home.put("homeDeviceList", devices);
                list.add(home);
            }
            return s.okPage(list, r.getLong("curPage").intValue(), r.getLong("pageSize").intValue());
        });

        s.route("POST", "/user/user-server/api/FeedBack/create", r -> {
            Feedback f = new Feedback();
            f.userId = r.user.userId;
            f.contact = r.get("contact");
            f.contactWay = r.get("contactWay");
            f.description = r.need("description");
            feedbacks.add(f);
            return s.ok(null);
        });

        // The version on offer (VersionBean), or no data when there is none.
        s.route("GET", APP + "/Version/checkForUpdates", r -> {
            if (version == null) return s.ok(null);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("apkVersionsCode", version.apkVersionsCode);
            m.put("upgradeWay", version.forced ? "2" : "1");
            m.put("apkName", "smartHome.apk");
            m.put("apkUrl", "https://127.0.0.1:" + downloads.getAddress().getPort() + "/download/"
                    + version.apkVersionsCode + "/smartHome.apk");
            return s.ok(m);
        });
    }

    private Settings settingsOf(User u) {
        return settings.computeIfAbsent(u.userId, k -> {
            Settings st = new Settings();
            st.userSettingsId = String.valueOf(s.newId());
            return st;
        });
    }

    private static String status(String value, String old) {
        if (value == null) return old;
        if (!value.equals("0") && !value.equals("1")) throw new ApiError(FAIL, "Status must be 0 or 1");
        return value;
    }

    private DndTime dnd(User u, String id) {
        for (DndTime t : settingsOf(u).dndTimes) if (t.dndTimeId.equals(id)) return t;
        throw new ApiError(FAIL, "No such do-not-disturb period");
    }

    /** Times as HH:mm, weekdays 1-7 comma separated, device ids as repeated dndDeviceIds values. */
    private static void fillDnd(BackendStub.Req r, DndTime t) {
        String start = r.need("startTime"), end = r.need("endTime"), week = r.need("favWeekday");
        if (!start.matches("([01]\\d|2[0-3]):[0-5]\\d") || !end.matches("([01]\\d|2[0-3]):[0-5]\\d"))
            throw new ApiError(FAIL, "Times must be HH:mm");
        if (!week.matches("[1-7](,[1-7])*")) throw new ApiError(FAIL, "Bad weekdays");
        List<String> ids = r.form.containsKey("dndDeviceIds") ? r.form.get("dndDeviceIds") : r.query.get("dndDeviceIds");
        t.startTime = start;
        t.endTime = end;
        t.favWeekday = week;
        t.dndDeviceIdList = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    private static Map<String, Object> settingsView(Settings st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userSettingsId", st.userSettingsId);
        m.put("msgStatus", st.msgStatus);
        m.put("alarmStatus", st.alarmStatus);
        m.put("noticeStatus", st.noticeStatus);
        m.put("dndStatus", st.dndStatus);
        m.put("dndTimeSettingsList", st.dndTimes);
        return m;
    }

    // ---- the download listener ----

    private void startDownloads() throws Exception {
        ssl = selfSignedContext();
        downloads = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        downloads.setHttpsConfigurator(new HttpsConfigurator(ssl));
        downloads.createContext("/download/", ex -> {
            byte[] apk;
            synchronized (s) {
                String want = version == null ? null : "/download/" + version.apkVersionsCode + "/smartHome.apk";
                apk = want != null && want.equals(ex.getRequestURI().getPath()) ? version.apk : null;
            }
            if (apk == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, apk.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(apk);
                }
            }
            ex.close();
        });
        downloads.start();
    }

    /** A key pair and certificate for 127.0.0.1, made by keytool, valid for a day. */
    private SSLContext selfSignedContext() throws Exception {
        File store = File.createTempFile("backend-stub", ".p12");
        store.delete();
        store.deleteOnExit();
        String password = s.randomHex(8);
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, password.toCharArray());
        }
        // The first TLS provider installed (under Robolectric, its Conscrypt where the platform has it).
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx;
    }
}
