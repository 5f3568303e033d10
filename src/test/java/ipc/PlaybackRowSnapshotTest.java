package ipc;

import static org.junit.Assert.assertEquals;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The Snapshot of Garden Cam's playback row (under the tabs), tapped while the record plays, lists in the album under the camera's name. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaybackRowSnapshotTest {

    @Test
    public void theRowsSnapshotListsInAlbums() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : List.of("click:negative_button", "click:item_iv_live", "wait:2000", "tap:text:Playback", "wait:3000",
                "tap:third_text", "back", "click:iv_person", "click:text:Albums", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(com.module.albums.AlbumsActivity.class, app.current().getClass());
        assertEquals(1, Collections.frequency(app.texts(), "Garden Cam"));
    }
}
