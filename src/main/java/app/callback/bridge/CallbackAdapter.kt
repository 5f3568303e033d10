package app.callback.bridge

import app.sdk.SearchCallback
import ye.SessionCallback

/**
 * Hands the SDK's LAN multi-search results (null when the search timed out) to the listener.
 */
class CallbackAdapter(private val callback: SearchCallback) : SessionCallback {
    override fun onCallback(json: String?) {
        callback.onCallback(json)
    }
}
