package download

/** Progress (0-100), result file and failure of a file download, as the PDF download service reports them. */
interface DownloadCache {
    fun updateProgress(progress: Int)
    fun setProgress(progress: Int)
    fun setFilePath(path: String)
    fun reportError()
    /** The download ended; path is the written file ("" when nothing was written). */
    fun reportFailure(path: String)
}
