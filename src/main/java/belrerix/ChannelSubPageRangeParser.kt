/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is typed as ChannelSubPageRange,
 * passing that class to JsonUtils as the type argument through ParameterizedTypeImpl.
 */
package belrerix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.ChannelSubPageRange
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

internal object ChannelSubPageRangeParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        val clazz = ParameterizedTypeImpl(
            arrayOf<java.lang.reflect.Type>(
                ChannelSubPageRange::class.java
            )
        )
        return JsonUtils.fromJson(json, clazz) as BaseDeviceParamResponse<*>
    }
}
