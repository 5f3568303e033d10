// Library internals that R8 merged into DeviceRefreshRunnable (androidx.camera.core.processing), moved here unchanged from DeviceRefreshRunnable.kt:
// CameraX InternalImageProcessor (type 0).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.processing

import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

            0 -> {
                val processor = primary as InternalImageProcessor
                val completer = secondary as CallbackToFutureAdapter.Completer<*>
                val request = tertiary as ImageProcessor.Request
                InternalImageProcessor.a(request, processor, completer)
            }
