package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.home.MainActivity;
import com.module.usermanager.register.activity.LoginActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Biometric login switched on in account settings; the next launch asks for the finger and signs in with it. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FingerprintLoginTest {

    @Test
    public void theNextLaunchSignsInByFingerprint() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignUpTest.run(app, "fingerprint:on");
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        SignUpTest.run(app, "wait:3000,click:negative_button,click:iv_person,click:text:Account Settings,"
            + "click:finger_print_switch,fingerprint:ok,relaunch");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("alice@example.com"));
        SignUpTest.run(app, "fingerprint:fail");
        assertEquals(LoginActivity.class, app.current().getClass());
        SignUpTest.run(app, "fingerprint:ok");
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
