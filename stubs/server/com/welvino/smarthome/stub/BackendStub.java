/*
 * Stand-in for the smart-home backend that SmartHomeService calls (/app/api, /user/user-server/api,
 * /checkTool/api, /channelMqtt/api) and for the WeChat and QQ sign-in services (/sns/..., /user/get_user_info). Plain Java:
 * com.sun.net.httpserver + Gson. It keeps all state in memory, stores what the app sends and answers
 * from what it holds, in the envelope the app reads: {"code","msg","data","list","page"}.
 */
package com.welvino.smarthome.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Routes are registered per part of the API (see {@link AccountApi#register}); a path
 * such as {@code /app/api/Home/find/{homeId}} matches any segment where a {@code {name}} stands, and
 * where several routes match, the one with a literal segment earliest wins.
 */
public class BackendStub {

    /** Error code the app reads as "request failed, show msg" (ResponseObserver). */
    public static final int FAIL = 1;

    final Gson gson = new GsonBuilder().create();
    final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    /** The MQTT broker (moquette) the app subscribes to; the stand-in publishes its notices there. */
    private Server broker;
    private int mqttPort;
    /** The topics MQTT clients have subscribed to. */
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    // ---- state (guarded by this) ----
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<Long, Home> homes = new LinkedHashMap<>();
    /** Every virtual device by homeDeviceId (the rooms live in their Home). */
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<String, WxUser> wxCodes = new HashMap<>();
    final Map<String, WxUser> wxTokens = new HashMap<>();
    /** The message centre's alarms and notices, oldest first. */
    final List<Message> messages = new ArrayList<>();
    /** The Mine tab's state (push settings, feedback, the version on offer) and its test controls. */
    public final MineApi mine;
    /** QQ accounts by the access token the QQ app hands out for them. */
    final Map<String, QqUser> qqTokens = new HashMap<>();
    /** Sensors, their records, air-conditioner gateways and sleep belts, with their test controls. */
    public final SensorApi sensors;
    /** The images the server offers (home backgrounds, imgType "4"), in their order. */
    final List<Image> images = new ArrayList<>();
    /** The region tree that the geography service answers from (regions.json, see {@link #addRegion}). */
    Region regions;
    private long nextId = 1000;
    private long tokenLifetimeMillis = 2 * 60 * 60 * 1000L;
    private long refreshLifetimeMillis = 30L * 24 * 60 * 60 * 1000L;
    /** A rotated refresh token still works this long, for requests refreshed in parallel. */
    private static final long REFRESH_GRACE_MILLIS = 10_000;

    /** The house-check data and its test controls. */
    public final CheckApi check;
    /** The scenes and the scene switches' bindings, with their test controls. */
    public final SceneApi scenes;
    /** The main screen's calls and their test controls (weather). */
    public final HomeScreenApi homeScreen;

    public BackendStub() {
        AccountApi.register(this);
        mine = new MineApi(this);
        QqApi.register(this);
        DeviceApi.register(this);
        AddDeviceApi.register(this);
        DeviceDetailApi.register(this);
        sensors = new SensorApi(this);
        FamilyApi.register(this);
        check = new CheckApi(this);
        homeScreen = new HomeScreenApi(this);
        InfraredApi.register(this);
        scenes = new SceneApi(this);
    }

    /** Starts on 127.0.0.1 with the MQTT broker on any free port; port 0 takes any free port. */
    public synchronized void start(int port) throws IOException {
        start(port, 0);
    }

    /** Starts the HTTP server and the MQTT broker on 127.0.0.1; port 0 takes any free port. */
    public synchronized void start(int port, int mqttPort) throws IOException {
        if (mqttPort == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                mqttPort = free.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(mqttPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "BackendStub";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribed.add(msg.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }));
        this.mqttPort = mqttPort;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            mine.stop();
            server = null;
        }
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The MQTT broker's address, as the app's mqtt_url setting takes it. */
    public String getMqttUrl() {
        return "tcp://127.0.0.1:" + mqttPort;
    }

    /** Runs the stand-in alone: {@code BackendStub [port]}, port 8080 by default. */
    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, 1883);
        System.out.println("BackendStub listening on " + stub.getBaseUrl() + ", MQTT " + stub.getMqttUrl());
    }

    // ---- test controls ----

    /** Lifetime of access tokens issued from now on. */
    public synchronized void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** Lifetime of refresh tokens issued from now on. */
    public synchronized void setRefreshTokenLifetimeMillis(long millis) {
        refreshLifetimeMillis = millis;
    }

    /** Makes the given access or refresh token invalid at once. */
    public synchronized void expireToken(String token) {
        Token t = accessTokens.get(token);
        if (t == null) t = refreshTokens.get(token);
        if (t != null) t.expiresAt = 0;
    }

    /** The last validation code sent to the phone (what the SMS would carry), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The user registered under the mobile, or null. */
    public synchronized User user(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** The family of that name, or null. */
    public synchronized Home home(String homeName) {
        for (Home h : homes.values()) if (homeName.equals(h.homeName)) return h;
        return null;
    }

    /** Registers an account with this password, as a finished registration would. */
    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.userId = newId();
        u.mobile = mobile;
        u.password = password;
        u.accountType = "4";
        users.put(u.userId, u);
        return u;
    }

    /** Creates a family owned by the user. */
    public synchronized Home addHome(User owner, String homeName) {
        Home h = new Home();
        h.homeId = newId();
        h.homeName = homeName;
        h.members.put(owner.userId, AccountApi.OWNER);
        homes.put(h.homeId, h);
        return h;
    }

    /** Adds a room at the end of the family's room order. */
    public synchronized Room addRoom(Home home, String roomName) {
        Room r = new Room();
        r.homeRoomId = newId();
        r.homeId = home.homeId;
        r.roomName = roomName;
        home.rooms.add(r);
        return r;
    }

    /**
     * Adds a virtual device of the type (a model/DeviceType value) to the family, in the room (null for
     * none), online, with the endpoints named (each starts without properties).
     */
    public synchronized Device addDevice(Home home, Room room, String deviceType, String nick, String... endpoints) {
        Device d = new Device();
        d.homeDeviceId = newId();
        d.deviceId = newId();
        d.sn = "SN" + d.deviceId;
        d.homeId = home.homeId;
        d.roomId = room == null ? 0 : room.homeRoomId;
        d.deviceType = deviceType;
        d.deviceNick = nick;
        d.deviceStatus = "online";
        for (String e : endpoints) {
            Endpoint ep = new Endpoint();
            ep.endpoint = e;
            ep.endpointName = e;
            d.endpoints.add(ep);
        }
        devices.put(d.homeDeviceId, d);
        return d;
    }

    /** Whether an MQTT client has subscribed to the user's notices (/notice/{userId}). */
    public boolean hasNoticeSubscriber(User u) {
        return subscribed.contains("/notice/" + u.userId);
    }

    /**
     * The device reports a property of the endpoint (as from the field): the stand-in stores it and
     * publishes the notice (sensor_report for sensors, action_report otherwise) to the family.
     */
    public synchronized void reportProperty(Device d, String endpoint, String property, String value) {
        DeviceApi.endpoint(d, endpoint).properties.put(property, value);
        sensors.reported(d, endpoint, property, value);
        boolean sensor = false;
        for (DeviceType t : DeviceType.values())
            sensor |= t.getEn().equals(d.deviceType) && t.getType() == 2;
        DeviceApi.publishChange(this, d, sensor ? MessageType.SENSOR_REPORT : MessageType.ACTION_REPORT);
        scenes.reported(d);
    }

    /** The device goes online or offline; the family gets the online/offline notice. */
    public synchronized void setOnline(Device d, boolean online) {
        d.deviceStatus = online ? "online" : "offline";
        DeviceApi.publishChange(this, d, online ? MessageType.ONLINE : MessageType.OFFLINE);
    }

    /** Adds a region under the one with parentAdcode (level: province, city, district or street). */
    public synchronized Region addRegion(String parentAdcode, String adcode, String name, String level) {
        Region r = new Region();
        r.adcode = adcode;
        r.name = name;
        r.level = level;
        FamilyApi.region(regions, parentAdcode).districts.add(r);
        return r;
    }

    /** Offers an image of the type ("4" home background) at the URL. */
    public synchronized Image addImage(String imgType, String imgUrl) {
        Image i = new Image();
        i.imgId = String.valueOf(newId());
        i.imgType = imgType;
        i.imgUrl = imgUrl;
        images.add(i);
        return i;
    }

    /**
     * Stores a message for the user (msgMode "1" alarm, "2" notice), from the device if not null,
     * as a device report or a notice would; it reaches the message centre.
     */
    public synchronized Message addMessage(User user, Device device, String msgMode, String title, String content) {
        Message m = new Message();
        m.msgId = newId();
        m.userId = user.userId;
        m.deviceId = device == null ? null : device.deviceId;
        m.msgMode = msgMode;
        m.title = title;
        m.content = content;
        m.updateTime = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    /**
     * Makes the WeChat sign-in service hand out this account for the code (an unknown code gets a
     * new account); returns its openid.
     */
    public synchronized String wechatUser(String code, String nickname, String headimgurl) {
        WxUser w = new WxUser();
        w.openid = "o" + randomHex(12);
        w.nickname = nickname;
        w.headimgurl = headimgurl;
        wxCodes.put(code, w);
        return w.openid;
    }

    /**
     * Makes the QQ sign-in service know this account under the access token (what the QQ app hands the app
     * after the user approved); returns its openid.
     */
    public synchronized String qqUser(String accessToken, String nickname, String figureurl) {
        QqUser q = new QqUser();
        q.openid = randomHex(16).toUpperCase();
        q.nickname = nickname;
        q.figureurl = figureurl;
        qqTokens.put(accessToken, q);
        return q.openid;
    }

    // ---- model ----

    public static class User {
        public long userId;
        public String mobile, password, userName, imgPath, accountType;
        /** Third-party accounts bound to this user: "qq:openid", "wechat:openid". */
        public final List<String> bindings = new ArrayList<>();
        /** The image the user chose per imgType (ImgInfo records). */
        public final Map<String, Image> images = new LinkedHashMap<>();
    }

    public static class Home {
        public long homeId;
        public String homeName, provinceCode, cityCode, countyCode, adCode;
        /** userId → roleId (100001 owner, 100000 member). */
        public final Map<Long, Integer> members = new LinkedHashMap<>();
        /** The rooms in their sort order. */
        public final List<Room> rooms = new ArrayList<>();
    }

    /** A room (FamilyRoomBean fields). */
    public static class Room {
        public long homeRoomId, homeId;
        public String roomName, iconPath;
    }

    /** A virtual device (DeviceVO fields); roomId 0 is no room. */
    public static class Device {
        public long homeDeviceId, deviceId, homeId, roomId;
        public Long parentId;
        public Integer nodeType;
        public String sn, deviceNick, deviceType, deviceStatus, pid, sdkVersion, newSdkVersion, iconPath;
        public final List<Endpoint> endpoints = new ArrayList<>();
        /** Meter readings: time (ms) → electricity_consumption, the total kWh the device counted then. */
        public final java.util.TreeMap<Long, Double> meter = new java.util.TreeMap<>();
        /** The indoor units an air-conditioner gateway drives, or the one an air conditioner stands for. */
        public final List<AirUnit> airDeviceList = new ArrayList<>();
        /** The remotes saved on an infrared hub (InfraredApi). */
        final List<InfraredApi.Remote> remotes = new ArrayList<>();
        /** A silent device takes the commands InfraredApi answers without acknowledging them. */
        public boolean silent;
    }

    /** An indoor unit of an air-conditioner gateway (AirDeviceListBean fields); homeDeviceId is the gateway's. */
    public static class AirUnit {
        public String airId, airName, deviceName, homeDeviceId, deviceId, status;
    }

    /** One endpoint of a device and its current properties (identifier → value). */
    public static class Endpoint {
        public String endpoint, endpointName, iconPath;
        public final Map<String, String> properties = new LinkedHashMap<>();
        /** More fields of a property's function by identifier (timestamp, noticeTime, data range). */
        public final Map<String, Map<String, Object>> extras = new LinkedHashMap<>();
    }

    /** A message of the message centre (MessageData fields); updateTime in epoch milliseconds. */
    public static class Message {
        public long msgId, userId, updateTime;
        public Long deviceId;
        public String msgMode, title, content;
    }

    /** A region of the geography service (RegionBean fields). */
    public static class Region {
        public String adcode, name, level;
        public List<Region> districts = new ArrayList<>();
    }

    /** An image record (ImageBean, BgImgSelectBean fields). */
    public static class Image {
        public String imgId, imgType, imgUrl;
    }

    /** A WeChat account (WXUserInfo fields). */
    public static class WxUser {
        public String openid, nickname, headimgurl;
    }

    /** A QQ account (QQUserInfo fields). */
    public static class QqUser {
        public String openid, nickname, figureurl;
    }

    static class Token {
        String value;
        long userId, expiresAt;
        Token pair;
    }

    static class Code {
        String code, action;
        long expiresAt;
    }

    /** Publishes the notice (as JSON) on /notice/{userId} for every member of the family. */
    void publishToHome(long homeId, Object notice) {
        Home h = homes.get(homeId);
        if (h == null || broker == null) return;
        byte[] json = gson.toJson(notice).getBytes(StandardCharsets.UTF_8);
        for (Long userId : h.members.keySet()) {
            broker.internalPublish(MqttMessageBuilders.publish().topicName("/notice/" + userId)
                    .qos(MqttQoS.AT_MOST_ONCE).retained(false).payload(Unpooled.copiedBuffer(json)).build(), "BackendStub");
        }
    }

    /** Runs the work after the delay on its own thread, under the stand-in's lock. */
    void later(long millis, Runnable work) {
        Thread later = new Thread(() -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                work.run();
            }
        });
        later.setDaemon(true);
        later.start();
    }

    synchronized long newId() {
        return ++nextId;
    }

    String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    /** Issues an access and a refresh token for the user, as TokenBean fields. */
    Map<String, Object> issueTokens(long userId) {
        long now = System.currentTimeMillis();
        Token access = new Token(), refresh = new Token();
        access.value = randomHex(16);
        access.userId = userId;
        access.expiresAt = now + tokenLifetimeMillis;
        refresh.value = randomHex(16);
        refresh.userId = userId;
        refresh.expiresAt = now + refreshLifetimeMillis;
        access.pair = refresh;
        refresh.pair = access;
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", access.value);
        m.put("refresh_token", refresh.value);
        m.put("expires_in", tokenLifetimeMillis / 1000);
        return m;
    }

    /** Exchanges a valid refresh token for new tokens, or returns null (the app expects HTTP 491). */
    Map<String, Object> refresh(String refreshToken) {
        Token old = refreshToken == null ? null : refreshTokens.get(refreshToken);
        long now = System.currentTimeMillis();
        if (old == null || old.expiresAt <= now) return null;
        // The old refresh token lapses shortly after use; the old access token lives out its time.
        old.expiresAt = Math.min(old.expiresAt, now + REFRESH_GRACE_MILLIS);
        return issueTokens(old.userId);
    }

    /** Ends every token of the session the access token belongs to. */
    void revoke(String accessToken) {
        Token t = accessTokens.get(accessToken);
        if (t != null) {
            t.expiresAt = 0;
            t.pair.expiresAt = 0;
        }
    }

    /** Stores a new random code for the phone and prints it, as the SMS gateway would send it. */
    String sendCode(String mobile, String action) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.action = action;
        c.expiresAt = System.currentTimeMillis() + 5 * 60 * 1000L;
        codes.put(mobile, c);
        lastCodes.put(mobile, c.code);
        System.out.println("[BackendStub] SMS to " + mobile + ": validation code " + c.code + " (action " + action + ")");
        return c.code;
    }

    /** Checks and uses up the code sent to the phone for the action; throws the app's error otherwise. */
    void useCode(String mobile, String action, String code) {
        Code c = mobile == null ? null : codes.get(mobile);
        if (c == null || !c.action.equals(action) || !c.code.equals(code))
            throw new ApiError(FAIL, "Wrong validation code");
        if (c.expiresAt <= System.currentTimeMillis())
            throw new ApiError(FAIL, "Validation code expired");
        codes.remove(mobile);
    }

    // ---- routing ----

    interface Handler {
        Reply handle(Req req);
    }

    static class Route {
        String method;
        String[] segments;
        boolean auth;
        Handler handler;
    }

    /** A route that needs a valid access_token header. */
    void route(String method, String pattern, Handler handler) {
        add(method, pattern, true, handler);
    }

    /** A route open without a token (sign-in, register, refresh, the WeChat service). */
    void open(String method, String pattern, Handler handler) {
        add(method, pattern, false, handler);
    }

    private void add(String method, String pattern, boolean auth, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.segments = pattern.substring(1).split("/");
        r.auth = auth;
        r.handler = handler;
        routes.add(r);
    }

    /** The matching route with literals earliest, filling the path params; null if none. */
    private Route match(String method, String path, Map<String, String> params) {
        String[] parts = path.substring(1).split("/");
        Route best = null;
        String bestRank = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segments.length != parts.length) continue;
            StringBuilder rank = new StringBuilder();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                boolean param = r.segments[i].startsWith("{");
                ok = param || r.segments[i].equals(parts[i]);
                rank.append(param ? '0' : '1');
            }
            if (ok && (bestRank == null || rank.toString().compareTo(bestRank) > 0)) {
                best = r;
                bestRank = rank.toString();
            }
        }
        if (best != null) {
            for (int i = 0; i < parts.length; i++) {
                String s = best.segments[i];
                if (s.startsWith("{")) params.put(s.substring(1, s.length() - 1), decode(parts[i]));
            }
        }
        return best;
    }

    /** One request: path params, query, form fields, JSON body, and the signed-in user if any. */
    class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, List<String>> form = new HashMap<>();
        String body;
        String accessToken;
        User user;

        /** A query, form or path value by name. */
        String get(String name) {
            List<String> v = form.containsKey(name) ? form.get(name) : query.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            return path.get(name);
        }

        Long getLong(String name) {
            String v = get(name);
            try {
                return v == null || v.isEmpty() ? null : Long.valueOf(v);
            } catch (NumberFormatException e) {
                throw new ApiError(FAIL, "Bad parameter " + name);
            }
        }

        /** A required value; a missing one gives the app's error. */
        String need(String name) {
            String v = get(name);
            if (v == null || v.isEmpty()) throw new ApiError(FAIL, "Missing parameter " + name);
            return v;
        }

        <T> T json(Class<T> type) {
            return gson.fromJson(body, type);
        }
    }

    /** An answer: HTTP status and JSON text. */
    static class Reply {
        final int status;
        final String json;

        Reply(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    /** A failure answered in the envelope: HTTP status (200 unless told) with code and msg. */
    static class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int code, String msg) {
            this(200, code, msg);
        }

        ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    Reply ok(Object data) {
        return envelope(0, "success", data, null);
    }

    /** One page of the list as data, with page info: {"curPage":..,"totalPages":..}. */
    Reply okPage(List<?> all, Integer curPage, Integer pageSize) {
        int cur = curPage == null || curPage < 1 ? 1 : curPage;
        int size = pageSize == null || pageSize < 1 ? Math.max(all.size(), 1) : pageSize;
        int from = Math.min((cur - 1) * size, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("curPage", cur);
        page.put("totalPages", (all.size() + size - 1) / size);
        return envelope(0, "success", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))), page);
    }

    /** Raw JSON without the envelope (outside services). */
    Reply raw(Object body) {
        return new Reply(200, gson.toJson(body));
    }

    private Reply envelope(int code, String msg, Object data, Object page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        if (page != null) m.put("page", page);
        return new Reply(200, gson.toJson(m));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (ApiError e) {
            Reply r = envelope(e.code, e.getMessage(), null, null);
            reply = new Reply(e.status, r.json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, envelope(500, "Server error: " + e, null, null).json);
        }
        byte[] out = reply.json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Req req = new Req();
        Route route = match(method, path, req.path);
        if (route == null) throw new ApiError(404, 404, "No such API: " + method + " " + path);
        parseQuery(ex.getRequestURI().getRawQuery(), req.query);
        req.body = readBody(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseQuery(req.body, req.form);
        req.accessToken = ex.getRequestHeaders().getFirst("access_token");
        synchronized (this) {
            if (route.auth) {
                Token t = req.accessToken == null ? null : accessTokens.get(req.accessToken);
                if (t == null || t.expiresAt <= System.currentTimeMillis() || !users.containsKey(t.userId))
                    throw new ApiError(401, 401, "Access token invalid or expired");
                req.user = users.get(t.userId);
            }
            return route.handler.handle(req);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
