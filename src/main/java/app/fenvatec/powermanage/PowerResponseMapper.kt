/*
 * Maps a parsed channel response to a Resource. A body result of exactly "success" yields Success
 * with the body data, which must then be non-null or the !! throws. Any other result yields Error
 * with the result and reason wrapped in a ResultException.
 */
package app.fenvatec.powermanage

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PowerManageChannelData

/**
 * 功率响应映射
 */
object PowerResponseMapper : (BaseDeviceParamResponse<PowerManageChannelData>) -> Resource<PowerManageChannelData> {

  override fun invoke(response: BaseDeviceParamResponse<PowerManageChannelData>): Resource<PowerManageChannelData> {
    return if (response.body.result == "success") {
      Resource.Success(response.body.data!!)
    } else {
      Resource.Error(ResultException(response.body.result, response.body.reason))
    }
  }
}
