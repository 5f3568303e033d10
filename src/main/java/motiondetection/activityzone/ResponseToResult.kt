/*
 * Maps a device parameter response to Success when its result equals "success" exactly. Any other
 * result becomes an Error that carries the result and the reason.
 */
package motiondetection.activityzone

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

/* 将设备参数响应转换为请求结果。 */
internal object ResponseToResult : Function1<BaseDeviceParamResponse<*>, Resource<EmptyData>> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<EmptyData> {
        return when {
            // The cast throws if data is null or is not EmptyData, so this step expects responses
            // parsed the way EmptyDataParser parses them.
            response.body.result == "success" -> Resource.Success(response.body.data as EmptyData)
            else -> Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
