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

import java.util.List;

import android.graphics.BitmapFactory;

import com.module.basicfunction.panorama.ui.PanoramaFragment;

import org.robolectric.annotation.GraphicsMode;

/**
 * The camera's live view opens from the device list with its function menu, and a snapshot is
 * saved; G6: its panorama is taken, stitched and aimed at.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IpcLiveTest {

    @Test
    public void liveViewFromTheDeviceListTakesASnapshotWhoseThumbnailOpensTheAlbumAndAPanorama() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"click:negative_button", "click:item_iv_live", "wait:2000", "tap:live_play_video_fl"}) {
            app.step(step);
            app.settle();
        }
        // a finger on the video's Snap; the thumbnail card hides after 3 s: the user taps it at once
        app.step("tap:icon_one");
        app.settle(8);
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Garden Cam", "Record", "Snapshot", "PTZ")));
        assertEquals("Snapshot saved", LaunchApp.lastToast());
        app.step("tap:image");
        app.settle();
        assertEquals(com.module.albums.AlbumsActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam"));
        assertTrue(app.current().findViewById(com.module.albums.R.id.iv_cover_land).isShown());
        // G6, back in the live view: Start takes the camera's four pictures, which are stitched into
        // one; a tap on it turns the camera there
        for (String step : new String[] {"back", "wait:1000", "tap:expand_handle",
                "click:text:Panorama", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        // while the run goes on its progress bar shows (each stage moves it through its band)
        PanoramaFragment panel = androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.module.basicfunction.R.id.panorama_view));
        app.step("click:btn_reset");
        app.settle(1);
        assertTrue(panel.binding.progressBar.isShown());
        // the run's percent goes to the progress text, the start panel's label keeps its words
        assertTrue(panel.binding.progressTextView.getText().toString(), panel.binding.progressTextView.getText().toString().endsWith(" %"));
        app.step("wait:9000");
        app.settle();
        // the sweep and the stitching run on the stand-in's and the app's own threads: a busy machine
        // takes longer than the steps' wait
        for (int i = 0; i < 40 && !isShown(app.current().findViewById(com.module.basicfunction.R.id.panorama_view)); i++) {
            app.step("wait:500");
            app.settle();
        }
        app.step("tap:panorama_view");
        app.step("wait:1000");
        app.settle();
        PanoramaFragment panorama = androidx.fragment.app.FragmentManager.findFragment(
            app.current().findViewById(com.module.basicfunction.R.id.panorama_view));
        // the four 160x120 pictures of the sweep side by side
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(panorama.getViewModel().getStitchingPath(), size);
        assertEquals(640, size.outWidth);
        assertEquals(120, size.outHeight);
        assertTrue(panorama.binding.panoramaView.isShown());
        assertTrue(!panorama.binding.progressBar.isShown());
        // the tap at the view's centre turns the camera to that spot of the panorama (42 % of its sweep),
        // a request sent off the main thread: a busy machine takes longer than the step's wait
        String turn = "/API/Preview/Panorama/Get\":{\"channel_info\":{\"CH1\":{\"snap_num\":4,\"command\":\"turn\",\"time_out\":30,\"request_position\":42}";
        app.settleUntil(() -> sdkstandin.Responder.snapshot().contains(turn));
        assertTrue(sdkstandin.Responder.snapshot(), sdkstandin.Responder.snapshot().contains(turn));
    }

    private static boolean isShown(android.view.View view) {
        return view != null && view.isShown();
    }
}
