/*
 * Turns a device response into Resource.Success with its data when result is "success", and
 * otherwise into an Error.
 */
package app.jalveza

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.exception.ApiException
import app.result2.Resource

object ToEmptyDataResultLambda : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
  /**
   * Any other result string, including an empty one, is wrapped in an ApiException together with
   * the reason.
   */
  override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> = if (it.body.result == "success"){
    Resource.Success(it.body.data)
  } else {
    Resource.Error(ApiException(it.body.result, it.body.reason))
  }
}
