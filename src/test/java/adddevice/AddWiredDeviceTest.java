package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.DeviceRepository;
import app.device.db.Device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.device.add.AddDeviceActivity;
import com.module.fenvatec.init.InitDeviceActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Add device from the home screen's "+": the type choice, the wired (LAN) setup of the stand-in's
 * unbound camera found by the LAN search (first admin password, connect to the cloud), its
 * initialisation (name, time zone), the device in the account's list and the installation guide's
 * "mounted" report, with the LED step's help; then, added by hand at its IP address, a malformed
 * address is refused, "Forgot password?" shows the reset steps, a wrong admin password is refused by
 * the device and typed again, the camera already the account's ends on the failed page, and once
 * removed from the account it is added at its address, named and listed.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddWiredDeviceTest {

    private LaunchApp app;

    @Test
    public void lanCameraIsSetUpNamedAndBound() throws Exception {
        app = new LaunchApp();
        app.launchLauncher();
        steps("click:il_login_country/et_input", "click:go_to_country_list", "type:search_location_name=United States",
            "click:country", "click:OK_btn", "click:btn_confirm", "type:il_login_email/et_input=alice@example.com",
            "type:il_login_password/et_password_input=Passw0rd!", "click:btn_login", "wait:3000", "click:negative_button",
            "click:iv_add", "click:scan_explain_tv_1");
        assertEquals(AddDeviceActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("Wi-Fi connection", "Ethernet connection")));

        // wired: power and LED steps (the LED step's help on a red indicator), then the LAN search lists the unbound camera
        steps("click:text:Ethernet connection", "click:btn_next", "click:tv_why_led_red");
        assertTrue(app.texts().contains("2. Try another network cable or another port of the router."));
        onScreen("tv_why_led_red_tips5");
        steps("back", "click:btn_next", "wait:3000");
        assertTrue(app.texts().contains("RPC-RSIPC0000000042"));
        steps("click:text:RPC-RSIPC0000000042");
        onScreen("btn_next");
        // a first password must mix three kinds of characters
        steps("type:ed_new_password/et_password_input=abcd1234", "type:ed_confirm_password/et_password_input=abcd1234");
        assertTrue(app.texts().contains("Use at least three of: uppercase letters, lowercase letters, digits and symbols."));
        assertFalse(view("btn_next").isEnabled());
        steps("type:ed_new_password/et_password_input=Cam12345!", "type:ed_confirm_password/et_password_input=Cam12345!",
            "click:btn_next");

        // the device joined the cloud and is bound: its initialisation follows
        app.settleUntil(() -> app.current() instanceof InitDeviceActivity);
        assertEquals(InitDeviceActivity.class, app.current().getClass());
        steps("type:name_layout/et_input=");
        assertTrue(app.texts().contains("Device name cannot be empty"));
        assertFalse(view("btn_next").isEnabled());
        steps("type:name_layout/et_input=Porch Cam", "click:btn_next", "wait:2000");
        onScreen("btn_next");
        steps("click:text:Berlin", "click:btn_next", "wait:2000");

        JsonObject spare = device("did-ipc-spare");
        assertEquals("10001", spare.get("owner").getAsString());
        assertEquals("Porch Cam", spare.get("name").getAsString());
        assertEquals("Cam12345!", spare.getAsJsonObject("lan_api").get("password").getAsString());
        assertEquals("Europe/Berlin", spare.getAsJsonObject("params").getAsJsonObject("/API/General/SystemTime/Get")
            .get("time_zone_name").getAsString());
        Device listed = DeviceRepository.INSTANCE.getDeviceByDid("did-ipc-spare");
        assertNotNull(listed);
        assertEquals("Porch Cam", listed.devName);

        // storage skipped, the installation guide's Finish tells the device how it is mounted
        steps("click:layout_end", "page:Finish;InstallType=Ceiling");
        assertEquals("Ceiling", device("did-ipc-spare").getAsJsonObject("params").getAsJsonObject("/API/DeviceMounted/Get")
            .get("mounted_mode").getAsString());
        assertEquals(com.module.home.MainActivity.class, app.current().getClass());

        // by hand: a malformed address keeps Next off; at the camera's address a wrong admin password is refused
        // (the page's illustration opens enlarged, and back returns to the page)
        steps("wait:1000", "click:iv_add", "click:skip_other_way_to_add", "click:iv_manual_addition");
        view("pv_preview");
        steps("back", "click:btn_next", "type:et_device_ip/et_input=1.2.3");
        assertFalse(view("btn_next").isEnabled());
        onScreen("et_device_ip");
        // the device login page's "Forgot password?" shows the reset steps
        steps("type:et_device_ip/et_input=127.0.0.1", "click:btn_next", "wait:1000", "click:tv_forgot_password");
        assertTrue(app.texts().contains("Hold the reset button of the device for 5 seconds until you hear the prompt tone, "
            + "then wait about one minute until the indicator is solid green."));
        onScreen("btn_reset");
        steps("back", "type:ed_login_password/et_password_input=Wrong1234!", "click:btn_next", "wait:2000");
        assertTrue(dialogTexts().contains("The password is incorrect."));

        // OK: the password is typed again; the camera, already the account's, is not added anew: after
        // the countdown the failed page shows its tips under the title bar
        steps("click:android:button1");
        onScreen("ed_login_password");
        steps("type:ed_login_password/et_password_input=Cam12345!", "click:btn_next", "wait:3000", "wait:101000");
        assertTrue(app.texts().containsAll(List.of("The device could not connect to the cloud.", "5. Restart the camera and try again.",
            "Try again", "Cancel")));
        onScreen("btn_try_again");
        assertTrue(top("iv_connect_failed") >= top("title_bar") + view("title_bar").getHeight());

        // removed from the account, the camera added at its address goes on to its initialisation and stands in the list
        steps("click:tv_end", "click:btn_guide_got_it", "scroll:rv_device_list=5000", "click:item_iv_setting", "click:text:Camera settings",
            "scroll:setting_list=5000", "click:delete_btn", "click:button1");
        app.settleUntil(() -> app.current() instanceof com.module.home.MainActivity);
        assertEquals("", device("did-ipc-spare").get("owner").getAsString());
        steps("wait:1000", "click:iv_add", "click:skip_other_way_to_add", "click:btn_next",
            "type:et_device_ip/et_input=127.0.0.1", "click:btn_next", "wait:1000",
            "type:ed_login_password/et_password_input=Cam12345!", "click:btn_next");
        app.settleUntil(() -> app.current() instanceof InitDeviceActivity);
        assertEquals(InitDeviceActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("Porch", "Front door", "Garage")));
        steps("type:name_layout/et_input=Yard Cam", "click:btn_next", "wait:2000");
        assertEquals("Device name saved", LaunchApp.lastToast());
        assertEquals("10001", device("did-ipc-spare").get("owner").getAsString());
        assertEquals("Yard Cam", DeviceRepository.INSTANCE.getDeviceByDid("did-ipc-spare").devName);
    }

    private int top(String id) {
        int[] at = new int[2];
        view(id).getLocationOnScreen(at);
        return at[1];
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private View view(String id) {
        int res = app.current().getResources().getIdentifier(id, "id", app.current().getPackageName());
        View view = app.current().getWindow().getDecorView().findViewById(res);
        assertNotNull(id, view);
        return view;
    }

    /** The view lies within the 720x1280 screen. */
    private void onScreen(String id) {
        int[] at = new int[2];
        View view = view(id);
        view.getLocationOnScreen(at);
        assertTrue(id + " on screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 720 && at[1] + view.getHeight() <= 1280);
    }

    private static JsonObject device(String did) {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        throw new AssertionError("no device " + did);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
