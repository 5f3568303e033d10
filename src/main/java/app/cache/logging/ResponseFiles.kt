package app.cache.logging

import android.content.Context
import okhttp3.Response
import java.io.File

/** Where a downloaded file (the PDF loader's) is written. */
object ResponseFiles {
    /**
     * Writes the response body to the app's cache folder, named after the url's last path
     * segment, and returns the file.
     */
    @JvmStatic
    fun downloadFile(context: Context, url: String, response: Response): File {
        val file = File(context.cacheDir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" })
        response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
