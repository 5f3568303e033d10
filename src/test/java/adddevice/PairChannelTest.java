package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.device.R;
import com.module.device.add.AddDeviceActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Pair a camera to an NVR channel: Erin's wireless NVR (the base station of its wireless cameras)
 * offers "Pair camera" in its row's gear menu (its list views in list mode, its grid tile in grid mode); the pairing steps send the first free channel, the
 * camera waiting in pairing mode joins it and comes online there, and the success page shows.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PairChannelTest {

    private LaunchApp app;

    @Test
    public void cameraPairsToTheFirstFreeChannel() throws Exception {
        app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "erin@example.com", "Erin1234!");
        steps("wait:3000", "click:negative_button");
        // list mode: the row's list views (its first channel's name on its picture, its gear), not its grid tile
        assertTrue(shown(R.id.item_tv_nvr_name) && !shown(R.id.item_tv_grid_name));
        assertEquals("Barn Door", ((android.widget.TextView) app.current().findViewById(R.id.item_tv_nvr_name)).getText().toString());
        // its first channel plays on its picture, whose tap shows the bar over the video's bottom; its other channels' rows show their names
        steps("click:btn_guide_got_it", "tap:surface_view");
        android.view.View bar = (android.view.View) app.current().findViewById(R.id.iv_play).getParent();
        assertTrue(bar.isShown() + " " + bar.getBottom(), bar.isShown() && bar.getBottom() == app.current().findViewById(R.id.video_card).getBottom());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("CH2", "CH3")));
        steps("click:item_iv_setting", "click:text:Pair camera");
        assertEquals(AddDeviceActivity.class, app.current().getClass());
        steps("click:layout_end", "click:btn_next", "click:btn_next", "wait:2000");
        assertTrue(app.texts().toString(), app.texts().contains("Device added"));

        JsonObject base = device("did-nvr-base");
        JsonObject channel = base.getAsJsonObject("dev_info").getAsJsonArray("channel_info").get(1).getAsJsonObject();
        assertEquals("RPW", channel.get("product_code").getAsString());
        assertEquals("Garage", channel.get("channel_name").getAsString());
        assertEquals(1, base.getAsJsonObject("status").getAsJsonArray("channel_status").get(1).getAsInt());
        assertEquals("", base.getAsJsonObject("dev_info").getAsJsonArray("channel_info").get(2).getAsJsonObject()
            .get("product_code").getAsString());

        steps("click:btn_finish");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Barn Door"));
        // grid mode: the base station's grid tile shows its name
        steps("click:iv_display_mode");
        assertTrue(shown(R.id.item_tv_grid_name) && !shown(R.id.item_tv_nvr_name));
        assertTrue(app.texts().toString(), app.texts().contains("Barn Base"));
        // back to list mode: the list views and the channels' rows again
        steps("click:iv_display_mode");
        assertTrue(app.texts().toString(), shown(R.id.item_tv_nvr_name) && app.texts().contains("CH3"));
    }

    private boolean shown(int id) {
        android.view.View view = app.current().findViewById(id);
        return view != null && view.isShown();
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private static JsonObject device(String did) {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        throw new AssertionError("no device " + did);
    }
}
