package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.module.basicfunction.panorama.ui.PanoramaFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * G6: a panorama run the camera can't take (its Panorama state gives no sweep: snap_num 0) shows
 * the failure panel beside the start panel, whose Start runs again; with the live menu expanded its
 * Panorama button lies within the usual screen, under the failure's tips; the panel's Area opens the area choice.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PanoramaFailureTest {

    @Test
    public void aRunTheCameraCannotTakeShowsTheFailurePanelAndStartRunsAgain() throws Exception {
        // Garden Cam as the stand-in's state has it, but its lens takes no pictures across a sweep
        LaunchApp.useChangedState("{\"CH1\": {\"snap_num\": 4}}", "{\"CH1\": {\"snap_num\": 0}}");

        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:item_iv_live", "wait:2000",
                "tap:expand_handle", "click:text:Panorama", "wait:1000", "click:btn_reset", "wait:2000"}) {
            app.step(step);
            app.settle();
        }
        PanoramaFragment panel = androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.module.basicfunction.R.id.panorama_view));
        assertEquals(Integer.valueOf(-1), panel.getViewModel().getStatusSource().getValue());
        assertTrue(panel.binding.finishedLayout.isShown());
        assertTrue(app.texts().toString(), app.texts().contains("Panorama failed."));
        assertTrue(panel.binding.startLayout.isShown());
        assertFalse(panel.binding.progressBar.isShown());
        // with the live menu expanded, the Panorama button lies whole within the usual screen, under the tips
        android.view.View button = app.current().findViewById(com.module.basicfunction.R.id.btn_reset);
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(button.getGlobalVisibleRect(r));
        assertTrue(r.toString(), r.height() == button.getHeight() && r.bottom <= 1280);
        android.graphics.Rect tips = new android.graphics.Rect();
        assertTrue(app.current().findViewById(com.module.basicfunction.R.id.tv_failed_tips1).getGlobalVisibleRect(tips));
        assertTrue(r.top >= tips.bottom);
        // Start again: the run starts (status 1) and fails as before
        java.util.List<Integer> statuses = new java.util.ArrayList<>();
        panel.getViewModel().getStatusSource().observeForever(statuses::add);
        app.step("click:btn_reset");
        app.step("wait:2000");
        app.settle();
        assertEquals(java.util.List.of(-1, 1), statuses.subList(0, 2));
        assertEquals(Integer.valueOf(-1), statuses.get(statuses.size() - 1));
        assertTrue(panel.binding.finishedLayout.isShown());
        assertTrue(panel.binding.startLayout.isShown());
        // the failure panel's Area (btn_retry) opens the area choice
        app.step("tap:btn_retry");
        app.settle();
        assertTrue(panel.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.module.basicfunction.panorama.ui.AreaSelectDialog));
    }
}
