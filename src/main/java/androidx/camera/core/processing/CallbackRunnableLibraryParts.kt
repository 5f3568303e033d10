// Library internals that R8 merged into CallbackRunnable (androidx.camera.core.processing), moved here unchanged from CallbackRunnable.kt:
// CameraX SurfaceProcessorNode (opcode 0), ContentLoadingProgressBar (1), Room RoomTrackingLiveData (2) and FirebaseMessaging auto-init (4).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.processing

import androidx.core.widget.ContentLoadingProgressBar

import androidx.room.RoomTrackingLiveData

import com.google.firebase.messaging.FirebaseMessaging

            0 -> SurfaceProcessorNode.b(receiver as SurfaceProcessorNode)
            1 -> ContentLoadingProgressBar.a(receiver as ContentLoadingProgressBar)
            2 -> RoomTrackingLiveData.a(receiver as RoomTrackingLiveData)

            4 -> {
                val messaging = receiver as FirebaseMessaging
                val autoInit = messaging.g
                // The flag is read while holding the autoInit object's monitor. A non-null c wins;
                // when it is null, messaging.a.f() decides.
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    val autoInitEnabled = autoInit.c
                    autoInitEnabled ?: messaging.a.f()
                }
                if (enabled) {
                    messaging.i()
                }
            }
