package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;
import com.client.doorbell.playback.DoorbellPlaybackFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A Front Door push five minutes old opens the doorbell's playback with the day's records. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellPushPlaybackTest {

    @Test
    public void anOldPushOpensPlaybackWithTheDaysRecords() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = utc.format(new Date(System.currentTimeMillis() - 300_000));
        for (String step : new String[] {"wait:3000", "click:negative_button",
                "push:type=Motion;did=did-bell-front;cloud_id=RSDB00000000002;channel=0;time=" + time
                        + ";time_diff=300;gcm.notification.title=Front Door", "wait:2000"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentByTag("playback")
                instanceof DoorbellPlaybackFragment);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Playback", "09:15")));
        DoorbellAnswerTest.assertOnScreen(app.current(), "cl_content", "container_tab");
    }
}
