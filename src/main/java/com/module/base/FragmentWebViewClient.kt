/*
 * Routes link clicks and page-load events of a WebViewFragment's WebView back into that fragment.
 * Every link click is intercepted: http(s) PDF links open PDFLoaderActivity, other http(s) links
 * go through the fragment's loadUrl2, and any other scheme is dropped. onPageStarted posts a
 * 20-second failure timer on the fragment's weakMainThreadHandler and shows the progress bar,
 * onPageFinished clears every callback on that handler and reveals the content, and a main-frame
 * error marks the fragment failed and shows the failure stub. The installation guide fragment uses
 * its own loading indicator instead of the progress bar.
 */
package com.module.base

import android.annotation.TargetApi
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.module.device.add.guide.InstallationGuideWebFragment
import com.tencent.mars.xlog.Log

class FragmentWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only http(s) links are handled; every other scheme is swallowed
        val uri = Uri.parse(url)
        // A URL without a scheme still returns true, so the WebView does not navigate to it.
        val scheme = uri.scheme ?: return true
        if ("http" == scheme || "https" == scheme) {
            // This is a substring match, so ".pdf" anywhere in the URL, query included, takes this
            // branch.
            if (url.contains(".pdf")) {
                // Night mode opens the dark variant of the PDF
                val pdfUrl =
                    if ((Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        "${url.split(".pdf")[0]}.dark.pdf"
                    } else {
                        url
                    }
                val i = Intent(fragment.activity, PDFLoaderActivity::class.java)
                i.putExtra("pdf_url", pdfUrl)
                ActivityUtils.startActivity(i, R.anim.slide_in, R.anim.fade_out)
            } else {
                fragment.loadUrl2(url)
            }
        }
        // Returning true in every branch means the WebView never follows a link itself; pages load
        // only through loadUrl2, which picks the cache mode first.
        return true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // The request-based overload delegates to the string overload so both callbacks behave the
        // same.
        return shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Log.i(TAG, "onPageFinished, url: $url")
        if (fragment !is InstallationGuideWebFragment) {
            WebViewFragment.getBinding(fragment).progressBar.visibility = View.GONE
        }
        WebViewFragment.getBinding(fragment).container.visibility = View.VISIBLE
        // The stub is hidden only if no main-frame error happened since the last onPageStarted and
        // the finished URL equals mUrl.
        if (!fragment.loadFailed) {
            if (fragment.mUrl == url) {
                WebViewFragment.getBinding(fragment).stub.visibility = View.GONE
            }
        }
        // This cancels the timers posted by onPageStarted; each page start posts another one.
        fragment.weakMainThreadHandler.removeCallbacksAndMessages(null)
        if (fragment is InstallationGuideWebFragment) {
            fragment.dismissLoading()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Log.i(TAG, "onPageStarted, url: $url")
        // Treat the page as failed if it has not finished within 20 seconds
        fragment.weakMainThreadHandler.postDelayed(
            {
                // Runs only if onPageFinished has not cleared the handler in time, so a slow page
                // shows the failure stub even without an error.
                fragment.showLoadingFailed()
            },
            20000
        )
        if (!url.isNullOrBlank()) {
            fragment.currentUrl = url
        }
        // Resetting here makes loadFailed describe only the load that just started.
        fragment.loadFailed = false
        if (fragment !is InstallationGuideWebFragment) {
            WebViewFragment.getBinding(fragment).progressBar.visibility = View.VISIBLE
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val msg =
            "onReceivedError, ${request?.isForMainFrame}, url: ${fragment.mUrl}, errorCode: ${error?.errorCode}, errorMsg: ${error?.description}"
        Log.e(TAG, msg)
        // Subresource errors are only logged; a main-frame error stores the failed URL in mUrl so
        // a retry reloads that page.
        if (request?.isForMainFrame == true) {
            fragment.mUrl = request.url.toString()
            fragment.loadFailed = true
            view?.removeAllViews()
            fragment.showLoadingFailed()
        }
        // The guide's loading indicator is dismissed on any error, main frame or not.
        if (fragment is InstallationGuideWebFragment) {
            fragment.dismissLoading()
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        val msg =
            "onReceivedHttpError, ${request?.isForMainFrame}, url: ${fragment.mUrl}, statusCode: ${errorResponse?.statusCode}"
        Log.e(TAG, msg)
        // HTTP status errors are only logged and never set loadFailed.
        super.onReceivedHttpError(view, request, errorResponse)
    }

    companion object {
        private const val TAG = "WebViewFragment"
    }
}
