package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.AppUtils;
import com.client.doorbell.DoorbellActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A ring while the app is in the background (the home key) opens no screen; the call waits and its
 * screen opens when the user comes back to the app (its launcher icon).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellRingInBackgroundTest {

    @Test
    public void aRingWhileAwayOpensTheCallOnReturn() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"wait:3000", "home"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(!AppUtils.isAppForeground());

        app.step("ring:did-bell-front");
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());

        // Back in the app: the waiting call opens.
        app.step("launcher");
        app.settle();
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Front Door Someone is at the door"));
        DoorbellAnswerTest.assertOnScreen(app.current(), "btn_accept", "hang_up_tv");
    }
}
