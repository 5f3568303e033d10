/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is typed as SubPageData, passing
 * that class to JsonUtils as the type argument through ParameterizedTypeImpl.
 */
package belrerix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.SubPageData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

internal object SubPageDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        val clazz = ParameterizedTypeImpl(
            arrayOf<java.lang.reflect.Type>(
                SubPageData::class.java
            )
        )
        return JsonUtils.fromJson(json, clazz) as BaseDeviceParamResponse<*>
    }
}
