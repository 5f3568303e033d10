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

import java.util.ArrayList;
import java.util.List;

import playback.ChannelPlaybackPresenter;

/**
 * The NVR screen's Playback tab plays the channels back together: each channel with records of
 * the day (CH1, CH2) opens a playback session of its own in its view; CH3 and CH4, which have
 * none, stay idle.
 */
@RunWith(AppRunner.class)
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
    }

    private static void collect(View view, List<PlaybackVideoView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof PlaybackVideoView) found.add((PlaybackVideoView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }
}
