/*
 * Deserializes a device parameter response carrying PowerManageRangeData. An explicit
 * parameterized type is passed so the parser knows the data class despite erasure, and the
 * resulting cast is unchecked.
 */
package app.fenvatec.powermanage

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PowerManageRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 解析范围查询响应
 */
object ParseRangeResponse : (String) -> BaseDeviceParamResponse<PowerManageRangeData> {
    override fun invoke(str: String): BaseDeviceParamResponse<PowerManageRangeData> {
        @Suppress("UNCHECKED_CAST")
        return JsonUtils.fromJson(
            str,
            ParameterizedTypeImpl(
                arrayOf<Type>(PowerManageRangeData::class.java)
            )
        ) as BaseDeviceParamResponse<PowerManageRangeData>
    }
}
