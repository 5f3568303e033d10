package sdkstandin;

import static sdkstandin.Responder.arr;
import static sdkstandin.Responder.bool;
import static sdkstandin.Responder.envelope;
import static sdkstandin.Responder.failure;
import static sdkstandin.Responder.json;
import static sdkstandin.Responder.num;
import static sdkstandin.Responder.obj;
import static sdkstandin.Responder.state;
import static sdkstandin.Responder.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cameras, doorbells and NVRs behind the cloud: the device list an account sees
 * (sub_usr_info, sub_dev_state), adding and removing devices, and the "/dev/normal" tunnel to
 * each device's /API paths.
 *
 * A device's /API answers come from its "params" in the state, keyed by full path: a Get or
 * Range answers params[path] (result "not_support" when the state has none); a Set merges its
 * data into params[".../Get"], so the next Get returns it. Record searches read "records".
 */
final class Devices {

    private Devices() {
    }

    /** The device with this did (or cloud id), or null. */
    static JsonObject byDid(String did) {
        for (JsonElement e : arr(state, "devices")) {
            JsonObject device = e.getAsJsonObject();
            boolean match = str(device, "did").equals(did) || str(device, "cloud_id").equals(did);
            if (!did.isEmpty() && match) return device;
        }
        return null;
    }

    /** Unbinds a device from its owner, so that it can be added again. */
    static void release(JsonObject device) {
        device.addProperty("owner", "");
        device.addProperty("group_id", "");
    }

    /** The shares to an account, accepted or not, grouped by did. */
    private static Map<String, List<JsonObject>> shares(JsonObject account, boolean accepted) {
        Map<String, List<JsonObject>> byDid = new LinkedHashMap<>();
        for (JsonElement e : arr(state, "shares")) {
            JsonObject share = e.getAsJsonObject();
            if (str(share, "to_uid").equals(str(account, "uid")) && bool(share, "accepted") == accepted
                && byDid(str(share, "did")) != null)
                byDid.computeIfAbsent(str(share, "did"), k -> new ArrayList<>()).add(share);
        }
        return byDid;
    }

    /** The devices an account owns (by "sort") and those it has accepted a share of. */
    static List<JsonObject> visible(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state, "devices"))
            if (str(e.getAsJsonObject(), "owner").equals(str(account, "uid"))) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Long.compare(num(a, "sort", 0), num(b, "sort", 0)));
        for (String did : shares(account, true).keySet()) list.add(byDid(did));
        return list;
    }

    /** The "devs" (accepted = true) or "unaccepted_devs" of sub_usr_info. */
    static JsonArray devList(JsonObject account, boolean accepted) {
        JsonArray list = new JsonArray();
        for (JsonObject device : accepted ? visible(account) : new ArrayList<JsonObject>())
            if (str(device, "owner").equals(str(account, "uid"))) list.add(view(device, null));
        for (Map.Entry<String, List<JsonObject>> e : shares(account, accepted).entrySet())
            list.add(view(byDid(e.getKey()), e.getValue()));
        return list;
    }

    /**
     * A device as UserInfoResponseBody.Dev, for its owner (shares == null) or a share user. Only a
     * shared device or channel carries a right: the device list offers settings, sharing and
     * pairing for a device without one.
     */
    private static JsonObject view(JsonObject device, List<JsonObject> shares) {
        JsonObject owner = Cloud.account("uid", str(device, "owner"));
        boolean shared = shares != null;
        JsonObject full = json("UserRight", 31, "GroupRight", "");
        JsonArray chnInfo = new JsonArray();
        for (JsonElement e : arr(device, "channels")) {
            // Owners see every channel; a share user the shared ones, each with its right.
            JsonObject channel = e.getAsJsonObject(), right = full;
            for (JsonObject s : shared ? shares : new ArrayList<JsonObject>())
                right = num(s, "chn", 0) == num(channel, "chn", 0) ? s.getAsJsonObject("right") : right;
            if (!shared || right != full)
                chnInfo.add(json("chn", num(channel, "chn", 0), "right", shared ? right.deepCopy() : null,
                    "name", str(channel, "name")));
        }
        JsonObject dev = json("did", str(device, "did"), "name", str(device, "name"),
            "from_name", shared ? str(owner, "name") : "", "cloud_id", str(device, "cloud_id"),
            "sub_notdisturb", bool(device, "sub_notdisturb"), "dev_info", device.get("dev_info").deepCopy(),
            "shared", shared, "right", shared ? shares.get(0).get("right").deepCopy() : null,
            "from_uid", shared ? str(device, "owner") : "", "KI", str(device, "KI"),
            "is_nch", arr(device, "channels").size() > 0, "chn_info", chnInfo,
            "nickname", shared ? nickname(shares.get(0), owner) : "", "from_email", shared ? str(owner, "email") : "",
            "group_id", shared ? "" : str(device, "group_id"), "sort", num(device, "sort", 0));
        // an own device comes without from_uid: the app tells own devices by its absence
        if (!shared) dev.remove("from_uid");
        return dev;
    }

    /** The name a share user gave the device's owner (set_friend_nickname), else the owner's own. */
    private static String nickname(JsonObject share, JsonObject owner) {
        JsonObject friends = obj(Cloud.account("uid", str(share, "to_uid")), "friends");
        String given = str(friends, str(owner, "email").toLowerCase());
        return given.isEmpty() ? str(owner, "name") : given;
    }

    /** Pushes sub_dev_state to every queue whose account sees the device. */
    static void pushState(JsonObject device, Responder.Out out) {
        for (Responder.Queue q : Responder.queues.values()) {
            JsonObject account = q.uid == null ? null : Cloud.account("uid", q.uid);
            if (account == null || q.loginSeq < 0 || !visible(account).contains(device)) continue;
            out.to("@sub", q.handle, envelope("/usr/sub_dev_state", "ok", states(account), q.loginSeq));
        }
    }

    /** The body of sub_dev_state: a DeviceStatusInfo for each visible device. */
    static JsonArray states(JsonObject account) {
        JsonArray list = new JsonArray();
        for (JsonObject device : visible(account)) {
            JsonObject status = obj(device, "status").deepCopy();
            if (!status.has("do_not_disturb")) status.addProperty("do_not_disturb", false);
            list.add(json("did", str(device, "did"), "online", bool(device, "online"),
                "online_time", num(device, "online_time", 0), "status", status,
                "sleep_online", bool(device, "sleep_online")));
        }
        return list;
    }

    /** Device management calls of the account; false if path is not one. */
    static boolean manage(Cloud call, JsonObject me, String path, JsonObject body) {
        String uid = str(me, "uid");
        JsonObject device;
        switch (path) {
            case "/usr/add_dev":
            case "/usr/add_dev_v2":
                device = byDid(str(body, "cloud_id"));
                if (device == null) { call.fail("e_cloud_id_not_exist"); break; }
                if (!str(device, "owner").isEmpty()) {
                    call.fail(str(device, "owner").equals(uid) ? "e_cloud_id_existed" : "e_add_by_others");
                    break;
                }
                device.addProperty("owner", uid);
                device.addProperty("group_id", str(body, "group_id"));
                device.addProperty("sort", visible(me).size());
                call.ok(json("did", str(device, "did")));
                break;
            case "/usr/del_dev":
            case "/usr/nch_del_dev":
                JsonArray nchDids = path.equals("/usr/del_dev") ? new JsonArray() : arr(body, "nch_dids");
                if (path.equals("/usr/del_dev")) nchDids.add(json(str(body, "did"), new JsonArray()));
                for (JsonElement e : nchDids) {
                    for (Map.Entry<String, JsonElement> d : e.getAsJsonObject().entrySet()) {
                        JsonObject dev = byDid(d.getKey());
                        if (dev != null && str(dev, "owner").equals(uid)) {
                            Sharing.drop(s -> str(s, "did").equals(d.getKey()), call.changed);
                            release(dev);
                        } else if (!Sharing.drop(s -> str(s, "did").equals(d.getKey()) && str(s, "to_uid").equals(uid)
                            && Sharing.inList(s, d.getValue().getAsJsonArray()), call.changed)) {
                            call.fail("e_dev_not_belong_to_you");
                            return true;
                        }
                    }
                }
                call.ok(null);
                break;
            case "/usr/set_dev_name":
                device = byDid(str(body, "did"));
                if (device == null || !str(device, "owner").equals(uid)) {
                    call.fail("e_dev_not_belong_to_you");
                    break;
                }
                device.addProperty("name", str(body, "name"));
                for (JsonElement s : arr(state, "shares"))
                    if (str(s.getAsJsonObject(), "did").equals(str(device, "did")))
                        call.changed.add(str(s.getAsJsonObject(), "to_uid"));
                call.ok(null);
                break;
            case "/usr/dev_sort":
            case "/usr/msg_center/set_dev_notdisturb":
                JsonArray dids = arr(body, "dids");
                for (int i = 0; i < dids.size(); i++) {
                    JsonObject dev = byDid(dids.get(i).getAsString());
                    if (dev == null) continue;
                    if (path.equals("/usr/dev_sort") && str(dev, "owner").equals(uid)) dev.addProperty("sort", i);
                    if (path.endsWith("/set_dev_notdisturb"))
                        dev.addProperty("sub_notdisturb", bool(body, "sub_notdisturb"));
                }
                call.ok(null);
                break;
            default:
                return false;
        }
        call.changed.add(uid);
        return true;
    }

    /** A "/dev/normal" request: body is the BaseDeviceParamRequest {url, msg_id, body}. */
    static void normal(Responder.Queue queue, int seq, String did, JsonObject body, Responder.Out out) {
        JsonObject device = byDid(did), me = Cloud.account("uid", queue.uid);
        if (me == null) out.msg(failure("e_unauth", seq));
        else if (device == null || !visible(me).contains(device)) out.msg(failure("e_did_no_exist", seq));
        else if (!bool(device, "online")) out.msg(failure("rs_cloud_timeout", seq));
        else {
            String url = str(body, "url");
            JsonObject reply = json("url", url, "body", api(device, url, obj(obj(body, "body"), "data")));
            out.msg(envelope("/dev/normal", "ok", reply, seq));
            // An answered or hung-up call ends the ring, and the cloud pushes the device's state.
            if (url.equals("/API/Preview/AnswerDoorbellCall/Set") && obj(device, "status").remove("doorbell_call") != null)
                pushState(device, out);
            // A firmware upgrade that began reports its progress in the device's state, pushed as it goes.
            else if ((url.equals("/API/General/OTA/Set") || url.equals("/API/General/ChannelOTA/Set"))
                     && str(reply.getAsJsonObject("body"), "result").equals("success"))
                upgrade(device, url.contains("Channel") ? obj(obj(obj(body, "body"), "data"), "channel_info") : new JsonObject(), out);
            // A live switch that was set shows in the state the device reports, and the cloud pushes it.
            else if (url.startsWith("/API/Preview/") && url.endsWith("/Set") && previewStatus(device, url, obj(obj(body, "body"), "data")))
                pushState(device, out);
            // The chime snooze switched: the doorbell reports it (device_ring_not_disturb), and the cloud pushes it.
            else if (url.equals("/API/Preview/RalriNexSchedule/Set") && str(reply.getAsJsonObject("body"), "result").equals("success")) {
                JsonObject status = obj(device, "status");
                status.addProperty("device_ring_not_disturb", bool(obj(obj(body, "body"), "data"), "no_disturb"));
                device.add("status", status);
                pushState(device, out);
            }
            // A paired camera comes online on its channel, and the cloud pushes the device's state.
            else if (url.equals("/API/ChannelPair/Pair/Set") && !device.has("pair_waiting"))
                pushState(device, out);
            // A time zone set on the device: it reports its time zone as set ("timezone": true).
            else if (url.equals("/API/General/SystemTime/Set") && !bool(obj(device, "status"), "timezone")) {
                JsonObject status = obj(device, "status");
                status.addProperty("timezone", true);
                device.add("status", status);
                pushState(device, out);
            }
            // An upgrade of all: the device and its upgrading channels download in steps (a channel a step
            // behind the device), each step pushed in the device's state, then all run the new firmware.
            else if (url.equals("/API/General/UpgradeAll/Set") && num(obj(device, "status"), "upgrade_grade", 0) == 3
                     && num(obj(device, "status"), "upgrade_progress", -1) == 0)
                upgradeSteps(device, out);
            // Renamed channels change the device's info, which the cloud pushes to its owner.
            else if (url.equals("/API/General/ChannelName/Set"))
                Cloud.pushUserInfo(str(device, "owner"), out);
        }
    }

    /**
     * The device upgrades its firmware: its state reports grade 3 (upgrading) and the progress in
     * steps, each pushed by the cloud; at 100 it runs the new version and has no newer one. A channel's
     * upgrade (ChannelOTA Set's channel_info: CH2 is channel 1) is reported in its channel_upgrade entry too.
     */
    private static void upgrade(JsonObject device, JsonObject channels, Responder.Out out) {
        JsonObject params = obj(device, "params"), ota = obj(params, "/API/General/OTA/Get");
        JsonObject status = obj(device, "status");
        device.add("status", status);
        JsonArray upgrading = new JsonArray();
        for (String chn : channels.keySet()) upgrading.add(json("channel", Integer.parseInt(chn.substring(2)) - 1));
        if (upgrading.size() > 0) status.add("channel_upgrade", upgrading);
        for (int progress = 0; progress <= 100; progress += 25) {
            status.addProperty("upgrade_grade", progress < 100 ? 3 : 0);
            status.addProperty("upgrade_progress", progress);
            for (JsonElement c : upgrading) {
                c.getAsJsonObject().addProperty("upgrade_grade", progress < 100 ? 3 : 0);
                c.getAsJsonObject().addProperty("upgrade_progress", progress);
            }
            out.pause(400);
            pushState(device, out);
        }
        status.addProperty("upgrade_progress", 0);
        // A channel upgraded (an NVR's camera) runs its own new version; a device with none waiting keeps its own.
        JsonObject info = obj(params, "/API/General/DeviceInfo/Get"), channelOta = obj(obj(params, "/API/General/ChannelOTA/Get"), "channel_info");
        for (String chn : channels.keySet()) {
            for (String get : new String[] {"/API/General/DeviceInfo/Get", "/API/General/ChannelInfo/Get"})
                obj(obj(obj(params, get), "channel_info"), chn).addProperty("software_version", str(obj(channelOta, chn), "new_version"));
            obj(channelOta, chn).addProperty("has_new_version", false);
        }
        if (!bool(ota, "has_new_version")) return;
        info.addProperty("software_version", str(ota, "new_version"));
        for (Map.Entry<String, JsonElement> e : obj(info, "channel_info").entrySet())
            if (e.getValue().isJsonObject()) e.getValue().getAsJsonObject().addProperty("software_version", str(ota, "new_version"));
        ota.addProperty("has_new_version", false);
        ota.addProperty("new_version", "");
        // A doorbell's channels (ChannelOTA/Get) are then up to date as well.
        for (Map.Entry<String, JsonElement> e : obj(obj(params, "/API/General/ChannelOTA/Get"), "channel_info").entrySet())
            if (e.getValue().isJsonObject()) e.getValue().getAsJsonObject().addProperty("has_new_version", false);
    }

    /** Steps of an upgrade of all: progress 25 % a step (channels 25 % behind), then grade 4 (upgraded). */
    private static void upgradeSteps(JsonObject device, Responder.Out out) {
        JsonObject status = obj(device, "status");
        for (int step = 1; step <= 5; step++) {
            boolean done = step == 5;
            status.addProperty("upgrade_grade", done ? 4 : 3);
            status.addProperty("upgrade_progress", done ? 0 : step * 25);
            for (JsonElement c : arr(status, "channel_upgrade")) {
                JsonObject chn = c.getAsJsonObject();
                if (num(chn, "upgrade_grade", 0) != 3) continue;  // a channel without a waiting firmware
                chn.addProperty("upgrade_progress", done ? 0 : (step - 1) * 25);
                if (done) chn.addProperty("upgrade_grade", 4);
            }
            pushState(device, out);
            out.pause(500);
        }
    }

    /** The device's log of those days, gzipped, put to the upload URL from the device's own thread. */
    private static void putLog(String url, String did, JsonArray days) {
        Thread thread = new Thread(() -> {
            try {
                java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                try (java.util.zip.GZIPOutputStream out = new java.util.zip.GZIPOutputStream(put.getOutputStream())) {
                    for (JsonElement day : days)
                        out.write((day.getAsString() + " " + did + ": log of the day\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                put.getResponseCode();
            } catch (java.io.IOException e) {
                System.err.println("sdkstandin: device log upload failed: " + e);
            }
        }, "sdkstandin-device-log");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The status lists of the switched-on channels (index = CHn - 1) after a Set of a live switch:
     * spotlight, redblue_light, privacy, baby_mode (channel numbers), siren ({channel, type}),
     * mirror ({channel, horizontal, vertical}). False when url is no such switch.
     */
    static boolean previewStatus(JsonObject device, String url, JsonObject data) {
        String name = url.substring("/API/Preview/".length(), url.length() - "/Set".length());
        String list, flag;
        switch (name) {
            case "Spotlight": list = "spotlight"; flag = "spotlight_enable"; break;
            case "RedBlueLight": list = "redblue_light"; flag = "light_enable"; break;
            case "PrivacyMode": list = "privacy"; flag = "privacy_mode_enable"; break;
            case "BabyMode": list = "baby_mode"; flag = "baby_mode_enable"; break;
            case "AlarmSiren": list = "siren"; flag = "alarm_siren_enable"; break;
            case "Mirror": list = "mirror"; flag = null; break;
            // the lullaby playing ("lullaby": [{channel, index}]) is set by Lullabies
            case "Lullaby": return true;
            default: return false;
        }
        JsonObject status = obj(device, "status");
        device.add("status", status);
        JsonArray now = status.has(list) && status.get(list).isJsonArray() ? status.getAsJsonArray(list) : new JsonArray();
        for (Map.Entry<String, JsonElement> e : obj(data, "channel_info").entrySet()) {
            if (!e.getKey().startsWith("CH") || !e.getValue().isJsonObject()) continue;
            int channel = Integer.parseInt(e.getKey().substring(2)) - 1;
            JsonObject values = e.getValue().getAsJsonObject();
            JsonArray next = new JsonArray();
            for (JsonElement old : now) {
                int c = old.isJsonObject() ? (int) num(old.getAsJsonObject(), "channel", -1) : old.getAsInt();
                if (c != channel) next.add(old);
            }
            if (flag == null)
                next.add(json("channel", channel, "horizontal", bool(values, "horizontal_mirror_enable"),
                    "vertical", bool(values, "vertical_mirror_enable")));
            else if (bool(values, flag))
                next.add(list.equals("siren") ? json("channel", channel, "type", new JsonArray()) : new JsonPrimitive(channel));
            now = next;
        }
        status.add(list, now);
        return true;
    }

    /** One device /API call; returns the DeviceParamResponseBody {result, data, reason}. */
    static JsonObject api(JsonObject device, String url, JsonObject data) {
        JsonObject params = obj(device, "params");
        device.add("params", params);
        String base = url.substring(0, Math.max(0, url.lastIndexOf('/')));
        String verb = url.substring(url.lastIndexOf('/') + 1);
        JsonElement answer = params.has(url) ? params.get(url).deepCopy() : null;
        switch (url) {
            case "/API/Preview/Lullaby/Range":
            case "/API/Preview/Lullaby/Get":
            case "/API/Preview/Lullaby/Set":
                return Lullabies.api(device, url, data);
            case "/API/Playback/SearchRecordByDay/Get":
            case "/API/Playback/SearchRecordByMonth/Get":
                answer = records(device, data, url.contains("Day"));
                break;
            case "/API/Playback/SearchThumbnail/Get":
                JsonArray images = new JsonArray();
                for (JsonElement e : arr(data, "request_list"))
                    images.add(json("record_id", num(e.getAsJsonObject(), "record_id", 0),
                        "disk_event_id", num(e.getAsJsonObject(), "disk_event_id", 0),
                        "image_data", Responder.PNG_1X1));
                answer = json("image_list", images);
                break;
            case "/API/Settings/SettingsPage/Get":
                if (answer != null) answer = settingsPage(device, params, answer.getAsJsonObject());
                break;
            case "/API/Settings/ChannelSettingsSubPage/Range":
            case "/API/Settings/SettingsSubPage/Range":
                // A sub page's menu is described per page code.
                answer = answer == null ? null : answer.getAsJsonObject().get(str(data, "page_code"));
                break;
            case "/API/Settings/ChannelSettingsSubPage/Set": {
                // The enable of one sub page (page_code) of the asked channels.
                JsonElement pages = params.get(base + "/Get");
                if (pages == null || str(data, "page_code").isEmpty() || !data.has("enable"))
                    return json("result", "fail", "reason", "param_error");
                for (JsonElement c : arr(data, "channel")) {
                    JsonElement list = obj(pages.getAsJsonObject(), "channel_info").get(c.getAsString());
                    if (list != null && list.isJsonArray())
                        for (JsonElement page : list.getAsJsonArray())
                            if (str(page.getAsJsonObject(), "page_code").equals(str(data, "page_code")))
                                page.getAsJsonObject().add("enable", data.get("enable"));
                }
                break;
            }
            case "/API/ChannelPair/Pair/Set": {
                // A wireless NVR pairs the camera waiting in pairing mode beside it (pair_waiting) to a
                // free channel (one without a camera's product code); the reply carries no data.
                int chn = (int) num(data, "channel", -1);
                JsonArray infos = arr(obj(device, "dev_info"), "channel_info");
                JsonObject waiting = obj(device, "pair_waiting");
                if (chn < 0 || chn >= infos.size() || !str(infos.get(chn).getAsJsonObject(), "product_code").isEmpty()
                    || waiting.size() == 0)
                    return json("result", "fail", "reason", "param_error");
                JsonObject info = infos.get(chn).getAsJsonObject();
                info.addProperty("product_code", str(waiting, "product_code"));
                info.addProperty("channel_name", str(waiting, "channel_name"));
                for (JsonElement c : arr(device, "channels"))
                    if (num(c.getAsJsonObject(), "chn", -1) == chn) c.getAsJsonObject().addProperty("name", str(waiting, "channel_name"));
                arr(obj(device, "status"), "channel_status").set(chn, new com.google.gson.JsonPrimitive(1));
                device.remove("pair_waiting");
                return json("result", "success", "reason", "");
            }
            case "/API/General/OTA/Set":
                // Only a device that has a newer version upgrades (its progress: upgrade(), from normal()).
                if (!bool(obj(params, base + "/Get"), "has_new_version"))
                    return json("result", "fail", "reason", "no_new_version");
                break;
            case "/API/General/ChannelOTA/Get":
                // The device answers for each of its channels: one with no firmware waiting has no new version.
                if (answer != null) {
                    JsonObject channels = obj(answer.getAsJsonObject(), "channel_info");
                    for (JsonElement c : arr(obj(device, "dev_info"), "channel_info"))
                        if (!channels.has(str(c.getAsJsonObject(), "channel")))
                            channels.add(str(c.getAsJsonObject(), "channel"), json("has_new_version", false, "new_version", ""));
                }
                break;
            case "/API/General/UpgradeAll/Get":
                // Offered while the device reports a firmware waiting for it (upgrade_grade 1 or 2).
                if (num(obj(device, "status"), "upgrade_grade", 0) < 1 || num(obj(device, "status"), "upgrade_grade", 0) > 2)
                    return json("result", "fail", "reason", "no_upgrade");
                answer = new JsonObject();
                break;
            case "/API/General/UpgradeAll/Set": {
                // The device and each channel with a waiting firmware start downloading it
                // (upgrade_grade 3); normal() reports their progress.
                JsonObject status = obj(device, "status");
                long grade = num(status, "upgrade_grade", 0);
                if (grade == 3) return json("result", "fail", "reason", "device_upgrading");
                if (grade != 1 && grade != 2) return json("result", "fail", "reason", "no_upgrade");
                status.addProperty("upgrade_grade", 3);
                status.addProperty("upgrade_progress", 0);
                for (JsonElement c : arr(status, "channel_upgrade"))
                    if (num(c.getAsJsonObject(), "upgrade_grade", 0) > 0) {
                        c.getAsJsonObject().addProperty("upgrade_grade", 3);
                        c.getAsJsonObject().addProperty("upgrade_progress", 0);
                    }
                device.add("status", status);
                break;
            }
            case "/API/UploadLog/Set":
                // The device packs its log of the asked days and puts it to the URL it was given.
                if (str(data, "url").isEmpty() || arr(data, "date_list").size() == 0)
                    return json("result", "fail", "reason", "param_error");
                putLog(str(data, "url"), str(device, "did"), arr(data, "date_list"));
                break;
            case "/API/General/Storage/Get":
                // A camera's storage is its card: its channels' disks.
                if (answer == null && params.has("/API/General/SDCardStorage/Get")) {
                    JsonArray disks = new JsonArray();
                    for (Map.Entry<String, JsonElement> e : obj(obj(params, "/API/General/SDCardStorage/Get"), "channel_info").entrySet())
                        if (e.getValue().isJsonObject()) disks.addAll(arr(e.getValue().getAsJsonObject(), "disk_info").deepCopy());
                    answer = json("disk_info", disks);
                }
                break;
            case "/API/General/Storage/Format":
            case "/API/General/SDCardStorage/Format":
                device.add("records", new JsonArray());
                emptyDisks(params.get(base + "/Get"));
                emptyDisks(params.get("/API/General/SDCardStorage/Get"));
                // The stand-in formats at once: a query of the progress finds the format done.
                answer = url.contains("SDCard") ? json("progress", 100) : json("format_result", "Finish", "process_rate", 100);
                break;
            case "/API/Preview/Panorama/Set": {
                // The camera's panorama run: "start" answers how many pictures it takes (snap_num of
                // its Panorama Get), "process" turns the lens to request_position (0-100 of its sweep)
                // and answers the picture it takes there; like "turn" (aim at a spot of the panorama)
                // and "end", the command is kept in its Get.
                JsonObject current = obj(params, base + "/Get");
                for (Map.Entry<String, JsonElement> e : obj(data, "channel_info").entrySet()) {
                    JsonObject asked = obj(obj(data, "channel_info"), e.getKey());
                    long pictures = num(obj(obj(current, "channel_info"), e.getKey()), "snap_num", 0);
                    // a lens that takes fewer than two pictures has no sweep to join: the run fails
                    if (str(asked, "command").equals("start") && pictures < 2)
                        return json("result", "fail", "reason", "not_support");
                    if (str(asked, "command").equals("start"))
                        answer = json("channel_info", json(e.getKey(), json("snap_num", pictures)));
                    else if (str(asked, "command").equals("process"))
                        answer = json("channel_info", json(e.getKey(), json("snap_num", pictures, "image_format", "jpeg",
                            "image_data", Media.viewAt((int) num(asked, "request_position", 0)))));
                }
                merge(current, data);
                params.add(base + "/Get", current);
                break;
            }
            case "/API/Preview/PtzControl/Set": {
                // The lens turns: a step moves it 5 % of its range (a step of 128), a continued turn
                // 10 %, on each axis, from the middle; the device answers each channel's position.
                JsonObject turned = new JsonObject();
                for (Map.Entry<String, JsonElement> e : obj(data, "channel_info").entrySet()) {
                    JsonObject asked = obj(obj(data, "channel_info"), e.getKey());
                    JsonObject at = obj(obj(obj(params, base + "/Get"), "channel_info"), e.getKey());
                    String command = str(asked, "control_command");
                    long h = num(at, "horizontal_percent", 50) + num(asked, "horizontal_step", 0) * 5 / 128
                        + (command.endsWith("right") ? 10 : command.endsWith("left") ? -10 : 0);
                    long v = num(at, "vertical_percent", 50) + num(asked, "vertical_step", 0) * 5 / 128
                        + (command.endsWith("down") ? 10 : command.endsWith("_up") ? -10 : 0);
                    turned.add(e.getKey(), json("horizontal_percent", Math.max(0, Math.min(100, h)),
                        "vertical_percent", Math.max(0, Math.min(100, v))));
                }
                answer = json("channel_info", turned);
                JsonObject kept = obj(params, base + "/Get");
                merge(kept, json("channel_info", turned.deepCopy()));
                params.add(base + "/Get", kept);
                break;
            }
            case "/API/General/ChannelName/Set":
                // The NVR reports its channels' names in its info as well (dev_info channel_info),
                // which the app's channel list reads; the Get is merged below.
                for (JsonElement c : arr(obj(device, "dev_info"), "channel_info")) {
                    JsonObject named = obj(obj(data, "channel_info"), str(c.getAsJsonObject(), "channel"));
                    if (!str(named, "channel_name").isEmpty()) c.getAsJsonObject().add("channel_name", named.get("channel_name"));
                }
                // fall through
            default:
                if (verb.equals("Set")) {
                    JsonObject current = obj(params, base + "/Get");
                    merge(current, data);
                    params.add(base + "/Get", current);
                }
        }
        if (answer != null && answer.isJsonObject()) answer = ofChannels(answer.getAsJsonObject(), arr(data, "channel"));
        if (answer == null && (verb.equals("Get") || verb.equals("Range")))
            return json("result", "not_support", "reason", "not_support");
        return json("result", "success", "data", answer == null ? new JsonObject() : answer, "reason", "");
    }

    /**
     * A Get or Range for some channels ({"channel": ["CH2"]}) answers with those channels' part
     * of channel_info (or of its range's items); an answer without them is left whole.
     */
    private static JsonElement ofChannels(JsonObject answer, JsonArray channels) {
        JsonObject info = obj(answer, "channel_info");
        JsonObject byChannel = info.has("items") && info.get("items").isJsonObject() ? obj(info, "items") : info;
        if (channels.size() == 0 || byChannel.size() == 0) return answer;
        JsonObject picked = new JsonObject();
        for (JsonElement c : channels)
            if (c.isJsonPrimitive() && byChannel.has(c.getAsString())) picked.add(c.getAsString(), byChannel.get(c.getAsString()));
        if (picked.size() == 0) return answer;
        if (byChannel == info) answer.add("channel_info", picked);
        else info.add("items", picked);
        return answer;
    }

    /**
     * SettingsPage/Get: the settings home's summary, read from the device's own parameters
     * (name, time zone, LED, watermark, bell notice, Wi-Fi; night vision and force alarm of CH1),
     * so that a Set on one of them shows on the settings home.
     */
    private static JsonObject settingsPage(JsonObject device, JsonObject params, JsonObject page) {
        page.addProperty("device_name", str(device, "name"));
        copy(page, "time_zone_name", obj(params, "/API/General/SystemTime/Get"), "time_zone_name");
        copy(page, "city_name", obj(params, "/API/General/SystemTime/Get"), "city_name");
        copy(page, "led_status_enable", obj(params, "/API/General/LedStatus/Get"), "led_status_enable");
        copy(page, "water_mark_option", obj(obj(obj(params, "/API/General/WaterMark/Get"), "channel_info"), "CH1"), "water_mark_option");
        copy(page, "bell_notice_enable", obj(params, "/API/AlarmManagement/BellNotice/Get"), "bell_notice_enable");
        copy(page, "ssid", obj(params, "/API/FunctionSetting/WIFISettings/Get"), "ssid");
        copy(page, "night_vision_mode", obj(obj(obj(params, "/API/FunctionSetting/NightVision/Get"), "channel_info"), "CH1"), "night_vision_mode");
        copy(page, "force_alarm_enable", obj(obj(obj(params, "/API/AlarmManagement/ForceAlarm/Get"), "channel_info"), "CH1"), "force_alarm_enable");
        return page;
    }

    private static void copy(JsonObject into, String key, JsonObject from, String fromKey) {
        if (from.has(fromKey)) into.add(key, from.get(fromKey).deepCopy());
    }

    /** Deep merge: objects are merged key by key, everything else is replaced. */
    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject())
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /** After a format: every disk in a Storage answer is empty. */
    private static void emptyDisks(JsonElement element) {
        if (element != null && element.isJsonArray()) for (JsonElement e : element.getAsJsonArray()) emptyDisks(e);
        if (element == null || !element.isJsonObject()) return;
        JsonObject o = element.getAsJsonObject();
        if (o.has("used_size") && o.has("total_size")) {
            o.addProperty("used_size", 0);
            o.add("free_size", o.get("total_size"));
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) emptyDisks(e.getValue());
    }

    /**
     * SearchRecordByDay: "search_result", the records of the request's channels, types and time
     * span. SearchRecordByMonth: "has_record", 1 or 0 for each day of start_date's month.
     */
    private static JsonObject records(JsonObject device, JsonObject request, boolean byDay) {
        String from = iso(str(request, "start_date")) + " " + or(str(request, "start_time"), "00:00:00");
        String to = iso(str(request, "end_date")) + " " + or(str(request, "end_time"), "23:59:59");
        String month = iso(str(request, "start_date")).length() >= 7 ? iso(str(request, "start_date")).substring(0, 7) : "";
        JsonArray types = arr(request, "record_type"), found = new JsonArray();
        int[] days = new int[month.isEmpty() ? 31 : YearMonth.parse(month).lengthOfMonth()];
        for (JsonObject record : records(device, arr(request, "channel"))) {
            String start = str(record, "start_date") + " " + str(record, "start_time");
            boolean typeOk = types.size() == 0 || types.contains(new JsonPrimitive("All"))
                || types.contains(record.get("record_type"));
            if (start.compareTo(from) >= 0 && start.compareTo(to) <= 0 && typeOk) found.add(deviceDates(record.deepCopy()));
            if (start.startsWith(month + "-")) days[Integer.parseInt(start.substring(8, 10)) - 1] = 1;
        }
        JsonArray hasRecord = new JsonArray();
        for (int day : days) hasRecord.add(day);
        return byDay ? json("search_result", found) : json("has_record", hasRecord);
    }

    /** The device's records on the given channels (all when none are given). */
    static List<JsonObject> records(JsonObject device, JsonArray channels) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(device, "records"))
            if (channels.size() == 0 || channels.contains(e.getAsJsonObject().get("channel")))
                list.add(e.getAsJsonObject());
        return list;
    }

    /** The device API writes dates as MM/dd/yyyy; the state keeps yyyy-MM-dd. */
    private static String iso(String date) {
        return date.matches("\\d{2}/\\d{2}/\\d{4}")
            ? date.substring(6) + "-" + date.substring(0, 2) + "-" + date.substring(3, 5) : date;
    }

    private static JsonObject deviceDates(JsonObject record) {
        for (String key : new String[] {"start_date", "end_date"}) {
            String date = str(record, key);
            if (date.matches("\\d{4}-\\d{2}-\\d{2}"))
                record.addProperty(key, date.substring(5, 7) + "/" + date.substring(8) + "/" + date.substring(0, 4));
        }
        return record;
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }
}
