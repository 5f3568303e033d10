package nvr;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.module.nvr.widget.PlaybackVideoView;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import playback.ChannelPlaybackPresenter;

/**
 * The NVR screen's Playback tab plays the channels back together: each channel with records of
 * the day (CH1, CH2) opens a playback session of its own in its view; CH3 and CH4, which have
 * none, stay idle. While they play, the row's Snapshot and Record save the selected channel's picture and clip
 * (in Albums under the NVR's name) and its Download opens the download page.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrSyncPlaybackTest {

    @Test
    public void channelsWithRecordsPlayBackTogether() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : List.of("wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "click:text:Playback", "wait:3000")) {
            app.step(step);
            app.settle();
        }
        List<PlaybackVideoView> views = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), views);
        assertEquals(4, views.size());
        List<Integer> playing = new ArrayList<>();
        for (PlaybackVideoView view : views) {
            ChannelPlaybackPresenter entity = view.getPlayEntity();
            if (entity.getPlaybackConfig().getPlaying() && entity.getPlaybackConfig().getPlayHandle() != 0)
                playing.add(entity.getChannelIndex());
        }
        playing.sort(null);
        assertEquals(List.of(0, 1), playing);
        // while they play, the row under the line serves the selected channel (CH1): Snapshot, Record on and off, Download
        // (while recording, CH1's view and the page each show a timer that counts)
        for (String step : List.of("tap:third_text", "toast:Snapshot saved", "tap:second_text", "wait:2000", "timers", "tap:second_text", "toast:Recording saved", "tap:first_text")) {
            if (step.startsWith("toast:")) assertEquals(step.substring(6), LaunchApp.lastToast());
            else if (step.equals("timers")) assertEquals(app.texts().toString(), 2, app.texts().stream().filter(t -> t.matches("00:(00:)?(0[1-9]|[1-5][0-9])")).count());
            else app.step(step);
            app.settle();
        }
        person.PersonCenterTest.onScreen(app.current(), "iv_download_file_details");
        // its Hide closes the download page: the synchronized page with its row shows again
        app.step("tap:iv_cancle");
        app.settle();
        assertEquals(false, app.current().findViewById(com.module.nvr.R.id.download_frame).isShown());
        assertEquals(true, app.current().findViewById(com.module.nvr.R.id.first_text).isShown());
        // the picture and the clip in the album under the NVR's name
        for (String step : List.of("back", "click:iv_person", "click:text:Albums", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(2, java.util.Collections.frequency(app.texts(), "Warehouse NVR"));
    }

    private static void collect(View view, List<PlaybackVideoView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof PlaybackVideoView) found.add((PlaybackVideoView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }
}
