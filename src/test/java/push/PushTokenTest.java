/*
 * Follows the push token through one account's life. After sign-in the cloud must hold exactly one
 * push_param with the current token and language en, and a refreshed token must replace it rather
 * than add a second. Logging out must clear posted notifications, remove every push_param and
 * empty the token, and a token issued after logout must not reach the cloud. Each cloud check
 * parses Responder.snapshot() as JSON through pushParams.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import launch.AppRunner;
import launch.LaunchApp;
import launch.PlayServices;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import sdkstandin.Responder;

/** The phone's Firebase token: registered with the cloud after a sign-in and on a new token, gone at logout. */
@RunWith(AppRunner.class)
public class PushTokenTest {

    @Test
    public void signingInRegistersTheTokenANewOneReplacesItAndLogoutDeletesIt() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        run(app, "click:negative_button");
        List<JsonObject> held = pushParams("alice@example.com");
        assertEquals(held.toString(), 1, held.size());
        assertEquals(PlayServices.token(), held.get(0).get("token").getAsString());
        assertEquals("en", held.get(0).get("language").getAsString());
        // Kept to prove that the token step below yields a different token.
        String first = PlayServices.token();
        run(app, "token");
        held = pushParams("alice@example.com");
        // Still one entry: the new token replaces the old push_param instead of adding a second
        // one.
        assertEquals(held.toString(), 1, held.size());
        assertNotEquals(first, PlayServices.token());
        assertEquals(PlayServices.token(), held.get(0).get("token").getAsString());

        // logging out clears the notifications and deletes the token, from Firebase and from the cloud
        run(app, "push:type=Motion;did=did-ipc-garden;cloud_id=RSIPC0000000001;channel=0;"
            + "time=2026-12-17 09:00:00;time_diff=0;gcm.notification.title=Garden Cam", "back");
        NotificationManager notifications = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // One notification is posted before logout, so the zero count after it shows that logout
        // cleared it.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        run(app, "click:iv_person", "click:item_tv#1", "click:btn_sign_out", "click:button1");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertTrue(pushParams("alice@example.com").toString(), pushParams("alice@example.com").isEmpty());
        assertEquals("", PlayServices.token());
        // a token Firebase gives the signed-out phone is not sent
        run(app, "token");
        assertTrue(pushParams("alice@example.com").toString(), pushParams("alice@example.com").isEmpty());
    }

    /** The push parameters the stand-in's cloud holds for the account's terminals. */
    private static List<JsonObject> pushParams(String email) {
        List<JsonObject> held = new ArrayList<>();
        // Walks the snapshot's accounts, reads only the terminals of the matching email and skips
        // terminals without a push_param, so an empty list means nothing is registered.
        for (JsonElement account : JsonParser.parseString(Responder.snapshot()).getAsJsonObject().getAsJsonArray("accounts")) {
            if (!account.getAsJsonObject().get("email").getAsString().equals(email)) continue;
            for (JsonElement terminal : account.getAsJsonObject().getAsJsonArray("terminals")) {
                if (terminal.getAsJsonObject().has("push_param")) held.add(terminal.getAsJsonObject().getAsJsonObject("push_param"));
            }
        }
        return held;
    }

    /**
     * Each step is followed by settle, so the next step sees the app after the previous step's
     * work.
     */
    private static void run(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
