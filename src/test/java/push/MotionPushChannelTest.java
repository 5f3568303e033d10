/*
 * Signs in, feeds the app a Motion push whose channel field is empty, and passes if any posted
 * notification carries the push's title; the push is sent as one step string of
 * semicolon-separated key=value pairs.
 */
package push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A motion alarm pushed with an empty channel still shows its notification (the channel taken as the first). */
@RunWith(AppRunner.class)
public class MotionPushChannelTest {

    @Test
    public void aMotionPushWithAnEmptyChannelIsShown() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        app.step("push:type=Motion;did=did-nvr-warehouse;cloud_id=RSNVR0000000003;channel=;time=2024-11-12 10:00:00"
                + ";time_diff=0;gcm.notification.title=Warehouse NVR");
        // settle lets the push handling finish before the notification list is read.
        app.settle();
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // anyMatch searches all notifications, so other notifications posted meanwhile do not fail
        // the check.
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(
                n -> "Warehouse NVR".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))));
    }
}
