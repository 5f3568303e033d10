package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.event.jaltavel.JaltaVelActivity;
import com.module.fenvatec.event.jaltavel.JaltaVelChannelSelectActivity;
import com.module.fenvatec.event.linecrossingdetection.ElbeRoActivity;
import com.module.fenvatec.event.vellenex.VelleNexActivity;
import com.module.fenvatec.event.zaltarix.ZaltaRixActivity;
import com.module.fenvatec.subpage.SubPageActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The NVR settings' Smart event page: a smart event turned on there is sent to the device (it
 * shows on when the page opens again) and its row then opens its detection page; a turned-off
 * event's row opens nothing. Region exiting's selected-channel row opens its channel picker.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SmartEventPagesTest {

    @Test
    public void smartEventsTurnedOnOpenTheirPages() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "wait:3000", "click:negative_button", "click:iv_display_mode", "click:item_iv_live#3",
                "wait:1000", "tap:video_pager", "click:iv_end2", "wait:2000", "click:text:Smart event", "wait:1000");
        assertEquals(SubPageActivity.class, app.current().getClass());
        List<SwitchCompat> switches = switches(app);
        assertEquals(5, switches.size());
        assertFalse(switches.get(1).isChecked());
        steps(app, "click:text:Pedestrian and vehicle detection");
        assertEquals(SubPageActivity.class, app.current().getClass());

        String[] rows = {"Pedestrian and vehicle detection", "Region entrance", "Region exit"};
        Class<?>[] pages = {ZaltaRixActivity.class, VelleNexActivity.class, JaltaVelActivity.class};
        for (int i = 0; i < rows.length; i++) {
            switches(app).get(i + 1).performClick();
            steps(app, "wait:1000", "back", "click:text:Smart event", "wait:1000");
            assertTrue(rows[i], switches(app).get(i + 1).isChecked());
            steps(app, "click:text:" + rows[i], "wait:1000");
            assertEquals(pages[i], app.current().getClass());
            steps(app, "back", "wait:500");
        }
        steps(app, "click:text:Line crossing detection", "wait:1000");
        assertEquals(ElbeRoActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Sensitivity", "Record")));

        // region exiting: the selected-channel row opens the channel picker with the channels the
        // page loaded; the picked channel's settings come back to the page
        steps(app, "back", "wait:500", "click:text:Region exit", "wait:1000");
        steps(app, "click:text:Selected channel", "wait:500");
        assertEquals(JaltaVelChannelSelectActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Selected channel", "CH1")));
        steps(app, "tap:text:CH1", "wait:500");
        assertEquals(JaltaVelActivity.class, app.current().getClass());
        assertFalse(exiting(app).isChecked());

        // region exiting's own switch, off on the device (its rows built but hidden, Save off): a
        // user's tap turns it on, with its rows, and Save on; turned back, nothing differs from
        // the loaded channel; turned on and saved, it is sent and shows on again
        View save = app.current().findViewById(com.module.fenvatec.R.id.tv_end);
        assertFalse(save.isEnabled());
        steps(app, "tap:switch_motion_detection");
        assertTrue(exiting(app).isChecked());
        assertTrue(save.isEnabled());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Sensitivity", "Record")));
        steps(app, "tap:switch_motion_detection");
        assertFalse(save.isEnabled());
        steps(app, "tap:switch_motion_detection", "click:app_bar/tv_end", "wait:1000");
        assertEquals(SubPageActivity.class, app.current().getClass());
        steps(app, "click:text:Region exit", "wait:1000");
        assertTrue(exiting(app).isChecked());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Sensitivity", "Record")));
    }

    private static SwitchCompat exiting(LaunchApp app) {
        return app.current().findViewById(com.module.fenvatec.R.id.switch_motion_detection);
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private static List<SwitchCompat> switches(LaunchApp app) {
        List<SwitchCompat> found = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<SwitchCompat> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof SwitchCompat) found.add((SwitchCompat) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }
}
