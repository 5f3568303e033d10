/*
 * Types one wrong password and presses login six times, checking the incorrect-password toast
 * after the fourth press, the try-again dialog after the fifth and the lock dialog after the
 * sixth. From the lock dialog it goes through the forgot-password flow to a new password that
 * signs in. dialogShows is shared with StoredTokenTest.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.module.home.MainActivity;
import com.module.usermanager.R;
import com.module.usermanager.register.activity.ForgetPasswordActivity;
import com.module.usermanager.register.activity.LoginActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Wrong passwords are counted per account: the fifth asks to try again or reset, the sixth finds
 * the account locked; the lock dialog's "Reset password" resets it with the mailed code.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LockoutTest {

    @Test
    public void sixWrongPasswordsLockTheAccountAndTheResetUnlocksIt() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignUpTest.run(app, "click:il_login_country/et_input," + SignUpTest.REGION
            + ",type:il_login_email/et_input=alice@example.com,type:il_login_password/et_password_input=wrong1");
        // The password field keeps its text, so each press sends the same wrong password again.
        SignUpTest.run(app, "click:btn_login,click:btn_login,click:btn_login,click:btn_login");
        assertEquals(app.current().getString(R.string.toast_error_password_incorrect), LaunchApp.lastToast());
        // The fifth failure brings up a dialog, not the toast.
        SignUpTest.run(app, "click:btn_login");
        assertTrue(app.texts().toString(), dialogShows(app, R.string.login_dialog_pwd_error_msg));
        // button1, the positive button, closes the fifth-failure dialog, and the sixth login press
        // then gets the lock message.
        SignUpTest.run(app, "click:android:button1,click:btn_login");
        assertTrue(dialogShows(app, R.string.login_dialog_pwd_lock_msg));

        // button2 is the dialog's negative button; on the lock dialog it opens the reset screen.
        SignUpTest.run(app, "click:android:button2");
        assertEquals(ForgetPasswordActivity.class, app.current().getClass());
        // a malformed e-mail keeps Send off when the region is picked after it
        SignUpTest.run(app, "type:ed_account/et_input=alice,click:il_forget_country/et_input," + SignUpTest.REGION);
        assertFalse(app.current().findViewById(R.id.send_msg_btn).isEnabled());
        // The e-mail is retyped and the region picked again before Send; the last button1 accepts
        // the success dialog, which returns to login.
        SignUpTest.run(app, "type:ed_account/et_input=alice@example.com,click:il_forget_country/et_input,"
            + SignUpTest.REGION + ",click:send_msg_btn,type:verification_code_ed/et_input=123456,"
            + "type:ed_new_password/et_password_input=NewPass1!,type:ed_confirm_password/et_password_input=NewPass1!,"
            + "click:btn_save,click:android:button1");
        assertEquals(LoginActivity.class, app.current().getClass());
        SignUpTest.run(app, "type:il_login_password/et_password_input=NewPass1!,click:btn_login");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /**
     * True only when the latest dialog is still showing and its android.R.id.message text equals
     * the string resolved by the current activity. A dialog without that view makes the call fail
     * with an exception instead of returning false.
     */
    static boolean dialogShows(LaunchApp app, int message) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView text = dialog.findViewById(android.R.id.message);
        return dialog.isShowing() && text.getText().toString().equals(app.current().getString(message));
    }
}
