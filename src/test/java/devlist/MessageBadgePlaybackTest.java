package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;
import com.client.ipc.IpcActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.module.nvr.NvrActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The Messages tab shows alice's two unread alarms as its badge; reading Garden Cam's message
 * opens the camera's playback and lowers the count to one; the NVR channel's message opens NVR
 * playback; Front Door's message of two days ago opens the doorbell's playback with that day's
 * records, a tapped one playing under the video's bar: Play/Pause, Speed and Full, in portrait and
 * in landscape (touched where they show).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageBadgePlaybackTest {

    private static int badge(LaunchApp app) {
        BottomNavigationView nav = app.current().findViewById(com.module.home.R.id.nav_view);
        return nav.getBadge(com.module.home.R.id.navigation_messages).getNumber();
    }

    @Test
    public void readingAnAlarmOpensPlaybackAndLowersTheBadge() throws Exception {
        LaunchApp app = SignedIn.alice();
        SignedIn.steps(app, "click:btn_guide_got_it,click:navigation_messages,wait:1000");
        assertEquals(2, badge(app));

        SignedIn.steps(app, "click:text:Garden Cam - CH1");
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Playback"));
        person.PersonCenterTest.onScreen(app.current(), "fullscreen_button");

        SignedIn.steps(app, "back,wait:1000");
        assertEquals(1, badge(app));

        SignedIn.steps(app, "click:text:Warehouse NVR - Gate");
        assertEquals(NvrActivity.class, app.current().getClass());

        SignedIn.steps(app, "back,click:tv_item_device_name#4,wait:1000");
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Playback", "20:40")));
        assertFalse("today's record", app.texts().contains("09:15"));

        SignedIn.steps(app, "click:img,wait:1000,tap:sound_button");
        for (String id : new String[] {"sound_button", "play_button", "fullscreen_button"})
            person.PersonCenterTest.onScreen(app.current(), id);
        DoorbellActivity bell = (DoorbellActivity) app.current();
        assertEquals(Boolean.TRUE, bell.getViewModel().getPlayerState().getValue().getSeeking().getValue());
        SignedIn.steps(app, "turn:land,wait:500,tap:sound_button,tap:fullscreen_button");
        bell = (DoorbellActivity) app.current();
        assertEquals(Boolean.FALSE, bell.getViewModel().getPlayerState().getValue().getSeeking().getValue());
        assertEquals(Boolean.TRUE, bell.getViewModel().isFullscreen().getValue());
    }
}
