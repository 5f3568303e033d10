/*
 * Parses a save response string with an EmptyData payload type, so only result and reason carry
 * information. The doorbell save path uses it before the mapper.
 */
package app.lanlanex

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

internal object EmptyResponseParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(it: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(it, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
    }
}
