/*
 * Answers message-centre calls from the in-memory state. handle picks the alarm or system list by
 * path and keeps the caller's uid through mine, then counts unread messages, lists them through
 * list (filtered, newest first, capped by "number", uid removed from copies), or marks them read
 * or deletes them. The unread check must come before the "/get_" branch, since its path also
 * contains "/get_"; system appends new system messages.
 */
package sdkstandin;

import static sdkstandin.Responder.arr;
import static sdkstandin.Responder.bool;
import static sdkstandin.Responder.json;
import static sdkstandin.Responder.num;
import static sdkstandin.Responder.obj;
import static sdkstandin.Responder.state;
import static sdkstandin.Responder.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cloud's message centre ("/usr/msg_center/..."): the alarm and system messages
 * of the state ("alarm_msgs", "system_msgs"), each with the "uid" of the account it belongs to.
 */
final class Messages {

    private Messages() {
    }

    /** The reply body of a message-centre call. */
    static JsonObject handle(JsonObject me, String path, JsonObject body) {
        String uid = str(me, "uid"), kind = path.contains("system") ? "system_msgs" : "alarm_msgs";
        if (path.contains("/get_unread_num"))
            return json("alarm_num", mine("alarm_msgs", uid, true).size(),
                "system_num", mine("system_msgs", uid, true).size());
        if (path.contains("/get_")) return json("msgs", list(mine(kind, uid, false), body));
        if (path.contains("/set_alarm_msg") || path.contains("/set_system_msg")) {
            // MessageReadDelRequest: the listed items, else all up to older_than.id, else all.
            List<Long> ids = new ArrayList<>();
            for (JsonElement item : arr(body, "items")) ids.add(num(item.getAsJsonObject(), "id", 0));
            long upTo = num(obj(body, "older_than"), "id", Long.MAX_VALUE);
            for (JsonObject msg : mine(kind, uid, false)) {
                long id = num(msg, "id", 0);
                if (ids.isEmpty() ? id > upTo : !ids.contains(id)) continue;
                if (bool(body, "delete_or_read")) arr(state, kind).remove(msg);
                else msg.addProperty("is_read", true);
            }
        }
        return new JsonObject();
    }

    /** Newest first, filtered like AlertMessageRequest: time span, types, devices, paging. */
    private static JsonArray list(List<JsonObject> msgs, JsonObject request) {
        long begin = num(request, "begin_time", 0), end = num(request, "end_time", 0);
        JsonArray types = arr(request, "type"), cloudIds = new JsonArray();
        for (JsonElement e : arr(request, "nch_cloud_id"))
            for (String id : e.getAsJsonObject().keySet()) cloudIds.add(id);
        JsonObject newer = obj(request, "newer_than"), older = obj(request, "older_than");
        msgs.removeIf(msg -> begin > 0 && num(msg, "time", 0) < begin || end > 0 && num(msg, "time", 0) > end
            || types.size() > 0 && !types.contains(msg.get("type"))
            || cloudIds.size() > 0 && !cloudIds.contains(obj(msg, "msg").get("cloud_id"))
            || newer.has("id") && compare(msg, newer) <= 0 || older.has("id") && compare(msg, older) >= 0);
        msgs.sort((a, b) -> compare(b, a));
        JsonArray list = new JsonArray();
        for (JsonObject msg : msgs.subList(0, (int) Math.min(msgs.size(), num(request, "number", msgs.size())))) {
            JsonObject copy = msg.deepCopy();
            copy.remove("uid");
            list.add(copy);
        }
        return list;
    }

    /** Orders by time, then id. */
    private static int compare(JsonObject msg, JsonObject other) {
        int byTime = Long.compare(num(msg, "time", 0), num(other, "time", 0));
        return byTime != 0 ? byTime : Long.compare(num(msg, "id", 0), num(other, "id", 0));
    }

    private static List<JsonObject> mine(String kind, String uid, boolean unreadOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state, kind)) {
            JsonObject msg = e.getAsJsonObject();
            if (str(msg, "uid").equals(uid) && !(unreadOnly && bool(msg, "is_read"))) list.add(msg);
        }
        return list;
    }

    /** A new system message ("share" or "unshare" by account) for uid. */
    static void system(String uid, String type, String account) {
        long now = System.currentTimeMillis() / 1000;
        arr(state, "system_msgs").add(json("uid", uid, "id", Long.parseLong(Responder.newId()),
            "msg", json("type", type, "account", account, "time", now), "time", now, "type", type,
            "is_read", false, "url", "", "url_id", "", "from_other", false));
    }
}
