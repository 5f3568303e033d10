/*
 * Shows one PDF from the loading_url argument in a pdfView, with a toolbar, a progress bar and a
 * failure layout with retry. initView starts loading, registers openPdfCallback and arms a
 * 20-second timeout on weakMainThreadHandler; the callback forwards each stage to postPageUpdate
 * and, on completion or error, clears that timeout. An error or the timeout posts retryRunnable on
 * mainHandler to reveal the failure layout, and reload hides it and loads again.
 * fragmentPdfLoaderBinding is assigned only in createBinding, so every member relies on that call
 * having happened first.
 */
package com.module.base

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import app.event.FragmentInflateListener
import app.event.ProgressRunnable
import app.ipc.ui2.ClickActionHandler
import callback.IOpenPdfCallback
import com.module.base.databinding.FragmentPdfLoaderBinding
import util.resolveColor
import java.io.IOException
import java.lang.ref.WeakReference

class PdfLoaderFragment : BaseViewBindingFragment<FragmentPdfLoaderBinding>() {

    /**
     * Null until initView reads the argument; onConfigurationChanged dereferences it with !!, so a
     * missing argument throws there.
     */
    private var loadingUrl: String? = null
    private var pageTitle: String = ""
    lateinit var fragmentPdfLoaderBinding: FragmentPdfLoaderBinding
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var weakMainThreadHandler: WeakMainThreadHandler

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Switch between the light and the dark variant of the document
        val currentNightMode: Int = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Reads the system-wide night mode. Example: in night mode a/b.pdf becomes a/b.dark.pdf;
        // back in day mode a/b.dark.pdf is cut before .dark and becomes a/b.pdf. The .dark check
        // keeps repeated changes from stacking suffixes.
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                if (!loadingUrl!!.contains(".dark")) {
                    loadingUrl = loadingUrl!!.substringBefore(".pdf").plus(".dark.pdf")
                }
            }

            else -> {
                if (loadingUrl!!.contains(".dark")) {
                    loadingUrl = loadingUrl!!.substringBefore(".dark").plus(".pdf")
                }
            }
        }
        // The document is reloaded after every configuration change, even when the URL did not
        // change.
        fragmentPdfLoaderBinding.pdfView.loadPdf(loadingUrl)

        val bgColor: Int = requireContext().resolveColor(R.attr.app_skin_toolbar_bg_color)
        val iconTintColor: Int = requireContext().resolveColor(R.attr.app_skin_toolbar_text_color)
        val icon: Drawable? = context?.getDrawable(R.drawable.ic_web_view_back)
        fragmentPdfLoaderBinding.appbar.startIcon.setImageDrawable(icon)
        fragmentPdfLoaderBinding.contentLayout.setBackgroundColor(bgColor)
        fragmentPdfLoaderBinding.appbar.appBar.setBackgroundColor(bgColor)
        fragmentPdfLoaderBinding.appbar.titleText.setTextColor(iconTintColor)
        context?.let {
            val backgroundColor = it.resolveColor(R.attr.app_skin_content_bg_color)
            fragmentPdfLoaderBinding.pdfView.pdfContainer.setBackgroundColor(backgroundColor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending failure reveal is removed first so it no longer runs after destruction.
        mainHandler.removeCallbacks(retryRunnable)
        val pdfView = fragmentPdfLoaderBinding.pdfView
        // Page, render task, receiver, service, renderer and descriptor are released in turn; the
        // page and renderer fields are nulled after closing so later checks see them as gone.
        try {
            val page = pdfView.currentPage
            if (page != null) {
                page.close()
                pdfView.currentPage = null
            }
        } catch (e: Exception) {
            // a page that can't be closed is dropped silently
        }
        val task = pdfView.renderTask
        if (task != null) {
            task.cancel(true)
            pdfView.renderTask = null
        }
        pdfView.context.unregisterReceiver(pdfView.receiver)
        val serviceIntent = pdfView.serviceIntent
        if (serviceIntent != null) {
            pdfView.context.stopService(serviceIntent)
        }
        if (pdfView.rendererOpened) {
            val renderer = pdfView.pdfRenderer
            if (renderer != null) {
                renderer.close()
                pdfView.pdfRenderer = null
            }
        }
        val descriptor = pdfView.fileDescriptor
        if (descriptor != null) {
            try {
                descriptor.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Drops the pending 20-second timeout and any other message queued on the weak handler.
        weakMainThreadHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs a Runnable carried in a message's obj on the main thread, only while the fragment is
     * still reachable through the weak reference; other messages are ignored.
     */
    class WeakMainThreadHandler(fragment: PdfLoaderFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef: WeakReference<PdfLoaderFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            fragmentRef.get() ?: return
            if (msg.obj is Runnable) (msg.obj as Runnable).run()
        }
    }

    /** The failure layout's retry: hides it and loads the document again. */
    fun reload() {
        fragmentPdfLoaderBinding.layoutLoadingFailed.visibility = View.GONE
        fragmentPdfLoaderBinding.pdfView.loadPdf(loadingUrl)
    }

    private val retryRunnable = Runnable {
        fragmentPdfLoaderBinding.layoutLoadingFailed.visibility = View.VISIBLE
    }

    companion object {
        private const val INITIAL_FLAG = 0
        /**
         * Wraps the count and the progress flag in a ProgressRunnable and queues it on the
         * progress bar's view, so it runs on the UI thread.
         */
        private fun postPageUpdate(pages: Int, fragment: PdfLoaderFragment, showProgressBar: Boolean) {
            val closure = ProgressRunnable(pages, fragment, showProgressBar)
            fragment.fragmentPdfLoaderBinding.progressBar.post(closure)
        }
    }

    private val openPdfCallback = object : IOpenPdfCallback {
        override fun onError() {
            // Error and completion both report INITIAL_FLAG, 0, with the bar hidden, and cancel
            // the timeout; only an error also shows the failure layout.
            postPageUpdate(INITIAL_FLAG, this@PdfLoaderFragment, false)
            mainHandler.post(retryRunnable)
            weakMainThreadHandler.removeCallbacksAndMessages(null)
        }

        override fun onComplete() {
            postPageUpdate(INITIAL_FLAG, this@PdfLoaderFragment, false)
            weakMainThreadHandler.removeCallbacksAndMessages(null)
        }

        // Start, progress and render each pass their own count with the bar shown.
        override fun onStart(pages: Int) {
            postPageUpdate(pages, this@PdfLoaderFragment, true)
        }

        override fun onProgress(page: Int) {
            postPageUpdate(page, this@PdfLoaderFragment, true)
        }

        override fun onRender(total: Int) {
            postPageUpdate(total, this@PdfLoaderFragment, true)
        }

    }

    override fun createBinding(inflater: LayoutInflater): FragmentPdfLoaderBinding {
        val binding = FragmentPdfLoaderBinding.inflate(inflater, null, false)
        fragmentPdfLoaderBinding = binding
        // The theme color is applied here only when the fragment already has a context.
        context?.let {
            fragmentPdfLoaderBinding.pdfView.pdfContainer.setBackgroundColor(it.resolveColor(R.attr.app_skin_content_bg_color))
        }
        val listener = FragmentInflateListener(this, 0)
        fragmentPdfLoaderBinding.layoutLoadingFailed.setOnInflateListener(listener)
        return fragmentPdfLoaderBinding
    }

    override fun initView() {
        loadingUrl = requireArguments().getString("loading_url")
        pageTitle = requireArguments().getString("page_title", "")
        weakMainThreadHandler = WeakMainThreadHandler(this)
        // After 20000 ms without onComplete or onError clearing this handler, progress is reset
        // and the failure layout is shown.
        weakMainThreadHandler.postDelayed({
            postPageUpdate(INITIAL_FLAG, this, false)
            mainHandler.post(retryRunnable)
        }, 20000L)
        val bind = binding.appbar
        val backClickListener = ClickActionHandler(1, this)
        bind.startIcon.setOnClickListener(backClickListener)
        bind.titleText.text = pageTitle
        fragmentPdfLoaderBinding.pdfView.loadPdf(loadingUrl)
        fragmentPdfLoaderBinding.pdfView.setIOpenPdfCallback(openPdfCallback)
    }
}
