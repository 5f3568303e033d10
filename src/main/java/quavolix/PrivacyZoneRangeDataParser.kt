package quavolix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PrivacyZoneRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object PrivacyZoneRangeDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses the raw reply into a BaseDeviceParamResponse<*> whose data is typed as
     * PrivacyZoneRangeData.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf(PrivacyZoneRangeData::class.java))
        )
    }
}
