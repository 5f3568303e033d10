package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingActivity;
import com.module.nvr.NvrActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The NVR row of the home screen opens the NVR's live view with its name, tabs and function menu;
 * the Mirror panel flips the selected channel; Speak talks on the selected channel and ends the talk;
 * turned to landscape its stream plays on and a
 * finger on Spotlight switches it; the channel's continuous recording, switched off
 * from its settings, holds on reopening.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrLiveTest {

    @Test
    public void theNvrRowOpensItsLiveView() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3")) {
            app.step(step);
            app.settle();
        }
        assertEquals(NvrActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Warehouse NVR", "Live", "Playback", "Record", "Snapshot")));
        for (String id : List.of("video_pager", "rv")) person.PersonCenterTest.onScreen(app.current(), id);

        // J3: the Mirror panel's horizontal flip is set on the selected channel and shows on when
        // the panel opens again (read from the device).
        for (String step : List.of("wait:1000", "click:text:Mirror", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        NvrActivity nvr = (NvrActivity) app.current();
        assertEquals(Boolean.FALSE, nvr.getViewModel().getMirrorHorizontal().getValue());
        for (String step : List.of("click:mirror_horizontal_text", "wait:1000", "click:text:Mirror", "wait:500",
                "click:text:Mirror", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(Boolean.TRUE, nvr.getViewModel().getMirrorHorizontal().getValue());
        assertTrue(app.texts().toString(), app.texts().contains("Horizontal flip"));
        person.PersonCenterTest.onScreen(nvr, "mirror_horizontal_text");

        // G3: the menu's Speak opens the talk to the selected channel (the stand-in's
        // start_talk_to_channel), the held button talks on it, and Speak again ends the talk.
        for (String step : List.of("grant:RECORD_AUDIO;BLUETOOTH_CONNECT", "tap:text:Speak", "wait:1000", "drag:icon_view=icon_view")) {
            app.step(step);
            app.settle();
        }
        com.module.basicfunction.talk.TalkFragment talk = androidx.fragment.app.FragmentManager.findFragment(nvr.findViewById(com.module.basicfunction.R.id.half_duplex_view));
        com.module.nvr.live.NvrLiveFragment channels = androidx.fragment.app.FragmentManager.findFragment(nvr.findViewById(com.module.nvr.R.id.video_pager));
        assertEquals(channels.getViewModel().getSelectedIndex(), talk.getTalkController().getStreamIndex());
        assertTrue(talk.getTalkController().getHalfDuplexTalk().getTalkHandle() != 0L);
        // held again, the button's wave runs with one update listener on each of its animators, as at the first hold
        app.step("drag:icon_view=icon_view");
        app.settle();
        com.obrora.uikit.wave.SoundWaveView wave = nvr.findViewById(com.module.basicfunction.R.id.half_duplex_view)
            .findViewById(com.module.basicfunction.R.id.sound_wave_view);
        assertEquals(List.of(1, 1), List.of(updateListeners(wave.getWaveAnimator()), updateListeners(wave.getColorAnimator())));
        for (String step : List.of("tap:text:Speak", "wait:500")) {
            app.step(step);
            app.settle();
        }
        assertEquals(0L, talk.getTalkController().getHalfDuplexTalk().getTalkHandle());

        // Turned to landscape the stream plays on; a finger on the tool row's Spotlight reads the
        // selected channel's spotlight, then switches it on.
        for (String step : List.of("turn:land", "tap:toggle_icon", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        com.module.nvr.live.NvrLiveFragment live = androidx.fragment.app.FragmentManager.findFragment(nvr.findViewById(com.module.nvr.R.id.video_pager));
        assertTrue(live.getViewModel().getCurrentEntity().getController().getPlaying());
        assertTrue(sdkstandin.Responder.snapshot(), sdkstandin.Responder.snapshot().contains("\"/API/Preview/Spotlight/Get\":{\"channel_info\":{\"CH1\":{\"spotlight_enable\":true,\"duration_time\":30},\"CH2\""));
        assertEquals("Spotlight on", nvr.findViewById(com.module.basicfunction.R.id.toggle_icon).getContentDescription().toString());
        app.step("turn:port");
        app.settle();
        // Speak again, the button held while the phone turns: the talk panel closes and its wave stops with it
        for (String step : List.of("tap:text:Speak", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        android.view.View button = nvr.findViewById(com.module.basicfunction.R.id.half_duplex_view).findViewById(com.module.basicfunction.R.id.icon_view);
        com.obrora.uikit.wave.SoundWaveView held = nvr.findViewById(com.module.basicfunction.R.id.half_duplex_view)
            .findViewById(com.module.basicfunction.R.id.sound_wave_view);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        button.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0));
        app.step("wait:500");
        assertTrue(held.getAnimatorSet().isRunning());
        // read as the panel goes: the test's animators repeat once only, a phone's for ever
        app.step("turn:land");
        assertFalse(held.isAttachedToWindow() || held.getAnimatorSet().isRunning());
        app.settle();
        nvr.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_CANCEL, 0, 0, 0));
        app.step("turn:port");
        app.settle();

        // The channel's continuous recording (from its settings home), switched off and saved,
        // stays off when the page is opened again.
        for (String step : List.of("wait:1000", "click:iv_end2", "wait:2000", "click:text:Continuous recording", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("Recording schedule"));
        assertTrue(recordSwitch(app).isChecked());
        for (String step : List.of("click:switch_compat", "click:tv_end", "wait:2000", "back", "wait:1000",
                "click:text:Continuous recording", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(ChannelRecordingActivity.class, app.current().getClass());
        assertFalse(recordSwitch(app).isChecked());
        person.PersonCenterTest.onScreen(app.current(), "switch_compat");
    }

    private static CompoundButton recordSwitch(LaunchApp app) {
        return app.current().findViewById(app.current().getResources().getIdentifier("switch_compat", "id", app.current().getPackageName()));
    }

    /** How many update listeners the animator calls on each frame. */
    private static int updateListeners(android.animation.ValueAnimator animator) throws Exception {
        java.lang.reflect.Field listeners = android.animation.ValueAnimator.class.getDeclaredField("mUpdateListeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(animator)).size();
    }
}
