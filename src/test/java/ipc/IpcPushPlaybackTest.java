/*
 * Signs in, feeds the app a motion push stamped one minute ago for Garden Cam, then checks that
 * the camera's playback screen opened with both of the day's records listed. It also checks that
 * the later record's start and length lie within the screen, below the bound the test sets.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.ipc.IpcActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A motion push of the camera, older than ten seconds, opens the camera's playback with the day's
 * records (the stand-in's records of today: 08:00 for 1 minute, 12:30 for 15 minutes).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IpcPushPlaybackTest {

    @Test
    public void motionPushOpensThePlaybackOfTheDay() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // Locale.US keeps the digits ASCII whatever the device locale; at 14:05:30 the push's time
        // reads 14:04:30.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 60_000));
        app.step("push:type=Motion;did=did-ipc-garden;cloud_id=RSIPC0000000001;channel=0;time=" + time
            + ";time_diff=0;gcm.notification.title=Garden Cam;gcm.notification.body=Motion");
        app.settle();
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Garden Cam", "08:00", "01'00\"", "12:30", "15'00\"")));
        // the first record, its start and length are drawn on the screen, below the tabs
        for (String text : List.of("12:30", "15'00\"")) {
            android.view.View view = shown(app.current().getWindow().getDecorView(), text);
            android.graphics.Rect r = new android.graphics.Rect();
            // The qualifiers give 360x640 dp at xhdpi (2x), a 720x1280 pixel screen, so the right
            // and bottom checks keep the view on it; the null check comes first so a missing view
            // fails instead of throwing.
            assertTrue(text, view != null && view.getGlobalVisibleRect(r) && r.top >= 613 && r.bottom <= 1280 && r.right <= 720);
        }
    }

    /**
     * Depth-first search, children in order, returning the first TextView whose text equals the
     * given string, or null when none matches; contentEquals also matches styled CharSequence
     * text.
     */
    private static android.view.View shown(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
