/*
 * Logs in, opens the first device's WDR page from the settings home, and checks its first visible
 * switch is off. The test clicks the switch, settles, and backs out to the settings home. It then
 * reopens WDR to assert the switch now reads on, which shows the value survived leaving the page.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.general.wdr.WdrActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** Garden Cam's WDR switch: turned on, it is sent to the device and the page shows it on when opened again. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WdrTest {

    @Test
    public void wdrSwitchIsSavedOnTheDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // The same login path as the other settings tests, ending on the WDR row. Each step
        // settles before the next so the row exists when clicked.
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "wait:3000", "click:negative_button",
                "click:btn_guide_got_it", "click:item_iv_setting", "click:text:Camera settings",
                "click:text:WDR")) {
            app.step(step);
            app.settle();
        }
        assertEquals(WdrActivity.class, app.current().getClass());
        SwitchCompat wdr = switchOf(app.current().getWindow().getDecorView());
        assertFalse(wdr.isChecked());
        // The click toggles the switch and the settle lets the change go through before back is
        // pressed.
        wdr.performClick();
        app.settle();
        app.step("back");
        app.settle();
        // Opening the page anew creates a new activity whose switch is set from loaded state, not
        // from the previous view.
        app.step("click:text:WDR");
        app.settle();
        assertEquals(WdrActivity.class, app.current().getClass());
        assertTrue(switchOf(app.current().getWindow().getDecorView()).isChecked());
    }

    /**
     * Returns the first visible SwitchCompat in depth-first child order, or null when none is
     * found. Invisible subtrees are skipped entirely.
     */
    private static SwitchCompat switchOf(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof SwitchCompat) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
