package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Alice's share hub lists bob, and bob's Attic Cam under "Shared with me": its page shows who
 * shares it, keeps the nickname she gives bob, and removing it leaves her list and her devices.
 * On bob's page she renames him, takes Talk off Garden Cam's rights
 * (live and playback stay: the next page of rights shows them) and stops sharing Garden Cam;
 * bob, signed in in the same run, no longer has it. Warehouse NVR's Gate has PTZ here: with the
 * NVR ticked beside Garden Cam, the rights page lists PTZ control once.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareManagementTest {

    /** The last toast reads "Request failed". */
    public static boolean requestFailed() {
        return org.robolectric.shadows.ShadowToast.getLatestToast() != null && "Request failed".equals(LaunchApp.lastToast());
    }

    private static boolean checked(LaunchApp app, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        app.current().getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return ((android.widget.CheckBox) found.get(0)).isChecked();
    }

    @Test
    public void aliceChangesBobsRightsAndStopsSharing() throws Exception {
        LaunchApp.useChangedState("\"channel_name\": \"Gate\",\n            \"product_code\"",
            "\"channel_name\": \"Gate\",\n            \"ptz_mode\": [\"Normal\"],\n            \"product_code\"");

        LaunchApp app = SignedIn.alice();
        SignedIn.steps(app, "click:btn_guide_got_it,click:iv_person,click:text:Share Devices");
        assertTrue(app.texts().toString(), app.texts().contains("bob@example.com"));
        for (String id : java.util.List.of("recycler_share_users", "btn_invite")) person.PersonCenterTest.onScreen(app.current(), id);

        org.robolectric.shadows.ShadowToast.reset();
        SignedIn.steps(app, "click:text:Shared with me");
        assertFalse("listing Attic Cam fails nothing", requestFailed());
        SignedIn.steps(app, "click:iv_right_arrow,type:et_user_nickname=Uncle Bob,click:iv_save_nickname");
        assertEquals("Saved", LaunchApp.lastToast());
        SignedIn.steps(app, "back,click:iv_right_arrow");
        assertTrue(app.texts().toString(), app.texts().contains("Uncle Bob"));
        // with no network the delete fails: its loading goes, and the page takes the next try
        SignedIn.steps(app, "network:off,click:btn_delete,click:button1,wait:1000");
        assertTrue(LaunchApp.lastToast(), requestFailed());
        assertFalse("loading gone", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        SignedIn.steps(app, "network:on,wait:1000");
        SignedIn.steps(app, "click:btn_delete,click:button1,wait:1000");
        assertTrue(app.texts().toString(), app.texts().contains("No device has been shared with you."));
        assertFalse("the cloud's share to alice is gone", sdkstandin.Responder.snapshot().contains("did-ipc-attic\",\"from_uid\":\"10002\",\"to_uid\":\"10001"));
        SignedIn.steps(app, "click:text:Shared by me");

        SignedIn.steps(app, "click:cl_share_user,type:et_user_nickname=Bob B,click:iv_save_nickname");
        assertEquals("Saved", LaunchApp.lastToast());
        // turned on bob's page, the screen is made again: it opens a second share hub; back to the first, and to bob's page
        SignedIn.steps(app, "turn:land,turn:port,back,click:cl_share_user");
        SignedIn.steps(app, "click:iv_select_user_devices,click:iv_select_device,click:btn_edit_permissions");
        assertEquals(app.texts().toString(), 1, java.util.Collections.frequency(app.texts(), "PTZ control"));
        SignedIn.steps(app, "back");
        SignedIn.steps(app, "click:iv_select_user_devices,click:btn_edit_permissions,click:cb_select_permissions#3,click:btn_save");
        assertEquals("Saved", LaunchApp.lastToast());
        SignedIn.steps(app, "back,click:iv_select_user_devices,click:btn_edit_permissions");
        assertFalse("Talk taken off", checked(app, "Talk"));
        person.PersonCenterTest.onScreen(app.current(), "btn_save");
        assertTrue("Playback kept", checked(app, "Playback"));
        // a finger on Garden Cam's name ticks it, as the box does
        SignedIn.steps(app, "back,tap:tv_user_devices,click:bt_delete_device");
        assertFalse(app.texts().toString(), app.texts().contains("Garden Cam"));
        for (String id : java.util.List.of("btn_edit_permissions", "bt_delete_device")) person.PersonCenterTest.onScreen(app.current(), id);

        SignedIn.steps(app, "back,back,click:item_tv#1,click:btn_sign_out,click:button1,"
            + "type:il_login_email/et_input=bob@example.com,type:il_login_password/et_password_input=Bob12345,click:btn_login,wait:3000");
        assertTrue(app.texts().toString(), app.texts().contains("Warehouse NVR"));
        assertFalse(app.texts().toString(), app.texts().contains("Garden Cam"));
    }
}
