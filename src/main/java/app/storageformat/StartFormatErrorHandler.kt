/*
 * When the start format request fails, resets the fragment's formatting UI and logs the message
 * and cause.
 */
package app.storageformat

import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.tencent.mars.xlog.Log

class StartFormatErrorHandler(
    private val fragment: SDCardStorageFormatFragment,
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        fragment.resetFormatting()
        // A null message or cause is printed as the text null.
        Log.e("StorageFormatFragment", "startFormat error message:${throwable.message} cause:${throwable.cause}")
    }
}
