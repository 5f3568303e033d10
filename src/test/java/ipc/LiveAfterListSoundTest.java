package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.ipc.IpcActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The camera's live view opened while its list row plays with Sound on takes the row's running
 * player; its menu works there as after a first start: Mirror opens the flip panel.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveAfterListSoundTest {

    @Test
    public void liveMenuWorksOnTheListRowsRunningPlayer() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        person.PersonCenterTest.walk(app, java.util.List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it", "tap:surface_view",
                "tap:iv_sound", "wait:1000", "tap:item_iv_live", "wait:2000", "tap:expand_handle", "tap:text:Mirror", "wait:1000"));
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.current().findViewById(com.client.ipc.R.id.mirror_horizontal_text).isShown());
    }
}
