/*
 * Turns a parsed restart reply into a Resource, and only a result of exactly "success" gives
 * Success with the data.
 */
package app.client

import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object RestartDeviceResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        if (response.body.result == "success") {
            return Resource.Success(response.body.data)
        }
        // Any other result gives the fixed message "failed" and drops the server's result text.
        return Resource.Error(Exception("failed"))
    }
}
