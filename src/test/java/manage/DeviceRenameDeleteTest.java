package manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Garden Cam renamed in its settings shows its new name on its settings home and in the device list; deleted there, it leaves the list. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceRenameDeleteTest {

    @Test
    public void renamedThenDeletedDevice() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        String settings = "click:item_iv_setting,click:text:Camera settings";
        run(app, "click:il_login_country/et_input,click:go_to_country_list,type:search_location_name=United States,"
            + "click:country,click:OK_btn,click:btn_confirm,type:il_login_email/et_input=alice@example.com,"
            + "type:il_login_password/et_password_input=Passw0rd!,click:btn_login,wait:3000,click:negative_button,"
            + "click:btn_guide_got_it," + settings + ",click:text:Device name");
        // a name of spaces only is no name: Save stays off
        ((com.obrora.uikit.edittext.CustomEditLayout) app.current().findViewById(com.module.fenvatec.R.id.et_device_name))
            .getEditTextView().setText("   ");
        app.settle();
        assertFalse(app.current().findViewById(com.module.fenvatec.R.id.btn_save).isEnabled());
        run(app, "type:et_device_name/et_input=Patio Cam");
        person.PersonCenterTest.onScreen(app.current(), "btn_save");
        // the settings home it returns to shows the new name at once, and so does the list
        run(app, "click:btn_save");
        assertEquals(com.module.fenvatec.FenvaTecActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Patio Cam"));
        run(app, "back");
        assertTrue(app.texts().toString(), app.texts().contains("Patio Cam"));
        run(app, settings + ",scroll:setting_list=5000");
        person.PersonCenterTest.onScreen(app.current(), "delete_btn");
        run(app, "click:delete_btn,click:button1");
        assertFalse(app.texts().toString(), app.texts().contains("Patio Cam"));
        assertTrue(app.texts().toString(), app.texts().contains("Front Door"));
    }

    private static void run(LaunchApp app, String steps) throws Exception {
        for (String step : steps.split(",")) {
            app.step(step);
            app.settle();
        }
    }
}
