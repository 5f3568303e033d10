/*
 * Converts an empty-payload response into Resource. Only the exact string "success" counts as
 * Success; any other result becomes Error with the result and reason.
 */
package app.messagenotification.callbacks

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object EmptyResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
  override fun invoke(value: BaseDeviceParamResponse<*>): Resource<*> {
    return if (value.body.result == "success") Resource.Success(value.body.data)
    else Resource.Error(ResultException(value.body.result, value.body.reason))
  }
}
