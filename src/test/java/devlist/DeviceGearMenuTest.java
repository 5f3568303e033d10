package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.module.nvr.setting.ZenveRelActivity;
import com.module.fenvatec.FenvaTecActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The main screen asks for the notification permission (API 33 and up, here 35); the first-run
 * guide reads on the usual screen; each row's gear opens its kind's menu: a camera
 * row its own settings and sharing (no NVR settings), the NVR row (reached by scrolling) NVR
 * settings too; each entry opens its page.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceGearMenuTest {

    @Test
    public void eachRowsGearOpensItsKindsMenu() throws Exception {
        LaunchApp app = SignedIn.alice();
        boolean asked = false;
        for (ShadowActivity.IntentForResult started; (started = Shadows.shadowOf(app.current()).getNextStartedActivityForResult()) != null; ) {
            String[] names = started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            asked |= names != null && Arrays.asList(names).contains(Manifest.permission.POST_NOTIFICATIONS);
        }
        assertTrue("notification permission asked", asked);

        View gotIt = app.current().findViewById(com.module.device.R.id.btn_guide_got_it);
        int[] at = new int[2];
        gotIt.getLocationOnScreen(at);
        assertTrue("guide button at x " + at[0], at[0] >= 0 && at[0] + gotIt.getWidth() <= 720);

        SignedIn.steps(app, "click:btn_guide_got_it,click:item_iv_setting");
        assertTrue("a camera row has no NVR settings", SignedIn.missing(app, "NVR settings"));
        SignedIn.steps(app, "click:text:Camera settings");
        assertEquals(FenvaTecActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Garden Cam"));

        SignedIn.steps(app, "back,click:item_iv_setting,click:text:Share");
        assertTrue(app.texts().toString(), app.texts().contains("Select permissions"));
        person.PersonCenterTest.onScreen(app.current(), "btn_next");

        SignedIn.steps(app, "back,scroll:rv_device_list=900,click:item_iv_setting#2,click:text:NVR settings");
        assertEquals(ZenveRelActivity.class, app.current().getClass());
    }
}
