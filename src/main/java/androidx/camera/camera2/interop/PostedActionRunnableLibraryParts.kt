// Library internals that R8 merged into PostedActionRunnable (androidx.camera.camera2.interop), moved here unchanged from PostedActionRunnable.kt:
// CameraX Camera2CameraControl/ImageCapture/DefaultSurfaceProcessor and lifecycle DispatchQueue (actions 0-3).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.camera2.interop

import androidx.camera.core.ImageCapture
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

import androidx.lifecycle.DispatchQueue

            0 -> {
                val camera2CameraControl = this.target as Camera2CameraControl
                val completer = this.argument as CallbackToFutureAdapter.Completer<Void>
                Camera2CameraControl.a(camera2CameraControl, completer)
            }
            1 -> {
                val imageCapture = this.target as ImageCapture
                val onImageCapturedCallback = this.argument as ImageCapture.OnImageCapturedCallback
                ImageCapture.c(imageCapture, onImageCapturedCallback)
            }
            2 -> {
                val defaultSurfaceProcessor = this.target as DefaultSurfaceProcessor
                val surfaceOutput = this.argument as SurfaceOutput
                DefaultSurfaceProcessor.a(defaultSurfaceProcessor, surfaceOutput)
            }
            3 -> {
                val dispatchQueue = this.target as DispatchQueue
                val r = this.argument as Runnable
                DispatchQueue.a(dispatchQueue, r)
            }
