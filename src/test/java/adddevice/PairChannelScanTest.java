package adddevice;

import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Pair a camera to an NVR channel through the pairing tips: their scan of the camera's code goes on
 * to the pairing step, whose Next pairs the camera waiting in pairing mode.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PairChannelScanTest {

    @Test
    public void tipsScanLeadsToPairing() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "erin@example.com", "Erin1234!");
        person.PersonCenterTest.walk(app, java.util.List.of("wait:3000", "click:negative_button", "grant:CAMERA", "click:item_iv_setting",
                "click:text:Pair camera", "click:btn_next", "click:btn_next", "scan:src/test/resources/qr/wireless-camera.png"));
        assertTrue(app.texts().toString(), app.texts().contains("Hold the SYNC button on the base station for 5 seconds."));
        person.PersonCenterTest.walk(app, java.util.List.of("click:btn_next"));
        assertTrue(app.texts().toString(), app.texts().contains("Device added"));
    }
}
