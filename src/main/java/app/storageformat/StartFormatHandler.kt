/*
 * Reacts to the start format reply: it shows progress on success, and otherwise resets the UI and
 * logs.
 */
package app.storageformat

import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.SDCardStorageFormatResponse
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.tencent.mars.xlog.Log

class StartFormatHandler(
    private val fragment: SDCardStorageFormatFragment
) : Function1<Resource<SDCardStorageFormatResponse>, Unit> {

    override fun invoke(resource: Resource<SDCardStorageFormatResponse>) {
        if (AppUtils.hasValue(resource)) {
            // The response payload is not read; only whether the resource has a value matters.
            fragment.showFormattingProgress()
        } else {
            fragment.resetFormatting()
            Log.e("StorageFormatFragment", "startFormat response failed")
        }
    }
}
