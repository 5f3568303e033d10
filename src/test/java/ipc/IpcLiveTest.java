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
    public void liveViewFromTheDeviceListTakesASnapshotWhoseThumbnailOpensTheAlbum() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:item_iv_live", "wait:2000", "tap:live_play_video_fl"}) {
            app.step(step);
            app.settle();
        }
        // the thumbnail card hides after 3 s: the user taps it at once
        app.step("click:icon_one");
        app.settle(8);
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Garden Cam", "Record", "Snapshot", "PTZ")));
        assertEquals("Snapshot saved", LaunchApp.lastToast());
        app.step("tap:image");
        app.settle();
        assertEquals(com.module.albums.AlbumsActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam"));
        assertTrue(app.current().findViewById(com.module.albums.R.id.iv_cover_land).isShown());
    }
}
