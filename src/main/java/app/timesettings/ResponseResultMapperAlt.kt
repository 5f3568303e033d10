/*
 * Turns a device response into Success with body.data only when body.result is exactly "success";
 * any other value, including different case, yields Error with ResultException(result, reason).
 */
package app.timesettings

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

class ResponseResultMapperAlt : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (response.body.result == "success") {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
