package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Signing in with an account of the SDK stand-in's state opens the home screen with its devices
 * (a tall screen, so that the list shows every row).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class SignInTest {

    @Test
    public void signingInShowsTheAccountsDevices() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Garden Cam", "Front Door", "Warehouse NVR")));
    }
}
