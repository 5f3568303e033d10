package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.module.albums.AlbumsActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * G4: a touch on the PTZ pad's upper arrow turns Garden Cam's lens up (the device answers its
 * position, which the live view marks) and the pad stays open; G9: the live menu's Snapshot and Record (started and stopped)
 * save to the album, listed under the camera's name.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveMenuRecordPtzTest {

    @Test
    public void thePtzPadTurnsTheLensAndTheMenuSnapshotAndRecordSaveToTheAlbum() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "click:item_iv_live", "wait:2000");
        View pad = app.current().findViewById(com.module.basicfunction.R.id.ptz_direction_control);
        touch(pad, MotionEvent.ACTION_DOWN);
        touch(pad, MotionEvent.ACTION_UP);
        steps(app, "wait:1000");
        assertTrue(sdkstandin.Responder.snapshot(), sdkstandin.Responder.snapshot().contains(
            "\"/API/Preview/PtzControl/Get\":{\"channel_info\":{\"CH1\":{\"horizontal_percent\":50,\"vertical_percent\":45}}}"));
        // the answered position moves the live view's 40x25 mark to 50 % and 45 % of the room the mark leaves
        View mark = app.current().findViewById(com.module.basicfunction.R.id.rectangular_view_vertical_land);
        RectF drawn = new RectF();
        mark.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.set(rect);
            }
        });
        assertEquals((mark.getWidth() - 40) * 0.5f, drawn.left, 0.01f);
        assertEquals((mark.getHeight() - 25) * 0.45f, drawn.top, 0.01f);
        pad = app.current().findViewById(com.module.basicfunction.R.id.ptz_direction_control);
        assertTrue(pad != null && pad.isShown());
        steps(app, "wait:2500");
        assertTrue(app.current().findViewById(com.module.basicfunction.R.id.ptz_direction_control).isShown());
        steps(app, "click:text:Snapshot", "wait:1000");
        assertEquals("Snapshot saved", LaunchApp.lastToast());
        steps(app, "click:text:Record", "wait:3000", "click:text:Record", "wait:1000");
        assertEquals("Recording saved", LaunchApp.lastToast());
        steps(app, "back", "click:iv_person", "click:text:Albums", "wait:1000");
        assertEquals(AlbumsActivity.class, app.current().getClass());
        assertEquals(2, Collections.frequency(app.texts(), "Garden Cam"));
    }

    /** A finger at the pad's upper arrow (its top sixth, in the middle). */
    private static void touch(View pad, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, pad.getWidth() / 2f, pad.getHeight() / 6f, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
