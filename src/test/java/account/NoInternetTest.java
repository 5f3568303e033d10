/*
 * Signs in, turns the network off and relaunches, which opens the home screen directly. It checks
 * the network tip's visibility, text and position on screen, then that turning the network back on
 * hides that same view.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.module.home.MainActivity;
import com.module.usermanager.R;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * With the phone's network off the home screen tells "no internet", also on a launch signed in
 * with the stored token; with the network back the tip goes.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoInternetTest {

    @Test
    public void theTipShowsWhileTheNetworkIsOff() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        SignUpTest.run(app, "network:off,relaunch,wait:1000");
        assertEquals(MainActivity.class, app.current().getClass());
        View tip = app.current().findViewById(R.id.network_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(app.current().getString(R.string.network_status_internet_unreachable),
            ((TextView) tip.findViewById(R.id.tv_net_tips)).getText().toString());
        // getLocationOnScreen fills x then y, so at[1] is the tip's top edge. At xhdpi (2 px per
        // dp) the 640 dp screen is 1280 px tall, so the tip must start at 112 px or lower and end
        // within the screen.
        int[] at = new int[2];
        tip.getLocationOnScreen(at);
        assertTrue(at[1] >= 112 && at[1] + tip.getHeight() <= 1280);
        SignUpTest.run(app, "network:on");
        // The tip was looked up before the network returned, so it must be hidden in place, not
        // replaced.
        assertEquals(View.GONE, tip.getVisibility());
    }
}
