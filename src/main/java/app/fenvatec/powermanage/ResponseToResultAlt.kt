/*
 * Same mapping for empty-data responses. Success wraps the data as it is, which may be null
 * because no !! is applied, and Error carries the result and reason in a ResultException.
 */
package app.fenvatec.powermanage

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

/**
 * 将服务器响应转换为本地结果类型（用于空数据）
 */
object ResponseToResultAlt : (BaseDeviceParamResponse<EmptyData>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<EmptyData>): Resource<*> {
        return if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(response, "it", "success")) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
