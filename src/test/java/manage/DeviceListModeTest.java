package manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.device.R;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The device list's display-mode button switches between its two-column grid and a one-column list;
 * in the list, Garden Cam's row plays and a tap on it shows its bar, and Front Door's battery text
 * reads. Quiet, once turned on, is described "Quiet on", as its image reads.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceListModeTest {

    @Test
    public void displayModeButtonSwitchesGridAndList() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : java.util.List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "wait:3000", "click:negative_button", "click:btn_guide_got_it")) {
            app.step(step);
            app.settle();
        }
        RecyclerView list = app.current().findViewById(R.id.rv_device_list);
        // the list mode: Garden Cam's row plays, and a tap on its video shows its record/play/sound bar
        app.step("tap:surface_view");
        app.settle(8);
        android.view.View bar = (android.view.View) app.current().findViewById(R.id.iv_play).getParent();
        assertTrue("bar shown", bar.isShown() && bar.getWidth() > 0);
        // Front Door's battery text reads on its white card
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, "80%", android.view.View.FIND_VIEWS_WITH_TEXT);
        int color = ((android.widget.TextView) found.get(0)).getCurrentTextColor();
        assertTrue("battery text colour " + Integer.toHexString(color), android.graphics.Color.alpha(color) == 255 && color != android.graphics.Color.WHITE);
        int before = ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
        app.step("click:iv_display_mode");
        list = app.current().findViewById(R.id.rv_device_list);
        assertEquals(before == 2 ? 1 : 2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Quiet, turned on (its dialog's Got it): its description says what its image says
        for (String step : java.util.List.of("tap:iv_back", "tap:text:Got it")) {
            app.step(step);
            app.settle();
        }
        assertEquals("Quiet on", String.valueOf(app.current().findViewById(R.id.iv_back).getContentDescription()));
    }
}
