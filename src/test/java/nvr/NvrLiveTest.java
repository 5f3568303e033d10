package nvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.nvr.NvrActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** The NVR row of the home screen opens the NVR's live view with its name, tabs and function menu. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class NvrLiveTest {

    @Test
    public void theNvrRowOpensItsLiveView() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "click:negative_button", "click:item_iv_live#3")) {
            app.step(step);
            app.settle();
        }
        assertEquals(NvrActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Warehouse NVR", "Live", "Playback", "Record", "Snapshot")));
    }
}
