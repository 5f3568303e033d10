/*
 * Converts a device response into a Resource, giving Success with the body data or Error with the
 * body's result and reason.
 */
package app.jalveza

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.exception.ApiException
import app.result2.Resource

object ToChannelUpgradeResultLambda : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
  /**
   * The comparison is exact and case-sensitive, so a result of "Success" becomes an Error.
   */
  override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> = if (it.body.result == "success"){
    Resource.Success(it.body.data)
  } else {
    Resource.Error(ApiException(it.body.result, it.body.reason))
  }
}
