package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.client.doorbell.DoorbellActivity;
import com.client.doorbell.live.DoorbellLiveFragment;
import com.module.basicfunction.talk.TalkFragment;
import com.module.fenvatec.FenvaTecActivity;
import com.module.videoplayer.RSSurfaceView;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Front Door's live view: its video shows (and keeps showing) over the cover, the stream is
 * switched to the channel's main stream; turned to landscape, a tap on the video shows the
 * full-screen bar and the tool row (on the screen: a finger's tap on its Rec records, listed in
 * Albums under the doorbell's name; its Speak starts the talk to the doorbell and a second tap ends it),
 * and the bar's settings icon opens the doorbell's settings home.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellLiveTest {

    @Test
    public void theVideoShowsAndTheLandscapeSettingsIconOpensTheSettingsHome() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_live#2", "wait:6000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(DoorbellActivity.class, app.current().getClass());
        DoorbellLiveFragment live = (DoorbellLiveFragment) ((DoorbellActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag("live");
        assertTrue(live.getViewModel().isMainStream().getValue());
        View video = live.getBinding().getIncludeVideoLayout().surfaceViewMain;
        assertTrue(video instanceof RSSurfaceView && video.isShown());

        for (String step : new String[] {"grant:RECORD_AUDIO;BLUETOOTH_CONNECT", "turn:land", "wait:6000", "tap:include_video_layout", "tap:iv_record"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(Boolean.TRUE, live.getViewModel().getRecordingStateLive().getValue());
        for (String step : new String[] {"wait:2000", "tap:include_video_layout", "tap:iv_record", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals("Recording saved", LaunchApp.lastToast());
        // the row's Speak starts the talk to the doorbell (the stand-in's start_talk_to_device), a second tap ends it
        for (String step : new String[] {"wait:6000", "tap:include_video_layout", "tap:iv_speak"}) {
            app.step(step);
            app.settle();
        }
        TalkFragment talk = (TalkFragment) live.getChildFragmentManager().findFragmentById(
                app.current().getResources().getIdentifier("fragment_frame", "id", app.current().getPackageName()));
        assertNotEquals(0L, talk.getTalkController().getFullDuplexTalk().getTalkHandle());
        for (String step : new String[] {"tap:iv_speak", "wait:6000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(0L, talk.getTalkController().getFullDuplexTalk().getTalkHandle());
        for (String step : new String[] {"tap:include_video_layout", "click:iv_end", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Device name", "Front Door")));
        // The recording lists in Albums under the doorbell's name.
        for (String step : new String[] {"back", "turn:port", "back", "tap:iv_person", "tap:text:Albums", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.current() instanceof com.module.albums.AlbumsActivity && app.texts().contains("Front Door"));
    }
}
