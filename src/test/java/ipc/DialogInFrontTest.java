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
import org.robolectric.shadows.ShadowDialog;

/**
 * A dialog in front of Garden Cam's live view ("Save the current position?") takes a finger's tap and
 * the back key: a tap on the toolbar's Back under it closes the dialog, not the live view; back closes it too.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogInFrontTest {

    @Test
    public void aTapOrBackGoesToTheDialogInFront() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        person.PersonCenterTest.walk(app, java.util.List.of("click:negative_button", "click:item_iv_live", "wait:2000", "click:iv_set_position", "tap:iv_start"));
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        person.PersonCenterTest.walk(app, java.util.List.of("click:iv_set_position", "back"));
        assertEquals(IpcActivity.class, app.current().getClass());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
