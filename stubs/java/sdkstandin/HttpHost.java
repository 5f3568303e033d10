package sdkstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the plain HTTP hosts the app downloads from (the time-zone file that the manifest's
 * "rs_region_key" names): a small server on 127.0.0.1, port "sdkstandin.http.port" (default 18460),
 * started with the stand-in's state. GET /TimeZoneList.json answers {"time_zone_list": [...]} from
 * the state's "time_zone_list". PUT or POST under /upload/ stands for the pre-signed storage URLs
 * (feedback and log uploads, see Cloud's /usr/feedback): the body is kept under its path
 * ({@link #uploads()}); a POST to a device's own API (/API/Login/*, /API/Cloud/NetworkCfg/*,
 * /API/APNetworkCfg/*) is answered by {@link DeviceHttp}. Other paths answer 404.
 */
public final class HttpHost {

    /** Uploads received, by path, in arrival order. */
    private static final Map<String, byte[]> UPLOADS = new LinkedHashMap<>();

    private static ServerSocket server;

    private HttpHost() {
    }

    static synchronized void start() {
        if (server != null) return;
        try {
            server = new ServerSocket(Integer.getInteger("sdkstandin.http.port", 18460), 8,
                InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            System.err.println("sdkstandin: HTTP host not started: " + e.getMessage());
            return;
        }
        Thread thread = new Thread(HttpHost::serve, "sdkstandin-http");
        thread.setDaemon(true);
        thread.start();
    }

    /** An upload to a pre-signed URL: the body is kept under the path; answers an empty JSON object, or null (404) off /upload/. */
    private static String upload(String path, char[] content) {
        if (!path.startsWith("/upload/")) return null;
        synchronized (UPLOADS) {
            UPLOADS.put(path, new String(content).getBytes(StandardCharsets.ISO_8859_1));
        }
        return "{}";
    }

    /** The uploads kept so far (path to body), as a copy. */
    public static Map<String, byte[]> uploads() {
        synchronized (UPLOADS) {
            return new LinkedHashMap<>(UPLOADS);
        }
    }

    /** The phone has joined the Wi-Fi network ssid (a device's hotspot answers the phone only while it is on it). */
    public static void phoneWifi(String ssid) {
        DeviceHttp.phoneWifi = ssid;
    }

    /** The base of this host's URLs, with the port it listens on. */
    static String base() {
        return "http://127.0.0.1:" + Integer.getInteger("sdkstandin.http.port", 18460);
    }

    private static void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                // ISO-8859-1 keeps each byte of an uploaded body as one char
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] request = String.valueOf(in.readLine()).split(" ");
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                char[] content = new char[length];
                for (int n = 0, r; n < length && (r = in.read(content, n, length - n)) > 0; n += r) {
                    // the body, as the header announced it
                }
                String path = request.length > 1 ? request[1].replaceAll("\\?.*", "") : "";
                String body = null;
                int status = 200;
                DeviceHttp.Reply device = request[0].equals("POST") ? DeviceHttp.handle(socket.getLocalAddress().getHostAddress(),
                    path, new String(new String(content).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)) : null;
                if (device != null) {
                    status = device.status;
                    body = device.body;
                }
                if (request[0].equals("GET") && path.equals("/TimeZoneList.json")) {
                    JsonObject file = new JsonObject();
                    synchronized (Responder.class) {
                        file.add("time_zone_list", Responder.state.has("time_zone_list")
                            ? Responder.state.get("time_zone_list").deepCopy() : new JsonArray());
                    }
                    body = file.toString();
                } else if (device == null && (request[0].equals("PUT") || request[0].equals("POST"))) {
                    body = upload(path, content);
                }
                byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(((body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error"))
                    + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }
}
