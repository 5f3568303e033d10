package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightSetResultMapper: Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any {
        val response = p1 as BaseDeviceParamResponse<*>
        return if (response.isSuccessResponse()) {
            Resource.Success<Any?>(response.body.data)
        } else {
            // body.reason is dropped here; only body.result becomes the IllegalStateException
            // message.
            Resource.Error(IllegalStateException(response.body.result))
        }
    }


}
