/*
 * Converts a parsed privacy-zone reply into a Resource: a body result of exactly "success" gives
 * Success with the body data, and anything else gives an Error holding the result and reason.
 */
package quavolix

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

object PrivacyZoneDataMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (response.body.result == "success") {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
