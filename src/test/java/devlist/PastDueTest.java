package devlist;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Dieter's Shed Cam has a past-due plan: the list shows the code's notice instead of its live
 * view, so does a tap on its live view, and its settings show it too.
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

    @Test
    public void pastDueCameraShowsTheNotice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignedIn.steps(app, SignedIn.LOGIN.replace("United States", "Germany").replace("EMAIL", "dieter@example.com")
            .replace("PASSWORD", "Dieter123").replace(",click:negative_button", ""));
        assertTrue("notice on the list", noticeShown());
        SignedIn.steps(app, "click:button1,click:negative_button,click:btn_guide_got_it,click:item_iv_live");
        assertTrue("notice on a live tap", noticeShown());
        // the user leaves the notice with the back key (its OK goes to the launcher)
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.onBackPressed();
        SignedIn.steps(app, "click:item_iv_setting,click:text:Camera settings");
        assertTrue("notice in the settings", noticeShown());
    }
}
