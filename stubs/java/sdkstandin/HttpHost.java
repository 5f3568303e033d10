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

/**
 * Stand-in for the plain HTTP hosts the app downloads from (the time-zone file that the manifest's
 * "rs_region_key" names): a small server on 127.0.0.1, port "sdkstandin.http.port" (default 18460),
 * started with the stand-in's state. GET /TimeZoneList.json answers {"time_zone_list": [...]} from
 * the state's "time_zone_list"; a POST to a device's own API (/API/Login/*, /API/Cloud/NetworkCfg/*,
 * /API/APNetworkCfg/*) is answered by {@link DeviceHttp}. Other paths answer 404.
 */
final class HttpHost {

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

    private static void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String[] request = String.valueOf(in.readLine()).split(" ");
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                char[] content = new char[length];
                for (int n = 0, r; n < length && (r = in.read(content, n, length - n)) > 0; n += r) {
                    // the body, as the header announced it
                }
                String path = request.length > 1 ? request[1].replaceAll("\\?.*", "") : "";
                String body = null;
                int status = 200;
                DeviceHttp.Reply device = request[0].equals("POST")
                    ? DeviceHttp.handle(socket.getLocalAddress().getHostAddress(), path, new String(content)) : null;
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
