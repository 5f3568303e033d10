package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.playback4.PlayerRegistry;
import app.playback4.PreviewPlayer;

import com.module.device.devicelist.FullScreenLiveActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import player.EmptyPlayerCallback;

/**
 * E3: the doorbell's full-screen live page, left with back, returns to the device list; a camera
 * row's full-screen icon opens the full-screen live page, which starts the camera's preview.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FullScreenLiveTest {

    @Test
    public void theDoorbellsPageIsLeftAndTheCameraPlaysFullScreen() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "click:iv_full_screen#2", "wait:2000");
        assertEquals(FullScreenLiveActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Front Door"));
        steps(app, "back", "wait:1000");
        assertEquals(MainActivity.class, app.current().getClass());
        // the camera's page, in a new start of the app (the list opens one full-screen page a start here)
        steps(app, "relaunch", "wait:3000");
        PreviewPlayer garden = PlayerRegistry.INSTANCE.findPlayer(0, "did-ipc-garden");
        AtomicInteger started = new AtomicInteger();
        garden.addCallback(new EmptyPlayerCallback() {
            @Override public void onPlayStarted() { started.incrementAndGet(); }
        });
        steps(app, "click:iv_full_screen", "wait:2000");
        assertEquals(FullScreenLiveActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam"));
        assertTrue(started.get() > 0);
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
