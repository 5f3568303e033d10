/*
 * Parses a JSON string into a device-parameter response whose body data is typed as
 * PackageDetectionRangeData.
 */
package app.dranelix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PackageDetectionRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

/**
 * @Description 范围数据解析
 */
object RangeDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(PackageDetectionRangeData::class.java)
        ) as BaseDeviceParamResponse<*>
    }
}
