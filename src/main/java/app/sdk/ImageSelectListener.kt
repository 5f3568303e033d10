package app.sdk

/**
 * Receives the SDK's status JSON of a connection, stream, talk, download or capture session.
 */
fun interface ImageSelectListener {
    fun dispatchCallback(param: String)
}
