/*
 * Parses a raw JSON response into a BaseDeviceParamResponse with LineCrossingRangeData as its type
 * argument, handing JsonUtils a ParameterizedTypeImpl built from that class.
 */
package app.elbero.observers

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.LineCrossingRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 解析范围数据响应（RangeData 用）
 */
object ParseRangeDataResponse :
    (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(arrayOf<Type>(LineCrossingRangeData::class.java))
        )
    }
}
