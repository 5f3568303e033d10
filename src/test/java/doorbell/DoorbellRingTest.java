package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A ring of the signed-in user's doorbell opens its call screen over the home screen; hanging up
 * there tells the doorbell, whose ring ends, and returns to the home screen.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellRingTest {

    @Test
    public void aRingOpensTheCallScreenAndHangUpEndsIt() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        app.step("ring:did-bell-front");
        app.settle();
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Front Door Someone is at the door"));
        DoorbellAnswerTest.assertOnScreen(app.current(), "btn_accept", "hang_up_tv");
        assertTrue(sdkstandin.Responder.snapshot().contains("\"doorbell_call\""));

        app.step("click:hang_up_tv");
        app.settle();
        app.step("wait:1000");
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());
        assertFalse(sdkstandin.Responder.snapshot().contains("\"doorbell_call\""));
    }
}
