package devlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.material.tabs.TabLayout;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Bob reads his unread system message (alice's sharing) on the System tab: its count and the Messages tab's drop. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemMessageReadTest {

    @Test
    public void readingASystemMessageLowersTheCounts() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        // the invitation's "Go to accept", then back to the home screen
        SignedIn.steps(app, SignedIn.LOGIN.replace("EMAIL", "bob@example.com").replace("PASSWORD", "Bob12345")
            + ",click:btn_guide_got_it,click:button1,back,click:navigation_messages,wait:1000,click:text:System,wait:1000");
        TabLayout tabs = app.current().findViewById(com.client.message.R.id.tab_layout);
        assertEquals(1, tabs.getTabAt(1).getBadge().getNumber());
        assertEquals(1, manage.MessageDeleteTest.unread(app));

        SignedIn.steps(app, "click:text:Device sharing");
        assertNull("system tab's count", tabs.getTabAt(1).getBadge());
        assertEquals(0, manage.MessageDeleteTest.unread(app));
    }
}
