// Library internals that R8 merged into BinaryActionRunnable (androidx.camera.core.processing), moved here unchanged from BinaryActionRunnable.kt:
// CameraX SurfaceProcessorWithExecutor (opcode 0), firebase-components OptionalProvider (opcode 2) and firebase-messaging ImageDownload (opcode 3).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.processing

import androidx.camera.core.SurfaceRequest
import callback.CompletionCallback

import app.setup.ImageDownload
import holder.ProviderHolder

import supply.ValueSource

            0 -> {
                SurfaceProcessorWithExecutor.a(first as SurfaceProcessorWithExecutor, second as SurfaceRequest)
            }

            2 -> {
                val providerHolder = first as ProviderHolder
                val resultProvider = second as ValueSource
                // The provider may be set only once; EMPTY is compared by identity. A second call
                // throws IllegalStateException.
                if (providerHolder.provider !== ProviderHolder.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is swapped out and the provider stored under the lock, and the
                // handler is called outside it. If no handler was registered, !! throws after the
                // provider is already stored.
                val handler = synchronized(providerHolder) {
                    val pending = providerHolder.handler
                    providerHolder.handler = null
                    providerHolder.provider = resultProvider
                    pending
                }
                handler!!.onProvided(resultProvider)
            }
            3 -> {
                val taskExecutor = first as ImageDownload
                val completionCallback = second as CompletionCallback
                // An exception from fetch or from complete itself is routed to fail.
                try {
                    completionCallback.complete(taskExecutor.fetch())
                } catch (e: Exception) {
                    completionCallback.fail(e)
                }
            }
