package sdkstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the vendor cloud and its devices that sit behind the native SDK libSDKWrapper
 * (the native half is stubs/native/sdkwrapper_standin.c). The stand-in library calls
 * {@link #respond} for every native call; the answer lines are the messages it delivers to the
 * call's callback (the line format is described in the C file).
 *
 * The state (accounts, devices, shares, records, messages) is loaded from the JSON file named by
 * the system property "sdkstandin.state", else the environment variable SDKSTANDIN_STATE, else
 * stubs/sdk-state.json looked up from the working directory upwards. Changes stay in memory;
 * {@link #reset()} reloads the file. System property "sdkstandin.log=true" logs each call.
 */
public final class Responder {

    static final String PNG_1X1 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA"
        + "60e6kgAAAABJRU5ErkJggg==";

    /** An operate queue (a connection to the cloud) and who is logged in on it. */
    static final class Queue {
        final long handle;
        String region = "";
        String uid;
        String terminalUuid = "";
        int loginSeq = -1;

        Queue(long handle) {
            this.handle = handle;
        }
    }

    /** The lines of one answer. */
    static final class Out {
        private final StringBuilder lines = new StringBuilder();
        private String ret = "";

        void msg(Object json) {
            lines.append(json).append('\n');
        }

        /** A message for the open login call (which = "@sub") or status callback ("@queue"). */
        void to(String which, long queue, Object json) {
            lines.append(which).append(' ').append(queue).append(' ').append(json).append('\n');
        }

        void keep() {
            lines.append("@keep\n");
        }

        void pause(long ms) {
            lines.append("@wait ").append(ms).append('\n');
        }

        void ret(long value) {
            ret = "@ret " + value + "\n";
        }

        String text() {
            return ret.isEmpty() && lines.length() == 0 ? null : ret + lines;
        }
    }

    static JsonObject state;
    static final Map<Long, Queue> queues = new HashMap<>();
    /** Whether the phone has a network; without one the cloud can't be reached. */
    static boolean online = true;
    static long nextId = 90000;

    private Responder() {
    }

    /** Called by the native stand-in on the Java thread that made the call. */
    public static synchronized String respond(String fn, long handle, int seq, String json) {
        if (state == null) reset();
        if (Boolean.getBoolean("sdkstandin.log"))
            System.err.println("sdkstandin: " + fn + " h=" + handle + " n=" + seq + " " + json);
        Out out = new Out();
        Queue queue = queues.get(handle);
        switch (fn) {
            case "operate_queue_create":
                queue = new Queue(handle);
                String server = str(obj(json), "server").toLowerCase(Locale.US);
                // The server is "<region><path>": the longest account region that prefixes it.
                for (JsonElement account : arr(state, "accounts")) {
                    String region = str(account.getAsJsonObject(), "region");
                    if (server.startsWith(region) && region.length() > queue.region.length()) queue.region = region;
                }
                if (queue.region.isEmpty()) queue.region = server.replaceAll("[^a-z].*", "");
                queues.put(handle, queue);
                out.msg(json("status", "connecting"));
                out.msg(online ? json("status", "success", "area_code", queue.region) : json("status", "close"));
                break;
            case "operate_queue_destroy":
                queues.remove(handle);
                break;
            case "operate_call":
                if (queue == null) out.ret(-1);
                else if (!online) out.msg(envelope(str(obj(json), "req"), "rs_cloud_timeout", null, seq));
                else Cloud.call(queue, seq, obj(json), out);
                break;
            case "operate_cancel":
                if (queue != null && queue.loginSeq == seq) {
                    queue.uid = null;
                    queue.loginSeq = -1;
                }
                break;
            case "sdk_version":
                return "4.0.8-standin";
            default:
                return Media.respond(fn, handle, json, out);
        }
        return out.text();
    }

    /** Hands lines (the answer format) to the native stand-in, which delivers them as it delivers answers. */
    static native void deliver(String lines);

    /**
     * A visitor presses the doorbell's button: the device rings on a channel, and the cloud pushes
     * its state (sub_dev_state with "doorbell_call": [channel]) to every account that sees it.
     * Answering or hanging up (/API/Preview/AnswerDoorbellCall/Set) ends the ring.
     */
    public static synchronized void ring(String did, int channel) {
        if (state == null) reset();
        JsonObject device = Devices.byDid(did);
        if (device == null) throw new IllegalArgumentException("no device " + did);
        JsonArray ringing = new JsonArray();
        ringing.add(channel);
        JsonObject status = obj(device, "status");
        status.add("doorbell_call", ringing);
        device.add("status", status);
        Out out = new Out();
        Devices.pushState(device, out);
        if (out.text() != null) deliver(out.text());
    }

    /**
     * A device's siren sounds on a channel for an alarm type: the cloud pushes its state (sub_dev_state
     * with "siren": [{channel, type}]); switching it off (/API/Preview/AlarmSiren/Set) ends it.
     */
    public static synchronized void siren(String did, int channel, String type) {
        if (state == null) reset();
        JsonObject device = Devices.byDid(did);
        if (device == null) throw new IllegalArgumentException("no device " + did);
        JsonArray types = new JsonArray();
        types.add(type);
        JsonArray sounding = new JsonArray();
        sounding.add(json("channel", channel, "type", types));
        JsonObject status = obj(device, "status");
        status.add("siren", sounding);
        device.add("status", status);
        Out out = new Out();
        Devices.pushState(device, out);
        if (out.text() != null) deliver(out.text());
    }

    /**
     * A device's firmware upgrade runs (started on another phone, or by the device): the cloud
     * pushes its state with upgrade_grade 2 as it starts (progress 0), then 3 while the firmware
     * downloads, with the progress in percent.
     */
    public static synchronized void upgrade(String did, int progress) {
        if (state == null) reset();
        JsonObject device = Devices.byDid(did);
        if (device == null) throw new IllegalArgumentException("no device " + did);
        JsonObject status = obj(device, "status");
        status.addProperty("upgrade_grade", progress == 0 ? 2 : 3);
        status.addProperty("upgrade_progress", progress);
        device.add("status", status);
        Out out = new Out();
        Devices.pushState(device, out);
        if (out.text() != null) deliver(out.text());
    }

    /**
     * The account's password is changed on another phone: the cloud revokes its tokens, and each
     * phone signed in with one is told e_auth_token on its login call.
     */
    public static synchronized void revoke(String email) {
        if (state == null) reset();
        JsonObject account = Cloud.account("email", email);
        if (account == null) throw new IllegalArgumentException("no account " + email);
        Out out = new Out();
        Cloud.revokeTokens(account, null, null, out);
        if (out.text() != null) deliver(out.text());
    }

    /**
     * The phone's network goes off or on: each open connection is lost (and its retry fails) or
     * connects again, as its status callback tells; while off, calls time out.
     */
    public static synchronized void network(boolean on) {
        online = on;
        Out out = new Out();
        for (Queue q : queues.values()) {
            if (on) out.to("@queue", q.handle, json("status", "success", "area_code", q.region));
            else for (int i = 0; i < 2; i++) {
                out.to("@queue", q.handle, json("status", "close"));
                out.pause(300);
            }
        }
        if (out.text() != null) deliver(out.text());
    }

    /** Reloads the state file and forgets queues and streams. */
    public static synchronized void reset() {
        File file = null;
        String name = System.getProperty("sdkstandin.state");
        if (name == null || name.isEmpty()) name = System.getenv("SDKSTANDIN_STATE");
        if (name != null && !name.isEmpty()) file = new File(name);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); file == null && dir != null;
             dir = dir.getParentFile())
            if (new File(dir, "stubs/sdk-state.json").isFile()) file = new File(dir, "stubs/sdk-state.json");
        try {
            state = file == null ? new JsonObject()
                : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("sdkstandin: cannot read " + file, e);
        }
        if (file == null) System.err.println("sdkstandin: no state file, starting empty");
        resolveTimes(state, System.currentTimeMillis());
        queues.clear();
        Media.streams.clear();
        HttpHost.start();
    }

    /** The current state, as JSON text, for tests that check what the app changed. */
    public static synchronized String snapshot() {
        if (state == null) reset();
        return state.toString();
    }

    /**
     * Keeps fixtures recent: a string "today" or "today-N" becomes a yyyy-MM-dd date, and a
     * negative number under "time", "s_time", "e_time" or "online_time" becomes now (seconds)
     * plus that number.
     */
    private static JsonElement resolveTimes(JsonElement element, long nowMs) {
        if (element.isJsonPrimitive() && element.getAsString().matches("today(-\\d+)?")) {
            long days = element.getAsString().length() > 5 ? Long.parseLong(element.getAsString().substring(6)) : 0;
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(nowMs - days * 86400000L)));
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, resolveTimes(array.get(i), nowMs));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                boolean relative = entry.getKey().matches("time|s_time|e_time|online_time") && value.isJsonPrimitive()
                    && value.getAsJsonPrimitive().isNumber() && value.getAsLong() < 0;
                entry.setValue(relative ? new JsonPrimitive(nowMs / 1000 + value.getAsLong())
                    : resolveTimes(value, nowMs));
            }
        }
        return element;
    }

    // ---- replies ----

    /** A BaseResponse whose head says msg and ret, with body (JSON) and seq. */
    static String envelope(String msg, String ret, Object body, int seq) {
        JsonObject head = json("msg", msg, "act", "resp", "ret", ret, "via", new JsonArray());
        return raw(head.toString(), body == null ? "{}" : body.toString(), "", seq);
    }

    /** A BaseResponse without head: the SDK's own failure, e.g. rs_cloud_timeout. */
    static String failure(String code, int seq) {
        return raw("", "", code, seq);
    }

    private static String raw(String head, String body, String code, int seq) {
        return json("json_head", head, "json_head_length", head.getBytes(StandardCharsets.UTF_8).length,
            "json_body", body, "json_body_length", body.getBytes(StandardCharsets.UTF_8).length,
            "error_code", code, "seq", seq).toString();
    }

    // ---- JSON, time and file helpers ----

    /** An object from key, value pairs (values: JSON, String, Number, Boolean or null). */
    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject obj(String json) {
        JsonElement element = json == null || !json.trim().startsWith("{") ? null : JsonParser.parseString(json);
        return element == null ? new JsonObject() : element.getAsJsonObject();
    }

    /** A member that is an object, or (as the app sends bodies) a string holding one. */
    static JsonObject obj(JsonObject o, String key) {
        JsonElement value = o.get(key);
        if (value != null && value.isJsonObject()) return value.getAsJsonObject();
        return value != null && value.isJsonPrimitive() ? obj(value.getAsString()) : new JsonObject();
    }

    /** A member array; a missing one is added empty. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    static long num(JsonObject o, String key, long otherwise) {
        JsonElement value = o.get(key);
        return value == null || !value.isJsonPrimitive() ? otherwise : value.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    static String newId() {
        return String.valueOf(++nextId);
    }

    static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    /** "yyyy-MM-dd HH:mm:ss" in local time to ms, or -1. */
    static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Writes bytes to path (creating its folder); false if that fails. */
    static boolean write(String path, byte[] bytes) {
        if (path == null || path.isEmpty()) return false;
        try {
            File dir = new File(path).getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(new File(path).toPath(), bytes);
            return true;
        } catch (IOException e) {
            System.err.println("sdkstandin: cannot write " + path + ": " + e);
            return false;
        }
    }
}
