package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.client.ipc.IpcActivity;
import com.module.fenvatec.alarm.deterrence.DeterrenceActivity;
import com.google.gson.JsonParser;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import sdkstandin.Responder;

/** Garden Cam's siren sounds: the floating alarm list shows it, its cross (Siren off) silences the device, a tap on its name opens the live view (back: the home screen), its settings icon the deterrence page. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SirenFloatingListTest {

    @Test
    public void sirenShowsInTheFloatingListAndItsCrossSilencesTheDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        run(app, "click:negative_button", "siren:did-ipc-garden", "wait:500");
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam") && sirenOf("did-ipc-garden") == 1);
        run(app, "click:text:Siren off", "wait:500");
        assertEquals(0, sirenOf("did-ipc-garden"));
        run(app, "siren:did-ipc-garden", "wait:500", "click:tv_name");
        assertEquals(IpcActivity.class, app.current().getClass());
        assertFalse(app.current().isFinishing());
        // Back from the live view: the home screen is still below.
        run(app, "back");
        assertEquals(com.module.home.MainActivity.class, app.current().getClass());
        // The alarm's settings icon opens the camera's deterrence page.
        run(app, "wait:1000", "click:text:Siren settings", "wait:500");
        assertEquals(DeterrenceActivity.class, app.current().getClass());
    }

    /** How many channels of the stand-in's device sound their siren. */
    private static int sirenOf(String did) {
        for (var device : JsonParser.parseString(Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices")) {
            var status = device.getAsJsonObject().getAsJsonObject("status");
            if (device.getAsJsonObject().get("did").getAsString().equals(did)) return status.getAsJsonArray("siren").size();
        }
        return -1;
    }

    private static void run(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
