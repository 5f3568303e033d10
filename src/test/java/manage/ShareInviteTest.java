package manage;

import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Alice invites bob@example.com to Garden Cam with live view and playback (Next needs a ticked
 * device), signs out; Bob signs in, is told of the invitation, accepts Garden Cam (Accept needs a
 * selection) and finds it in his device list. Both pages' device rows show their icons. Alice's
 * last device, Hall Base, reports no product code here: Select devices leaves it out, and a tap on
 * a row it lists still ticks that row.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareInviteTest {

    private static boolean deviceIcon(LaunchApp app) {
        android.app.Activity a = app.current();
        android.widget.ImageView icon = a.findViewById(a.getResources().getIdentifier("iv_device_type", "id", a.getPackageName()));
        return icon.getDrawable() != null;
    }

    @Test
    public void invitedUserAcceptsTheSharedDevice() throws Exception {
        LaunchApp.useChangedState("\"device_info\": {\"product_code\": \"S1\", ", "\"device_info\": {");

        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        String login = "click:il_login_country/et_input,click:go_to_country_list,type:search_location_name=United States,"
            + "click:country,click:OK_btn,click:btn_confirm,";
        String steps = login + "type:il_login_email/et_input=alice@example.com,type:il_login_password/et_password_input=Passw0rd!,"
            + "click:btn_login,wait:3000,click:negative_button,click:btn_guide_got_it,"
            + "click:iv_person,click:text:Share Devices,click:btn_invite,click:btn_next";
        for (String step : steps.split(",")) {
            app.step(step);
            app.settle();
        }
        // Next needs a ticked device: the page stays
        assertTrue(app.texts().toString(), app.texts().contains("Select devices"));
        assertTrue("the device row shows its icon", deviceIcon(app));
        steps = "click:iv_select_single_device,click:btn_next,click:cb_select_permissions#2,"
            + "click:btn_next,type:ce_invite_account/et_input=bob@example.com,click:btn_send,click:button1,click:button1,back,"
            + "click:item_tv#1,click:btn_sign_out,click:button1,"
            + "type:il_login_email/et_input=bob@example.com,type:il_login_password/et_password_input=Bob12345,click:btn_login,wait:3000,"
            + "click:btn_guide_got_it";
        for (String step : steps.split(",")) {
            app.step(step);
            app.settle();
        }
        // button1: "Go to accept" of the invitation dialog
        for (String step : List.of("click:button1", "click:btn_accept")) {
            app.step(step);
            app.settle();
        }
        // Accept needs a selection: the page stays
        assertTrue(app.texts().toString(), app.texts().contains("Devices waiting for you to accept"));
        assertTrue("the device row shows its icon", deviceIcon(app));
        app.step("click:iv_select_single_device#2");
        app.settle();
        person.PersonCenterTest.onScreen(app.current(), "btn_accept");
        for (String step : List.of("click:btn_accept", "back", "click:iv_display_mode")) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam"));
        person.PersonCenterTest.onScreen(app.current(), "rv_device_list");
    }
}
