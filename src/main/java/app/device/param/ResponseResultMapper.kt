package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * Typed Resource<Nothing> so that its result reaches handlers of any Resource<T>; they read the
 * data of a success as the type they asked for.
 */
object ResponseResultMapper : Function1<BaseDeviceParamResponse<*>, Resource<Nothing>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<Nothing> {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data) as Resource<Nothing>
        } else {
            // On failure, body.result becomes the exception message, and body.data and body.reason
            // are dropped.
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
