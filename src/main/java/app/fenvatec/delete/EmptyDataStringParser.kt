/*
 * Performs the same parse as EmptyDataJsonParser: the text becomes a BaseDeviceParamResponse with
 * EmptyData as the type argument, supplied through ParameterizedTypeImpl.
 */
package app.fenvatec.delete

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object EmptyDataStringParser : Function1<String, BaseDeviceParamResponse<*>> {
    override fun invoke(text: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(
            text,
            ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))
        )
    }
}
