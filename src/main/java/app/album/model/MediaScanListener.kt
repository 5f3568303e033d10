/*
 * Completes an Rx emitter once MediaScannerConnection reports a scanned file, after logging the
 * path. The returned URI is ignored, so subscribers learn only that scanning finished.
 */
package app.album.model

import android.media.MediaScannerConnection
import android.net.Uri
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.ObservableEmitter

class MediaScanListener(val emitter: ObservableEmitter<*>) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("AlbumsUtils", "onScanCompleted, path: $path")
        emitter.onComplete()
    }

}
