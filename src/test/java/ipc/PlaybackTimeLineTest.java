package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.playback3.VideoRecord;

import com.client.ipc.IpcActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * G10/H5: Garden Cam's playback tab draws the day's record the playback starts at (12:30, 15
 * minutes) on its time line, a bar in the records' colour beside its thumbnail; a tap on the
 * record plays it from its start; the bar's Rec records and Full turns to landscape and back.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaybackTimeLineTest {

    private static final int RECORD_COLOUR = 0xFFFFA000;

    @Test
    public void theTimeLineDrawsTheDaysRecordAndATapPlaysIt() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:item_iv_live", "wait:2000", "click:text:Playback", "wait:2000"}) {
            app.step(step);
            app.settle();
        }
        View line = app.current().findViewById(com.module.basicfunction.R.id.body_camera_videoline);
        assertTrue(line.isShown());
        // the line as it is drawn on the screen: the record's bar is there
        Bitmap drawn = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(drawn));
        int barX = -1, barTop = -1, barBottom = -1;
        for (int x = 0; x < drawn.getWidth() && barX < 0; x++)
            for (int y = 0; y < drawn.getHeight(); y++)
                if (drawn.getPixel(x, y) == RECORD_COLOUR) {
                    if (barX < 0) { barX = x; barTop = y; }
                    if (x == barX) barBottom = y;
                }
        assertTrue("no record drawn on the time line", barX >= 0);
        // a quarter of an hour on the line's two hours (its height)
        assertEquals(line.getHeight() / 8.0, barBottom - barTop + 1, 3);

        // the tap asks the playback to go to the record's start (as a record tapped in the grid does)
        IpcActivity activity = (IpcActivity) app.current();
        String day = new java.text.SimpleDateFormat("yyyy-M-d", java.util.Locale.US).format(new java.util.Date());
        assertNotEquals(day + " 12:30:00", activity.getViewModel().getPlayerState().getValue().getTitle().getValue());
        tap(line, barX + 2, (barTop + barBottom) / 2f);
        app.step("wait:1000");
        app.settle();
        assertEquals(day + " 12:30:00", activity.getViewModel().getPlayerState().getValue().getTitle().getValue());
        VideoRecord played = activity.getViewModel().getPlayerState().getValue().getEvent().getValue();
        assertEquals("12:30:00", played.getStartTime());
        assertTrue(activity.getViewModel().getPlayerHolder().getPlayer().getPlaying());

        // the bar's Play/Pause shows Play while paused; Speed steps to the camera's 2x; Filter lists the
        // record types, and Motion searched lists the motion record only (a later pick closed unsearched changes nothing)
        com.client.ipc.viewmodel.IpcPlaybackViewModel playback = ((com.client.ipc.fragment.IpcPlaybackFragment)
                activity.getSupportFragmentManager().findFragmentById(com.module.basicfunction.R.id.container_live)).getPlaybackViewModel();
        // the bar's Rec records the playback and Rec again saves it; Full turns to landscape and back
        for (String step : new String[] {"click:record_button", "wait:2000", "click:record_button"}) {
            app.step(step);
            app.settle();
        }
        assertEquals("Recording saved", LaunchApp.lastToast());
        app.step("click:fullscreen_button");
        app.settle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        app.step("click:fullscreen_button");
        app.settle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        app.step("click:sound_button");
        app.settle();
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_playback_play), playback.getPlayPauseIcon().getValue());
        for (String step : new String[] {"click:sound_button", "click:play_button"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(Integer.valueOf(com.module.basicfunction.R.drawable.ic_playback_ffx2), playback.getFastForwardIcon().getValue());
        for (String step : new String[] {"click:second_image_view", "click:text:Motion", "click:search", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().contains("08:00") && !app.texts().contains("12:30"));
        // Filter opened again, Person ticked and the dialog closed without Search: the playback keeps Motion
        for (String step : new String[] {"click:second_image_view", "click:text:Person", "click:close"}) {
            app.step(step);
            app.settle();
        }
        assertEquals(java.util.List.of("Motion"), activity.getViewModel().getPlayerState().getValue().getQueue().getValue());
        // the app ended in the background and started again by the system: the screen is made anew from its saved state
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        IpcActivity restored = org.robolectric.Robolectric.buildActivity(IpcActivity.class, activity.getIntent()).setup(saved).get();
        assertTrue(restored.getSupportFragmentManager().findFragmentById(com.module.basicfunction.R.id.container_live)
            instanceof com.client.ipc.fragment.IpcPlaybackFragment);
    }

    /** A finger's touch on the view at (x, y) of its own. */
    private static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
