/*
 * Signs in, opens a camera's live view and presses icon_one twice, then opens the profile's Albums
 * screen. It taps the first cover and deletes that picture through the Delete text and the
 * dialog's confirm button. After reopening Albums, it counts the entries that carry the camera's
 * name.
 */
package albums;

import static org.junit.Assert.assertEquals;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** A finger's tap reaches a picture page's bottom bar Delete; its question's Delete removes the picture for good. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumPreviewDeleteTest {

    @Test
    public void thePicturePagesDeleteTakesATap() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:item_iv_live", "wait:2000", "tap:live_play_video_fl",
                "click:icon_one", "wait:1100", "click:icon_one", "back", "back", "click:iv_person", "click:text:Albums", "wait:1000",
                "tap:list_item_iv_cover", "wait:1000", "tap:text:Delete", "tap:android:button1", "wait:1000", "back", "back",
                "click:text:Albums", "wait:1000"}) {
            // Each step is followed by settle so the screen finishes reacting before the next step
            // runs.
            app.step(step);
            app.settle();
        }
        // The count is taken after leaving and reopening Albums, so one entry means the deletion
        // held after the list was rebuilt.
        assertEquals(1, Collections.frequency(app.texts(), "Garden Cam"));
    }
}
