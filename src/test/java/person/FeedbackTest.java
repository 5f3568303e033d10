/*
 * Fills in the feedback form from the person center and checks what reached the HTTP host's upload
 * record. The form's checks come first, with Submit off; a full e-mail and two gallery pictures
 * then turn it on. After Submit the test polls HttpHost.uploads until the device log archives and
 * the app's zip have arrived, then reads the bodies by path suffix through body. view resolves ids
 * by resource name, so each lookup holds only while the layout keeps that id.
 */
package person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import sdkstandin.HttpHost;

/**
 * Feedback from the person center: the form's own checks (no text: Submit stays off; a bad e-mail:
 * its message), then text, e-mail, two pictures from the gallery and the logs reach the storage
 * host at the URLs the cloud's /usr/feedback gave, and each device puts its log there when asked
 * (/API/UploadLog/Set).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest {

    @Test
    public void feedbackWithPicturesAndLogsIsUploaded() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        PersonCenterTest.walk(app, PersonCenterTest.SIGN_IN);
        PersonCenterTest.walk(app, List.of("click:iv_person", "click:text:Feedback"));
        // One reference to Submit is kept, and its enabled state is read again after each stage of
        // the form.
        View submit = view(app, "btn_submit");
        PersonCenterTest.onScreen(app.current(), "btn_submit");
        PersonCenterTest.onScreen(app.current(), "iv_picture3");
        assertFalse("no text: Submit is off", submit.isEnabled());

        PersonCenterTest.walk(app, List.of("type:et_feedback_content=The live view freezes at night", "type:ce_contact_email=alice@"));
        TextView emailError = (TextView) view(app, "tv_email_error");
        assertEquals(View.VISIBLE, emailError.getVisibility());
        // The error text is matched against the app's own string resource, so the check follows
        // any change of its wording.
        assertEquals(app.current().getString(app.current().getResources().getIdentifier("shell_feedback_email_error", "string", app.current().getPackageName())),
            emailError.getText().toString());
        assertFalse(submit.isEnabled());
        // a tap at the right end of the name field, which shows no clear icon, keeps the name
        TextView name = (TextView) view(app, "ce_nickname");
        // Focus moves to the e-mail field first, so the name field is tapped while unfocused.
        view(app, "ce_contact_email").requestFocus();
        long t = SystemClock.uptimeMillis();
        // Down and up land on the last pixel column, where a clear icon would sit, 50 ms apart;
        // the name must stay unchanged.
        name.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, name.getWidth() - 1, name.getHeight() / 2f, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, name.getWidth() - 1, name.getHeight() / 2f, 0));
        assertEquals("Alice", name.getText().toString());

        PersonCenterTest.walk(app, List.of("type:ce_contact_email=alice@example.com", "grant:READ_MEDIA_IMAGES",
            "click:iv_picture1", "tap:text:Photo library", "pick:1", "click:iv_picture2", "tap:text:Photo library", "pick:2"));
        // The full address hides the error as GONE, and the second slot's delete icon shows that
        // its picture was taken.
        assertEquals(View.GONE, emailError.getVisibility());
        assertEquals(View.VISIBLE, view(app, "iv_delete_picture2").getVisibility());
        assertTrue(submit.isEnabled());
        PersonCenterTest.walk(app, List.of("click:btn_submit", "wait:1000"));
        assertEquals("Feedback submitted", LaunchApp.lastToast());

        // The loop below runs at most 200 rounds of settle(1) until three paths end in
        // devicelogs.tar.gz and one ends in /android-1.zip. It ends without failing once the
        // rounds run out, leaving the assertions to name what is missing.
        Map<String, byte[]> uploads = HttpHost.uploads();
        // the uploads go on in the background: on a busy machine they may take some seconds
        for (int i = 0; i < 200 && (uploads.keySet().stream().filter(p -> p.endsWith("devicelogs.tar.gz")).count() < 3
                || uploads.keySet().stream().noneMatch(p -> p.endsWith("/android-1.zip"))); i++) {
            app.settle(1);
            uploads = HttpHost.uploads();
        }
        // body takes the first upload whose path ends with the name, so des.json must hold the
        // text, the e-mail and the nickname together.
        String des = body(uploads, "/des.json");
        assertTrue(des, des.contains("The live view freezes at night") && des.contains("alice@example.com") && des.contains("Alice"));
        String pictures = body(uploads, "/pictures.zip");
        // ISO-8859-1 maps each byte to one char, and zip entry names are stored uncompressed, so
        // they read as plain text: 0.jpg and 1.jpg with no 2.jpg means exactly the two picked.
        assertTrue("two pictures zipped", pictures.contains("0.jpg") && pictures.contains("1.jpg") && !pictures.contains("2.jpg"));
        assertTrue("the app log", uploads.keySet().stream().anyMatch(p -> p.startsWith("/upload/alice@example.com/") && p.endsWith("/android-1.zip")));
        assertTrue("the device logs: " + uploads.keySet(), uploads.keySet().stream().anyMatch(p -> p.endsWith("/RSIPC0000000001/devicelogs.tar.gz")));
        // Map keys are distinct paths, so three means three separate device archives, one of them
        // RSIPC0000000001's.
        assertEquals(3, uploads.keySet().stream().filter(p -> p.endsWith("devicelogs.tar.gz")).count());
    }

    private static View view(LaunchApp app, String id) {
        return app.current().findViewById(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
    }

    private static String body(Map<String, byte[]> uploads, String name) {
        // With no match it returns a message listing every path, so a failing assertTrue prints
        // what did arrive.
        return uploads.entrySet().stream().filter(e -> e.getKey().endsWith(name)).findFirst()
            .map(e -> new String(e.getValue(), StandardCharsets.ISO_8859_1)).orElse("none uploaded: " + uploads.keySet());
    }
}
