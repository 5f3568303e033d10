package launch;

import static org.junit.Assert.assertEquals;

import com.module.usermanager.register.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The program's start: providers, the Application and the launcher run as Android runs them, and a
 * signed-out user lands on the login screen (StartupActivity -> /app/Main -> LoginInterceptor).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void signedOutUserLandsOnTheLoginScreen() throws Exception {
        LaunchApp app = new LaunchApp();
        assertEquals(LoginActivity.class, app.launchLauncher().getClass());
    }
}
