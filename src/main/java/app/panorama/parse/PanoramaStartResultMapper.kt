/*
 * Converts a parsed PanoramaStart reply into a Resource, returning the body data on success. On
 * failure, it logs the body's reason under the PanoramaManager tag and returns an Error built on
 * an IllegalStateException.
 */
package app.panorama.parse

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import com.tencent.mars.xlog.Log

/**
 * result mapper for `PanoramaStart`
 */
object PanoramaStartResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> =
        if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Log.e("PanoramaManager", response.body.reason.toString())
            Resource.Error(IllegalStateException(response.body.reason))
        }
}
