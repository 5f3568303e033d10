package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.home.MainActivity;
import com.module.usermanager.R;
import com.module.usermanager.register.activity.LoginActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Signed in once, the next launch signs in with the stored token (no login screen); when the
 * cloud revokes that token the session-expired prompt leads to the login screen.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoredTokenTest {

    @Test
    public void theStoredTokenSignsInUntilItIsRevoked() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        SignUpTest.run(app, "relaunch,wait:3000");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("Garden Cam"));

        SignUpTest.run(app, "revoke:alice@example.com");
        assertTrue(LockoutTest.dialogShows(app, R.string.login_dialog_token_expired));
        SignUpTest.run(app, "click:android:button1");
        assertEquals(LoginActivity.class, app.current().getClass());
        SignUpTest.run(app, "relaunch");
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
