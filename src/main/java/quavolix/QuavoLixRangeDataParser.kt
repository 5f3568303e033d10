package quavolix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.QuavoLixRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object QuavoLixRangeDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses the raw reply into a BaseDeviceParamResponse<*> whose data is typed as
     * QuavoLixRangeData.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf(QuavoLixRangeData::class.java))
        )
    }
}
