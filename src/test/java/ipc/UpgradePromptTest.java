package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.fenvatec.general.aboutdevice.AboutDeviceActivity;

import java.util.List;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * H7: Garden Cam reports a firmware upgrade while its live view is open; the device check finds the
 * new version and offers it, and Update starts the upgrade and opens About device.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpgradePromptTest {

    @Test
    public void anOfferedUpgradeOpensAboutDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "click:item_iv_live", "wait:2000");
        sdkstandin.Responder.upgrade("did-ipc-garden", 0);
        steps(app, "wait:1500");
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "A new firmware version is available: V2.2.0"));
        steps(app, "click:text:Update", "wait:3000");
        // About device's firmware upgrade follows the device's pushed progress to the end
        assertEquals(AboutDeviceActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Firmware upgrade", "Upgrade complete")));
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }
}
