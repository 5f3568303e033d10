package launch;

import static org.junit.Assert.assertEquals;

import com.module.usermanager.register.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The program's start: providers, the Application and the launcher run as Android runs them, and a
 * signed-out user lands on the login screen (StartupActivity -> /app/Main -> LoginInterceptor).
 * The app starts once per process, so each start test is a class of its own.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** Picks the account's region, types the email and the password and taps Log In. */
    public static void signIn(LaunchApp app, String email, String password) throws Exception {
        for (String step : List.of("click:il_login_country/et_input", "click:go_to_country_list",
                "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
                "type:il_login_email/et_input=" + email, "type:il_login_password/et_password_input=" + password,
                "click:btn_login")) {
            app.step(step);
            app.settle();
        }
    }

    @Test
    public void signedOutUserLandsOnTheLoginScreen() throws Exception {
        LaunchApp app = new LaunchApp();
        assertEquals(LoginActivity.class, app.launchLauncher().getClass());
    }
}
