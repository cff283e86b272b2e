// Stand-in for the infrared code library cloud SDK (com.infrared.sdk.remote), an outside service: the members the app calls.
// The code library's cloud is not part of this build and cannot be reached, so this stand-in answers from a small
// data set it holds (a few brands and remotes per device type, each remote with its key table); addBrand and
// addRemote add to it. A brand it holds no remotes for is answered as the cloud answers an unknown brand: an error.
package com.infrared.sdk.remote;

import com.c.a.b.a.BrandResult;
import com.c.a.b.a.RemoteControlCommand;
import com.c.a.b.a.RemoteControlResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.infrared.sdk.remote.model.RemoteResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The infrared code library as seen by one IR hub: brands, candidate remotes and their key codes.
 * Calls block; callers run them off the main thread. Device type ids: 1 set-top box, 2 TV, 7 air
 * conditioner, 10 network TV box.
 */
public class RemoteCodeRepository {
    /** Code of a successful answer. */
    public static final int CODE_OK = 1;
    private static final Gson GSON = new Gson();
    /** Brands by device type id: {bid, name}. */
    private static final Map<Integer, List<Object[]>> BRANDS = new LinkedHashMap<>();
    /** Remotes by "tid/bid": {rid, name, key table (key name → source code)}. */
    private static final Map<String, List<Object[]>> REMOTES = new LinkedHashMap<>();

    static {
        addBrand(2, 101, "Sony");
        addRemote(2, 101, "2-101-1", "Sony RM-ED009", "power", "vol+", "vol-", "ch+", "ch-", "mute", "ok", "menu", "back", "home");
        addRemote(2, 101, "2-101-2", "Sony RM-ED047", "power", "vol+", "vol-", "ch+", "ch-", "ok", "back");
        addBrand(2, 102, "TCL");
        addRemote(2, 102, "2-102-1", "TCL RC200", "power", "vol+", "vol-", "ch+", "ch-", "ok");
        addBrand(7, 701, "Gree");
        addRemote(7, 701, "7-701-1", "Gree YB0F2", "on", "off", "r25", "r26", "r27", "h26", "a", "d", "w");
        addBrand(1, 11, "Huawei");
        addRemote(1, 11, "1-11-1", "Huawei EC6108", "power", "vol+", "vol-", "ok", "back", "menu", "up", "down", "left", "right", "boot");
        addBrand(10, 1001, "Xiaomi");
        addRemote(10, 1001, "10-1001-1", "Xiaomi Box", "power", "vol+", "vol-", "ok", "back", "home", "menu");
    }

    private final String deviceSerial;

    /** A repository for the IR hub with this serial. */
    public RemoteCodeRepository(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /** Adds a brand of the device type to the code library (no remotes yet). */
    public static synchronized void addBrand(int tid, int bid, String name) {
        BRANDS.computeIfAbsent(tid, t -> new ArrayList<>()).add(new Object[]{bid, name});
    }

    /** Adds a remote of the brand and device type with these keys, each with a source code of its own. */
    public static synchronized void addRemote(int tid, int bid, String rid, String name, String... keys) {
        Map<String, String> codes = new LinkedHashMap<>();
        for (String key : keys) codes.put(key, String.format("%08X", (rid + "|" + key).hashCode()));
        REMOTES.computeIfAbsent(tid + "/" + bid, k -> new ArrayList<>()).add(new Object[]{rid, name, codes});
    }

    /** Has the code library pushed to the hub. */
    public RemoteResult pushCodec() {
        return new RemoteResult(CODE_OK, "codec pushed to hub " + deviceSerial);
    }

    /** The brands of a device type. */
    public synchronized BrandResult getBrands(int typeId) {
        JsonArray rs = new JsonArray();
        for (Object[] b : BRANDS.getOrDefault(typeId, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("bid", (Integer) b[0]);
            o.addProperty("name", (String) b[1]);
            rs.add(o);
        }
        return GSON.fromJson(result(rs), BrandResult.class);
    }

    /** One page of the candidate remotes of a brand and device type, with every key's code. */
    public synchronized RemoteControlResult matchRemotes(int bid, int tid, int version, int page) {
        List<Object[]> remotes = REMOTES.get(tid + "/" + bid);
        if (remotes == null) throw new IllegalStateException("code library: no remotes of brand " + bid + " for type " + tid);
        JsonArray rs = new JsonArray();
        for (Object[] r : remotes) {
            JsonObject o = remote(tid, r, version);
            JsonObject keys = new JsonObject();
            for (Map.Entry<String, String> k : codes(r).entrySet()) {
                JsonObject key = new JsonObject();
                key.addProperty("srcCode", k.getValue());
                keys.add(k.getKey(), key);
            }
            o.add("rc_command", keys);
            rs.add(o);
        }
        return GSON.fromJson(result(rs), RemoteControlResult.class);
    }

    /** A remote with its whole command set: rc_command is its key table as JSON, {key: {"src": code}}. */
    public synchronized RemoteControlCommand getRemoteDetail(String rid, int version) {
        for (Map.Entry<String, List<Object[]>> e : REMOTES.entrySet()) {
            for (Object[] r : e.getValue()) {
                if (!r[0].equals(rid)) continue;
                JsonObject o = remote(Integer.parseInt(e.getKey().split("/")[0]), r, version);
                JsonObject keys = new JsonObject();
                for (Map.Entry<String, String> k : codes(r).entrySet()) {
                    JsonObject key = new JsonObject();
                    key.addProperty("src", k.getValue());
                    keys.add(k.getKey(), key);
                }
                o.addProperty("rc_command", keys.toString());
                return GSON.fromJson(o, RemoteControlCommand.class);
            }
        }
        throw new IllegalStateException("code library: no remote " + rid);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> codes(Object[] remote) {
        return (Map<String, String>) remote[2];
    }

    private static JsonObject remote(int tid, Object[] r, int version) {
        JsonObject o = new JsonObject();
        o.addProperty("rid", (String) r[0]);
        o.addProperty("name", (String) r[1]);
        o.addProperty("tId", tid);
        o.addProperty("version", version);
        return o;
    }

    private static JsonObject result(JsonArray rs) {
        JsonObject o = new JsonObject();
        o.addProperty("sm", rs.size());
        o.add("rs", rs);
        return o;
    }
}
