package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Front Door's Playback tab plays a tapped record, whose video's Rec records it (listed in Albums under Front Door); leaving the page by its Live tab stops that stream; back leaves the bar's Full, then the page. */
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
        // The video's Rec records the playing record and stays in colour while it does; a second tap saves it.
        person.PersonCenterTest.walk(app, java.util.List.of("tap:record_button", "wait:2000"));
        com.client.doorbell.playback.DoorbellPlaybackFragment page = (com.client.doorbell.playback.DoorbellPlaybackFragment)
                ((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentByTag("playback");
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_skin_ctrl_record_land_on), page.getPlaybackViewModel().getRecordLandIcon().getValue());
        person.PersonCenterTest.walk(app, java.util.List.of("tap:record_button", "wait:1000"));
        assertEquals("Recording saved", LaunchApp.lastToast());
        person.PersonCenterTest.walk(app, java.util.List.of("click:text:Live"));
        assertFalse(player.getPlaying() || player.getPlayHandle() != 0);
        // Back (the page's BackPressHandler) leaves the bar's Full and the page stays; a second back leaves it.
        person.PersonCenterTest.walk(app, java.util.List.of("tap:text:Playback", "wait:2000", "tap:img", "wait:1000", "tap:fullscreen_button", "back"));
        assertTrue(app.current() instanceof DoorbellActivity && !((DoorbellActivity) app.current()).getViewModel().isFullscreen().getValue());
        person.PersonCenterTest.walk(app, java.util.List.of("back"));
        assertTrue(app.current() instanceof com.module.home.MainActivity);
        // The recording lists in Albums under the doorbell's name.
        person.PersonCenterTest.walk(app, java.util.List.of("tap:iv_person", "tap:text:Albums", "wait:1000"));
        assertTrue(app.texts().toString(), app.current() instanceof com.module.albums.AlbumsActivity && app.texts().contains("Front Door"));
    }
}
