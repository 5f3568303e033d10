package manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;

/** An alarm message deleted from its row's menu leaves the Messages tab; the others stay. */
@RunWith(AppRunner.class)
public class MessageDeleteTest {

    @Test
    public void deletedAlarmMessageLeavesTheList() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : ("click:il_login_country/et_input,click:go_to_country_list,type:search_location_name=United States,"
                + "click:country,click:OK_btn,click:btn_confirm,type:il_login_email/et_input=alice@example.com,"
                + "type:il_login_password/et_password_input=Passw0rd!,click:btn_login,wait:3000,click:negative_button,"
                + "click:btn_guide_got_it,click:navigation_messages").split(",")) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam - CH1"));
        app.step("click:message_item_delete#2");
        app.settle();
        assertFalse(app.texts().toString(), app.texts().contains("Garden Cam - CH1"));
        assertTrue(app.texts().toString(), app.texts().contains("Front Door - CH1"));
    }
}
