package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.ipc.IpcActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The camera's live view opened while its list row plays with Sound on takes the row's running
 * player; its menu works there as after a first start: Mirror opens the flip panel.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveAfterListSoundTest {

    @Test
    public void liveMenuWorksOnTheListRowsRunningPlayer() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : java.util.List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "wait:3000", "click:negative_button", "click:btn_guide_got_it", "tap:surface_view",
                "tap:iv_sound", "wait:1000", "tap:item_iv_live", "wait:2000", "tap:expand_handle", "tap:text:Mirror", "wait:1000")) {
            app.step(step);
            app.settle();
        }
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.current().findViewById(com.client.ipc.R.id.mirror_horizontal_text).isShown());
    }
}
