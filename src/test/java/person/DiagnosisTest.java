/*
 * Checks the hidden diagnosis entry and its log upload. Fourteen taps on the login logo must not
 * open the diagnosis page, while fifteen after a pause must. Upload Logs must then start a share
 * chooser whose SEND intent carries a content URI to a zip, which the test reopens from the app's
 * files folder.
 */
package person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.module.personcenter.DiagnosisActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipInputStream;

/** Fifteen quick taps on the login logo open the diagnosis menu; Upload Logs zips the app's log and hands it to the share sheet. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiagnosisTest {

    @Test
    public void diagnosisMenuSharesTheAppLog() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        PersonCenterTest.walk(app, List.of("click:iv_login_logo*14"));
        assertFalse("14 taps are not enough", app.current() instanceof DiagnosisActivity);
        // The 1.5 s wait parts this burst from the 14 taps before, so the page opens on 15 taps in
        // a row rather than on 29 in all.
        PersonCenterTest.walk(app, List.of("wait:1500", "click:iv_login_logo*15"));
        assertEquals(DiagnosisActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(List.of("Upload Logs", "Help")));
        PersonCenterTest.walk(app, List.of("click:text:Upload Logs"));
        PersonCenterTest.onScreen(app.current(), "btn_upload_log");
        app.step("click:btn_upload_log");
        // The intent is taken from Robolectric's record of started activities right after the
        // click, before settle runs the work that follows.
        Intent chooser = shadowOf(app.current()).getNextStartedActivity();
        app.settle();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(zip.toString(), zip.toString().startsWith("content://com.module.home.fileprovider/") && zip.toString().endsWith(".zip"));
        // the provider's "files" root is the app's files folder
        java.io.File file = new java.io.File(app.current().getFilesDir(), zip.getPath().substring("/files/".length()));
        try (InputStream in = new java.io.FileInputStream(file); ZipInputStream entries = new ZipInputStream(in)) {
            // Only the first entry is read: a zip with no entries gives null here and fails.
            assertTrue("the zip holds the app's log", entries.getNextEntry() != null);
        }
    }
}
