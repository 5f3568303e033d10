package app.sdk

/**
 * Receives one LAN multi-search result per device found; null means the search timed out.
 */
fun interface SearchCallback {
    fun onCallback(json: String?)
}
