/*
 * Signs in as Alice, then sends push steps whose type field picks the screen a tapped notification
 * opens: a Storage push opens the camera's storage page, and a Low Battery push opens the
 * doorbell's power page.
 */
package manage;

import static org.junit.Assert.assertEquals;

import com.module.fenvatec.functionsettings.powermanagement.PowerManageActivity;
import com.module.fenvatec.general.storage.StorageActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A tapped "Storage" push opens the camera's storage page, a "Low Battery" push the doorbell's power page. */
@RunWith(AppRunner.class)
public class PushOpensScreenTest {

    @Test
    public void pushTypesOpenTheirScreens() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // The steps are one comma-separated string split on commas, so no step may contain a
        // comma; the push step's fields are separated by semicolons instead.
        for (String step : ("click:il_login_country/et_input,click:go_to_country_list,type:search_location_name=United States,"
                + "click:country,click:OK_btn,click:btn_confirm,type:il_login_email/et_input=alice@example.com,"
                + "type:il_login_password/et_password_input=Passw0rd!,click:btn_login,wait:3000,click:negative_button,"
                + "click:btn_guide_got_it,push:type=Storage;did=did-ipc-garden;cloud_id=RSIPC0000000001;channel=0").split(",")) {
            app.step(step);
            app.settle();
        }
        assertEquals(StorageActivity.class, app.current().getClass());
        // the camera's storage, its card
        app.step("wait:500");
        app.settle();
        org.junit.Assert.assertTrue(app.texts().toString(), app.texts().contains("1.17GB/29.30GB"));
        // This second push arrives while the storage page is in front.
        app.step("push:type=Low Battery;did=did-bell-front;cloud_id=RSDB00000000002;channel=0");
        app.settle();
        assertEquals(PowerManageActivity.class, app.current().getClass());
    }
}
