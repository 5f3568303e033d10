/*
 * Parses a JSON string with JsonUtils into BaseDeviceParamResponse<EmptyData>. The generic type is
 * described through ParameterizedTypeImpl with EmptyData as its argument, and the parsed result is
 * cast unchecked.
 */
package app.jalveza

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseEmptyData : Function1<String, BaseDeviceParamResponse<EmptyData>> {
    override fun invoke(json: String): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))) as BaseDeviceParamResponse<EmptyData>
    }
}
