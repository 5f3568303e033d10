package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.common.AppUtils;

import com.client.ipc.IpcActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * G11/H6: the playback tab plays the day's records once they are in, so Download opens the
 * download page (its hour headers span their row); a tapped record downloads into the phone's videos (the stand-in writes the file)
 * and the details icon opens the download task list; the clip then plays from the album (M2).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaybackDownloadTest {

    @Test
    public void aRecordOfThePlaybackTabDownloadsToAFile() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "click:item_iv_live", "wait:2000", "click:text:Playback", "wait:2000");
        IpcActivity activity = (IpcActivity) app.current();
        assertTrue(activity.getViewModel().getPlayerHolder().getPlayer().getPlaying());
        steps(app, "click:text:Download", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("12:30", "15'00\"")));
        // the day's hour header spans its row: the record lies under it, not beside it
        View list = app.current().findViewById(com.module.basicfunction.R.id.rv_download_file_list);
        View header = (View) LiveSwitchesTest.find(list, "12:00").getParent();
        View record = LiveSwitchesTest.find(list, "12:30");
        int[] h = new int[2], r = new int[2];
        header.getLocationOnScreen(h);
        record.getLocationOnScreen(r);
        assertTrue(header.getWidth() > list.getWidth() / 2 && r[1] >= h[1] + header.getHeight());
        steps(app, "click:start_time", "wait:2000");
        assertEquals("Added to the download list", LaunchApp.lastToast());
        File[] videos = new File(AppUtils.getVideosPath("10001")).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);
        assertTrue(videos[0].length() > 0);
        steps(app, "click:iv_download_file_details", "wait:500");
        View tasks = app.current().findViewById(com.module.basicfunction.R.id.download_file_list_rv);
        assertTrue(tasks != null && tasks.isShown());
        // a restored screen makes the task list again from its class, as Android does
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) app.current();
        assertTrue(host.getSupportFragmentManager().getFragmentFactory().instantiate(host.getClassLoader(),
            com.module.basicfunction.fragment.BaseDownloadFileListFragment.class.getName()) != null);
        // M2: the downloaded clip is in the album, and a tap on its page's centre mark (Play) plays it (a local playback of the file)
        steps(app, "back", "back", "back", "click:iv_person", "click:text:Albums", "wait:1000", "click:list_item_play_cl", "wait:1000", "tap:text:Play", "wait:1000");
        android.view.ViewGroup frame = app.current().findViewById(com.module.albums.R.id.albums_video_fl);
        assertTrue(frame.getChildCount() == 1 && frame.getChildAt(0).isShown());
        assertTrue(app.texts().toString(), app.texts().contains("01:00"));
        // after the seek bar's Pause the centre Play goes on (the same surface, not from 00:00);
        // a tap on the page stops the clip and its centre Play starts it again
        View surface = frame.getChildAt(0);
        android.view.ViewGroup bar = app.current().findViewById(com.module.albums.R.id.preview_seekbar);
        steps(app, "wait:1000", "tap:text:Pause", "tap:text:Play");
        assertEquals("Pause", bar.getChildAt(0).getContentDescription());
        // the seek bar's track shows the played part as its own layer
        android.graphics.drawable.Drawable track = ((android.widget.SeekBar) bar.getChildAt(2)).getProgressDrawable();
        assertTrue(((android.graphics.drawable.LayerDrawable) track).findDrawableByLayerId(android.R.id.progress).getLevel() > 0);
        assertTrue(app.texts().toString(), frame.getChildAt(0) == surface && !app.texts().contains("00:00"));
        steps(app, "click:albums_video_fl");
        assertEquals(0, frame.getChildCount());
        steps(app, "tap:text:Play", "wait:1000");
        assertTrue(frame.getChildCount() == 1 && frame.getChildAt(0).isShown());
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
