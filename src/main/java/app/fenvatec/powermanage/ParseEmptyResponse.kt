/*
 * Deserializes a device parameter response whose data is EmptyData. ParameterizedTypeImpl builds
 * the generic type so that the type argument, lost to erasure, still reaches the parser; the final
 * cast is unchecked.
 */
package app.fenvatec.powermanage

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 解析空数据响应
 */
object ParseEmptyResponse : (String) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(str: String): BaseDeviceParamResponse<EmptyData> {
        @Suppress("UNCHECKED_CAST")
        return JsonUtils.fromJson(
            str,
            ParameterizedTypeImpl(
                arrayOf<Type>(EmptyData::class.java)
            )
        ) as BaseDeviceParamResponse<EmptyData>
    }
}
