package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Dieter's Shed Cam has a past-due plan: the list shows the code's notice instead of its live
 * view, so does a tap on its live view, and its settings show it too; its OK keeps (or leads back
 * to) the home screen, and the list shows it again when it comes back. Its time zone is not set:
 * its row shows the warning, which opens the time-zone page; the saved zone is set on the device
 * and the warning is gone.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PastDueTest {

    private static boolean noticeShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, "can no longer be used with this service (Cameras)", View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) return true;
        }
        return false;
    }

    private static JsonObject systemTime(String did) {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals(did))
                return e.getAsJsonObject().getAsJsonObject("params").getAsJsonObject("/API/General/SystemTime/Get");
        throw new AssertionError("no device " + did);
    }

    @Test
    public void pastDueCameraShowsTheNotice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignedIn.steps(app, SignedIn.LOGIN.replace("United States", "Germany").replace("EMAIL", "dieter@example.com")
            .replace("PASSWORD", "Dieter123").replace(",click:negative_button", ""));
        assertTrue("notice on the list", noticeShown());
        SignedIn.steps(app, "click:button1,click:negative_button,click:btn_guide_got_it");
        assertTrue("time-zone warning", app.current().findViewById(com.module.device.R.id.layout_time_zone).isShown());
        person.PersonCenterTest.onScreen(app.current(), "layout_time_zone");
        SignedIn.steps(app, "click:layout_time_zone,click:text:Berlin,click:btn_next,wait:1000");
        assertFalse("warning gone", app.current().findViewById(com.module.device.R.id.layout_time_zone).isShown());
        assertEquals("Europe/Berlin", systemTime("did-ipc-shed").get("time_zone_name").getAsString());
        // back on the list, the row starts again and shows its notice again
        assertTrue("notice on the list again", noticeShown());
        SignedIn.steps(app, "click:android:button1");

        SignedIn.steps(app, "click:item_iv_live");
        assertTrue("notice on a live tap", noticeShown());
        // the notice's OK keeps the home screen
        SignedIn.steps(app, "click:android:button1");
        assertEquals(com.module.home.MainActivity.class, app.current().getClass());
        assertFalse("notice closed", noticeShown());
        SignedIn.steps(app, "click:item_iv_setting,click:text:Camera settings");
        assertTrue("notice in the settings", noticeShown());
        // its OK there leads back to the home screen
        SignedIn.steps(app, "click:android:button1");
        assertEquals(com.module.home.MainActivity.class, app.current().getClass());
    }
}
