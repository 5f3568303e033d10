// Library internals that R8 merged into CallbackAdapter (androidx.camera.camera2.internal.compat.workaround), moved here unchanged from CallbackAdapter.kt:
// CameraX WaitForRepeatingRequestStart (attachCompleter), firebase datatransport SynchronizationGuard (execute) and firebase events (onEvent).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.camera2.internal.compat.workaround

import m4.Hub
import p4.Item
import p4.Subscriber
import p4.Subscription

import app.capture.CaptureEngine
import t2.SyncGuard

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return WaitForRepeatingRequestStart.a(owner as WaitForRepeatingRequestStart, completer)
    }

    override fun execute(): Any? {
        val captureEngine = owner as CaptureEngine
        captureEngine.recorder.release()
        return null
    }

    override fun onEvent(item: Item?) {
        val hub = owner as Hub
        // Locking on owner keeps the pending add and the dispatch together for anyone else
        // synchronizing on the same hub.
        synchronized(owner) {
            // The item is queued only when the target is a Subscription, but it is forwarded to
            // the target in every case.
            if (hub.target is Subscription) {
                hub.pending.add(item)
            }
            hub.target.onEvent(item)
        }
    }
