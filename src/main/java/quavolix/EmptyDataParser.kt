package quavolix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

object EmptyDataParser : Function1<String, BaseDeviceParamResponse<*>> {
    /**
     * Parses the raw reply into a BaseDeviceParamResponse<*> whose data is typed as EmptyData.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf(EmptyData::class.java))
        )
    }
}
