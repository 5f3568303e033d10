package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.module.nvr.NvrActivity;
import com.module.nvr.playback.NvrDownloadFragment;
import com.module.nvr.playback.NvrPlaybackFragment;
import app.common.AppUtils;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * A motion alarm of an NVR channel pushed an hour ago opens that NVR's playback of that channel when tapped, at the
 * message's time; CH2's record tapped (10:00, an hour) plays from its start, its bar on the time line; the
 * video's bar shows Pause while playing and Play while paused, its Speed goes to 2x, Rec records and Full turns to
 * landscape and back (the record list's hour headers dark again); its Download shows the day's records in the download page, and a tapped record downloads to a
 * video file of the user's album; the recording and the download list in Albums under the NVR's name.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrPushTest {

    @Test
    public void anOlderNvrAlarmOpensItsPlayback() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // an hour ago, or today's first second where that was yesterday: the push opens today's records
        String time = java.util.Collections.max(List.of(LocalDateTime.now().minusHours(1), java.time.LocalDate.now().atStartOfDay().plusSeconds(1))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "click:negative_button",
                "push:type=Motion;did=did-nvr-warehouse;cloud_id=RSNVR0000000003;channel=1;time=" + time
                        + ";time_diff=0;gcm.notification.title=Warehouse NVR")) {
            app.step(step);
            app.settle();
        }
        assertEquals(NvrActivity.class, app.current().getClass());
        assertTrue(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NvrPlaybackFragment));
        assertTrue(app.texts().toString(), app.texts().contains("Warehouse NVR"));
        // J4: the pushed channel (CH2, channel 1) is the one played
        NvrPlaybackFragment playback = (NvrPlaybackFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NvrPlaybackFragment).findFirst().get();
        assertEquals(1, playback.getPlaybackPlayer().getChannelNo());
        assertTrue(playback.getPlaybackPlayer().getBeginTime().endsWith(time.substring(11)));

        // J5: the tapped record plays from its start (the stream's time from 10:00 on) and its bar is on the line
        app.step("click:img");
        String played = "";
        for (int i = 0; i < 20 && !played.matches(".* 10:00:0[1-9]"); i++) {
            app.settle(8);
            played = String.valueOf(playback.getPlaybackViewModel().getTimeText().getValue());
        }
        assertTrue(played, played.matches(".* 10:00:0[1-9]"));
        android.view.View line = app.current().findViewById(com.module.basicfunction.R.id.body_camera_videoline);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(line.getWidth(), line.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        line.draw(new android.graphics.Canvas(drawn));
        int bar = 0;
        for (int y = 0; y < drawn.getHeight(); y++)
            for (int x = 0; x < drawn.getWidth(); x++) if (drawn.getPixel(x, y) == 0xFFFFA000) bar++;
        assertTrue("no record drawn on the time line", bar > 0);
        // the bar: Play/Pause shows Pause while playing, Speed steps to the NVR's 2x, Rec records, Full turns and back
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_playback_pause), playback.getPlaybackViewModel().getPlayPauseIcon().getValue());
        app.step("tap:sound_button");
        app.settle();
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_playback_play), playback.getPlaybackViewModel().getPlayPauseIcon().getValue());
        app.step("tap:sound_button");
        app.settle();
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_playback_pause), playback.getPlaybackViewModel().getPlayPauseIcon().getValue());
        for (String step : List.of("tap:play_button", "tap:record_button", "wait:2000", "tap:record_button", "tap:fullscreen_button")) {
            app.step(step);
            app.settle();
        }
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_playback_ffx2), playback.getPlaybackViewModel().getFastForwardIcon().getValue());
        assertEquals("Recording saved", LaunchApp.lastToast());
        assertTrue("the recording timer did not count", !"00:00".equals(playback.getBinding().playbackLayoutBinding.timer.getText().toString()));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.current().getRequestedOrientation());
        app.step("tap:iv_fourth"); // the landscape tool row's Full
        app.settle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.current().getRequestedOrientation());
        // back in portrait the record list's hour header reads dark on the light page again, not the full screen's white
        java.util.ArrayList<android.view.View> hours = new java.util.ArrayList<>();
        app.current().getWindow().getDecorView().findViewsWithText(hours, "10:00", android.view.View.FIND_VIEWS_WITH_TEXT);
        hours.removeIf(v -> !"10:00".contentEquals(((android.widget.TextView) v).getText()));
        assertTrue(!hours.isEmpty() && ((android.widget.TextView) hours.get(0)).getCurrentTextColor() != 0x80FFFFFF);

        for (String step : List.of("click:first_text", "wait:1000", "click:start_time", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        NvrDownloadFragment download = (NvrDownloadFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NvrPlaybackFragment).findFirst().get()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof NvrDownloadFragment)
                .findFirst().orElseThrow();
        assertTrue(download.requireView().isShown());
        person.PersonCenterTest.onScreen(app.current(), "iv_download_file_details");
        File[] videos = new File(AppUtils.getVideosPath(download.devInfo.getUserId()))
                .listFiles((dir, name) -> name.contains("Warehouse NVR") && name.endsWith(".mp4"));
        assertEquals(2, videos.length);
        assertTrue(videos[0].length() > 0 && videos[1].length() > 0);
        // the Rec's recording and the download list in the album under the NVR's name
        for (String step : List.of("back", "tap:android:button1", "tap:iv_person", "tap:text:Albums", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(com.module.albums.AlbumsActivity.class, app.current().getClass());
        assertEquals(2, java.util.Collections.frequency(app.texts(), "Warehouse NVR"));
    }
}
