// Library internals that R8 merged into FileDownloadSubscriber (androidx.camera.core.processing), moved here unchanged from FileDownloadSubscriber.kt:
// CameraX InternalImageProcessor completer (attachCompleter).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.processing

import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val processor = primary as InternalImageProcessor
        return InternalImageProcessor.b(secondary as ImageProcessor.Request, processor, completer)
    }
