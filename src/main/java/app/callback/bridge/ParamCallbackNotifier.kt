package app.callback.bridge

import app.sdk.ImageSelectListener
import ye.SessionCallback

/**
 * Hands the SDK's remote (SD card) playback status to the listener.
 */
class ParamCallbackNotifier(private val callback: ImageSelectListener) : SessionCallback {
    override fun onCallback(json: String) {
        callback.dispatchCallback(json)
    }
}
