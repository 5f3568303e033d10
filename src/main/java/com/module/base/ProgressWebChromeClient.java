/*
 * Forwards page load progress from a web view to the owning fragment's progress bar. The bar is
 * shown with the current value while loading and hidden once progress reaches 100. Installation
 * guide fragments are skipped, so their bar is never touched here. Received titles only go to the
 * default handler.
 */
package com.module.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.module.device.add.guide.InstallationGuideWebFragment;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final WebViewFragment fragment;

    public ProgressWebChromeClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (!(fragment instanceof InstallationGuideWebFragment)) {
            WebViewFragment.getBinding(fragment).progressBar.setProgress(newProgress);
            // For example, 40 leaves the bar visible at 40, while 100 sets the value and then
            // hides the bar.
            if (newProgress == 100) {
                WebViewFragment.getBinding(fragment).progressBar.setVisibility(View.GONE);
            } else {
                WebViewFragment.getBinding(fragment).progressBar.setVisibility(View.VISIBLE);
                WebViewFragment.getBinding(fragment).progressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
