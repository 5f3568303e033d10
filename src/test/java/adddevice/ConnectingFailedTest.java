package adddevice;

import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * An NVR's code without a device code (`R:RC00;M:N24;C:RSNVR0000000099`, no such NVR on the network):
 * the wired steps' connecting page ends on its failed state, whose picture, tips, link and Try again
 * lie within the screen, and whose title bar's Cancel leads back to the scan screen.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConnectingFailedTest {

    @Test
    public void failedStateFitsAndCancelLeaves() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        person.PersonCenterTest.walk(app, java.util.List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it", "grant:CAMERA",
                "click:iv_add", "scan:src/test/resources/qr/nvr.png", "click:btn_next", "click:btn_next", "wait:3000"));
        for (String id : new String[] {"iv_connect_failed", "tv_connect_failed_tip4", "tv_connect_failed_tip5", "tv_manual_add",
                "btn_try_again", "tv_end"})
            person.PersonCenterTest.onScreen(app.current(), id);
        assertTrue(app.texts().toString(), app.texts().contains("Cancel"));
        person.PersonCenterTest.walk(app, java.util.List.of("click:tv_end"));
        assertTrue(app.texts().toString(), app.texts().contains("Scan QR code"));
    }
}
