package quavolix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.QuavoLixData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object QuavoLixDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses the raw reply into a BaseDeviceParamResponse<*> whose data is typed as QuavoLixData.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf(QuavoLixData::class.java))
        )
    }
}
