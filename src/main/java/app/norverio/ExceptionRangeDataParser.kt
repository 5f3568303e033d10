/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is typed as ExceptionRangeData,
 * passing that type through ParameterizedTypeImpl for deserialisation.
 */
package app.norverio

import app.json.fromJson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.ExceptionRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl

/**
 * 异常范围数据解析器
 */
object ExceptionRangeDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(result: String): BaseDeviceParamResponse<*> {
        return result.fromJson<BaseDeviceParamResponse<*>>(ParameterizedTypeImpl(ExceptionRangeData::class.java))
    }
}
