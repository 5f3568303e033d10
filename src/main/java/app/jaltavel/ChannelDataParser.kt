/*
 * Parses the raw range JSON string into a BaseDeviceParamResponse with RegionExitingRangeData as
 * its type argument, so the body is read into that range class.
 */
package app.jaltavel

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RegionExitingRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 解析取值范围数据
 */
internal object ChannelDataParser : (Any?) -> BaseDeviceParamResponse<*> {
    override fun invoke(it: Any?): BaseDeviceParamResponse<*> {
        // The input must be a String; anything else throws ClassCastException.
        val jsonData = it as String
        val type = ParameterizedTypeImpl(arrayOf<Type>(RegionExitingRangeData::class.java))
        val data = JsonUtils.fromJson<BaseDeviceParamResponse<*>>(jsonData, type)
        return data as BaseDeviceParamResponse<*>
    }
}
