/*
 * Maps any device parameter response to a Resource. "success" gives Success with the body data,
 * which may be null, and anything else gives Error with result and reason.
 */
package app.motiondetection

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * 设备参数响应结果映射
 */
object PowerResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {

  override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
    return if (response.body.result == "success") {
      Resource.Success(response.body.data)
    } else {
      Resource.Error(ResultException(response.body.result, response.body.reason))
    }
  }
}
