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

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a camera's own HTTP API while it is being added (what the device answers on the LAN
 * and on its hotspot): /API/Login/*, /API/Cloud/NetworkCfg/* and /API/APNetworkCfg/*, served by
 * {@link HttpHost}. The device is the one whose "lan_api"."ip" in the state is the address the
 * request came to; on its hotspot (/API/APNetworkCfg/*) it is the device whose hotspot,
 * "RC-" + product code + "-" + cloud id, the phone has joined ({@link HttpHost#phoneWifi}). Every call
 * is a POST of {"version", "data"}; every answer is {"result", "reason", "error_code", "data"}.
 *
 * The device's transfer key is an X25519 pair made here; a password arrives as
 * {cipher, peer_key, seq}: AES-GCM under PBKDF2-HMAC-SHA256 of the Base64 shared secret (salt the
 * decimal seq; ITER rounds, one round for the hotspot's key, which names no count). A device not yet activated takes the first password as its admin password; an
 * activated one refuses another (error_code "current_pwd_error", after "max_pwd_tries" failures
 * "current_pwd_error_ntime"). A NetParam Set with the right password binds the device to the
 * account named by user_did/user_uid, brings it online and pushes that account its new device list
 * and the devices' states. A WifiStaParam Set is taken as the device takes it (an unreadable cipher
 * or no SSID refused); the device then joins that Wi-Fi only if the state's "wifi_networks" has it
 * with that password, and then the cloud of the account named in it, as above.
 */
final class DeviceHttp {

    static final String KEY_TYPE = "base_x_public";
    private static final byte[] X25519_PREFIX = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};
    private static final int ITER = 1000;
    private static final Map<String, KeyPair> keys = new HashMap<>();
    private static int nextSeq = 1;
    /** The Wi-Fi network the phone is on (its SSID), as the phone's Wi-Fi settings show it. */
    static volatile String phoneWifi = "";

    /** An answer: HTTP status and body. */
    static final class Reply {
        final int status;
        final String body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body.toString();
        }
    }

    private DeviceHttp() {
    }

    /** The answer to a POST of path with body, for the device at local address ip; null if the path is not the device API. */
    static Reply handle(String ip, String path, String body) {
        if (!path.startsWith("/API/Login/") && !path.startsWith("/API/Cloud/NetworkCfg/")
            && !path.startsWith("/API/APNetworkCfg/")) return null;
        synchronized (Responder.class) {
            if (state == null) Responder.reset();
            JsonObject device = null;
            boolean hotspot = path.startsWith("/API/APNetworkCfg/");
            for (JsonElement e : arr(state, "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (hotspot ? hotspot(d).equals(phoneWifi) : d.has("lan_api") && str(obj(d, "lan_api"), "ip").equals(ip)) device = d;
            }
            if (device == null) return new Reply(404, answer("error", "no device", null));
            JsonObject data = obj(obj(body), "data");
            if (!device.has("lan_api")) device.add("lan_api", new JsonObject());
            JsonObject api = obj(device, "lan_api");
            switch (path) {
                case "/API/Login/Range":
                    return ok(range(device, api));
                case "/API/Login/TransKey/Get":
                case "/API/Cloud/NetworkCfg/TransKey/Get":
                    JsonArray list = new JsonArray();
                    list.add(json("type", KEY_TYPE, "key", publicKey(device), "iter", ITER, "seq", nextSeq++));
                    return ok(json("key_lists", list));
                case "/API/APNetworkCfg/TransKey/Get":
                    return ok(json("key", publicKey(device), "seq", nextSeq++));
                case "/API/APNetworkCfg/DeviceInfo/Get":
                    return ok(json("support_wifi_type",
                        obj(obj(device, "dev_info"), "device_info").has("support_wifi_type")
                            ? obj(obj(device, "dev_info"), "device_info").get("support_wifi_type").deepCopy() : new JsonArray()));
                case "/API/APNetworkCfg/DateTime/Set":
                    api.addProperty("date_time", num(data, "date_time", 0));
                    return ok(null);
                case "/API/APNetworkCfg/WifiStaParam/Set":
                    if (str(data, "ssid").isEmpty()) return new Reply(400, answer("error", "no ssid", "param_error"));
                    String wifiPassword = decrypt(device, obj(data, "encryption_password"), 1);
                    if (wifiPassword == null) return new Reply(400, answer("error", "bad cipher", "param_error"));
                    api.addProperty("ssid", str(data, "ssid"));
                    for (JsonElement e : arr(state, "wifi_networks"))
                        if (str(e.getAsJsonObject(), "ssid").equals(str(data, "ssid"))
                            && str(e.getAsJsonObject(), "password").equals(wifiPassword)) join(device, data);
                    return ok(null);
                case "/API/Login/NetworkCfg/NetParam/Set":
                case "/API/Cloud/NetworkCfg/NetParam/Set":
                    String password = decrypt(device, obj(data, "encryption_password"), ITER);
                    if (password == null) return new Reply(400, answer("error", "bad cipher", "param_error"));
                    if (!bool(api, "activated")) {
                        api.addProperty("password", password);
                        api.addProperty("activated", true);
                    } else if (!str(api, "password").equals(password)) {
                        long fails = num(api, "pwd_fail", 0) + 1;
                        api.addProperty("pwd_fail", fails);
                        boolean locked = fails >= num(obj(state, "config"), "max_pwd_tries", 5);
                        return new Reply(401, answer("error", "password error",
                            locked ? "current_pwd_error_ntime" : "current_pwd_error"));
                    }
                    api.addProperty("pwd_fail", 0);
                    return join(device, data);
                default:
                    return new Reply(404, answer("error", "not support", "not_support"));
            }
        }
    }

    /** The device joins the cloud of the account named in data (user_did or user_uid) and is bound to it. */
    private static Reply join(JsonObject device, JsonObject data) {
        JsonObject account = null;
        for (JsonElement e : arr(state, "accounts")) {
            String uid = str(e.getAsJsonObject(), "uid");
            if (uid.equals(str(data, "user_did")) || uid.equals(str(data, "user_uid"))) account = e.getAsJsonObject();
        }
        if (account == null) return new Reply(400, answer("error", "unknown user", "param_error"));
        obj(device, "lan_api").addProperty("cloud_host", str(data, "cloud_host"));
        device.addProperty("online", true);
        if (str(device, "owner").isEmpty()) {
            device.addProperty("owner", str(account, "uid"));
            device.addProperty("sort", Devices.visible(account).size());
        }
        Responder.Out out = new Responder.Out();
        Cloud.pushUserInfo(str(device, "owner"), out);
        Devices.pushState(device, out);
        if (out.text() != null) Responder.deliver(out.text());
        return ok(null);
    }

    /** The name of the device's own hotspot: "RC-" + product code + "-" + cloud id. */
    private static String hotspot(JsonObject device) {
        return "RC-" + str(obj(obj(device, "dev_info"), "device_info"), "product_code") + "-" + str(device, "cloud_id");
    }

    private static JsonObject range(JsonObject device, JsonObject api) {
        JsonObject limits = json("type", "string", "min_len", "8", "max_len", "15");
        return json("device_type", str(obj(obj(device, "dev_info"), "device_info"), "product_code"),
            "cur_lang", "ENU", "username", json("type", "string", "min_len", "1", "max_len", "31"),
            "password", limits, "pwd_tip", false, "password_tips", false, "lang_strs", new JsonObject(),
            "default_lang", "ENU", "custom_name", 0, "custom_logo", 0,
            "first_login_flag", !bool(api, "activated"), "support_app", true, "wifi_ip", str(api, "ip"),
            "web_title", str(device, "name"), "site_version", "1.0", "support_recover_password", false,
            "use_recover_password", false, "default_username", "admin", "password_enc", true,
            "no_pixelCount", false);
    }

    private static Reply ok(JsonObject data) {
        return new Reply(200, answer("success", "", null, data));
    }

    private static JsonObject answer(String result, String reason, String code) {
        return answer(result, reason, code, null);
    }

    private static JsonObject answer(String result, String reason, String code, JsonObject data) {
        return json("result", result, "reason", reason, "error_code", code == null ? "" : code,
            "data", data == null ? new JsonObject() : data);
    }

    /** The device's X25519 public key, raw 32 bytes in Base64. */
    private static String publicKey(JsonObject device) {
        byte[] encoded = pair(device).getPublic().getEncoded();
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
    }

    private static KeyPair pair(JsonObject device) {
        return keys.computeIfAbsent(str(device, "did"), did -> {
            try {
                return KeyPairGenerator.getInstance("X25519", "SunEC").generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The text sealed in {cipher, peer_key, seq}, or null if it does not open with the device's key. */
    static String decrypt(JsonObject device, JsonObject sealed, int iter) {
        try {
            byte[] peer = Base64.getDecoder().decode(str(sealed, "peer_key"));
            byte[] x509 = Arrays.copyOf(X25519_PREFIX, X25519_PREFIX.length + peer.length);
            System.arraycopy(peer, 0, x509, X25519_PREFIX.length, peer.length);
            PublicKey peerKey = KeyFactory.getInstance("X25519", "SunEC").generatePublic(new X509EncodedKeySpec(x509));
            KeyAgreement agreement = KeyAgreement.getInstance("X25519", "SunEC");
            agreement.init(pair(device).getPrivate());
            agreement.doPhase(peerKey, true);
            String secret = Base64.getEncoder().encodeToString(agreement.generateSecret());
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), str(sealed, "seq").getBytes(StandardCharsets.UTF_8), iter, 256);
            SecretKeySpec aes = new SecretKeySpec(
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded(), "AES");
            byte[] all = Base64.getDecoder().decode(str(sealed, "cipher"));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, aes, new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
