package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.AppUtils;
import com.client.doorbell.DoorbellActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * A ring while the app is in the background opens no screen; the call waits and its screen opens
 * when the user comes back to the app.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellRingInBackgroundTest {

    @Test
    public void aRingWhileAwayOpensTheCallOnReturn() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        app.step("wait:3000");
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());

        // The user leaves the app (home key): the home screen is paused and stopped.
        ActivityController<?> home = front(app);
        home.pause().stop();
        app.settle();
        // LaunchApp leaves the login screen, which finished as the home screen started, counted as
        // started; with every screen stopped the app is in the background, as on Android.
        setLifecycle("mForegroundCount", 0);
        setLifecycle("mIsBackground", true);
        assertTrue(!AppUtils.isAppForeground());

        app.step("ring:did-bell-front");
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());

        // Back in the app: the waiting call opens.
        home.restart().resume();
        app.settle();
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Front Door Someone is at the door"));
        DoorbellAnswerTest.assertOnScreen(app.current(), "btn_accept", "hang_up_tv");
    }

    private static void setLifecycle(String name, Object value) throws Exception {
        Class<?> c = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field i = c.getDeclaredField("INSTANCE");
        i.setAccessible(true);
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(i.get(null), value);
    }

    private static ActivityController<?> front(LaunchApp app) throws Exception {
        Field f = LaunchApp.class.getDeclaredField("current");
        f.setAccessible(true);
        return (ActivityController<?>) f.get(app);
    }
}
