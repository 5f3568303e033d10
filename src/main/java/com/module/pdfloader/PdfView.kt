/*
 * loadPdf clears the page list, deletes any cached copy and queues a download into the external
 * cache, keeping the download id and target file. The receiver registered in init waits for the
 * completed download with that id and hands render to a single background thread. render opens the
 * descriptor and renderer, stores them in the public fields, draws each page into a bitmap and
 * posts it to the main thread as a ScaleImageView. The callback's start, progress, render and
 * complete calls come from that background thread.
 */
package com.module.pdfloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import callback.IOpenPdfCallback
import com.module.pdfloader.widgets.ScaleImageView
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Downloads a PDF with the system DownloadManager and shows its pages, one image each, in a
 * vertical list. The owner closes the page, renderer and descriptor and unregisters receiver.
 */
class PdfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Pages are added here top to bottom; init wraps it in a ScrollView so long documents scroll.
     */
    val pdfContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Holds the page while it is being drawn and is null between pages, so the owner can close one
     * that is still open.
     */
    var currentPage: PdfRenderer.Page? = null
    var renderTask: Future<*>? = null
    var serviceIntent: Intent? = null
    var rendererOpened = false
    var pdfRenderer: PdfRenderer? = null
    var fileDescriptor: ParcelFileDescriptor? = null
    private var openPdfCallback: IOpenPdfCallback? = null
    /**
     * Stays -1 until the first loadPdf; each new loadPdf replaces it, so a completion broadcast
     * for an earlier download is ignored.
     */
    private var downloadId = -1L
    private var pdfFile: File? = null
    /**
     * One thread, so renders run one at a time in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /** Renders the file once the download with downloadId has finished. */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) {
                // pdfFile was set by the same loadPdf call that set downloadId.
                renderTask = executor.submit { render(pdfFile!!) }
            }
        }
    }

    init {
        addView(ScrollView(context).apply { addView(pdfContainer) })
        // Exported so the DownloadManager completion broadcast, sent by the system, reaches the
        // receiver.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun setIOpenPdfCallback(callback: IOpenPdfCallback) {
        openPdfCallback = callback
    }

    /** A null or unparsable url reports an error at once. */
    fun loadPdf(url: String?) {
        // Old pages go even when the url is rejected below.
        pdfContainer.removeAllViews()
        val manager = context.getSystemService(DownloadManager::class.java)
        if (url.isNullOrEmpty() || manager == null) {
            openPdfCallback?.onError()
            return
        }
        // The same url always maps to the same cache file name, so deleting first drops a copy
        // left by an earlier load.
        val file = File(context.externalCacheDir, "pdf_" + url.hashCode() + ".pdf")
        file.delete()
        pdfFile = file
        downloadId = manager.enqueue(DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file)))
    }

    private fun render(file: File) {
        try {
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor = descriptor
            val renderer = PdfRenderer(descriptor)
            pdfRenderer = renderer
            rendererOpened = true
            // Reported before any page is drawn, so a caller can size its progress from pageCount.
            openPdfCallback?.onStart(renderer.pageCount)
            for (index in 0 until renderer.pageCount) {
                val page = renderer.openPage(index)
                currentPage = page
                // Before layout the view width is 0, so the page's own width is used.
                val width = if (this.width > 0) this.width else page.width
                // Keeps the page's aspect ratio in integer maths: a 612 by 792 page at width 1080
                // gives 792 * 1080 / 612 = 1397.
                val bitmap = Bitmap.createBitmap(width, page.height * width / page.width, Bitmap.Config.ARGB_8888)
                // A white fill under the page, since render draws onto whatever the bitmap already
                // holds.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // PdfRenderer allows only one open page, so each page is closed before the next
                // openPage.
                page.close()
                currentPage = null
                // Views may only change on the main thread; post queues the adds there in page
                // order.
                post { pdfContainer.addView(ScaleImageView(context).apply { setImageBitmap(bitmap) }) }
                // Progress counts from 1: after the third page it reports 3.
                openPdfCallback?.onProgress(index + 1)
            }
            openPdfCallback?.onRender(renderer.pageCount)
            openPdfCallback?.onComplete()
        } catch (e: Exception) {
            // A failure at any point ends with onError; pages already posted stay in the list.
            openPdfCallback?.onError()
        }
    }
}
