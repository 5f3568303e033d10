/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is typed as ExceptionData,
 * supplying that element type through ParameterizedTypeImpl.
 */
package app.norverio

import app.json.fromJson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.ExceptionData
import com.module.fenvatec.util.ParameterizedTypeImpl

/**
 * 异常数据解析器
 */
object ExceptionDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(result: String): BaseDeviceParamResponse<*> {
        return result.fromJson<BaseDeviceParamResponse<*>>(ParameterizedTypeImpl(ExceptionData::class.java))
    }
}
