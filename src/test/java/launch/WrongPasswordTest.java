package launch;

import static org.junit.Assert.assertEquals;

import com.module.usermanager.R;
import com.module.usermanager.register.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The cloud refuses a wrong password; the login screen stays with the app's own message. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WrongPasswordTest {

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "bob@example.com", "not-his-password");
        assertEquals(LoginActivity.class, app.current().getClass());
        // The expected text is read from the app's own string resource, so the check follows
        // whatever that resource says rather than a literal.
        assertEquals(app.current().getString(R.string.toast_error_password_incorrect), LaunchApp.lastToast());
    }
}
