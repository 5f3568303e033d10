/*
 * Logs a fixed set of HTTP caching headers (cache-control, age, date, etag) from an OkHttp
 * response, framed by begin and end lines that carry the request URL. The class only holds the
 * given download listener in a field. The static logging method needs no instance and can be
 * called from Java as a plain static method.
 */
package app.cache.logging

import download.DownloadCache as DownloadListener
import okhttp3.Response
import com.module.pdfloader.downloadmanager.DownloadService
import com.tencent.mars.xlog.Log
import java.util.Arrays
import java.util.Collections
import java.util.TreeSet

class CacheHeaderLogger(
    downloadListener: DownloadService.ServiceDownloadListener
) {

    @JvmField
    val downloadCache: DownloadListener = downloadListener

    companion object {
        @JvmStatic
        fun logCacheHeaders(url: String, response: Response) {
            val expectedHeaderTags = Arrays.asList(
                "cache-control",
                "age",
                "date",
                "etag"
            )

            val headers = response.headers
            // A case-insensitive TreeSet lets the contains check below match names whatever their
            // case, e.g. a server's "Cache-Control" matches the tag "cache-control".
            val allHeaderNames = Collections.unmodifiableSet(
                TreeSet(String.CASE_INSENSITIVE_ORDER).apply {
                    for (i in 0 until headers.size) {
                        add(headers.name(i))
                    }
                }
            )
            // A response with no headers logs nothing, not even the frame; one with headers but
            // none of the four tags logs only the begin and end lines.
            if (allHeaderNames.isNotEmpty()) {
                Log.i("OKHttp-Cache", ">>>>>>>>>>>>>>> BEGIN [$url] ===")
                for (headerTag in expectedHeaderTags) {
                    if (allHeaderNames.contains(headerTag)) {
                        Log.i(
                            "OKHttp-Cache", "[Header] $headerTag: ${headers[headerTag]}"
                        )
                    }
                }
                Log.i("OKHttp-Cache", "<<<<<<<<<<<<<<< END   [$url] ===")
            }
        }
    }
}
