/*
 * Maps a range response to Success with its data when hasResult accepts it, and otherwise to Error
 * carrying the response's result and reason.
 */
package app.fenvatec.powermanage

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PowerManageRangeData

/**
 * 将服务器响应转换为本地结果类型
 */
object ResponseToResult : (BaseDeviceParamResponse<PowerManageRangeData>) -> Resource<PowerManageRangeData> {
    override fun invoke(response: BaseDeviceParamResponse<PowerManageRangeData>): Resource<PowerManageRangeData> {
        return if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(response, "it", "success")) {
            // The !! throws NullPointerException if an accepted response has null data.
            Resource.Success(response.body.data!!)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
