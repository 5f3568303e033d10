/*
 * Does one of two jobs, depending on which interface method is called. As a permission callback,
 * it takes a FeedbackFragment and an optional listener, logs when storage access is not fully
 * granted and forwards the result. As an RxJava source, it takes a URL string and a target File.
 * It downloads the URL with a blocking OkHttp GET and writes it to the file, emitting Progress
 * states, then Done, then completion. Each instance serves only one role, because primary and
 * secondary mean different things in each.
 */
package androidx.camera.core.processing

import android.os.Build


import okhttp3.OkHttpClient
import okhttp3.Request
import com.permissionx.guolindev.callback.RequestCallback as ImagePickListener
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log

import filedownload.DownloadState

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class FileDownloadSubscriber (
    @JvmField val primary: Any,
    @JvmField val secondary: Any?
) : ImagePickListener, ObservableOnSubscribe<Any> {

    override fun onResult(allGranted: Boolean, grantedPermissions: List<String>, deniedPermissions: List<String>) {
        val fragment = primary as FeedbackFragment
        val listener = secondary as ImagePickListener?
        if (!allGranted) {
            Log.e(fragment.logTag, "request [READ_EXTERNAL_STORAGE] allGranted: false, SDK Version: " + Build.VERSION.SDK_INT)
        }
        listener?.onResult(allGranted, grantedPermissions, deniedPermissions)
    }

    /**
     * Blocks the subscribing thread for the whole download. An IOException from execute() or a
     * stream operation is thrown out of subscribe, and RxJava's create delivers it as an error.
     */
    @Throws(IOException::class)
    override fun subscribe(valueSink: ObservableEmitter<Any>) {
        val url = primary as String
        val outputFile = secondary as File
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("GET", null)
        val request1 = requestBuilder.build()
        val clientBuilder = OkHttpClient.Builder()
        // A new client is built for each download. Its 30-second limit covers the whole call,
        // including reading the body.
        clientBuilder.callTimeout(30L, TimeUnit.SECONDS)
        val client = clientBuilder.build()
        val response = client.newCall(request1).execute()
        response.use {
            if (response.isSuccessful) {
                val body = response.body!!
                // contentLength is -1 when the server gives no length, and then no Progress is
                // emitted.
                val contentLength = body.contentLength().toDouble()
                val outputStream = FileOutputStream(outputFile)
                outputStream.use {
                    val inputStream = body.source().inputStream()
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead = inputStream.read(buffer)
                    var totalBytesRead: Long = 0
                    while (bytesRead >= 0) {
                        outputStream.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead.toLong()
                        bytesRead = inputStream.read(buffer)
                        // When the length is known, one Progress is emitted per chunk written, after
                        // the next read. The last one reports the full total before the loop sees -1.
                        if (contentLength >= 0) {
                            // Percent of bytes written so far. For example, 8192 of 32768 bytes
                            // gives 25 and the full 32768 gives 100.
                            val progress = DownloadState.Progress((totalBytesRead / contentLength * 100).toInt())
                            valueSink.onNext(progress)
                        }
                    }
                }
                val done = DownloadState.Done(outputFile)
                val callback = valueSink
                callback.onNext(done)
                callback.onComplete()
            } else {
                // On a non-success status, the target file is deleted and a generic error is
                // emitted. The response is still closed by use.
                outputFile.delete()
                val exception = Exception("fail")
                valueSink.onError(exception)
            }
        }
    }
}
