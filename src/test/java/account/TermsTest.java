/*
 * Starts the app at its launcher, taps through the login screen's Sign Up to the sign-up screen's
 * legal text, then checks that the terms page opened, shows both titles and keeps its list on
 * screen.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.module.usermanager.R;
import com.module.usermanager.register.activity.TermsPrivacyActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The legal link of the sign-up screen (from the login screen's "Sign Up") opens the terms and privacy page. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TermsTest {

    @Test
    public void theLegalLinkOpensTheTermsPage() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        SignUpTest.run(app, "click:tv_login_sign_up,tap:register_privacy_content_tv");
        assertEquals(TermsPrivacyActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(java.util.List.of(app.current().getString(R.string.person_center_terms_of_service),
            app.current().getString(R.string.person_center_privacy_policy))));
        View list = app.current().findViewById(R.id.terms_list_view);
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        // At 360x640 dp and xhdpi's 2x density the screen is 720x1280 px, so the list must start
        // below the top edge and end within 1280.
        assertTrue(at[1] > 0 && at[1] + list.getHeight() <= 1280);
    }
}
