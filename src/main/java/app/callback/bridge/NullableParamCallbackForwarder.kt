package app.callback.bridge

import app.sdk.ImageSelectListener
import ye.StatusCallback

/**
 * Hands the SDK's operate queue (cloud connection) status to the listener; without one the message is dropped.
 */
class NullableParamCallbackForwarder(private val callback: ImageSelectListener?) : StatusCallback {
    override fun onCallback(json: String) {
        callback?.dispatchCallback(json)
    }
}
