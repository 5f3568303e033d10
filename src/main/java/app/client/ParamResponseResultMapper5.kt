/*
 * Chooses between Resource.Success of body.data and Resource.Error of an IllegalStateException
 * made from body.reason. The choice depends on isSuccessResponse for the given
 * BaseDeviceParamResponse.
 */
package app.client

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object ParamResponseResultMapper5 :
    (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(IllegalStateException(response.body.reason))
        }
    }
}
