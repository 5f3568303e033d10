/*
 * Turns a device parameter response into a Resource. A "success" result from hasResult wraps the
 * body data as Success; otherwise the body's result and reason become a ResultException inside
 * Error.
 */
package app.cytenia

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

internal object ResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<@kotlin.jvm.JvmSuppressWildcards Any?>> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<Any?> = if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(it, "it", "success")) {
        Resource.Success(it.body.data)
    } else {
        Resource.Error(ResultException(it.body.result, it.body.reason))
    }
}
