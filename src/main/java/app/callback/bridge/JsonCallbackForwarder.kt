package app.callback.bridge

import app.sdk.ImageSelectListener
import ye.SessionCallback

/**
 * Hands the SDK's talk-to-channel status to the listener.
 */
class JsonCallbackForwarder(private val callback: ImageSelectListener) : SessionCallback {
    override fun onCallback(json: String) {
        callback.dispatchCallback(json)
    }
}
