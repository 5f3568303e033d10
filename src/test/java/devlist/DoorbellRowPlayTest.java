package devlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.playback4.PlayerRegistry;
import app.playback4.PreviewPlayer;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Issue 83: the doorbell row shows its cover's Play while stopped; a tap plays the row (the cover
 * goes), and its bar's Pause stops it and shows the Play again.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellRowPlayTest {

    @Test
    public void theDoorbellRowPlaysFromItsCover() throws Exception {
        LaunchApp app = SignedIn.alice();
        SignedIn.steps(app, "tap:btn_guide_got_it,wait:1000,scroll:rv_device_list=600,wait:2000");
        PreviewPlayer bell = PlayerRegistry.INSTANCE.findPlayer(0, "did-bell-front");
        assertFalse(bell.getPlaying());
        SignedIn.steps(app, "tap:item_iv_play,wait:2000");
        assertTrue(bell.getPlaying());
        // the bar shows on a tap on the video and hides on its timer: its Pause is tapped at once
        app.step("tap:surface_view#2");
        app.step("tap:iv_play");
        SignedIn.steps(app, "wait:2000");
        assertFalse(bell.getPlaying());
        SignedIn.steps(app, "tap:item_iv_play,wait:2000");
        assertTrue(bell.getPlaying());
    }
}
