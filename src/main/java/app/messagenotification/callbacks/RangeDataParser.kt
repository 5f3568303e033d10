/*
 * Parses a range response string into a BaseDeviceParamResponse whose body data is typed as
 * MessageNotificationRangeData, for RangeResponseMapper to map.
 */
package app.messagenotification.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MessageNotificationRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.fromJson

object RangeDataParser : Function1<String, BaseDeviceParamResponse<*>> {
  override fun invoke(value: String): BaseDeviceParamResponse<*> {
    return value.fromJson(ParameterizedTypeImpl(MessageNotificationRangeData::class.java))
  }
}
