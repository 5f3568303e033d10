package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * events, whose rows open intrusion and line crossing with the camera's values; the mounting
 * guide row at the end opens the installation guide page.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GardenCamEventsTest {

    @Test
    public void smartEventsAndGuideOpenFromTheSettingsHome() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "click:btn_guide_got_it", "click:item_iv_setting",
                "click:text:Camera settings", "wait:1000", "click:text:Intelligent", "wait:1000");
        assertEquals(SubPageActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Intrusion detection",
                "Line crossing detection")));

        steps(app, "click:text:Intrusion detection", "wait:1000");
        assertEquals(MisaRioActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Activity zone", "Alarm tolerance time")));
        steps(app, "back", "wait:500", "click:text:Line crossing detection", "wait:1000");
        assertEquals(ElbeRoActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Sensitivity", "Record")));

        steps(app, "back", "wait:500", "back", "wait:500");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        steps(app, "scroll:setting_list", "scroll:setting_list", "scroll:setting_list", "scroll:setting_list",
                "click:text:Mounting guide", "wait:500");
        assertEquals(InstallationGuideWebActivity.class, app.current().getClass());
        assertEquals("did-ipc-garden", ((InstallationGuideWebActivity) app.current()).did);
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
