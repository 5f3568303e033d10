/*
 * Runs through the person center and holds the helpers the other tests share. SIGN_IN is a step
 * list that signs in from the login page; walk runs steps and settles after each; onScreen checks
 * that a view's visible bounds lie inside the 720x1280 screen; and webViews gathers WebViews from
 * a view tree. The test goes from the rows to Help and a PDF link, then About's cache, battery and
 * terms items, and last an ARouter route to the container page.
 */
package person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.PDFLoaderActivity;
import com.module.base.service.GoogleService;
import com.module.personcenter.PersonCenterActivity;
import com.module.personcenter.PersonCenterContainerActivity;

import launch.AppRunner;
import launch.LaunchApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The person center from the home screen: its rows (the purchase rows hidden, as billing is
 * unavailable), Help loading the region's help page once, About with the version, clearing the
 * cache, the battery whitelist and the terms page, and the container route by keyNavType.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonCenterTest {

    /** The stand-in's HTTP host of this run, where the manifest's help and terms URLs point. */
    private static final String HOST = "http://127.0.0.1:" + System.getProperty("sdkstandin.http.port", "18460");

    /**
     * The country is set first, then the e-mail, the password and login; after a 3000 ms wait it
     * clicks negative_button, and the tests that use it go on from that point.
     */
    public static final List<String> SIGN_IN = List.of("click:il_login_country/et_input", "click:go_to_country_list",
        "type:search_location_name=United States", "click:country", "click:OK_btn", "click:btn_confirm",
        "type:il_login_email/et_input=alice@example.com", "type:il_login_password/et_password_input=Passw0rd!",
        "click:btn_login", "wait:3000", "click:negative_button");

    @Test
    public void everyRowOpensItsPage() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        walk(app, SIGN_IN);
        walk(app, List.of("click:iv_person"));
        assertEquals(PersonCenterActivity.class, app.current().getClass());
        // Matching the whole list, with the purchase service below reporting unavailable, shows
        // that no purchase row is present, not just that these rows are.
        assertEquals(List.of("Me", "Account Settings", "Albums", "Share Devices", "Help", "Feedback", "About"), app.texts());
        GoogleService billing = (GoogleService) ARouter.getInstance().build("/Purchase/PurchaseService").navigation();
        assertFalse(billing.isAvailable());

        // Each pair is a row's label and the class it must open; the label is the assertion
        // message, and back must return to the person center before the next row.
        for (String[] row : new String[][] {{"Account Settings", "com.module.usermanager.register.activity.AccountSettingsActivity"},
                {"Albums", "com.module.albums.AlbumsActivity"}, {"Share Devices", "com.module.device.shared.ShareDevicesActivity"}}) {
            walk(app, List.of("click:text:" + row[0]));
            assertEquals(row[0], row[1], app.current().getClass().getName());
            walk(app, List.of("back"));
            assertEquals(PersonCenterActivity.class, app.current().getClass());
        }

        walk(app, List.of("click:text:Help"));
        List<WebView> pages = webViews(app.current().getWindow().getDecorView());
        // Exactly one WebView must be found, and its last URL must be the host's /help with
        // language=en.
        assertEquals(1, pages.size());
        assertEquals(HOST + "/help?language=en", shadowOf(pages.get(0)).getLastLoadedUrl());

        // a link to a PDF in the page, as the WebView hands a tapped link to its client
        shadowOf(pages.get(0)).getWebViewClient().shouldOverrideUrlLoading(pages.get(0), HOST + "/help/manual.pdf");
        app.settle();
        assertEquals(PDFLoaderActivity.class, app.current().getClass());
        assertEquals(HOST + "/help/manual.pdf", app.current().getIntent().getStringExtra("pdf_url"));
        // downloaded into the app's external cache: the system's DownloadManager refuses its private cache
        DownloadManager downloads = app.current().getSystemService(DownloadManager.class);
        // The last queued request is read, at getRequestCount() - 1, so downloads queued earlier
        // in the run do not matter.
        Uri destination = shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getDestination();
        assertEquals(app.current().getExternalCacheDir().getPath(), new File(destination.getPath()).getParent());

        walk(app, List.of("back", "back", "click:text:About"));
        assertTrue(app.texts().containsAll(List.of("About", "1.0", "Terms and Conditions", "Battery Optimization Whitelist")));
        onScreen(app.current(), "about_list_view");
        // click:button1 confirms the clear-cache dialog before the toast is read.
        walk(app, List.of("click:about_list_item#2", "click:button1"));
        assertEquals("Cache cleared.", LaunchApp.lastToast());
        // step runs without settle, so the started intent is taken from the record before any
        // later work.
        app.step("click:about_list_item#3");
        Intent whitelist = shadowOf(app.current()).getNextStartedActivity();
        app.settle();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", whitelist.getAction());
        // The data must name the app's own package, com.module.home, as the app to exempt.
        assertEquals("package:com.module.home", whitelist.getDataString());
        walk(app, List.of("click:about_list_item#1", "click:text:Terms of Service"));
        assertEquals(HOST + "/terms", shadowOf(webViews(app.current().getWindow().getDecorView()).get(0)).getLastLoadedUrl());

        // keyNavType=feedback must land on the container activity with the feedback form's Submit
        // on screen.
        walk(app, List.of("route:/home/personcenter/container?keyNavType=feedback"));
        assertEquals(PersonCenterContainerActivity.class, app.current().getClass());
        assertTrue(app.texts().contains("Feedback"));
        onScreen(app.current(), "btn_submit");
    }

    /**
     * Steps run in list order, each settled before the next, so every step sees the result of the
     * one before; the first exception ends the walk.
     */
    public static void walk(LaunchApp app, List<String> steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    /** The view lies within the screen. */
    public static void onScreen(Activity activity, String id) {
        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        assertNotNull(id, view);
        Rect shown = new Rect();
        assertTrue(id + " shown", view.getGlobalVisibleRect(shown));
        // 360x640 dp at xhdpi's density of 2 gives 720x1280 pixels, matching the qualifiers; other
        // qualifiers would need other bounds.
        assertTrue(id + " within the screen: " + shown, new Rect(0, 0, 720, 1280).contains(shown));
    }

    public static List<WebView> webViews(View view) {
        List<WebView> found = new java.util.ArrayList<>();
        // Views are gathered whatever their visibility, and a WebView's own children are not
        // searched.
        if (view instanceof WebView) found.add((WebView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(webViews(((ViewGroup) view).getChildAt(i)));
        return found;
    }
}
