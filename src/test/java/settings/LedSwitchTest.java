/*
 * Logs in by picking a country and typing credentials, then opens the first device's settings home
 * and finds its first visible switch. The test checks that the switch starts on, clicks it, and
 * leaves the page. It then reopens the settings home through the device list and expects the
 * switch to read off. Each scripted step is followed by a settle, so the next step acts on a quiet
 * interface.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.module.fenvatec.FenvaTecActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** Garden Cam's Status LED switch on the settings home: turned off, it is sent to the device and shows off when the settings open again. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LedSwitchTest {

    @Test
    public void ledSwitchIsSavedOnTheDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // Steps run strictly in order, and each one settles before the next, because later ids
        // such as item_iv_setting only exist once login and its dialogs are done.
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "wait:3000", "click:negative_button",
                "click:btn_guide_got_it", "click:item_iv_setting", "click:text:Camera settings",
                "wait:500")) {
            app.step(step);
            app.settle();
        }
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        // If no visible SwitchCompat is found, led is null and the next line fails with a
        // NullPointerException rather than an assertion message.
        SwitchCompat led = switchOf(app.current().getWindow().getDecorView());
        assertTrue(led.isChecked());
        led.performClick();
        // Settling here lets the click's handling finish before back is pressed, so the reopened
        // page reads the new state.
        app.settle();
        // Going back and entering again builds a new settings home, so its switch reflects what
        // was stored rather than the old view's checked flag.
        for (String step : List.of("back", "click:item_iv_setting", "click:text:Camera settings")) {
            app.step(step);
            app.settle();
        }
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        assertFalse(switchOf(app.current().getWindow().getDecorView()).isChecked());
    }

    /**
     * Depth-first search in child order that returns the first visible SwitchCompat, or null. A
     * hidden or gone parent hides its whole subtree even if a child is marked visible.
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
