package callback

/**
 * Reports the stages of opening a PDF in PdfView: the page count, each rendered page, the end,
 * or a failure.
 */
interface IOpenPdfCallback {
    fun onStart(pages: Int)

    fun onProgress(page: Int)

    fun onRender(total: Int)

    fun onComplete()

    fun onError()
}
