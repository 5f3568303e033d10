package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.ralrinex.RalriNexActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Front Door's no-disturb icon opens the chime snooze screen; snooze turned on and saved goes to
 * the doorbell (RalriNexSchedule/Set), the live view's Quiet shows it on, and it shows on again when the screen is reopened; a schedule
 * edited and left unsaved is asked about and saved to the doorbell.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChimeSnoozeTest {

    @Test
    public void snoozeSavedShowsAgainWhenReopened() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_live#2", "wait:1000", "click:iv_no_disturb", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(RalriNexActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Chime snooze schedule"));
        DoorbellAnswerTest.assertOnScreen(app.current(), "dev_ring_toolbar", "switch_compat", "tv_end");
        assertFalse(snooze(app).isChecked());

        for (String step : new String[] {"click:switch_compat", "click:tv_end", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals("Saved", LaunchApp.lastToast());
        assertTrue(sdkstandin.Responder.snapshot().contains("\"no_disturb\":true"));

        // The live view's Quiet shows the snooze on (selected).
        app.step("back");
        app.settle();
        assertTrue(app.current().findViewById(app.current().getResources()
                .getIdentifier("iv_no_disturb", "id", app.current().getPackageName())).isSelected());
        for (String step : new String[] {"click:iv_no_disturb", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(RalriNexActivity.class, app.current().getClass());
        assertTrue(snooze(app).isChecked());

        // A schedule edit: the period switched on in the schedule editor enables Save; leaving
        // with the edit unsaved asks, and its Save sends the edited schedule to the doorbell.
        for (String step : new String[] {"click:label_tv", "wait:500", "click:schedule_switch", "click:iv_start", "wait:500"}) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.current().findViewById(app.current().getResources()
                .getIdentifier("tv_end", "id", app.current().getPackageName())).isEnabled());
        app.step("back");
        app.settle();
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked != null && asked.isShowing());
        for (String step : new String[] {"click:android:button1", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals("Saved", LaunchApp.lastToast());
        assertTrue(sdkstandin.Responder.snapshot().contains("\"schedule_list\":[{\"enable\":true"));
    }

    private static SwitchCompat snooze(LaunchApp app) {
        return app.current().findViewById(app.current().getResources()
                .getIdentifier("switch_compat", "id", app.current().getPackageName()));
    }
}
