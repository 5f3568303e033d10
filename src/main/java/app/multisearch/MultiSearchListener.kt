package app.multisearch

import app.sdk.SearchCallback

/**
 * Hands each LAN multi-search result of the SDK (null when the search timed out) to the caller's
 * MultiSearchCallback.
 */
class MultiSearchListener(private val callback: MultiSearchCallback) : SearchCallback {
    override fun onCallback(json: String?) {
        callback.onCallback(json)
    }
}
