/*
 * Reaches the Albums screen by the same start as the preview-delete test and checks that its back
 * and edit controls lie on screen. It then counts entries named after the camera: two after the
 * two icon_one presses. One is deleted through edit mode, a selection, the delete control and the
 * dialog's confirm, leaving one. The count stays one after going back and reopening Albums.
 */
package albums;

import static org.junit.Assert.assertEquals;

import com.module.albums.AlbumsActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** Two snapshots of Garden Cam's live view list in the album under the camera's name; one deleted stays gone. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumSnapshotTest {

    @Test
    public void snapshotsListUnderTheDeviceNameAndADeletedOneStaysGone() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        run(app, "click:negative_button", "click:item_iv_live", "wait:2000", "tap:live_play_video_fl",
            "click:icon_one", "wait:1100", "click:icon_one", "back", "back", "click:iv_person", "click:text:Albums", "wait:1000");
        assertEquals(AlbumsActivity.class, app.current().getClass());
        person.PersonCenterTest.onScreen(app.current(), "layout_back");
        person.PersonCenterTest.onScreen(app.current(), "layout_edit");
        assertEquals(2, Collections.frequency(app.texts(), "Garden Cam"));
        run(app, "click:layout_edit", "click:list_item_play_cl", "click:layout_delete", "click:android:button1", "wait:1000");
        // The count drops at once in the open list, before any reload.
        assertEquals(1, Collections.frequency(app.texts(), "Garden Cam"));
        run(app, "back", "click:text:Albums", "wait:1000");
        // Reopening rebuilds the list from storage, so one here shows the deleted entry did not
        // return.
        assertEquals(1, Collections.frequency(app.texts(), "Garden Cam"));
    }

    /**
     * Runs the steps in the given order and settles after each one.
     */
    private static void run(LaunchApp app, String... steps) throws Exception {
        for (String step : List.of(steps)) {
            app.step(step);
            app.settle();
        }
    }
}
