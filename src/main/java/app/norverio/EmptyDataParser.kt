/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is typed as EmptyData, supplying
 * that element type through ParameterizedTypeImpl.
 */
package app.norverio

import app.json.fromJson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl

/**
 * 空数据解析器
 */
object EmptyDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(result: String): BaseDeviceParamResponse<*> {
        return result.fromJson<BaseDeviceParamResponse<*>>(ParameterizedTypeImpl(EmptyData::class.java))
    }
}
