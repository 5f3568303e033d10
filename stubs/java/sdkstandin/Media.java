package sdkstandin;

import static sdkstandin.Responder.arr;
import static sdkstandin.Responder.bool;
import static sdkstandin.Responder.formatTime;
import static sdkstandin.Responder.json;
import static sdkstandin.Responder.num;
import static sdkstandin.Responder.obj;
import static sdkstandin.Responder.parseTime;
import static sdkstandin.Responder.state;
import static sdkstandin.Responder.str;
import static sdkstandin.Responder.write;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's media side: live view, playback, talk, snapshots, recordings, downloads,
 * cloud storage and LAN search. No video is made: streams answer with the status messages the app
 * handles, and snapshots and downloads write small placeholder files where the request asks.
 */
final class Media {

    private static final byte[] VIDEO = "sdkstandin placeholder video\n".getBytes(StandardCharsets.UTF_8);

    /** Per handle: play "position" (ms) at time "started", a running "record", a storage "session". */
    static final Map<Long, JsonObject> streams = new HashMap<>();

    private Media() {
    }

    /**
     * The picture (a base64 JPEG, 160x120) a camera's lens takes turned to position (0-100 of its
     * pan sweep): a garden whose sky shades and fence posts move with the position, so pictures of
     * the sweep differ and join into one scene.
     */
    static String viewAt(int position) {
        java.awt.image.BufferedImage view = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = view.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(0.55f + position / 1000f, 0.5f, 0.95f));
        g.fillRect(0, 0, 160, 70);
        g.setColor(new java.awt.Color(60, 140 + position / 2, 60));
        g.fillRect(0, 70, 160, 50);
        g.setColor(new java.awt.Color(120, 80, 40));
        for (int x = -(position * 4) % 40; x < 160; x += 40) g.fillRect(x, 50, 8, 40);
        g.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(view, "jpeg", jpeg);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    static String respond(String fn, long handle, String json, Responder.Out out) {
        JsonObject request = obj(json), stream = streams.getOrDefault(handle, new JsonObject());
        JsonObject device = Devices.byDid(str(request, "did"));
        switch (fn) {
            case "start_preview": case "start_remote_playback": case "start_local_playback":
            case "storage_start_playback": case "start_sync_playback":
                long begin = parseTime(str(request, "begin time"));
                // a saved clip plays from its own start (the begin time get_file_time gives)
                if (fn.equals("start_local_playback") && new File(str(request, "file name")).isFile())
                    begin = new File(str(request, "file name")).lastModified() - 60000;
                stream.addProperty("position", begin > 0 ? begin : System.currentTimeMillis());
                stream.addProperty("started", System.currentTimeMillis());
                streams.put(handle, stream);
                String failed = failure(fn, request, device, begin);
                if (failed != null) out.msg(status(failed));
                else if (!fn.equals("start_local_playback")) out.msg(status("p2p mode"));
                if (failed == null) out.msg(status("network frame arrieved"));
                // The device woken for the live stream reports its state, and the cloud pushes it.
                if (failed == null && fn.equals("start_preview")) Devices.pushState(device, out);
                break;
            case "start_talk_to_device":
            case "start_talk_to_channel":
                out.msg(status(device == null || !bool(device, "online") ? "unknown error" : "success"));
                // the open talk's device, which talks back in the voice the phone changes to
                if (device != null && bool(device, "online")) {
                    stream.addProperty("did", str(request, "did"));
                    streams.put(handle, stream);
                }
                break;
            case "talk_voice_change":
                // the doorbell of the open talk speaks in the asked voice ("mode"); another handle fails
                JsonObject talking = Devices.byDid(str(stream, "did"));
                if (talking == null || str(request, "mode").isEmpty()) out.ret(-1);
                else talking.addProperty("talk_voice", str(request, "mode"));
                break;
            case "stop_preview": case "stop_playback": case "stop_talk": case "stop_download":
            case "stop_multi_search": case "storage_destroy":
                streams.remove(handle);
                break;
            case "seek_by_time":
                if (parseTime(json) > 0) stream.addProperty("position", parseTime(json));
                stream.addProperty("started", System.currentTimeMillis());
                // the stream's frames from the new time arrive, as after its start
                if (streams.containsKey(handle)) out.msg(status("network frame arrieved"));
                break;
            case "set_play_mode":
                // the stream plays on from where it is at the asked speed ("2 times faster"); "pause" holds it
                String mode = str(request, "operation type");
                stream.addProperty("position", position(stream));
                stream.addProperty("started", System.currentTimeMillis());
                stream.addProperty("speed", mode.equals("pause") ? 0 : mode.equals("normal") ? 1 : Integer.parseInt(mode.split(" ")[0]));
                break;
            case "get_current_time":
                return formatTime(position(stream));
            case "get_current_time_millisecond":
                return String.valueOf(position(stream));
            case "get_net_stream_info":
                return "{\"frame rate\":25,\"bit rate\":512}";
            case "get_file_time":
                File file = new File(json == null ? "" : json);
                // a clip of the minute before the file was written, in text and in milliseconds
                return !file.isFile() ? null : json("begin time", formatTime(file.lastModified() - 60000),
                    "end time", formatTime(file.lastModified()),
                    "begin time millisecond", file.lastModified() - 60000,
                    "end time millisecond", file.lastModified()).toString();
            case "capture_picture":
            case "capture_picture_v1":
                out.ret(picture(request.size() > 0 ? str(request, "picture name") : json) ? 0 : -1);
                break;
            case "start_async_capture_picture":
                boolean saved = picture(str(request, "picture name"));
                out.msg(json("result", saved ? "save picture success" : "save picture failed"));
                break;
            case "start_record":
                stream.add("record", request);
                streams.put(handle, stream);
                picture(str(request, "picture name"));
                break;
            case "stop_record":
                write(str(obj(stream, "record"), "file name"), VIDEO);
                break;
            case "start_download_by_file": case "start_download_by_time":
            case "storage_start_download_by_file": case "storage_start_download_by_time":
                download(request, out);
                break;
            case "storage_create":
                stream.add("session", request);
                streams.put(handle, stream);
                break;
            case "storage_start_search":
                out.msg(Responder.envelope("/storage/search", "ok", json("msgs", search(obj(stream, "session"))), 0));
                break;
            case "start_multi_search":
                multiSearch(request, out);
                break;
            default:
        }
        return out.text();
    }

    private static JsonObject status(String status) {
        return json("status", status);
    }

    /** Why a stream cannot start (the status the app stops on), or null. */
    private static String failure(String fn, JsonObject request, JsonObject device, long begin) {
        if (fn.equals("start_local_playback"))
            return new File(str(request, "file name")).isFile() ? null : "unknown error";
        if (!fn.equals("start_preview") && !fn.equals("start_remote_playback")) return null;
        if (device == null) return "no authority";
        if (!bool(device, "online")) return "unknown error";
        boolean empty = fn.equals("start_remote_playback")
            && !hasRecords(device, begin, parseTime(str(request, "end time")));
        return empty ? "record no data" : null;
    }

    private static boolean hasRecords(JsonObject device, long begin, long end) {
        for (JsonObject record : Devices.records(device, new JsonArray())) {
            long start = parseTime(str(record, "start_date") + " " + str(record, "start_time"));
            long stop = parseTime(str(record, "end_date") + " " + str(record, "end_time"));
            if (begin <= 0 || stop >= begin && (end <= 0 || start <= end)) return true;
        }
        return false;
    }

    private static long position(JsonObject stream) {
        if (!stream.has("position")) return System.currentTimeMillis();
        return num(stream, "position", 0) + (System.currentTimeMillis() - num(stream, "started", 0)) * num(stream, "speed", 1);
    }

    private static boolean picture(String path) {
        return write(path, Base64.getDecoder().decode(Responder.PNG_1X1));
    }

    /** Writes the "file name" and "picture name" files, reporting progress on the way. */
    private static void download(JsonObject request, Responder.Out out) {
        String video = "", picture = "";
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (e.getKey().contains("file name")) video = str(request, e.getKey());
            if (e.getKey().contains("picture name")) picture = str(request, e.getKey());
        }
        if (!write(video, VIDEO)) {
            out.msg(status("unknown error"));
            return;
        }
        picture(picture);
        for (int percent = 25; percent <= 100; percent += 25) {
            out.msg(json("status", "download percent", "percent", percent));
            out.pause(30);
        }
        out.msg(status("download ok"));
    }

    /** Cloud-storage records (CloudStorageRecord) of the session's cloud id, types and time span. */
    private static JsonArray search(JsonObject session) {
        long begin = parseTime(str(session, "begin time")) / 1000, end = parseTime(str(session, "end time")) / 1000;
        JsonArray types = arr(session, "record type"), msgs = new JsonArray();
        for (JsonElement e : arr(state, "cloud_records")) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            long start = num(record, "s_time", 0);
            if (!str(record, "cloud_id").equals(str(session, "cloud_id")) || begin > 0 && start < begin
                || end > 0 && start > end || types.size() > 0 && !types.contains(record.get("type"))) continue;
            record.remove("cloud_id");
            msgs.add(record);
        }
        return msgs;
    }

    /** /usr/get_cloud_month_data: the dates (yyyy-MM-dd) of a month that have cloud records. */
    static JsonArray cloudMonth(JsonObject request) {
        String month = String.format("%04d-%02d", num(request, "year", 0), num(request, "month", 0));
        JsonArray dates = new JsonArray();
        for (JsonElement e : arr(state, "cloud_records")) {
            String date = formatTime(num(e.getAsJsonObject(), "s_time", 0) * 1000).substring(0, 10);
            JsonPrimitive day = new JsonPrimitive(date);
            if (str(e.getAsJsonObject(), "cloud_id").equals(str(request, "cloud_id")) && date.startsWith(month)
                && !dates.contains(day)) dates.add(day);
        }
        return dates;
    }

    /** One message per device on the LAN, then null once the search time is up. */
    private static void multiSearch(JsonObject request, Responder.Out out) {
        out.pause(Math.min(num(request, "delay", 0), 200));
        for (JsonElement e : arr(state, "devices")) {
            JsonObject device = e.getAsJsonObject();
            if (!bool(device, "on_lan")) continue;
            out.msg(json("dev cloud id", str(device, "cloud_id"),
                "dev product code", str(obj(obj(device, "dev_info"), "device_info"), "product_code"),
                "dev is added", !str(device, "owner").isEmpty(),
                "dev activated", device.has("lan_api") ? bool(obj(device, "lan_api"), "activated")
                    : !device.has("activated") || bool(device, "activated"),
                "dev wired ip", device.has("lan_api") ? str(obj(device, "lan_api"), "ip") : "127.0.0.1",
                "dev web port", Integer.getInteger("sdkstandin.http.port", 18460)));
        }
        out.pause(Math.min(num(request, "time", 0), 1000));
        out.msg("null");
    }
}
