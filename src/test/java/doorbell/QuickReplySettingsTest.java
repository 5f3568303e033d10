package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The quick reply settings of an answered Front Door call: a reply recorded on the hold button and
 * named is added (one left unnamed is not) to the doorbell's replies, a second one keeps a recording of its own, a renamed
 * one shows its new text, a deleted one is gone
 * (each the doorbell's next list), and the call's reply panel lists them on return; in landscape the settings' record
 * view is the landscape one.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickReplySettingsTest {

    @Test
    public void aQuickReplyIsRecordedRenamedAndDeleted() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "ring:did-bell-front", "wait:1000", "click:btn_accept",
                "wait:1000", "click:mute_itv", "click:setting_iv", "grant:RECORD_AUDIO", "tap:start_icon",
                "click:btn_confirm", "wait:500");
        // A recording left without a name is not added.
        assertEquals("The name cannot be empty", LaunchApp.lastToast());
        assertEquals(3, deviceReplies().size());

        steps(app, "tap:start_icon", "type:edit_content=Back in five minutes", "click:btn_confirm", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("Back in five minutes"));
        assertEquals(List.of("I'll be right there.", "Please leave it at the door.", "Sorry, I can't come to the door now.",
                "Back in five minutes"), deviceReplies());

        // A second recording keeps a file of its own: the two replies name two files.
        steps(app, "tap:start_icon", "type:edit_content=On my way", "click:btn_confirm", "wait:500");
        List<String> files = deviceReplyFiles();
        assertEquals(files.toString(), 5, files.size());
        assertFalse(files.toString(), files.get(3).equals(files.get(4)));
        assertTrue(files.get(3), files.get(3).endsWith(".m4a") && files.get(4).endsWith(".m4a"));

        steps(app, "click:edit_iv#2", "type:edit_content=Leave it by the garage", "click:btn_confirm", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("Leave it by the garage"));
        assertEquals("Leave it by the garage", deviceReplies().get(1));

        steps(app, "click:delete_iv#1", "click:android:button1", "wait:500");
        assertFalse(app.texts().toString(), app.texts().contains("I'll be right there."));
        assertEquals(List.of("Leave it by the garage", "Sorry, I can't come to the door now.", "Back in five minutes",
                "On my way"), deviceReplies());

        // Back on the call, its reply panel lists the doorbell's replies as they are now.
        steps(app, "click:iv_start");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Leave it by the garage", "Back in five minutes")));
        assertFalse(app.texts().toString(), app.texts().contains("I'll be right there."));

        // Turned to landscape, the settings show the landscape record view (its title), whose
        // record button is tapped to start and again to stop; the named reply is added.
        steps(app, "turn:land", "click:setting_iv", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("New recording"));
        steps(app, "tap:stop_icon", "wait:1000", "tap:stop_icon", "type:edit_content=Coming down", "click:btn_confirm", "wait:500");
        assertEquals("Coming down", deviceReplies().get(deviceReplies().size() - 1));
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    /** The texts (ring_info) of Front Door's quick replies, as its next Get answers them. */
    private static List<String> deviceReplies() {
        return deviceReplyField("ring_info");
    }

    /** The recordings (ring_name) Front Door's quick replies name. */
    private static List<String> deviceReplyFiles() {
        return deviceReplyField("ring_name");
    }

    private static List<String> deviceReplyField(String field) {
        JsonObject state = JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject();
        List<String> texts = new ArrayList<>();
        for (JsonElement device : state.getAsJsonArray("devices")) {
            JsonObject d = device.getAsJsonObject();
            if (!d.get("did").getAsString().equals("did-bell-front")) continue;
            JsonArray list = d.getAsJsonObject("params").getAsJsonObject("/API/Preview/DoorbellQuickReply/Get")
                    .getAsJsonObject("channel_info").getAsJsonObject("CH1").getAsJsonArray("doorbellring_info");
            for (JsonElement reply : list) texts.add(reply.getAsJsonObject().get(field).getAsString());
        }
        return texts;
    }
}
