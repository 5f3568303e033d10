package doorbell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Front Door's Playback tab plays a tapped record; leaving the page by its Live tab stops that stream; back leaves the bar's Full, then the page. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellPlaybackLeaveTest {

    @Test
    public void leavingThePlaybackStopsItsStream() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        person.PersonCenterTest.walk(app, java.util.List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_live#2", "wait:6000", "click:text:Playback", "wait:2000", "click:img", "wait:1000"));
        app.playback4.CloudPlaybackPlayer player = ((DoorbellActivity) app.current()).getViewModel().getPlayerHolder().getPlayer();
        assertTrue(player.getPlaying() && player.getPlayHandle() != 0);
        person.PersonCenterTest.walk(app, java.util.List.of("click:text:Live"));
        assertFalse(player.getPlaying() || player.getPlayHandle() != 0);
        // Back (the page's BackPressHandler) leaves the bar's Full and the page stays; a second back leaves it.
        person.PersonCenterTest.walk(app, java.util.List.of("tap:text:Playback", "wait:2000", "tap:img", "wait:1000", "tap:fullscreen_button", "back"));
        assertTrue(app.current() instanceof DoorbellActivity && !((DoorbellActivity) app.current()).getViewModel().isFullscreen().getValue());
        person.PersonCenterTest.walk(app, java.util.List.of("back"));
        assertTrue(app.current() instanceof com.module.home.MainActivity);
    }
}
