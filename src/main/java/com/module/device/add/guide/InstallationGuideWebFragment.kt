/*
 * Shows the guide page in a WebView and passes messages both ways between the page and the app.
 * The page calls JSSendMessageToApp through the object that configureWebView registers as
 * "Android". The app talks back by evaluating JSSendMessageToWeb. A Finish message makes the host
 * InstallationGuideWebActivity report the install type, and a GoBack message closes the activity.
 * The app bar shows during showLoading and is hidden again when loadUrl2 runs.
 */
package com.module.device.add.guide

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.core.view.isVisible
import com.module.base.WebViewFragment
import com.module.device.R
import com.tencent.mars.xlog.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import navigation.ArouterNavigator
import org.json.JSONObject

class InstallationGuideWebFragment : WebViewFragment() {

    override fun handleBack() {
        // With the stub visible, back closes the activity; otherwise back goes to the page as a
        // GoBack message, and the page can answer with its own GoBack to close it.
        if (binding.stub.visibility == View.VISIBLE) {
            requireActivity().finish()
        } else {
            webView.evaluateJavascript("javascript:JSSendMessageToWeb('{\"Type\":\"GoBack\"}')", null)
        }
    }

    @JavascriptInterface
    fun JSSendMessageToApp(data: String) {
        Log.i("WebViewFragment", "JSSendMessageToApp>>> $data")
        // Messages from the page arrive on a background thread; handle them on the main thread
        Observable.just(JSONObject(data))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val json = it
                // Any Type other than GoBack and Finish is ignored.
                val dataType = json.getString("Type")
                when (dataType) {
                    "GoBack" -> {
                        requireActivity().finish()
                    }
                    "Finish" -> {
                        // Finish has an effect only when the host is InstallationGuideWebActivity,
                        // which owns reportMounted.
                        if (requireActivity() is InstallationGuideWebActivity) {
                            try {
                                // Example: {"Type":"Finish","Data":{"InstallType":"Ceiling"}}
                                // reports Ceiling, while a missing Data or InstallType goes to the
                                // catch.
                                val type = json.getJSONObject("Data").getString("InstallType")
                                (requireActivity() as InstallationGuideWebActivity).reportMounted(type)
                            } catch (e: Exception) {
                                // Fall back to a wall installation when no install type can be read
                                (requireActivity() as InstallationGuideWebActivity).reportMounted("Wall")
                            }
                        }
                    }
                }
            }
    }

    override fun initView() {
        super.initView()
        binding.appBar.root.isVisible = false
        binding.progressBar.isVisible = false
    }

    @SuppressLint("JavascriptInterface")
    override fun configureWebView() {
        super.configureWebView()
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // Page scripts reach JSSendMessageToApp as Android.JSSendMessageToApp.
        webView.addJavascriptInterface(this, "Android")
    }

    override fun showLoading() {
        super.showLoading()
        binding.appBar.root.isVisible = true
        // The start icon closes the activity, and in the add-device flow the end text becomes a
        // skip action to /app/Main.
        val actionOne = binding.appBar.startIcon
        actionOne.setOnClickListener {
            requireActivity().finish()
        }
        if (arguments?.getString("From_Action") == "/device/add") {
            val actionTwo = binding.appBar.endText
            actionTwo.text = getString(R.string.add_device_skip)
            actionTwo.isVisible = true
            binding.appBar.endLayout.setOnClickListener {
                ArouterNavigator.navigate(requireActivity(), "/app/Main", Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            }
        }
    }

    override fun loadUrl2(url: String) {
        super.loadUrl2(url)
        // LOAD_DEFAULT lets the WebView reuse cached resources according to their HTTP cache
        // headers.
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Hides the app bar that showLoading made visible.
        binding.appBar.root.isVisible = false
    }
}
