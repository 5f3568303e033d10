/*
 * Hosts a WebView in a view-binding fragment with a themed app bar, a progress bar, a container
 * and a stub for the load-failure screen. initView reads page_title, use_nav_controller_for_intent
 * and loading_url from the arguments, creates the WebView in code, configures it, applies
 * force-dark and loads mUrl through loadUrl2. FragmentWebViewClient and ProgressWebChromeClient
 * update the progress bar, stub, loadFailed and currentUrl through getBinding and the public
 * fields, and weakMainThreadHandler carries the load timeout. Back presses walk the WebView
 * history first, then the navigation controller or fragment back stack, and finish the activity
 * last.
 */
package com.module.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.blankj.utilcode.util.Utils
import com.google.android.material.color.MaterialColors
import com.module.base.databinding.FragmentWebViewBinding
import com.module.device.add.guide.InstallationGuideWebFragment
import app.event.WebViewInflateListener
import statusbar.StatusBarUtils
import util.ThemeResources
import java.lang.ref.WeakReference

open class WebViewFragment : BaseViewBindingFragment<FragmentWebViewBinding>() {
    /**
     * Set in initView from loading_url, or later by the client to a failed main-frame URL;
     * initView reads it at its end, so loading_url must be non-blank.
     */
    lateinit var mUrl: String

    /** The page last asked for, and loading it again, under the retry button's names. */
    val lastUrl: String get() = mUrl

    /**
     * Same as loadUrl2, including the cache-mode choice and the guide's loading indicator.
     */
    fun loadUrl(url: String) = loadUrl2(url)
    /**
     * Starts as mUrl and then follows the last non-blank URL reported by onPageStarted.
     */
    var currentUrl: String? = null
    private var title: String = ""

    /**
     * True from a main-frame error until the next onPageStarted; while set, onPageFinished leaves
     * the failure stub visible.
     */
    var loadFailed = false

    lateinit var webView: WebView
    /**
     * Created on first use, when configureWebView assigns it to the WebView.
     */
    private val webViewClient by lazy { FragmentWebViewClient(this) }
    private val chromeClient by lazy { ProgressWebChromeClient(this) }
    /**
     * Assigned in initView before the first loadUrl2, so it exists when onPageStarted posts the
     * timeout.
     */
    lateinit var weakMainThreadHandler: WeakMainThreadHandler
    private var useNavControllerForIntent = false

    private val viewBinding: FragmentWebViewBinding
        get() = binding

    open fun handleBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else if (useNavControllerForIntent) {
            // If navigateUp reports false, nothing was left to go back to, so the activity is
            // closed.
            if (!navigateUp()) {
                requireActivity().finish()
            }
        } else if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Force-dark and the toolbar colours are re-resolved from the current context so they
        // follow a night-mode switch.
        applyForceDark(newConfig)
        val context = requireContext()
        val backColor = ThemeResources.resolveColor(context, R.attr.app_skin_toolbar_bg_color)
        val textColor = ThemeResources.resolveColor(context, R.attr.app_skin_toolbar_text_color)
        val drawableRes = this.context?.getDrawable(R.drawable.ic_web_view_back)
        viewBinding.appBar.appBar.setBackgroundColor(backColor)
        viewBinding.appBar.titleText.setTextColor(textColor)
        viewBinding.appBar.startIcon.setImageDrawable(drawableRes)
        viewBinding.progressBar.setBackgroundColor(backColor)
    }

    final override fun onDestroy() {
        // The WebView is blanked and its history cleared, then removed from its parent before
        // destroy is called.
        webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null)
        webView.clearHistory()
        (webView.parent as ViewGroup).removeView(webView)
        webView.destroy()
        // Drops any pending load timeout so it cannot run after the fragment is destroyed.
        weakMainThreadHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    final override fun createBinding(inflater: LayoutInflater): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(inflater).apply {
            // When the failure stub inflates, the listener receives both this fragment and its
            // binding.
            stub.setOnInflateListener(WebViewInflateListener(this@WebViewFragment, this))
        }
    }

    override fun initView() {
        val color = requireContext().run {
            // The status bar takes the contrast toolbar colour, falling back to white when the
            // attribute does not resolve.
            MaterialColors.getColor(
                this,
                com.obrora.uikit.R.attr.app_skin_contrast_toolbar_bg_color,
                Color.WHITE
            )
        }
        StatusBarUtils.setStatusBarColor(requireActivity(), color)

        title = requireArguments().getString("page_title", "")
        useNavControllerForIntent =
            requireArguments().getBoolean("use_nav_controller_for_intent", false)
        val loadingUrl = requireArguments().getString("loading_url")
        if (!loadingUrl.isNullOrBlank()) {
            mUrl = loadingUrl
            if (loadingUrl.contains(".pdf")) {
                // PDFs are shown through the Google Docs viewer
                mUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(loadingUrl)}"
            }
            currentUrl = mUrl
        }
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The WebView is created here in code rather than in the layout, so it must exist before
        // configureWebView and applyForceDark touch its settings.
        webView = WebView(requireContext()).apply {
            layoutParams = lp
        }
        viewBinding.container.addView(webView)
        configureWebView()
        val mode = resources.configuration
        applyForceDark(mode)
        handleOnBackPressed { handleBack() }
        viewBinding.appBar.apply {
            startIcon.setOnClickListener { handleBack() }
            titleText.text = title
        }
        weakMainThreadHandler = WeakMainThreadHandler(this)
        loadUrl2(mUrl)
    }

    /**
     * Only the explicit night and day values change settings; an undefined night mode leaves the
     * WebView as it was.
     */
    fun applyForceDark(configuration: Configuration) {
        when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // 取消深色模式
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    // Both modes use web-theme darkening only, so pages that declare a dark theme
                    // are darkened and others are not recolored.
                    WebSettingsCompat.setForceDark(
                        webView.settings,
                        WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webView.settings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                    )
                }
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                // 开启深色模式
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webView.settings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                    )
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun configureWebView() {
        webView.settings.apply {
            javaScriptEnabled = true // 启用js调用
            domStorageEnabled = true // 开启 DOM storage API 功能
            blockNetworkImage = false // 允许加载网络图片
            setSupportZoom(true) //支持缩放
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true // 将图片调整到适合webview的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小
            // Compatibility mode lets an https page load some http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadsImagesAutomatically = true
        }
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        webView.webViewClient = webViewClient
        webView.webChromeClient = chromeClient
    }

    /** The non-cancelable loading indicator; the installation guide adds its own app bar to it. */
    open fun showLoading() = showLoading(false)

    open fun showLoadingFailed() {
        // The first time the stub becomes visible it inflates, which fires the listener set in
        // createBinding.
        viewBinding.stub.visibility = View.VISIBLE
    }

    open fun loadUrl2(url: String) {
        // Example: with an active connected network the page always reloads from the network;
        // offline a cached copy is used if present.
        val connectivityManager =
            Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info: NetworkInfo? = connectivityManager?.activeNetworkInfo
        // Without a network connection fall back to the cache
        if (info != null && info.isConnected) {
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        } else {
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        // Only the installation guide shows this indicator; other fragments rely on the progress
        // bar toggled by the client.
        if (this is InstallationGuideWebFragment) {
            showLoading()
        }
        webView.loadUrl(url)
    }

    /** Runs posted runnables on the main thread while the fragment is still referenced. */
    class WeakMainThreadHandler(fragment: WebViewFragment) :
        Handler(Looper.getMainLooper()) {
        private val fragmentRef: WeakReference<WebViewFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            // Messages are dropped once the fragment has been garbage collected; otherwise an obj
            // that is a Runnable is run on the main thread.
            fragmentRef.get() ?: return
            if (msg.obj is Runnable) {
                val runnable = msg.obj as Runnable
                runnable.run()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Lets FragmentWebViewClient reach the private binding to toggle the progress bar,
         * container and stub.
         */
        @JvmStatic
        fun getBinding(fragment: WebViewFragment): FragmentWebViewBinding {
            return fragment.viewBinding
        }
    }
}
