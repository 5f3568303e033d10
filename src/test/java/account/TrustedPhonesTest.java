/*
 * Signs Alice in and opens her account settings, then opens the two-factor page offline, expecting
 * a failure notice, and online, expecting her trusted phones; untrusting one must list her phone
 * after "Other phones".
 */
package account;

import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Two-factor settings list the account's phones; untrusting one moves it to the other phones. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrustedPhonesTest {

    @Test
    public void phonesAreListedAndOneIsUntrusted() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignUpTest.run(app, "click:il_login_country/et_input," + SignUpTest.REGION
            + ",type:il_login_email/et_input=alice@example.com,type:il_login_password/et_password_input=Passw0rd!,"
            + "click:btn_login,click:negative_button,click:iv_person,click:item_tv#1");
        // with no network the list can't load: the page tells so
        org.robolectric.shadows.ShadowToast.reset();
        SignUpTest.run(app, "network:off,click:fl_account_setting_list#5,wait:1000");
        assertTrue("told of the failure", devlist.ShareManagementTest.requestFailed());
        // Back leaves the failed page so the same row opens again with the network on.
        SignUpTest.run(app, "network:on,wait:1000,back,click:fl_account_setting_list#5");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Trusted phones", "Alice's phone")));
        SignUpTest.run(app, "click:item_icon,click:android:button1");
        java.util.List<String> texts = app.texts();
        // A missing phone gives -1, which exceeds no index, so this also fails if the phone
        // vanished.
        assertTrue(texts.toString(), texts.indexOf("Alice's phone") > texts.indexOf("Other phones"));
    }
}
