/*
 * Signs in, then fills the change-password form with steps run by SignUpTest.run, one step per
 * comma-separated item. It checks the confirmation dialog's text, then that accepting the dialog
 * leaves the account settings screen open with the signed-in address still shown.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.usermanager.register.activity.AccountSettingsActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Alice changes her password in account settings: the dialog says what follows, and OK returns to the settings, still signed in. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangePasswordTest {

    @Test
    public void passwordChangeDialogSaysWhatFollows() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        // Each type step names a layout and, after the slash, the input inside it; the new and
        // confirmation passwords are equal.
        SignUpTest.run(app, "wait:3000,click:negative_button,click:iv_person,click:text:Account Settings,click:text:Change Password,"
            + "type:ed_curr_password/et_password_input=Passw0rd!,type:ed_new_password/et_password_input=Newpass1!,"
            + "type:ed_confirm_password/et_password_input=Newpass1!,click:btn_save");
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText searches only the latest dialog's views, so the count of one fails if
        // the sentence is reworded.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found,
            "Your password has been changed. Use the new password the next time you log in.", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // android:button1 is the framework id of a dialog's positive button.
        SignUpTest.run(app, "click:android:button1");
        assertEquals(AccountSettingsActivity.class, app.current().getClass());
        // The first argument is the failure message, so a failure lists every text on screen.
        assertTrue(app.texts().toString(), app.texts().contains("alice@example.com"));
    }
}
