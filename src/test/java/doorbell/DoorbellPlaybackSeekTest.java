/*
 * Drives the signed-in app to Front Door's Playback tab and plays a tapped record. It first checks
 * that the seek bar has moved on its own during playback, then slides it and reads the player's
 * position from the activity's view model, formatted as clock time, to confirm the seek landed.
 */
package doorbell;

import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.client.doorbell.DoorbellActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Front Door's seek bar moves while a tapped record (09:15, 30 s) plays; a slide to 900 of 1000 seeks the record to its 27th second. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellPlaybackSeekTest {

    @Test
    public void theSeekBarFollowsAndSeeksTheRecord() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // The last two waits let the tapped record play long enough for the thumb to leave zero.
        person.PersonCenterTest.walk(app, java.util.List.of("wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_live#2", "wait:6000", "tap:text:Playback", "wait:2000", "tap:img", "wait:3000", "wait:3000"));
        DoorbellActivity bell = (DoorbellActivity) app.current();
        SeekBar bar = bell.findViewById(com.client.doorbell.R.id.seek_bar);
        assertTrue("thumb at " + bar.getProgress(), bar.getProgress() > 0);
        person.PersonCenterTest.walk(app, java.util.List.of("slide:seek_bar=900", "wait:3000"));
        String at = TimeUtils.millis2String(bell.getViewModel().getPlayerState().getValue().getPosition().getValue(), "HH:mm:ss");
        // Zero-padded HH:mm:ss strings sort in time order, so compareTo acts as a time comparison;
        // 900 of 1000 over 30 s is 27 s past 09:15:00, and >= allows for play running on during
        // the wait.
        assertTrue("playing at " + at, at.compareTo("09:15:27") >= 0);
    }
}
