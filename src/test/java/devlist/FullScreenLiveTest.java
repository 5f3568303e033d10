package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.playback4.PlayerRegistry;
import app.playback4.PreviewPlayer;

import com.module.device.devicelist.FullScreenLiveActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * E3: a camera row's full-screen icon opens the full-screen live page, whose preview plays on
 * after the page's list refresh; a tap on the picture stops it and the play icon starts it again.
 * Back on the list, the doorbell's full-screen page opens in the same start and plays, and back
 * returns to the device list, from where the NVR's full-screen page opens too.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FullScreenLiveTest {

    @Test
    public void theCameraPlaysFullScreenAndTheDoorbellsPageOpensNext() throws Exception {
        LaunchApp app = SignedIn.alice();
        // the first-run guide covers the list and takes every touch until its Got it
        SignedIn.steps(app, "click:btn_guide_got_it,click:iv_full_screen,wait:2000");
        assertEquals(FullScreenLiveActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam"));
        PreviewPlayer garden = PlayerRegistry.INSTANCE.findPlayer(0, "did-ipc-garden");
        assertTrue(garden.getPlaying());
        // a tap on the picture stops the preview and leaves the controls shown
        app.step("tap:video_pager");
        app.settle(8);
        assertFalse(garden.getPlaying());
        SignedIn.steps(app, "tap:iv_full_screen_play");
        assertTrue(garden.getPlaying());

        SignedIn.steps(app, "back,wait:1000");
        assertEquals(MainActivity.class, app.current().getClass());
        SignedIn.steps(app, "click:iv_full_screen#2,wait:2000");
        assertEquals(FullScreenLiveActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Front Door"));
        assertTrue(PlayerRegistry.INSTANCE.findPlayer(0, "did-bell-front").getPlaying());
        SignedIn.steps(app, "back,wait:1000");
        assertEquals(MainActivity.class, app.current().getClass());
        // the NVR's full-screen page opens as well
        SignedIn.steps(app, "scroll:rv_device_list=900,click:iv_full_screen#2,wait:2000");
        assertEquals(FullScreenLiveActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Warehouse NVR"));
    }
}
