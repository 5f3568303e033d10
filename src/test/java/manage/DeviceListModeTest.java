package manage;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.device.R;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The device list's display-mode button switches between its two-column grid and a one-column list. */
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
        int before = ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
        app.step("click:iv_display_mode");
        list = app.current().findViewById(R.id.rv_device_list);
        assertEquals(before == 2 ? 1 : 2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}
