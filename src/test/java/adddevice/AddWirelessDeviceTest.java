package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.device.R;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Wireless (AP-mode) setup from a scanned code without a device code: the reset steps, the hotspot
 * search, the Wi-Fi config page, whose Next joins the device's hotspot through the app's network
 * request (request: step), the home Wi-Fi page (filled with the phone's Wi-Fi, the device read over
 * the hotspot) and the setup page, which gives the device the time and waits for it to come online
 * (until its countdown ends on the failed page).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddWirelessDeviceTest {

    private static final String HOTSPOT = "RC-RPC-RSIPC0000000042";
    private LaunchApp app;

    @Test
    public void wifiConfigJoinsTheHotspotAndSetsUpTheDevice() throws Exception {
        app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps("wait:3000", "click:negative_button", "grant:CAMERA;ACCESS_FINE_LOCATION;ACCESS_COARSE_LOCATION;ACCESS_WIFI_STATE",
            "click:iv_add", "wifi:HomeNet;" + HOTSPOT, "join:HomeNet", "scan:src/test/resources/qr/wireless-camera.png",
            "click:next_button", "click:next_button", "click:android:button1", "wait:1000",
            "click:tv_wifi_name", "click:android:button1");
        assertEquals(HOTSPOT, text(R.id.tv_ap_name));

        // Next asks for the hotspot; the phone joins it when the user connects in the system's dialog
        steps("click:btn_next", "request:" + HOTSPOT, "wait:1000");
        assertEquals(HOTSPOT, NetworkUtils.getSSID());
        assertEquals("HomeNet", text(R.id.edit_ssid, R.id.et_input));
        // the device was read over the hotspot: a 2.4 GHz-only device's tips
        assertTrue(text(R.id.tv_tips).contains("Only 2.4 GHz networks are supported."));

        steps("type:edit_password/et_password_input=home-pass-1", "click:btn_next", "wait:3000");
        assertEquals("Please wait…", text(R.id.status_text));
        assertTrue(lanApi("did-ipc-spare").get("date_time").getAsLong() > 0);
        // nothing gives the device the home Wi-Fi (the code has no WifiStaParam/Set call): it never
        // comes online, and the countdown ends on the failed page
        steps("wait:101000");
        assertEquals("Setup failed. Check the Wi-Fi password and try again.", text(R.id.message_text));
        assertFalse(lanApi("did-ipc-spare").has("ssid"));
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

    private static JsonObject lanApi(String did) {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject().getAsJsonObject("lan_api");
        throw new AssertionError("no device " + did);
    }
}
