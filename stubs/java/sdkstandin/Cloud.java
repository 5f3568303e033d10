/*
 * Routes each operate_call request by its req path: /dev/normal goes to Devices, any other call
 * outside OPEN is refused with e_unauth unless the queue's uid names an account, and the rest run
 * against the shared state's accounts, mailbox and config. Replies go out on the request's seq
 * through ok or fail. A login also sets the queue's uid, terminal and loginSeq, and then sends the
 * user-info and device-state pushes on that seq. Accounts gathered in changed get a fresh
 * sub_usr_info and sub_dev_state push on each of their logged-in queues, but only when the call
 * succeeded.
 */
package sdkstandin;

import static sdkstandin.Responder.arr;
import static sdkstandin.Responder.bool;
import static sdkstandin.Responder.envelope;
import static sdkstandin.Responder.json;
import static sdkstandin.Responder.newId;
import static sdkstandin.Responder.num;
import static sdkstandin.Responder.obj;
import static sdkstandin.Responder.state;
import static sdkstandin.Responder.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the vendor cloud's account API: answers operate_call requests (BaseRequest JSON,
 * "/usr/..." paths) from the state, and hands "/dev/normal" on to {@link Devices}. Errors are
 * the head "ret" codes the app handles (e_pwd, e_mfa, e_code ...).
 */
final class Cloud {

    /** Calls that need no login. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("/usr/auth_pwd", "/usr/auth_code",
        "/usr/auth_token", "/usr/send_email", "/usr/reg", "/usr/forget_pwd", "/usr/forgot_pwd",
        "/usr/del_auth_token"));
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+";

    private final Responder.Queue queue;
    private final int seq;
    private final String path;
    private final JsonObject body;
    private final Responder.Out out;
    /** Accounts whose device list changed; they get a sub_usr_info push if the call succeeds. */
    final Set<String> changed = new HashSet<>();
    private boolean succeeded;

    private Cloud(Responder.Queue queue, int seq, String path, JsonObject body, Responder.Out out) {
        this.queue = queue;
        this.seq = seq;
        this.path = path;
        this.body = body;
        this.out = out;
    }

    static void call(Responder.Queue queue, int seq, JsonObject request, Responder.Out out) {
        String path = str(request, "req");
        if (path.equals("/dev/normal")) {
            Devices.normal(queue, seq, str(request, "did"), obj(request, "body"), out);
            return;
        }
        Cloud call = new Cloud(queue, seq, path, obj(request, "body"), out);
        if (!OPEN.contains(path) && account("uid", queue.uid) == null) call.fail("e_unauth");
        else call.handle();
        call.changed.remove(null);
        for (String uid : call.succeeded ? call.changed : new HashSet<String>()) pushUserInfo(uid, out);
    }

    void ok(Object reply) {
        succeeded = true;
        out.msg(envelope(path, "ok", reply, seq));
    }

    void fail(String ret) {
        out.msg(envelope(path, ret, null, seq));
    }

    private JsonObject me() {
        return account("uid", queue.uid);
    }

    private void handle() {
        JsonObject me = me();
        switch (path) {
            case "/usr/auth_pwd": authPwd(); break;
            case "/usr/auth_code": authCode(); break;
            case "/usr/auth_token": authToken(); break;
            case "/usr/send_email": sendEmail(); break;
            case "/usr/reg": register(); break;
            case "/usr/forget_pwd": case "/usr/forgot_pwd": forgotPwd(); break;
            case "/usr/change_pwd":
                if (!str(me, "password").equals(str(body, "pwd"))) fail("e_pwd");
                else if (str(body, "new_pwd").length() < 6) fail("e_parm_pwd");
                else { revokeTokens(me, queue.terminalUuid, queue, out); update(me, "password", str(body, "new_pwd")); }
                break;
            case "/usr/set_name": update(me, "name", str(body, "name")); break;
            case "/usr/msg_center/set_push_notdisturb": update(me, "notdisturb", bool(body, "notdisturb")); break;
            case "/usr/set_mfa":
                if (!useCode(str(me, "email"), "/usr/two-factor", "/usr/auth")) break;
                update(me, "mfa", bool(body, "mfa"));
                break;
            case "/usr/unsubscribe": unsubscribe(me); break;
            case "/usr/set_push_param":
                // the phone's push token and language, kept on the signed-in terminal of the account
                JsonObject phone = find(arr(me, "terminals"), "terminal_uuid", queue.terminalUuid);
                if (phone == null || str(obj(body, "push_param"), "token").isEmpty()) { fail("e_parm_usage"); break; }
                phone.add("push_param", obj(body, "push_param"));
                ok(null);
                break;
            case "/usr/logout":
                JsonObject current = find(arr(me, "terminals"), "terminal_uuid", queue.terminalUuid);
                if (current != null) current.addProperty("auth_token", "");
                if (current != null) current.remove("push_param");
                queue.uid = null;
                ok(null);
                break;
            case "/usr/del_auth_token":
                JsonObject owner = account("uid", str(body, "uid"));
                JsonObject t = owner == null ? null
                    : find(arr(owner, "terminals"), "auth_token", str(body, "auth_token"));
                if (t != null) t.addProperty("auth_token", "");
                // a signed-out terminal gets no pushes: its push token is deleted with its auth token
                if (t != null) t.remove("push_param");
                ok(null);
                break;
            case "/usr/get_uid_auth_token":
                ok(json("token", "uidtok-" + queue.uid + "-" + newId(), "age", 3600));
                break;
            case "/usr/get_terminals": case "/usr/set_terminal_trust": case "/usr/trust_terminal":
            case "/usr/set_terminal_name": case "/usr/del_terminal": terminals(me); break;
            case "/usr/feedback":
                JsonObject urls = new JsonObject();
                for (String key : new String[] {"desc_files", "log_files"}) {
                    JsonArray list = arr(urls, key);
                    for (JsonElement file : arr(body, key))
                        // a pre-signed URL of the storage host: the object key is the asked path
                        list.add(HttpHost.base() + str(config(), "upload_base")
                            + file.getAsString().replaceFirst("^/", "") + "?signature=" + newId());
                }
                ok(urls);
                break;
            case "/usr/get_share_groups": ok(json("groups", new JsonArray())); break;
            case "/usr/get_cloud_month_data": ok(Media.cloudMonth(body)); break;
            default:
                if (Devices.manage(this, me, path, body) || Sharing.handle(this, me, path, body)) break;
                ok(path.startsWith("/usr/msg_center/") ? Messages.handle(me, path, body) : null);
        }
    }

    /** Sets one field of the account, answers ok and pushes the new user info. */
    private void update(JsonObject account, String key, Object value) {
        account.add(key, json("v", value).get("v"));
        changed.add(queue.uid);
        ok(null);
    }

    // ---- login ----

    private void authPwd() {
        String email = str(body, "email");
        JsonObject account = account("email", email);
        long fails = account == null ? 0 : num(account, "pwd_fail", 0), limit = num(config(), "max_pwd_tries", 5);
        if (!email.matches(EMAIL)) fail("e_parm_email");
        else if (str(body, "pwd").isEmpty()) fail("e_parm_pwd");
        else if (account == null || !regionMatches(account)) fail("e_usr_not_exist");
        else if (fails >= limit) fail("e_pwd_locked");
        else if (!str(account, "password").equals(str(body, "pwd"))) {
            account.addProperty("pwd_fail", ++fails);
            out.msg(envelope(path, "e_pwd", json("e_pwd_count", fails, "try_pwd_count", limit - fails), seq));
        } else {
            account.addProperty("pwd_fail", 0);
            JsonObject terminal = terminal(account);
            if (bool(account, "mfa") && !bool(terminal, "trusted")) fail("e_mfa");
            else loggedIn(account, terminal, null);
        }
    }

    private void authCode() {
        JsonObject account = account("email", str(body, "email"));
        if (account == null || !regionMatches(account)) fail("e_usr_not_exist");
        else if (useCode(str(body, "email"), "/usr/auth", "/usr/two-factor")) {
            account.addProperty("pwd_fail", 0);
            JsonObject terminal = terminal(account);
            if (bool(body, "trust")) terminal.addProperty("trusted", true);
            loggedIn(account, terminal, !bool(terminal, "trusted"));
        }
    }

    private void authToken() {
        JsonObject account = account("uid", str(body, "uid"));
        JsonObject terminal = account == null ? null : find(arr(account, "terminals"), "terminal_uuid",
            str(body, "terminal_uuid"));
        if (terminal == null || str(body, "auth_token").isEmpty()
            || !str(body, "auth_token").equals(str(terminal, "auth_token"))
            || System.currentTimeMillis() - num(terminal, "auth_ms", 0) > num(config(), "token_ttl_secs", 3600) * 1000) {
            fail("e_auth_token");
            return;
        }
        subscribe(account, terminal);
        ok(null);
        pushes(account);
    }

    /** The login reply, then on the same seq the pushes the app waits for. */
    private void loggedIn(JsonObject account, JsonObject terminal, Boolean needTrust) {
        String token = "tok-" + str(account, "uid") + "-" + newId();
        terminal.addProperty("auth_token", token);
        terminal.addProperty("auth_time", Responder.formatTime(System.currentTimeMillis()));
        terminal.addProperty("auth_ms", System.currentTimeMillis());
        subscribe(account, terminal);
        JsonObject reply = json("uid", queue.uid, "terminal_uuid", queue.terminalUuid, "auth_token", token);
        if (needTrust != null) reply.addProperty("need_trust", needTrust);
        ok(reply);
        pushes(account);
    }

    private void subscribe(JsonObject account, JsonObject terminal) {
        queue.uid = str(account, "uid");
        queue.terminalUuid = str(terminal, "terminal_uuid");
        queue.loginSeq = seq;
    }

    private void pushes(JsonObject account) {
        out.keep();
        out.msg(envelope("/usr/sub_usr_info", "ok", userInfo(account), seq));
        out.msg(envelope("/usr/sub_dev_state", "ok", Devices.states(account), seq));
        out.to("@queue", queue.handle, json("status", "logined", "area_code", queue.region));
    }

    private boolean regionMatches(JsonObject account) {
        String region = str(account, "region");
        return region.isEmpty() || queue.region.isEmpty() || region.equals(queue.region);
    }

    /** The request's terminal of the account (by terminal_uuid), added if new. */
    private JsonObject terminal(JsonObject account) {
        String uuid = str(body, "terminal_uuid");
        JsonObject terminal = uuid.isEmpty() ? null : find(arr(account, "terminals"), "terminal_uuid", uuid);
        if (terminal == null) {
            terminal = json("terminal_no", newId(), "terminal_uuid", uuid.isEmpty() ? "term-" + newId() : uuid,
                "trusted", false);
            arr(account, "terminals").add(terminal);
        }
        String name = str(body, "terminal_name");
        terminal.addProperty("terminal_name", name.isEmpty() ? "Android" : name);
        return terminal;
    }

    private void terminals(JsonObject me) {
        JsonArray terminals = arr(me, "terminals");
        if (path.equals("/usr/get_terminals")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : terminals) {
                JsonObject t = e.getAsJsonObject();
                list.add(json("terminal_no", str(t, "terminal_no"), "auth_time", str(t, "auth_time"),
                    "trusted", bool(t, "trusted"), "terminal_name", str(t, "terminal_name"),
                    "local_device", str(t, "terminal_uuid").equals(queue.terminalUuid)));
            }
            ok(list); // the app reads the body as the bare list (TerminalListCallback)
            return;
        }
        JsonObject t = path.equals("/usr/trust_terminal") ? find(terminals, "terminal_uuid", queue.terminalUuid)
            : find(terminals, "terminal_no", str(body, "terminal_no"));
        if (t == null) { fail("e_parm_usage"); return; }
        if (path.equals("/usr/del_terminal")) terminals.remove(t);
        else if (path.equals("/usr/set_terminal_name")) t.addProperty("terminal_name", str(body, "name"));
        else t.addProperty("trusted", bool(body, "trust"));
        ok(null);
    }

    /**
     * Revokes the account's tokens on every terminal but keep (null: all), as a password change
     * does; a queue signed in with a revoked one is told e_auth_token on its login call.
     */
    static void revokeTokens(JsonObject account, String keep, Responder.Queue except, Responder.Out out) {
        for (JsonElement e : arr(account, "terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "terminal_uuid").equals(keep)) t.addProperty("auth_token", "");
        }
        for (Responder.Queue q : Responder.queues.values()) {
            if (q == except || !str(account, "uid").equals(q.uid) || q.terminalUuid.equals(keep) || q.loginSeq < 0) continue;
            out.to("@sub", q.handle, envelope("/usr/auth_token", "e_auth_token", null, q.loginSeq));
            q.uid = null;
        }
    }

    // ---- mail codes, registration, passwords ----

    private void sendEmail() {
        String email = str(body, "email"), usage = str(body, "usage");
        boolean exists = account("email", email) != null;
        long now = System.currentTimeMillis() / 1000, wait = num(config(), "mail_retry_secs", 60);
        if (!email.matches(EMAIL)) { fail("e_parm_email"); return; }
        if (!usage.startsWith("/usr/")) { fail("e_parm_usage"); return; }
        if (usage.equals("/usr/reg") == exists) { fail(exists ? "e_usr_existed" : "e_usr_not_exist"); return; }
        for (JsonElement e : arr(state, "mailbox")) {
            JsonObject mail = e.getAsJsonObject();
            long left = num(mail, "time", 0) + wait - now;
            if (str(mail, "email").equalsIgnoreCase(email) && str(mail, "usage").equals(usage) && left > 0) {
                out.msg(envelope(path, "e_limit_frequency", json("retry_after_secs", left), seq));
                return;
            }
        }
        // No mail is sent: the code waits in the state's mailbox for useCode, and is 123456 unless
        // config sets next_code.
        String code = str(config(), "next_code").isEmpty() ? "123456" : str(config(), "next_code");
        arr(state, "mailbox").add(json("email", email, "usage", usage, "code", code, "time", now));
        ok(json("retry_after_secs", wait));
    }

    /** Checks and uses up the newest code mailed to email for one of usages; else fails. */
    private boolean useCode(String email, String... usages) {
        JsonObject newest = null;
        for (JsonElement e : arr(state, "mailbox")) {
            JsonObject mail = e.getAsJsonObject();
            if (str(mail, "email").equalsIgnoreCase(email) && Arrays.asList(usages).contains(str(mail, "usage"))
                && (newest == null || num(mail, "time", 0) >= num(newest, "time", 0))) newest = mail;
        }
        String code = str(body, "code");
        long age = newest == null ? 0 : System.currentTimeMillis() / 1000 - num(newest, "time", 0);
        String error = code.isEmpty() ? "e_parm_code" : newest == null || !str(newest, "code").equals(code) ? "e_code"
            : age > num(config(), "code_ttl_secs", 600) ? "e_code_expired" : null;
        if (error != null) fail(error);
        else arr(state, "mailbox").remove(newest);
        return error == null;
    }

    private void register() {
        String email = str(body, "email");
        if (!email.matches(EMAIL)) fail("e_parm_email");
        else if (str(body, "pwd").length() < 6) fail("e_parm_pwd");
        else if (account("email", email) != null) fail("e_usr_existed");
        else if (useCode(email, "/usr/reg")) {
            JsonObject account = json("uid", newId(), "email", email, "password", str(body, "pwd"),
                "region", queue.region, "name", email.substring(0, email.indexOf('@')));
            arr(state, "accounts").add(account);
            ok(json("terminal_uuid", str(terminal(account), "terminal_uuid"), "uid", str(account, "uid")));
        }
    }

    private void forgotPwd() {
        JsonObject account = account("email", str(body, "email"));
        if (account == null) fail("e_usr_not_exist");
        else if (str(body, "pwd").length() < 6) fail("e_parm_pwd");
        else if (useCode(str(body, "email"), "/usr/forgot_pwd", "/usr/forget_pwd")) {
            account.addProperty("password", str(body, "pwd"));
            account.addProperty("pwd_fail", 0);
            revokeTokens(account, null, queue, out);
            ok(null);
        }
    }

    private void unsubscribe(JsonObject me) {
        if (!useCode(str(me, "email"), "/usr/unsubscribe")) return;
        for (JsonElement device : arr(state, "devices"))
            if (str(device.getAsJsonObject(), "owner").equals(queue.uid)) Devices.release(device.getAsJsonObject());
        Sharing.drop(s -> str(s, "from_uid").equals(queue.uid) || str(s, "to_uid").equals(queue.uid), changed);
        changed.remove(queue.uid);
        arr(state, "accounts").remove(me);
        queue.uid = null;
        ok(null);
    }

    // ---- the device list push ----

    /** Pushes sub_usr_info and sub_dev_state to every queue where uid is logged in. */
    static void pushUserInfo(String uid, Responder.Out out) {
        JsonObject account = account("uid", uid);
        for (Responder.Queue q : Responder.queues.values()) {
            if (account == null || !uid.equals(q.uid) || q.loginSeq < 0) continue;
            out.to("@sub", q.handle, envelope("/usr/sub_usr_info", "ok", userInfo(account), q.loginSeq));
            out.to("@sub", q.handle, envelope("/usr/sub_dev_state", "ok", Devices.states(account), q.loginSeq));
        }
    }

    /** UserInfoResponseBody for an account. */
    static JsonObject userInfo(JsonObject account) {
        JsonObject info = json("email", str(account, "email"), "name", str(account, "name"),
            "mfa", bool(account, "mfa"),
            "pwd_locked", num(account, "pwd_fail", 0) >= num(config(), "max_pwd_tries", 5),
            "notdisturb", bool(account, "notdisturb"), "devs", Devices.devList(account, true),
            "unaccepted_devs", Devices.devList(account, false), "groups", arr(account, "groups").deepCopy(),
            "unaccepted_groups", new JsonArray());
        if (account.has("cloud_storage_info")) info.add("cloud_storage_info", account.get("cloud_storage_info"));
        return info;
    }

    // ---- lookups ----

    static JsonObject config() {
        return obj(state, "config");
    }

    /** The account whose key equals value (emails ignore case), or null. */
    static JsonObject account(String key, String value) {
        for (JsonElement e : arr(state, "accounts")) {
            String v = str(e.getAsJsonObject(), key);
            if (!v.isEmpty() && (key.equals("email") ? v.equalsIgnoreCase(value) : v.equals(value)))
                return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array)
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }
}
