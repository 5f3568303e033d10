package app.selection

/** Told when an upload has finished: [ex] is null on success. */
interface ImageSelectListener {
    fun onResult(ex: Exception?)
}
