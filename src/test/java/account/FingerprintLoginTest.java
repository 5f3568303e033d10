package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.ConfigStore;

import com.module.home.MainActivity;
import com.module.usermanager.register.activity.LoginActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Biometric login switched on in account settings (after a wrong finger, then the user's); the next
 * launch asks for the finger and signs in with it; switched off, the switch shows off.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FingerprintLoginTest {

    @Test
    public void theNextLaunchSignsInByFingerprint() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignUpTest.run(app, "fingerprint:on");
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // a finger that is not the user's, then the user's: the switch shows on, as stored
        SignUpTest.run(app, "wait:3000,click:negative_button,click:iv_person,click:text:Account Settings,"
            + "click:finger_print_switch,fingerprint:fail,fingerprint:ok");
        assertTrue("switch on", switchOn(app));
        assertTrue("stored on", ConfigStore.Companion.requireAccountConfig().isFingerOn());
        SignUpTest.run(app, "relaunch");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("alice@example.com"));
        SignUpTest.run(app, "fingerprint:fail");
        assertEquals(LoginActivity.class, app.current().getClass());
        SignUpTest.run(app, "fingerprint:ok");
        assertEquals(MainActivity.class, app.current().getClass());
        // switched off again: the switch shows off, as stored
        SignUpTest.run(app, "wait:3000,click:iv_person,click:text:Account Settings,click:finger_print_switch,fingerprint:ok");
        assertFalse("switch off", switchOn(app));
        assertFalse("stored off", ConfigStore.Companion.requireAccountConfig().isFingerOn());
    }

    /** The Biometric Login row's switch (every row holds one; only that row shows it). */
    private static boolean switchOn(LaunchApp app) {
        android.view.ViewGroup list = app.current().findViewById(com.module.usermanager.R.id.account_setting_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.CompoundButton s = list.getChildAt(i).findViewById(com.module.usermanager.R.id.finger_print_switch);
            if (s.isShown()) return s.isChecked();
        }
        throw new AssertionError("no Biometric Login switch");
    }
}
