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
 * The doorbell row plays in the list; its bar's Pause stops it and shows its cover's
 * Play, and a tap on that Play plays the row again.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellRowPlayTest {

    @Test
    public void theStoppedDoorbellRowPlaysFromItsCover() throws Exception {
        LaunchApp app = SignedIn.alice();
        SignedIn.steps(app, "tap:btn_guide_got_it,wait:1000,scroll:rv_device_list=600,wait:6000");
        PreviewPlayer bell = PlayerRegistry.INSTANCE.findPlayer(0, "did-bell-front");
        assertTrue(bell.getPlaying());
        // a tap on the video shows the row's bar, whose Pause stops the row
        SignedIn.steps(app, "tap:surface_view#2,tap:iv_play,wait:1000");
        assertFalse(bell.getPlaying());
        SignedIn.steps(app, "tap:item_iv_play,wait:2000");
        assertTrue(bell.getPlaying());
    }
}
