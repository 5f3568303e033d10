package sdkstandin;

import static sdkstandin.Responder.arr;
import static sdkstandin.Responder.json;
import static sdkstandin.Responder.num;
import static sdkstandin.Responder.obj;
import static sdkstandin.Responder.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for a camera's lullaby player (/API/Preview/Lullaby/Range, Get, Set) on the channels
 * whose dev_info lists "lullaby" in their support. Each such channel has the firmware's built-in
 * lullabies (type 0) and the user's recorded ones (type 1, at most MAX_SIZE in all), kept in the
 * device's params under ".../Lullaby/Get". A Set's operation_type per channel: play_start and
 * play_stop (the device's status "lullaby" lists the channel and index playing, absent while none
 * plays; the cloud pushes it), play_check, add (first the name, which gives the new index, then audio_part 1..total_part_num
 * of the audio; the lullaby is listed once every part is in), edit (rename) and delete of a
 * recorded one.
 */
final class Lullabies {

    static final int MAX_SIZE = 5, NAME_MAX = 32, PART_MAX = 51200;
    private static final String[] BUILT_IN = {"Brahms' Lullaby", "Twinkle Twinkle Little Star", "Rock-a-bye Baby"};

    private Lullabies() {
    }

    /** The DeviceParamResponseBody of a lullaby call. */
    static JsonObject api(JsonObject device, String url, JsonObject data) {
        JsonObject lists = lists(device);
        if (lists.size() == 0) return json("result", "not_support", "reason", "not_support");
        JsonArray asked = arr(data, "channel");
        if (url.endsWith("/Range") || url.endsWith("/Get")) {
            JsonObject info = new JsonObject();
            for (Map.Entry<String, JsonElement> e : lists.entrySet())
                if (asked.size() == 0 || asked.contains(new com.google.gson.JsonPrimitive(e.getKey())))
                    info.add(e.getKey(), url.endsWith("/Get") ? e.getValue().deepCopy() : range());
            return ok(url.endsWith("/Get") ? json("channel_info", info)
                : json("max_channel_num", lists.size(), "channel_info", json("type", "object", "items", info)));
        }
        JsonObject replies = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj(data, "channel_info").entrySet()) {
            JsonObject list = obj(lists, e.getKey()), set = e.getValue().getAsJsonObject();
            if (list.size() == 0) return fail("not_support");
            String failed = set(device, e.getKey(), list, set);
            if (failed != null) return fail(failed);
            replies.add(e.getKey(), json("play_state", playing(device, e.getKey()) >= 0,
                "index", num(set, "index", -1) >= 0 ? num(set, "index", 0) : Math.max(0, playing(device, e.getKey()))));
        }
        return ok(json("channel_info", replies));
    }

    /** One channel's Set; the reason it is refused, or null. */
    private static String set(JsonObject device, String channel, JsonObject list, JsonObject set) {
        JsonArray items = arr(list, "lullaby_list");
        JsonObject item = find(items, (int) num(set, "index", -1));
        String name = str(set, "name");
        switch (str(set, "operation_type")) {
            case "play_check":
                return null;
            case "play_start":
                if (item == null) return "parameter_error";
                play(device, channel, (int) num(item, "index", 0));
                return null;
            case "play_stop":
                play(device, channel, -1);
                return null;
            case "edit":
                if (item == null || num(item, "type", 0) != 1 || name.isEmpty() || name.length() > NAME_MAX)
                    return "parameter_error";
                item.addProperty("name", name);
                return null;
            case "delete":
                if (item == null || num(item, "type", 0) != 1) return "parameter_error";
                items.remove(item);
                if (playing(device, channel) == num(item, "index", 0)) play(device, channel, -1);
                return null;
            case "add":
                return add(list, items, set, name);
            default:
                return "parameter_error";
        }
    }

    /** add: the name first (a new index), then each audio part in turn. */
    private static String add(JsonObject list, JsonArray items, JsonObject set, String name) {
        JsonObject pending = obj(list, "adding");
        if (num(set, "audio_part", -1) < 0) {
            if (items.size() >= MAX_SIZE) return "Has reached the maximum";
            if (pending.size() > 0) return "Adding another lullaby";
            if (name.isEmpty() || name.length() > NAME_MAX) return "parameter_error";
            int index = 0;
            for (JsonElement e : items) index = Math.max(index, (int) num(e.getAsJsonObject(), "index", 0) + 1);
            set.addProperty("index", index);
            list.add("adding", json("index", index, "name", name, "parts", 0));
            return null;
        }
        int part = (int) num(set, "audio_part", 0), total = (int) num(set, "total_part_num", 0);
        if (pending.size() == 0 || num(set, "index", -1) != num(pending, "index", -2)) return "parameter_error";
        if (part != num(pending, "parts", 0) + 1 || part > total || str(set, "audio_data").length() > PART_MAX) {
            list.remove("adding");
            return "parameter_error";
        }
        pending.addProperty("parts", part);
        if (part == total) {
            items.add(json("index", num(pending, "index", 0), "type", 1, "name", str(pending, "name")));
            list.remove("adding");
        }
        return null;
    }

    /** The channel's lists, seeded with the built-in lullabies for each channel that has them. */
    private static JsonObject lists(JsonObject device) {
        JsonObject params = obj(device, "params");
        device.add("params", params);
        JsonObject get = obj(params, "/API/Preview/Lullaby/Get"), info = obj(get, "channel_info");
        for (JsonElement c : arr(obj(device, "dev_info"), "channel_info")) {
            String channel = str(c.getAsJsonObject(), "channel");
            if (info.has(channel) || !arr(c.getAsJsonObject(), "support").contains(new com.google.gson.JsonPrimitive("lullaby")))
                continue;
            JsonArray items = new JsonArray();
            for (int i = 0; i < BUILT_IN.length; i++) items.add(json("index", i, "type", 0, "name", BUILT_IN[i]));
            info.add(channel, json("support_custom_lullaby", true, "lullaby_list", items));
        }
        get.add("channel_info", info);
        params.add("/API/Preview/Lullaby/Get", get);
        return info;
    }

    /** The Range of one channel's lullabies. */
    private static JsonObject range() {
        JsonObject item = json("index", json("type", "int", "min", 0, "max", 99),
            "type", json("type", "enum", "items", ints(0, 1)),
            "name", json("index", "string", "min_len", 1, "max_len", NAME_MAX));
        JsonArray listItems = new JsonArray();
        listItems.add(item);
        JsonArray ops = new JsonArray();
        for (String op : new String[] {"play_start", "play_stop", "play_check", "add", "edit", "delete"}) ops.add(op);
        return json("type", "object", "items", json(
            "support_custom_lullaby", json("type", "bool"),
            "lullaby_list", json("type", "list", "min_size", 0, "max_size", MAX_SIZE, "items", listItems),
            "operation_type", json("type", "enum", "items", ops),
            "audio_size", json("type", "int", "min", 0, "max", 5242880),
            "total_part_num", json("type", "int", "min", 1, "max", 103),
            "audio_part", json("type", "int", "min", 1, "max", 103),
            "audio_data", json("index", "string", "min_len", 0, "max_len", PART_MAX)));
    }

    /** The index the channel plays (status "lullaby": [{channel, index}]), or -1. */
    static int playing(JsonObject device, String channel) {
        int chn = Integer.parseInt(channel.substring(2)) - 1;
        JsonObject status = obj(device, "status");
        for (JsonElement e : status.has("lullaby") && status.get("lullaby").isJsonArray() ? status.getAsJsonArray("lullaby") : new JsonArray())
            if (num(e.getAsJsonObject(), "channel", -1) == chn) return (int) num(e.getAsJsonObject(), "index", -1);
        return -1;
    }

    /** The channel plays that index (-1: it stops). */
    private static void play(JsonObject device, String channel, int index) {
        int chn = Integer.parseInt(channel.substring(2)) - 1;
        JsonObject status = obj(device, "status");
        device.add("status", status);
        JsonArray next = new JsonArray();
        for (JsonElement e : status.has("lullaby") && status.get("lullaby").isJsonArray() ? status.getAsJsonArray("lullaby") : new JsonArray())
            if (num(e.getAsJsonObject(), "channel", -1) != chn) next.add(e);
        if (index >= 0) next.add(json("channel", chn, "index", index));
        // a device that plays none reports no "lullaby" (the app clears its selection on none)
        if (next.size() == 0) status.remove("lullaby");
        else status.add("lullaby", next);
    }

    private static JsonObject find(JsonArray items, int index) {
        for (JsonElement e : items)
            if (num(e.getAsJsonObject(), "index", -1) == index) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray ints(int... values) {
        JsonArray a = new JsonArray();
        for (int v : values) a.add(v);
        return a;
    }

    private static JsonObject ok(JsonObject data) {
        return json("result", "success", "data", data, "reason", "");
    }

    private static JsonObject fail(String reason) {
        return json("result", "fail", "data", json("reason", reason), "reason", reason);
    }
}
