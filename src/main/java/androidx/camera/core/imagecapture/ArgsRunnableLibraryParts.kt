// Library internals that R8 merged into ArgsRunnable (androidx.camera.core.imagecapture), moved here unchanged from ArgsRunnable.kt:
// firebase-components event dispatch (type 4) and FirebaseMessaging token task (type 5).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.imagecapture

import events.Event
import events.EventHandler

import com.google.android.gms.tasks.TaskCompletionSource

import com.google.firebase.messaging.FirebaseMessaging

            4 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as Event
                // Only the entry's key is used as the handler; its value is ignored.
                val handler = entry.key as EventHandler
                handler.handle(event)
            }
            5 -> {
                val firebaseMessaging = first as FirebaseMessaging
                val source = second as TaskCompletionSource<Any?>
                // An Exception from a() completes source exceptionally instead of propagating out
                // of run().
                try {
                    source.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
