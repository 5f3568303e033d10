/*
 * Handles a failed format-progress request by putting the fragment into its failure view, then
 * logging the throwable's message and cause.
 */
package app.storage.format

import com.module.fenvatec.general.storage.StorageFormatFragment
import com.tencent.mars.xlog.Log

class FormatErrorHandler(private val fragment: StorageFormatFragment) : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        fragment.showFormatFailed()
        Log.e("StorageFormatFragment", "getFormatProcess error message:${throwable.message} cause:${throwable.cause}")
    }
}
