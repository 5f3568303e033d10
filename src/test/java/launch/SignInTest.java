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
 * (in grid mode, as a user switches the list to see every row on the usual screen).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInTest {

    @Test
    public void signingInShowsTheAccountsDevices() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it", "click:iv_display_mode")) {
            app.step(step);
            app.settle();
        }
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Garden Cam", "Front Door", "Warehouse NVR")));
        person.PersonCenterTest.onScreen(app.current(), "rv_device_list");
    }
}
