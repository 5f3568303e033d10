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

import java.util.ArrayList;
import java.util.List;

/**
 * G2: an item of Garden Cam's live menu held and dragged past another takes its place; a tap then
 * acts on the item shown there, and the order holds when the live view opens again (also for an
 * item moved past several at once, straight up from the second row).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveMenuOrderTest {

    @Test
    public void aDraggedMenuItemKeepsItsPlace() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "click:item_iv_live", "wait:2000", "drag:text:Mirror=text:Speak", "wait:500");
        assertEquals(List.of("Record", "Snapshot", "Mirror", "Speak", "PTZ"), firstRow(app));
        // a tap on the third item now opens the mirror panel
        steps(app, "click:text:Mirror", "wait:1000");
        assertTrue(app.current().findViewById(com.client.ipc.R.id.mirror_horizontal_text).isShown());
        steps(app, "back", "wait:1000", "click:item_iv_live", "wait:2000");
        assertEquals(IpcActivity.class, app.current().getClass());
        assertEquals(List.of("Record", "Snapshot", "Mirror", "Speak", "PTZ"), firstRow(app));
        // an item of the second row dragged straight up passes five at once: it stands before the
        // one it was dropped on, there and when the view opens again
        // the menu's handle reads More, and Less while the menu is expanded
        steps(app, "tap:text:More", "wait:500", "drag:text:Panorama=text:Mirror", "wait:500");
        assertEquals(List.of("Record", "Snapshot", "Panorama", "Mirror", "Speak"), firstRow(app));
        steps(app, "tap:text:Less", "wait:500");
        steps(app, "back", "wait:1000", "click:item_iv_live", "wait:2000");
        assertEquals(List.of("Record", "Snapshot", "Panorama", "Mirror", "Speak"), firstRow(app));
    }

    private static List<String> firstRow(LaunchApp app) {
        List<String> texts = app.texts(), row = new ArrayList<>();
        for (int i = texts.indexOf("Record"); row.size() < 5; i++) row.add(texts.get(i));
        return row;
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
