/*
 * Parses a JSON string into a BaseDeviceParamResponse whose body data is typed as
 * MobileNotificationData, using ParameterizedTypeImpl to give fromJson the generic type.
 */
package app.fenvatec.listeners2

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MobileNotificationData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.fromJson

object MobileNotificationDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(s: String): BaseDeviceParamResponse<*> =
        s.fromJson<BaseDeviceParamResponse<*>>(ParameterizedTypeImpl(MobileNotificationData::class.java))
}
