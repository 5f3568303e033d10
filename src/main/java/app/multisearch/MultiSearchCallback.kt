package app.multisearch

/**
 * Receives each answer of a LAN multi-search, as the JSON text the SDK returns.
 */
interface MultiSearchCallback {
    fun onCallback(content: String?)
}
