/*
 * Turns the raw channel response string into a BaseDeviceParamResponse whose body data is typed as
 * MessageNotificationChannelData, ready for ChannelResponseMapper.
 */
package app.messagenotification.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.fromJson

object ChannelDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(value: String): BaseDeviceParamResponse<*> =
        value.fromJson(ParameterizedTypeImpl(MessageNotificationChannelData::class.java))
}
