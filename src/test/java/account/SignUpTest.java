/*
 * Holds the step runner and the region-picker steps that the other account tests reuse. Its own
 * test registers a new address with the mailed code, then logs in with it.
 */
package account;

import static org.junit.Assert.assertEquals;

import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Sign-up with the mailed code, then the new account logs in. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpTest {

    /**
     * Splits on every comma, so no single step may contain one; settle runs after each step,
     * before the next one starts.
     */
    static void run(LaunchApp app, String steps) throws Exception {
        for (String step : steps.split(",")) {
            app.step(step);
            app.settle();
        }
    }

    /**
     * Written with no leading or trailing comma, so callers must add the separators around it.
     */
    static final String REGION = "click:go_to_country_list,type:search_location_name=United States,click:country,"
        + "click:OK_btn,click:btn_confirm";

    @Test
    public void aNewAccountSignsUpAndLogsIn() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // The privacy box is ticked before sign-up, and the form is scrolled before its sign-up
        // button is tapped.
        run(app, "click:tv_login_sign_up,type:register_email_address_et/et_input=dave@example.com,"
            + "click:register_choose_region_et/et_input," + REGION + ",click:register_get_verification_code_cb,"
            + "type:register_enter_code_et/et_input=123456,type:register_password_et/et_password_input=Dave1234!,"
            + "type:register_confirm_password_et/et_password_input=Dave1234!,click:register_agree_privacy_cb,"
            + "scroll:scroll_view,tap:register_sign_up_tv");
        // button1 accepts the dialog after sign-up; only the password is typed before login.
        run(app, "click:android:button1,type:il_login_password/et_password_input=Dave1234!,click:btn_login");
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
