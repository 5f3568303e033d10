package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * G7 in landscape: Garden Cam's full-screen view shows its tool row once, whose Spotlight a finger switches on, and its More popup's
 * Lullaby opens the lullaby panel with the camera's lullabies, which its Close closes; its Privacy stops the video.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LandscapeLullabyTest {

    @Test
    public void moreOpensTheLullabyPanel() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        person.PersonCenterTest.walk(app, java.util.List.of("click:negative_button", "click:item_iv_live", "wait:2000",
                "turn:land", "tap:live_play_video_fl"));
        assertFalse(app.current().findViewById(com.module.basicfunction.R.id.port_tool_binding).isShown());
        // the row's first tool, a finger on Spotlight: the camera's spotlight is read, then switched on
        person.PersonCenterTest.walk(app, java.util.List.of("tap:toggle_icon", "wait:1500"));
        assertTrue(sdkstandin.Responder.snapshot(), sdkstandin.Responder.snapshot().contains("\"/API/Preview/Spotlight/Get\":{\"channel_info\":{\"CH1\":{\"spotlight_enable\":true"));
        assertEquals("Spotlight on", app.current().findViewById(com.module.basicfunction.R.id.toggle_icon).getContentDescription().toString());
        person.PersonCenterTest.walk(app, java.util.List.of("tap:menu_icon", "click:text:Lullaby", "wait:1500"));
        assertTrue(app.current().findViewById(com.module.basicfunction.R.id.lullaby_recycler).isShown());
        assertTrue(app.texts().toString(), app.texts().contains("Brahms' Lullaby"));
        // its Close, a finger on it: the panel closes
        person.PersonCenterTest.walk(app, java.util.List.of("tap:text:Close", "wait:500"));
        assertFalse(app.texts().toString(), app.texts().contains("Brahms' Lullaby"));
        // Privacy: the device reports its privacy mode on, and the video stops
        person.PersonCenterTest.walk(app, java.util.List.of("click:privacy_icon", "wait:2000"));
        com.client.ipc.fragment.IpcPreviewFragment live = androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.client.ipc.R.id.live_play_video_fl));
        assertTrue(live.getViewModel().getPrivacyMode() && !live.getPreviewPlayer().getPlaying());
    }
}
