/*
 * Converts a range-data response into a Resource: a body.result of exactly "success" yields
 * Success with body.data; anything else yields Error with result and reason.
 */
package app.norverio

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * 异常范围响应映射器
 */
object ExceptionRangeResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else Resource.Error(ResultException(it.body.result, it.body.reason))
    }
}
