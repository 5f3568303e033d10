package app.callback.bridge

import app.sdk.ImageSelectListener
import ye.SessionCallback

/**
 * Hands the SDK's live preview status to the listener.
 */
class JsonCallbackNotifier(private val callback: ImageSelectListener) : SessionCallback {
    override fun onCallback(json: String) {
        callback.dispatchCallback(json)
    }
}
