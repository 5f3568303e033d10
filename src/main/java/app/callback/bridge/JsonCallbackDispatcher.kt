package app.callback.bridge

import app.sdk.ImageSelectListener
import ye.SessionCallback

/**
 * Hands the SDK's download-by-file status to the listener.
 */
class JsonCallbackDispatcher(private val callback: ImageSelectListener) : SessionCallback {
    override fun onCallback(json: String) {
        callback.dispatchCallback(json)
    }
}
