package download

/**
 * Receives the SDK's status JSON of one download ("download percent", "download ok" ...).
 */
interface DownloadCallback {
    fun onDownloadCallback(param: String)
}
