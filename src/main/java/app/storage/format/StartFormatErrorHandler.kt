/*
 * Handles an error thrown by the start-format request by switching the fragment to its failure
 * view and logging the message and cause.
 */
package app.storage.format

import com.module.fenvatec.general.storage.StorageFormatFragment
import com.tencent.mars.xlog.Log

class StartFormatErrorHandler(private val fragment: StorageFormatFragment) : (Throwable) -> Unit {

    override operator fun invoke(throwable: Throwable) {
        fragment.showFormatFailed()
        Log.e("StorageFormatFragment", "startFormat error message:${throwable.message} cause:${throwable.cause}")
    }
}
