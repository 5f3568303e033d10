package app.fenvatec.listeners2

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MobileNotificationRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.fromJson

/**
 * Parses a response string with MobileNotificationRangeData as the type argument of
 * BaseDeviceParamResponse.
 */
object RangeDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(s: String): BaseDeviceParamResponse<*> =
        s.fromJson<BaseDeviceParamResponse<*>>(ParameterizedTypeImpl(MobileNotificationRangeData::class.java))
}
