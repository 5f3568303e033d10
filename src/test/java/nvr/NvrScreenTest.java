package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.module.nvr.NvrActivity;
import com.module.nvr.playback.NvrPlaybackFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * On the usual 720x1280 screen, an older alarm push of the NVR's second channel opens its playback:
 * the Live/Playback tabs lie under the video and the channel's record of the day (10:00, one hour)
 * is listed below them (where in the tab the list lies is the shared video line's layout).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrScreenTest {

    @Test
    public void aChannelPushShowsItsRecordsOnTheUsualScreen() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // an hour ago, or today's first second where that was yesterday: the push opens today's records
        String time = java.util.Collections.max(List.of(LocalDateTime.now().minusHours(1), java.time.LocalDate.now().atStartOfDay().plusSeconds(1))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (String step : List.of("wait:3000", "click:negative_button",
                "push:type=Motion;did=did-nvr-warehouse;cloud_id=RSNVR0000000003;channel=1;time=" + time
                        + ";time_diff=0;gcm.notification.title=Warehouse NVR", "wait:2000")) {
            app.step(step);
            app.settle();
        }
        Activity nvr = app.current();
        assertEquals(NvrActivity.class, nvr.getClass());
        assertTrue(((FragmentActivity) nvr).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NvrPlaybackFragment));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Warehouse NVR", "Live", "Playback", "10:00", "01'00'00\"")));
        int height = nvr.getWindow().getDecorView().getHeight();
        int[] tabs = bounds(nvr, "container_tab");
        int[] records = bounds(nvr, "body_camera_video_list");
        assertTrue("tabs at " + tabs[1], tabs[1] + tabs[3] <= height);
        assertTrue("records at " + records[1], records[1] >= tabs[1] + tabs[3]);
    }

    /** x, y, width, height of the view with that id name. */
    static int[] bounds(Activity activity, String id) {
        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[] {at[0], at[1], view.getWidth(), view.getHeight()};
    }
}
