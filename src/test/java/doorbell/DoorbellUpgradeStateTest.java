package doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.client.doorbell.DoorbellActivity;
import com.client.doorbell.upgradestate.UpgradeStateFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Front Door's firmware upgrade runs while its live screen is open: the doorbell's status turns
 * the screen to the upgrade-state page, which lists the doorbell with the upgrade's progress; the
 * tip of the new version the doorbell offers leads, by its Update, to About device, whose doorbell
 * update check offers the new version and upgrades the doorbell.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DoorbellUpgradeStateTest {

    @Test
    public void anUpgradingDoorbellShowsItsUpgradeStateAndLeadsToAboutDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        for (String step : new String[] {"wait:3000", "click:negative_button", "click:btn_guide_got_it",
                "click:item_iv_live#2", "wait:1000"}) {
            app.step(step);
            app.settle();
        }
        // The doorbell starts its upgrade, then downloads the firmware.
        sdkstandin.Responder.upgrade("did-bell-front", 0);
        app.step("wait:1500");
        app.settle();
        sdkstandin.Responder.upgrade("did-bell-front", 40);
        app.step("wait:1000");
        app.settle();
        assertEquals(DoorbellActivity.class, app.current().getClass());
        assertTrue(((DoorbellActivity) app.current()).getSupportFragmentManager().findFragmentByTag("upgrade_state")
                instanceof UpgradeStateFragment);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Firmware upgrade", "Front Door",
                "Firmware upgrade downloading 40%")));
        DoorbellAnswerTest.assertOnScreen(app.current(), "recycler_view");

        app.step("click:android:button1");
        app.settle();
        assertEquals(com.module.fenvatec.general.aboutdevice.AboutDeviceActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("About device", "Doorbell information",
                "RSDB00000000002")));
        DoorbellAnswerTest.assertOnScreen(app.current(), "device_infos");

        // Its "Check doorbell update" (ChannelOTA Range and Get) offers the doorbell's new version;
        // Update (ChannelOTA/Set) starts the upgrade, whose page follows it to the end.
        app.step("click:text:Check doorbell update");
        app.settle();
        android.widget.TextView offer = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Version V1.5.0 is available. Upgrade now?", offer.getText().toString());
        for (String step : new String[] {"click:android:button1", "wait:1500", "wait:1500", "wait:1500"}) {
            app.step(step);
            app.settle();
        }
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Firmware upgrade", "Upgrade complete")));
    }
}
