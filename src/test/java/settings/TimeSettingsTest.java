package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.fenvatec.general.timesettings.TimeSettingsActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Garden Cam's time settings: a new time zone picked from the downloaded list is saved to the
 * device, shows on the settings home, and is what the device answers when the page opens again.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimeSettingsTest {

    @Test
    public void savedTimeZoneShowsOnTheSettingsHomeAndAgainOnThePage() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
                "click:btn_login", "wait:3000", "click:negative_button",
                "click:btn_guide_got_it", "click:item_iv_setting", "click:text:Camera settings",
                "click:text:Time settings", "click:content_cl", "click:android:button1", "click:city_name_tv#5",
                "click:tv_end", "back")) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("Asia/Tokyo"));
        app.step("click:text:Time settings");
        app.settle();
        assertEquals(TimeSettingsActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Asia/Tokyo"));
    }
}
