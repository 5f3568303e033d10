/*
 * Launches the app without signing in and checks, through the platform NotificationManager, that
 * channels with the ids com.module.home.Alarm and doorbell were created during start-up.
 */
package push;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;

/** After the start the Alarm and Doorbell notification channels exist. */
@RunWith(AppRunner.class)
public class NotificationChannelsTest {

    @Test
    public void alarmAndDoorbellChannelsExistAfterTheStart() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for an unknown id, so assertNotNull fails if
        // start-up did not create the channel.
        assertNotNull(manager.getNotificationChannel("com.module.home.Alarm"));
        assertNotNull(manager.getNotificationChannel("doorbell"));
    }
}
