/*
 * Drives the add-device QR scan with the camera permission denied twice. The first denial must
 * leave the add-device page with its rationale dialog; confirming it and denying again must raise
 * a dialog that forwards to the settings. Dialogs are read through Robolectric's ShadowDialog,
 * whose latest dialog is the one last shown.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.module.device.add.AddDeviceActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import person.PersonCenterTest;

/** The QR scan without the camera: the code's rationale, then (denied again) its forward-to-settings dialog. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraPermissionTest {

    @Test
    public void deniedCameraShowsRationaleThenSettings() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        PersonCenterTest.walk(app, PersonCenterTest.SIGN_IN);
        PersonCenterTest.walk(app, List.of("click:iv_add", "deny"));
        assertEquals(AddDeviceActivity.class, app.current().getClass());
        // message finds tv_message by its resource name, so this holds only while the dialog's
        // layout keeps that id.
        assertEquals("Camera access is needed to scan the QR code.", message(ShadowDialog.getLatestDialog()));
        PersonCenterTest.walk(app, List.of("click:btn_confirm", "deny"));
        Dialog forward = ShadowDialog.getLatestDialog();
        assertTrue(forward.isShowing());
        assertEquals("Please allow the permission manually in the settings.", message(forward));
        // The id is resolved by name in the activity's package, so the forwarding dialog's button
        // must carry the app's btn_confirm id.
        TextView settings = forward.findViewById(app.current().getResources().getIdentifier("btn_confirm", "id", app.current().getPackageName()));
        assertEquals("Settings", settings.getText().toString());
        Rect shown = new Rect();
        assertTrue(settings.getGlobalVisibleRect(shown));
        // 360x640 dp at xhdpi's density of 2 gives 720x1280 pixels, so the Settings button must
        // lie wholly inside the screen, not just show in part.
        assertTrue(shown.toString(), new Rect(0, 0, 720, 1280).contains(shown));
    }

    private static String message(Dialog dialog) {
        View text = dialog.findViewById(dialog.getContext().getResources().getIdentifier("tv_message", "id", dialog.getContext().getPackageName()));
        return ((TextView) text).getText().toString();
    }
}
