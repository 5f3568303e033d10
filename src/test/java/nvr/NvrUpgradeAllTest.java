package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.nvr.NvrActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Erin's wireless NVR has a new firmware for itself and its camera (one-key upgrade): opening it
 * from its row's play icon on the home screen offers the upgrade, Update upgrades all (UpgradeAll/Set) and the upgrade state page reports the
 * NVR's and its channel's upgrade, each on its own row, until both are finished, under its toolbar's
 * title.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrUpgradeAllTest {

    @Test
    public void updateUpgradesTheNvrAndItsChannels() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "erin@example.com", "Erin1234!");
        for (String step : List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it", "click:iv_display_mode", "click:item_iv_live_grid", "wait:3000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(NvrActivity.class, app.current().getClass());
        android.widget.TextView offer = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(offer.getText().toString(), offer.getText().toString().startsWith("A new firmware version is available"));
        for (String step : List.of("click:android:button1", "wait:3000")) {
            app.step(step);
            app.settle();
        }
        // on a busy machine the upgrade may take longer than the wait
        app.settleUntil(() -> app.texts().stream().filter("Firmware upgrade finished"::equals).count() >= 2);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Firmware upgrade"));
        assertEquals(texts.toString(), "Firmware upgrade finished", texts.get(texts.indexOf("Barn Base") + 1));
        assertEquals(texts.toString(), "Firmware upgrade finished", texts.get(texts.indexOf("Barn Door") + 1));
        person.PersonCenterTest.onScreen(app.current(), "recycler_view");
    }
}
