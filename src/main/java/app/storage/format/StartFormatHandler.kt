/*
 * Reacts to the start-format result. When AppUtils.hasValue accepts the Resource, its data is read
 * as a StorageFormatResponse, the status is logged and fragment.startProcess is called. Otherwise
 * the failure view is shown and the Resource is treated as an Error. An ApiException has its
 * reason logged; any other exception is logged whole.
 */
package app.storage.format

import app.request.AppUtils
import app.result2.Resource
import com.module.core.exception.ApiException
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.tencent.mars.xlog.Log

class StartFormatHandler(private val fragment: StorageFormatFragment) : (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {
        if (AppUtils.hasValue(resource)) {
            val response = (resource as Resource.Success<*>).data as StorageFormatResponse
            Log.i("StorageFormatFragment", "startFormat status ${response.formatResult}")
            fragment.startProcess()
        } else {
            fragment.showFormatFailed()
            val exception = (resource as Resource.Error).exception
            if (exception is ApiException)
                Log.e("StorageFormatFragment", "startFormat response failed, reason: ${exception.reason}")
            else Log.e("StorageFormatFragment", "startFormat response failed, $exception")
        }
    }
}
