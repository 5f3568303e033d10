/*
 * Deserialises a JSON device reply into BaseDeviceParamResponse<EmptyData>. It passes JsonUtils a
 * ParameterizedTypeImpl whose type argument is EmptyData, since a plain class token cannot carry
 * the generic argument.
 */
package app.fenvatec.delete

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type
import app.json.JsonUtils

object ParseDeviceResponse : Function1<String, BaseDeviceParamResponse<EmptyData>> {
    override fun invoke(p1: String): BaseDeviceParamResponse<EmptyData> {
        val type = ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        return JsonUtils.fromJson(p1, type)
    }
}
