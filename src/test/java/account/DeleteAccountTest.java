/*
 * Signs in through the login form with the shared region steps, then deletes the account from the
 * settings list with the mailed code. It checks that the app returns to login and that the same
 * credentials then get only the missing-account toast.
 */
package account;

import static org.junit.Assert.assertEquals;

import com.module.usermanager.register.activity.LoginActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Deleting the account with the mailed code signs out; the account can no longer log in. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeleteAccountTest {

    @Test
    public void theDeletedAccountCannotLogIn() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // REGION has no leading or trailing comma, so the commas written around it here separate
        // its steps from the others.
        String signIn = "click:il_login_country/et_input," + SignUpTest.REGION
            + ",type:il_login_email/et_input=alice@example.com,type:il_login_password/et_password_input=Passw0rd!,click:btn_login";
        SignUpTest.run(app, signIn + ",click:negative_button,click:iv_person,click:item_tv#1,"
            + "click:fl_account_setting_list#2,click:btn_delete_account,type:input_text=123456,click:left_button");
        assertEquals(LoginActivity.class, app.current().getClass());
        SignUpTest.run(app, "type:il_login_email/et_input=alice@example.com,"
            + "type:il_login_password/et_password_input=Passw0rd!,click:btn_login");
        // lastToast reads the most recent toast, so this checks the reply to the second login.
        assertEquals("Account does not exist", LaunchApp.lastToast());
    }
}
