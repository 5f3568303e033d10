/*
 * Parses a JSON string into a BaseDeviceParamResponse for replies carrying EmptyData, passing
 * EmptyData wrapped in ParameterizedTypeImpl as the target type.
 */
package app.cytenia

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl

internal object EmptyDataResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(s: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(s, ParameterizedTypeImpl(EmptyData::class.java))
    }
}
