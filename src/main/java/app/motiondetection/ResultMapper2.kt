/*
 * Applies the same mapping as PowerResultMapper: exactly "success" gives Success with the possibly
 * null body data, and any other result gives Error.
 */
package app.motiondetection

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * 结果映射2
 */
object ResultMapper2 : (BaseDeviceParamResponse<*>) -> Resource<*> {

  override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
    return if (response.body.result == "success") {
      Resource.Success(response.body.data)
    } else {
      Resource.Error(ResultException(response.body.result, response.body.reason))
    }
  }
}
