package adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.DeviceRepository;
import app.device.db.Device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.module.fenvatec.init.InitDeviceActivity;
import com.module.home.MainActivity;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Add device by its QR code: the scan screen's camera sees the code (scan: step), a code whose cloud
 * id is not 15 characters shows the code's own "Incorrect QR code" notice, whose Retry scans again,
 * one whose token names another region its region notice; the unbound camera's code
 * (src/test/resources/qr/spare-camera.png) binds it to the account, it is named, and it stands in the
 * device list.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddByQrCodeTest {

    private LaunchApp app;

    @Test
    public void scannedCodeBindsTheCamera() throws Exception {
        app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        File bad = qr("R:RC00;M:RPC;C:RSIPC42;D:did-ipc-spare;G:us");
        steps("wait:3000", "click:negative_button", "grant:CAMERA", "click:iv_add", "scan:" + bad);
        assertTrue(dialogTexts().contains("This QR code does not belong to a supported device."));
        assertEquals("", device("did-ipc-spare").get("owner").getAsString());

        // Retry scans again: a device code whose token names another region than the account's
        steps("click:android:button1", "scan:" + qr("R:RC00;M:RPC;C:RSIPC0000000042;D:did-ipc-spare;G:de"));
        assertTrue(dialogTexts().contains("This device belongs to another region."));
        assertEquals("", device("did-ipc-spare").get("owner").getAsString());

        steps("click:android:button1", "back", "click:iv_add", "scan:src/test/resources/qr/spare-camera.png");
        assertEquals(InitDeviceActivity.class, app.current().getClass());
        assertEquals("10001", device("did-ipc-spare").get("owner").getAsString());
        steps("type:name_layout/et_input=Shed Door", "click:btn_next", "wait:2000", "click:btn_finish", "wait:1000");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("Shed Door", device("did-ipc-spare").get("name").getAsString());
        Device listed = DeviceRepository.INSTANCE.getDeviceByDid("did-ipc-spare");
        assertNotNull(listed);
        assertEquals("Shed Door", listed.devName);
    }

    /** A picture of a QR code holding text, as a device's label shows it. */
    static File qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = File.createTempFile("qr-code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    private void steps(String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private static JsonObject device(String did) {
        for (JsonElement e : JsonParser.parseString(sdkstandin.Responder.snapshot()).getAsJsonObject().getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("did").getAsString().equals(did)) return e.getAsJsonObject();
        throw new AssertionError("no device " + did);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
