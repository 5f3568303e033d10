package app.device.param

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightResultMapper:  Function1<Any?, Any?> {

    override  fun invoke(p1: Any?): Any {
        val  response = p1 as BaseDeviceParamResponse<*>

        return if (response.isSuccessResponse()) {
            Resource.Success<Any?>(response.body.data)
        } else {
            // A failure keeps both body.result and body.reason in a ResultException, not just the
            // result.
            Resource.Error(ResultException(response.body.result,response.body.reason ))
        }
    }
}
