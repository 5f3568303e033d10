package app.callback.bridge

import app.sdk.ImageSelectListener
import ye.SessionCallback

/**
 * Hands the SDK's async capture result to the listener.
 */
class ParamCallbackForwarder(private val callback: ImageSelectListener) : SessionCallback {
    override fun onCallback(json: String) {
        callback.dispatchCallback(json)
    }
}
