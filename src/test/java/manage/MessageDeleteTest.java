package manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * An alarm message deleted from its row's menu leaves the Messages tab; the others stay. Deleting
 * an unread alarm, from its row's menu or selected in edit mode, lowers the unread alarm count.
 */
@RunWith(AppRunner.class)
public class MessageDeleteTest {

    /** The unread count on the bottom bar's Messages tab (0 when its badge is hidden). */
    public static int unread(LaunchApp app) {
        BadgeDrawable badge = ((BottomNavigationView) app.current().findViewById(com.module.home.R.id.nav_view))
            .getBadge(com.module.home.R.id.navigation_messages);
        return badge == null || !badge.isVisible() ? 0 : badge.getNumber();
    }

    @Test
    public void deletedAlarmMessageLeavesTheList() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        for (String step : ("click:il_login_country/et_input,click:go_to_country_list,type:search_location_name=United States,"
                + "click:country,click:OK_btn,click:btn_confirm,type:il_login_email/et_input=alice@example.com,"
                + "type:il_login_password/et_password_input=Passw0rd!,click:btn_login,wait:3000,click:negative_button,"
                + "click:btn_guide_got_it,click:navigation_messages,wait:1000").split(",")) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam - CH1"));
        assertEquals(2, unread(app));
        app.step("click:message_item_delete#2");
        app.settle();
        assertFalse(app.texts().toString(), app.texts().contains("Garden Cam - CH1"));
        assertTrue(app.texts().toString(), app.texts().contains("Front Door - CH1"));
        assertEquals(1, unread(app));
        // the other unread alarm (Front Door's newest), selected in edit mode and deleted
        for (String step : "click:iv_action,tap:text:Edit,click:text:Front Door - CH1,click:iv_alert_check_all_delete".split(",")) {
            app.step(step);
            app.settle();
        }
        assertEquals(0, unread(app));
        assertNull("alarm tab's count", ((TabLayout) app.current().findViewById(com.client.message.R.id.tab_layout)).getTabAt(0).getBadge());
    }
}
