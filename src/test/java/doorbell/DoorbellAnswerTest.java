package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.client.doorbell.DoorbellActivity;
import com.client.doorbell.answer.DoorbellAnswerFragment;
import com.client.doorbell.setting.QuickReplySettingFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A ring of Front Door is answered from the call screen (its timer runs, Hang up shown, the ring's stream plays on), a quick
 * reply is sent to the door (the doorbell keeps the chosen reply), the quick reply settings open from the reply panel and
 * return to the call (its stream playing again with its sound on, its timer counting on), a voice picked in the Voice panel is marked and sent to the doorbell through the call's talk (and
 * another after it), and hang-up returns to the device list.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a phone, the call timer's window is visible, so it ticks
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellAnswerTest {

    @Test
    public void aRingIsAnsweredAQuickReplySentAndHungUp() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"wait:3000", "click:negative_button", "ring:did-bell-front", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertOnScreen(app.current(), "btn_accept", "answer_tv", "hang_up_tv");

        for (String step : new String[] {"click:btn_accept", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertOnScreen(app.current(), "hang_up_itv");
        app.step("click:mute_itv");
        app.settle();
        DoorbellAnswerFragment answer = (DoorbellAnswerFragment) ((DoorbellActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag("answer");
        // The call timer runs.
        String time = answer.binding.callTimer.getText().toString();
        app.step("wait:2000");
        app.settle();
        assertTrue(time + " -> " + answer.binding.callTimer.getText(), !time.equals(answer.binding.callTimer.getText().toString()));
        assertTrue(answer.getPreviewPlayer().getPlaying());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Voice", "Hang up", "Quick reply",
                "Please leave it at the door.")));
        assertOnScreen(app.current(), "mute_itv", "hang_up_itv", "send_msg_btn");

        app.step("click:send_msg_btn#2");
        app.settle();
        assertEquals("Sent", LaunchApp.lastToast());
        JsonObject state = JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject();
        for (var device : state.getAsJsonArray("devices")) {
            JsonObject d = device.getAsJsonObject();
            if (!d.get("did").getAsString().equals("did-bell-front")) continue;
            JsonObject ch1 = d.getAsJsonObject("params").getAsJsonObject("/API/Preview/DoorbellQuickReply/Get")
                    .getAsJsonObject("channel_info").getAsJsonObject("CH1");
            assertEquals(1, ch1.get("index").getAsInt());
        }

        // The quick reply panel's settings button opens the quick reply settings with the
        // doorbell's replies; their back button returns to the call.
        long callStart = answer.binding.callTimer.getBase();
        app.step("click:setting_iv");
        app.settle();
        assertTrue(((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentById(frameContent(app))
                instanceof QuickReplySettingFragment);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Quick reply settings",
                "I'll be right there.", "reply_0", "Sorry, I can't come to the door now.")));
        assertOnScreen(app.current(), "setting_rv", "record_view", "delete_iv");
        app.step("click:iv_start");
        app.settle();
        assertOnScreen(app.current(), "mute_itv", "hang_up_itv");
        // Its stream, stopped while the settings showed, plays again with its sound on.
        assertTrue(answer.getPreviewPlayer().getPlaying());
        assertEquals(Boolean.TRUE, answer.previewViewModel().getSoundSelectedLive().getValue());
        // its timer counts on from the answer
        assertEquals(callStart, answer.binding.callTimer.getBase());

        app.step("click:change_voice_itv");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Normal", "Male", "Funny")));
        String[] voices = {"normal", "old_uncle", "little_girl"};
        for (int i = 1; i < 3; i++) {
            app.step("click:icon_view#" + (i + 1));
            app.settle();
            assertTrue(answer.previewViewModel().getVoiceItems().getValue().get(i).getSelected());
            assertTrue(sdkstandin.Responder.snapshot().contains("\"talk_voice\":\"" + voices[i] + "\""));
        }

        app.step("click:hang_up_itv");
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());
    }

    private static int frameContent(LaunchApp app) {
        return app.current().getResources().getIdentifier("frame_content", "id", app.current().getPackageName());
    }

    /** Each named view is shown and lies within the 720x1280 screen. */
    static void assertOnScreen(Activity activity, String... ids) {
        View root = activity.getWindow().getDecorView();
        for (String id : ids) {
            View v = root.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            assertTrue(id, v != null && v.isShown());
            Rect r = new Rect();
            assertTrue(id, v.getGlobalVisibleRect(r) && r.left >= 0 && r.top >= 0 && r.right <= 720 && r.bottom <= 1280);
        }
    }
}
