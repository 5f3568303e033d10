/*
 * Converts a device parameter response into a Resource. When hasResult accepts the response it
 * returns Success carrying body.data; otherwise it returns Error with a ResultException built from
 * the body's result and reason.
 */
package app.jaltavel

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * 响应映射为内部数据类型
 */
internal object ResponseMapper : (Any?) -> Resource<*> {
    override fun invoke(it: Any?): Resource<*> {
        val response = it as BaseDeviceParamResponse<*>
        return if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(response, "it", "success")) {
            val data = response.body.data
            Resource.Success(data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
