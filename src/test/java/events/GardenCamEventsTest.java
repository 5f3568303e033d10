/*
 * Drives the app with step strings, each followed by a settle, from sign-in to Garden Cam's
 * settings home, and checks each page by the current activity's class and the texts it shows. What
 * the app sent is read back by parsing the Responder snapshot as JSON and picking this device by
 * its did, so the zone and sensitivity checks hold only after the intrusion page's Save step has
 * run. Back steps retrace the pages opened, in reverse order, to reach the settings home again
 * before the guide row is used.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.device.add.guide.InstallationGuideWebActivity;
import com.module.fenvatec.FenvaTecActivity;
import com.module.fenvatec.event.linecrossingdetection.ElbeRoActivity;
import com.module.fenvatec.event.misario.MisaRioActivity;
import com.module.fenvatec.subpage.SubPageActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Garden Cam's settings home (its row's gear): the Intelligent icon opens the camera's own smart
 * events, whose rows open intrusion and line crossing with the camera's values; the intrusion
 * page's Save after its zone editor saved sends the editor's zone; the mounting guide row at the
 * end opens the installation guide page.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GardenCamEventsTest {

    @Test
    public void smartEventsAndGuideOpenFromTheSettingsHome() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // The waits give each opened page time to load before the next click looks for its row by
        // text.
        steps(app, "wait:3000", "click:negative_button", "click:btn_guide_got_it", "click:item_iv_setting",
                "click:text:Camera settings", "wait:1000", "click:text:Intelligent", "wait:1000");
        assertEquals(SubPageActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Intrusion detection",
                "Line crossing detection")));

        steps(app, "click:text:Intrusion detection", "wait:1000");
        assertEquals(MisaRioActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Activity zone", "Alarm tolerance time")));
        // the zone editor's square (its default, after the camera's zone is deleted), saved there, is kept by the page's next Save
        steps(app, "click:text:Activity zone", "wait:1000", "click:iv_delete", "click:iv_add", "click:text:Save", "wait:1000",
                "back", "wait:500", "slide:text:Sensitivity=5", "click:app_bar/tv_end", "wait:1000");
        // The intrusion settings sit under the Get path's key in the device's params, channel CH1;
        // read after the page's Save, they hold what that Save sent.
        JsonObject intrusion = gardenCam().getAsJsonObject("params").getAsJsonObject("/API/AlertDetection/Intrusion/Get")
                .getAsJsonObject("channel_info").getAsJsonObject("CH1");
        // The Sensitivity slide set 5 just before Save, so 5 here shows the slide's value went out
        // with the page.
        assertEquals(5, intrusion.get("sensitivity").getAsInt());
        // The corners run from the top-left clockwise on screen, a square 100 wide and 101 tall on
        // the 1000 range (x 302 to 402, y 238 to 339); only the first rule's pos_list is compared,
        // as compact JSON text, so key order matters.
        assertEquals("[{\"x\":302,\"y\":238},{\"x\":402,\"y\":238},{\"x\":402,\"y\":339},{\"x\":302,\"y\":339}]",
                intrusion.getAsJsonArray("rule_info").get(0).getAsJsonObject().get("pos_list").toString());
        steps(app, "back", "wait:500", "click:text:Line crossing detection", "wait:1000");
        assertEquals(ElbeRoActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Sensitivity", "Record")));

        // Two backs leave line crossing and then the Intelligent list, landing on the settings
        // home.
        steps(app, "back", "wait:500", "back", "wait:500");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        // Four scrolls move the setting list down to its end, where the Mounting guide row lies.
        steps(app, "scroll:setting_list", "scroll:setting_list", "scroll:setting_list", "scroll:setting_list",
                "click:text:Mounting guide", "wait:500");
        assertEquals(InstallationGuideWebActivity.class, app.current().getClass());
        // The guide page must be opened for this same device, by its did field.
        assertEquals("did-ipc-garden", ((InstallationGuideWebActivity) app.current()).did);
    }

    /**
     * Parses the whole snapshot on every call and scans its devices array for the entry with this
     * did; no match fails the test instead of returning null.
     */
    private static JsonObject gardenCam() {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals("did-ipc-garden")) return e.getAsJsonObject();
        throw new AssertionError("no Garden Cam");
    }

    /**
     * Runs the steps in the given order and settles after each, so one action's effects are done
     * before the next step or assertion.
     */
    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
