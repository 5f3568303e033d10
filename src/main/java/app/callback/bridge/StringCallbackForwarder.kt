package app.callback.bridge

import app.sdk.JsonCallback
import ye.MultiCallback

/**
 * Hands the SDK's cloud storage search replies to the listener.
 */
class StringCallbackForwarder(private val callback: JsonCallback) : MultiCallback {
    override fun onCallback(json: String) {
        callback.onCallback(json)
    }
}
