/*
 * Parses a device parameter response whose payload type argument is EmptyData.
 */
package app.ralrinex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataParser : Function1<String, Any?> {
    override fun invoke(jsonString: String): BaseDeviceParamResponse<*> {
        val type = ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        // Non-response output from JsonUtils makes this cast throw.
        return JsonUtils.fromJson(jsonString, type) as BaseDeviceParamResponse<*>
    }
}
