package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.device.R;
import com.module.fenvatec.FenvaTecActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The Wi-Fi of an offline Wi-Fi camera (gina's Porch Cam) changed from its settings: the Wi-Fi row
 * opens the hotspot steps, the phone joins the camera's hotspot, the home Wi-Fi page hands on to the
 * setup page, which gives the camera the time and the home Wi-Fi; the camera joins it, comes online
 * and the page shows the network configured.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeWifiTest {

    private static final String HOTSPOT = "RC-RPC-RSIPC0000000071";
    private LaunchApp app;

    @Test
    public void offlineCameraGetsTheHomeWifiThroughItsHotspot() throws Exception {
        app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "gina@example.com", "Gina1234!");
        steps("wait:3000", "click:negative_button", "click:btn_guide_got_it", "wifi:HomeNet;" + HOTSPOT, "join:HomeNet",
            "grant:ACCESS_FINE_LOCATION;ACCESS_COARSE_LOCATION;ACCESS_WIFI_STATE",
            "click:item_iv_setting", "click:text:Camera settings", "wait:2000", "click:text:Wi-Fi settings", "wait:1000");
        assertEquals(HOTSPOT, text(R.id.tv_ap_name));

        steps("click:btn_next", "request:" + HOTSPOT, "wait:1000");
        assertEquals("HomeNet", text(R.id.edit_ssid, R.id.et_input));
        steps("type:edit_password/et_password_input=home-pass-1", "click:btn_next", "wait:3000");
        assertEquals("HomeNet", device().getAsJsonObject("lan_api").get("ssid").getAsString());
        assertTrue(device().get("online").getAsBoolean());
        assertEquals("Network configured successfully", text(R.id.message_text));

        steps("click:done_button");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
    }

    private String text(int... ids) {
        android.view.View view = app.current().getWindow().getDecorView();
        for (int id : ids) view = view.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private static JsonObject device() {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals("did-ipc-porch")) return e.getAsJsonObject();
        throw new AssertionError("no Porch Cam");
    }
}
