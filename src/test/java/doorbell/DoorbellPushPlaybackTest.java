package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;
import com.client.doorbell.live.DoorbellLiveFragment;
import com.client.doorbell.playback.DoorbellPlaybackFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The 10 s rule of a doorbell push: a push of a moment ago opens Front Door's live view; one whose
 * time, moved back by the server's time_diff, is more than 10 s old opens the doorbell's playback
 * with the day's records: a tapped record plays, the bar's Record, Snapshot and Download act, and its Live tab
 * leads back to the live view.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellPushPlaybackTest {

    @Test
    public void aFreshPushOpensLiveAnOldOnePlaybackWithTheDaysRecords() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Two seconds ago, with no time difference: under 10 s, the live view opens.
        String now = utc.format(new Date(System.currentTimeMillis() - 2_000));
        for (String step : new String[] {"wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "push:type=Motion;did=did-bell-front;cloud_id=RSDB00000000002;channel=0;time=" + now
                        + ";time_diff=0;gcm.notification.title=Front Door", "wait:2000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentByTag("live")
                instanceof DoorbellLiveFragment);
        app.step("back");
        app.settle();

        // The same moment, but the server's clock is 300 s ahead: the alarm is old, playback opens.
        String time = utc.format(new Date(System.currentTimeMillis() - 2_000));
        for (String step : new String[] {
                "push:type=Motion;did=did-bell-front;cloud_id=RSDB00000000002;channel=0;time=" + time
                        + ";time_diff=300;gcm.notification.title=Front Door", "wait:2000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentByTag("playback")
                instanceof DoorbellPlaybackFragment);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Playback", "09:15")));
        DoorbellAnswerTest.assertOnScreen(app.current(), "cl_content", "container_tab", "body_camera_video_list");
        // The Download/Snapshot/Record bar shows once: the page's own, under the tabs (the line's is hidden).
        assertEquals(app.texts().toString(), 1, java.util.Collections.frequency(app.texts(), "Download"));

        // A tapped record plays on the page's player; the bar's Record records it, its Snapshot
        // saves a picture (the album opens on it), its Download opens the download page.
        for (String step : new String[] {"click:img", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        app.playback4.CloudPlaybackPlayer player = ((DoorbellActivity) app.current()).getViewModel().getPlayerHolder().getPlayer();
        assertTrue(player != null && player.getPlaying() && player.getBeginTime().endsWith("09:15:00"));
        for (String step : new String[] {"click:text:Record", "wait:1000", "click:text:Record"}) {
            app.step(step);
            app.settle();
        }
        assertEquals("Recording saved", LaunchApp.lastToast());
        app.step("click:text:Snapshot");
        app.settle();
        assertEquals("Snapshot saved", LaunchApp.lastToast());
        assertEquals(com.module.albums.AlbumsActivity.class, app.current().getClass());
        for (String step : new String[] {"back", "click:text:Download", "wait:500"}) {
            app.step(step);
            app.settle();
        }
        DoorbellAnswerTest.assertOnScreen(app.current(), "download_file", "rv_download_file_list", "download_tv");
        app.step("click:text:Cancel");
        app.settle();

        // The Live tab leads back to the live view, and leaving the screen returns to the list.
        app.step("click:text:Live");
        app.settle();
        assertTrue(((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentByTag("live")
                instanceof DoorbellLiveFragment);
        app.step("back");
        app.settle();
        assertEquals(com.module.home.MainActivity.class, app.current().getClass());
    }
}
