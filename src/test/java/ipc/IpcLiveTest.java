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

import java.util.List;

/** The camera's live view opens from the device list with its function menu, and a snapshot is saved. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IpcLiveTest {

    @Test
    public void liveViewFromTheDeviceListTakesASnapshot() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:item_iv_live", "wait:2000", "tap:live_play_video_fl", "click:icon_one"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Garden Cam", "Record", "Snapshot", "PTZ")));
        assertEquals("Snapshot saved", LaunchApp.lastToast());
    }
}
