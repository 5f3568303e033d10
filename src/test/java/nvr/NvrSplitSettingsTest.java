package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.module.basicfunction.widget.LiveVideoView;
import androidx.lifecycle.ViewModelProvider;
import com.module.nvr.NvrActivity;
import com.module.nvr.NvrViewModel;
import com.module.nvr.live.NvrLiveFragment;
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment;
import com.module.nvr.setting.ZenveRelActivity;
import com.module.nvr.widget.PlaybackVideoView;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * On the usual screen the NVR's live view opens from the list (grid mode); a tap on the video shows
 * its controls, the split button opens the split panel, and the 4-view split shows the NVR's four
 * channels, each with its stream (J2: back to one view, its stream plays again); a tap on the
 * second view selects its channel. The settings button
 * of the title bar opens the NVR's settings home of the selected channel, where the channel is
 * renamed: the NVR's channel list (sort page) shows the new name. The Playback tab opens the
 * channels' synchronized playback, whose Live tab returns to the live view. J12: the selected
 * channel's About camera offers its new firmware on Update, and upgrades it to 100 %.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrSplitSettingsTest {

    @Test
    public void fourViewSplitSelectsAChannelAndSettingsOpen() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : List.of("wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "tap:video_pager", "click:btn_switch_b", "click:split4_portrait_view", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        Activity nvr = app.current();
        assertEquals(NvrActivity.class, nvr.getClass());
        List<LiveVideoView> views = new ArrayList<>();
        collect(nvr.getWindow().getDecorView(), views);
        assertEquals(4, views.size());
        int height = nvr.getWindow().getDecorView().getHeight();
        List<Integer> channels = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            channels.add(views.get(i).getPlayEntity().getChannelNo());
            int[] at = new int[2];
            views.get(i).getLocationOnScreen(at);
            assertTrue(at[1] >= 0 && at[1] + views.get(i).getHeight() <= height);
        }

        channels.sort(null);
        assertEquals(List.of(0, 1, 2, 3), channels);

        // J2: back to one view, its stream plays again; then the 4-view split once more
        for (String step : List.of("tap:video_pager", "click:btn_switch_b", "click:split1_portrait_view", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        views.clear();
        collect(nvr.getWindow().getDecorView(), views);
        assertEquals(1, views.size());
        assertTrue(views.get(0).getPlayEntity().getPreviewPlayer().getPlaying());
        for (String step : List.of("tap:video_pager", "click:btn_switch_b", "click:split4_portrait_view", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        views.clear();
        collect(nvr.getWindow().getDecorView(), views);
        assertEquals(4, views.size());

        int tapped = views.get(1).getPlayEntity().getChannelNo();
        tap(views.get(1));
        app.settle();
        NvrLiveFragment live = liveFragment((FragmentActivity) nvr);
        assertEquals(tapped, live.getViewModel().getSelectedIndex());

        // the loading shows until the channel's settings are in (it closed at once, before them): the
        // stand-in's answers wait while the test holds it, as a device's come later over a network
        synchronized (sdkstandin.Responder.class) {
            app.step("click:iv_end2");
            app.settle(1);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        app.settle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        app.step("wait:2000");
        app.settle();
        assertEquals(ZenveRelActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Selected channel", "CH" + (tapped + 1), "Rename channel", "Exception")));

        // The channel's new name is saved (ChannelName/Set) and the NVR's channel list shows it.
        for (String step : List.of("click:text:Rename channel", "wait:2000", "type:et_channel_name/et_input=Loading bay",
                "click:btn_save", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        assertEquals("Saved", LaunchApp.lastToast());
        for (String step : List.of("back", "wait:1000", "back", "wait:2000", "click:iv_end3", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        int first = app.texts().indexOf("Gate") >= 0 ? app.texts().indexOf("Gate") : app.texts().indexOf("Loading bay");
        assertEquals("Loading bay", app.texts().get(first + tapped));

        // The live screen's Playback tab opens the channels' synchronized playback, a view for each
        // of the four channels; its Live tab returns to the live view.
        for (String step : List.of("back", "wait:1000", "click:text:Playback", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        assertTrue(hasFragment((FragmentActivity) app.current(), NvrMulPlaybackFragment.class));
        List<View> playbackViews = new ArrayList<>();
        collectPlayback(app.current().getWindow().getDecorView(), playbackViews);
        assertEquals(4, playbackViews.size());
        // The day's record query reports each channel's result: CH1, beside the selected channel
        // (CH2, "Loading bay"), has records today, so its player is started (querySucceed).
        NvrViewModel nvrModel = new ViewModelProvider((FragmentActivity) app.current()).get(NvrViewModel.class);
        app.settleUntil(() -> Boolean.TRUE.equals(nvrModel.getMulPlayObserver().get("CH1").getQuerySucceed().getValue()));
        assertEquals(Boolean.TRUE, nvrModel.getMulPlayObserver().get("CH1").getQuerySucceed().getValue());
        app.step("click:text:Live");
        app.settle();
        assertEquals(NvrActivity.class, app.current().getClass());
        assertTrue(hasFragment((FragmentActivity) app.current(), NvrLiveFragment.class));
        // J12: the selected channel's About camera checks its firmware (ChannelOTA/Get) on Update and
        // offers the new version; Update upgrades it (ChannelOTA/Set) on the upgrade's page.
        for (String step : List.of("click:iv_end2", "wait:2000", "scroll:setting_list", "click:text:About camera", "wait:1000",
                "click:check_version_text", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertTrue(ipc.LiveSwitchesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Version V1.5.0 is available. Upgrade now?") != null);
        app.step("click:android:button1");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Firmware upgrade"));
        // the page follows the channel's own progress (its channel_upgrade entry) to 100 %
        app.step("wait:3000");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Upgrade complete"));
    }

    private static boolean hasFragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
        return false;
    }

    private static void collectPlayback(View view, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof PlaybackVideoView) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectPlayback(((ViewGroup) view).getChildAt(i), found);
    }

    /** A finger's touch at the view's centre, given to its window (as the start command's tap step). */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void collect(View view, List<LiveVideoView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof LiveVideoView) found.add((LiveVideoView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    private static NvrLiveFragment liveFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof NvrLiveFragment) return (NvrLiveFragment) f;
        throw new AssertionError("no live fragment");
    }
}
