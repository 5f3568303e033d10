package nvr;

import static org.junit.Assert.assertTrue;

import com.module.basicfunction.panorama.ui.PanoramaFragment;

import java.io.File;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The NVR's panorama: the live menu's Panorama, on a channel that supports it (Gate), opens the
 * panorama panel, whose Start takes the channel's pictures and stitches them, as the camera's does.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NvrPanoramaTest {

    @Test
    public void theChannelsPanoramaIsTakenAndStitched() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:iv_display_mode", "click:item_iv_live#3", "wait:2000",
                "tap:text:Panorama", "wait:1000", "tap:btn_reset", "wait:3000"}) {
            app.step(step);
            app.settle();
        }
        PanoramaFragment panel = androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.module.basicfunction.R.id.panorama_view));
        // the sweep and the stitching run on the stand-in's and the app's own threads
        for (int i = 0; i < 40 && panel.getViewModel().getStitchingPath().isEmpty(); i++) {
            app.step("wait:500");
            app.settle();
        }
        String stitched = panel.getViewModel().getStitchingPath();
        assertTrue(stitched, stitched.contains("did-nvr-warehouse") && new File(stitched).exists());
        assertTrue(panel.binding.panoramaView.isShown());
        // the NVR was asked for its channel's run, which it ended once the pictures were taken
        assertTrue(sdkstandin.Responder.snapshot(), sdkstandin.Responder.snapshot().contains("/API/Preview/Panorama/Get\":{\"channel_info\":{\"CH1\":{\"snap_num\":4,\"command\":\"end\""));
    }
}
