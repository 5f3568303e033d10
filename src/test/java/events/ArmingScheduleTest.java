package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.event.misario.MisaRioActivity;
import com.module.fenvatec.schedule.TimeScheduleActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The intrusion page of an NVR channel: its arming schedule's days, edited in the schedule editor,
 * are saved with the page and show again, the schedule still on; turned off there, it is saved with
 * the page and shows off when the editor opens again.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArmingScheduleTest {

    @Test
    public void scheduleEditedIsSavedWithItsPage() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "tap:video_pager", "click:iv_end2", "wait:2000", "click:text:Smart event", "wait:1000",
                "click:text:Intrusion detection", "wait:1000", "click:text:Arming schedule", "wait:1000");
        assertEquals(TimeScheduleActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("00:00 - 24:00", "Every day")));
        SwitchCompat schedule = scheduleSwitch(app.current());
        assertTrue(schedule.isChecked());
        int[] at = new int[2];
        schedule.getLocationOnScreen(at);
        assertTrue(at[1] >= 112 && at[1] + schedule.getHeight() <= app.current().getWindow().getDecorView().getHeight());

        // the schedule's days: Sunday and Saturday taken off in the edit page (its Save goes back to
        // the schedule list, whose back returns them), saved with the
        // intrusion page, show as weekdays when the editor opens again, the schedule still on
        steps(app, "click:text:00:00 - 24:00", "wait:500");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Edit schedule", "00:00", "24:00", "Sun", "Sat")));
        steps(app, "click:btn_sun", "click:btn_sat", "click:time_schedule_edit_toolbar/tv_end", "wait:500", "back");
        assertEquals(MisaRioActivity.class, app.current().getClass());
        steps(app, "click:tv_end", "wait:1000");
        assertEquals("Saved", LaunchApp.lastToast());
        assertTrue(sdkstandin.Responder.snapshot().contains("{\"enable\":true,\"start_time\":0,\"end_time\":1440,\"weekday\":[\"Monday\""));
        steps(app, "back", "click:text:Intrusion detection", "wait:1000", "click:text:Arming schedule", "wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("Weekdays"));
        assertTrue(scheduleSwitch(app.current()).isChecked());

        // its switch turned off, saved with the page, shows off on reopening
        steps(app, "click:schedule_switch", "back", "wait:500");
        assertEquals(MisaRioActivity.class, app.current().getClass());
        steps(app, "click:tv_end", "wait:1000");
        assertEquals("Saved", LaunchApp.lastToast());
        steps(app, "back", "click:text:Intrusion detection", "wait:1000", "click:text:Arming schedule", "wait:1000");
        assertEquals(TimeScheduleActivity.class, app.current().getClass());
        assertFalse(scheduleSwitch(app.current()).isChecked());
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private static SwitchCompat scheduleSwitch(Activity activity) {
        View view = activity.findViewById(com.module.fenvatec.R.id.schedule_switch);
        return (SwitchCompat) view;
    }
}
