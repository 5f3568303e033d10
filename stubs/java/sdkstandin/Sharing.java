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
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the cloud's device sharing ("/usr/share_dev" ...). A share in the state is one
 * channel of one device: {did, from_uid, to_uid, chn, right, accepted}.
 */
final class Sharing {

    private Sharing() {
    }

    /** Answers a sharing call; false if path is not one. */
    static boolean handle(Cloud call, JsonObject me, String path, JsonObject body) {
        String uid = str(me, "uid");
        switch (path) {
            case "/usr/share_dev":
            case "/usr/share_dev_v2":
                share(call, me, body, path.endsWith("v2"));
                return true;
            case "/usr/get_share_devices":
            case "/usr/nch_get_share_devices":
                call.ok(sharedBy(me));
                return true;
            case "/usr/accept_share_dev":
            case "/usr/nch_accept_share_dev":
                int pending = 0;
                for (JsonObject share : select(s -> str(s, "to_uid").equals(uid) && !bool(s, "accepted")
                    && listed(s, arr(body, "nch_dids")))) {
                    pending++;
                    if (bool(body, "accept")) share.addProperty("accepted", true);
                    else arr(state, "shares").remove(share);
                }
                if (pending == 0) call.fail("e_alread_accepted");
                else call.ok(null);
                call.changed.add(uid);
                return true;
            case "/usr/cancel_sharing_dev":
                for (JsonElement e : arr(body, "friends")) {
                    JsonObject friend = e.getAsJsonObject();
                    drop(s -> str(s, "from_uid").equals(uid) && str(s, "to_uid").equals(str(friend, "friend_uid"))
                        && listed(s, arr(friend, "nch_dids")), call.changed);
                    Messages.system(str(friend, "friend_uid"), "unshare", str(me, "email"));
                }
                call.ok(null);
                return true;
            case "/usr/set_usr_right":
            case "/usr/nch_set_usr_right":
                for (JsonObject share : select(s -> str(s, "from_uid").equals(uid)
                    && str(s, "to_uid").equals(str(body, "friend_uid")) && listed(s, arr(body, "nch_dids"))))
                    share.add("right", obj(body, "right"));
                call.changed.add(str(body, "friend_uid"));
                call.ok(null);
                return true;
            case "/usr/set_friend_nickname":
                JsonObject friends = obj(me, "friends");
                friends.addProperty(str(body, "email").toLowerCase(), str(body, "name"));
                me.add("friends", friends);
                // the devices shared with me by that friend carry the new nickname
                call.changed.add(uid);
                call.ok(null);
                return true;
            default:
                return false;
        }
    }

    /** share_dev: nch_dids [{did: [chn]}] with one right; v2: [{did, chn: [{chn, right}]}]. */
    private static void share(Cloud call, JsonObject me, JsonObject body, boolean v2) {
        JsonObject friend = Cloud.account("email", str(body, "email"));
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : arr(body, "nch_dids")) {
            JsonObject item = e.getAsJsonObject();
            if (v2) {
                for (JsonElement c : arr(item, "chn"))
                    added.add(json("did", str(item, "did"), "chn", num(c.getAsJsonObject(), "chn", 0),
                        "right", obj(c.getAsJsonObject(), "right")));
            } else {
                for (Map.Entry<String, JsonElement> d : item.entrySet()) {
                    JsonArray chns = d.getValue().getAsJsonArray();
                    if (chns.size() == 0) chns.add(0);
                    for (JsonElement chn : chns)
                        added.add(json("did", d.getKey(), "chn", chn.getAsLong(), "right", obj(body, "right")));
                }
            }
        }
        if (friend == null) { call.fail("e_email_no_exist"); return; }
        if (friend == me) { call.fail("e_unable_share"); return; }
        for (JsonObject share : added) {
            JsonObject device = Devices.byDid(str(share, "did"));
            if (device == null || !str(device, "owner").equals(str(me, "uid"))) {
                call.fail("e_dev_not_belong_to_you");
                return;
            }
        }
        for (JsonObject share : added) {
            drop(s -> str(s, "did").equals(str(share, "did")) && num(s, "chn", 0) == num(share, "chn", 0)
                && str(s, "to_uid").equals(str(friend, "uid")), call.changed);
            share.addProperty("from_uid", str(me, "uid"));
            share.addProperty("to_uid", str(friend, "uid"));
            share.addProperty("accepted", false);
            arr(state, "shares").add(share);
        }
        Messages.system(str(friend, "uid"), "share", str(me, "email"));
        call.changed.add(str(friend, "uid"));
        call.ok(null);
    }

    /** GetShareDevicesResponseBody for each friend the account shares with. */
    private static JsonArray sharedBy(JsonObject me) {
        Map<String, Map<String, JsonObject>> byFriend = new LinkedHashMap<>();
        for (JsonObject share : select(s -> str(s, "from_uid").equals(str(me, "uid")))) {
            JsonObject dev = byFriend.computeIfAbsent(str(share, "to_uid"), k -> new LinkedHashMap<>())
                .computeIfAbsent(str(share, "did"), did -> json("right",
                    json("accepted", new JsonArray(), "unaccepted", new JsonArray()), "did", did));
            arr(dev.getAsJsonObject("right"), bool(share, "accepted") ? "accepted" : "unaccepted")
                .add(json(String.valueOf(num(share, "chn", 0)), share.get("right").deepCopy()));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> e : byFriend.entrySet()) {
            JsonObject friend = Cloud.account("uid", e.getKey());
            if (friend == null) continue;
            String nick = str(obj(me, "friends"), str(friend, "email").toLowerCase());
            JsonArray devs = new JsonArray();
            for (JsonObject dev : e.getValue().values()) devs.add(dev);
            list.add(json("email", str(friend, "email"), "nick_name", nick.isEmpty() ? str(friend, "name") : nick,
                "friend_uid", e.getKey(), "devs", devs));
        }
        return list;
    }

    /** Whether the share's device and channel is in nch_dids [{did: [chn...]}] (no chn = all). */
    private static boolean listed(JsonObject share, JsonArray nchDids) {
        for (JsonElement e : nchDids) {
            JsonElement chns = e.getAsJsonObject().get(str(share, "did"));
            if (chns != null && chns.isJsonArray() && inList(share, chns.getAsJsonArray())) return true;
        }
        return false;
    }

    static boolean inList(JsonObject share, JsonArray chns) {
        return chns.size() == 0 || chns.contains(new JsonPrimitive(num(share, "chn", 0)));
    }

    private static List<JsonObject> select(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state, "shares")) if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    /** Removes the matching shares; their users get a new device list. False if none matched. */
    static boolean drop(Predicate<JsonObject> test, Set<String> changed) {
        List<JsonObject> found = select(test);
        for (JsonObject share : found) {
            changed.add(str(share, "to_uid"));
            arr(state, "shares").remove(share);
        }
        return !found.isEmpty();
    }
}
