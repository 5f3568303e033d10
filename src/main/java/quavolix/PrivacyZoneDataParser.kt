package quavolix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PrivacyZoneData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object PrivacyZoneDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses the raw reply into a BaseDeviceParamResponse<*> whose data is typed as PrivacyZoneData.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf(PrivacyZoneData::class.java))
        )
    }
}
