/*
 * Parses a response string into a BaseDeviceParamResponse whose body data is typed as EmptyData,
 * for requests that return no payload.
 */
package app.messagenotification.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.fromJson

object EmptyDataParser : Function1<String, BaseDeviceParamResponse<*>> {
  override fun invoke(value: String): BaseDeviceParamResponse<*> {
    return value.fromJson(ParameterizedTypeImpl(EmptyData::class.java))
  }
}
