package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListPopupWindow;
import android.widget.TextView;


import app.device.DeviceRepository;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.device.R;
import com.obrora.uikit.edittext.CustomEditLayout;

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
 * the hotspot) and the setup page, which gives the device the time, then the home Wi-Fi (the password
 * sealed with its transfer key) and the account: the device joins that Wi-Fi and the cloud, is bound
 * to the account and comes in its devices, and the page shows it added. With a wrong password the
 * device can't join: the countdown ends on the failed page, whose Cancel leads back to the home Wi-Fi
 * (its network list, opened by its scan, closed by the next touch and not kept over the next pages).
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
        assertEquals("Help", text(R.id.tv_end));

        // Next asks for the hotspot; the phone joins it when the user connects in the system's dialog
        steps("click:btn_next", "request:" + HOTSPOT, "wait:1000");
        assertEquals(HOTSPOT, NetworkUtils.getSSID());
        assertEquals("HomeNet", text(R.id.edit_ssid, R.id.et_input));
        assertEquals("Refresh", text(R.id.tv_end));
        // the device was read over the hotspot: a 2.4 GHz-only device's tips
        assertTrue(text(R.id.tv_tips).contains("Only 2.4 GHz networks are supported."));

        // a wrong password: the device takes the Wi-Fi but can't join it, and is not bound
        steps("type:edit_password/et_password_input=wrong-pass", "click:btn_next", "wait:3000");
        assertEquals("Please wait…", text(R.id.status_text));
        assertEquals("", device("did-ipc-spare").get("owner").getAsString());
        steps("wait:101000");
        assertEquals("Setup failed. Check the Wi-Fi password and try again.", text(R.id.message_text));

        // Cancel: back on the home Wi-Fi page, which keeps the network chosen; its scan opens the
        // network list, which the next touch closes (the touch goes no further)
        steps("click:tv_end");
        assertEquals("HomeNet", text(R.id.edit_ssid, R.id.et_input));
        ListPopupWindow networks = ((CustomEditLayout) app.current().findViewById(R.id.edit_ssid)).getPopupWindow();
        assertTrue(networks.isShowing());
        steps("tap:btn_next");
        assertFalse(networks.isShowing());
        assertEquals("HomeNet", text(R.id.edit_ssid, R.id.et_input));
        steps("type:edit_password/et_password_input=home-pass-1", "tap:btn_next", "wait:3000");
        assertFalse(networks.isShowing());
        assertTrue(lanApi("did-ipc-spare").get("date_time").getAsLong() > 0);
        assertEquals("HomeNet", lanApi("did-ipc-spare").get("ssid").getAsString());
        assertEquals("Device added", text(R.id.message_text));
        assertEquals("10001", device("did-ipc-spare").get("owner").getAsString());
        assertNotNull(DeviceRepository.INSTANCE.getDeviceByDid("did-ipc-spare"));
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
        return device(did).getAsJsonObject("lan_api");
    }

    private static JsonObject device(String did) {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        throw new AssertionError("no device " + did);
    }
}
