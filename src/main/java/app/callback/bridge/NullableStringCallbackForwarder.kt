package app.callback.bridge

import app.sdk.JsonCallback
import ye.MultiCallback

/**
 * Hands the SDK's operate_call replies to the listener; without one the message is dropped.
 */
class NullableStringCallbackForwarder(private val callback: JsonCallback?) : MultiCallback {
    override fun onCallback(json: String) {
        callback?.onCallback(json)
    }
}
