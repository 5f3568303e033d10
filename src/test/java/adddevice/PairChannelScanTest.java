package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Pair a camera to an NVR channel through the pairing tips (the second one's Help opens the help
 * page): their scan of the camera's code (after a malformed code's notice, whose Retry scans
 * again) goes on to the pairing step, whose Next pairs the camera waiting in pairing mode.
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
                "click:text:Pair camera", "click:btn_next", "click:text:Help"));
        // the second tip's Help opens the region's help page, whose own GoBack leaves the pairing
        assertEquals("http://127.0.0.1:" + System.getProperty("sdkstandin.http.port", "18460") + "/help?language=en",
            org.robolectric.Shadows.shadowOf(person.PersonCenterTest.webViews(app.current().getWindow().getDecorView()).get(0)).getLastLoadedUrl());
        // a malformed code (its cloud id not 15 characters) shows the "Incorrect QR code" notice, whose Retry scans again
        person.PersonCenterTest.walk(app, java.util.List.of("page:GoBack", "click:item_iv_setting", "click:text:Pair camera", "click:btn_next",
                "click:text:Next", "scan:" + AddByQrCodeTest.qr("R:RC00;M:RPC;C:RSIPC42"), "click:android:button1",
                "scan:src/test/resources/qr/wireless-camera.png"));
        // the scanned code's pairing page comes after the app's other threads: a busy machine answers late
        app.settleUntil(() -> app.texts().contains("Hold the SYNC button on the base station for 5 seconds."));
        assertTrue(app.texts().toString(), app.texts().contains("Hold the SYNC button on the base station for 5 seconds."));
        person.PersonCenterTest.walk(app, java.util.List.of("click:btn_next"));
        assertTrue(app.texts().toString(), app.texts().contains("Device added"));
    }
}
