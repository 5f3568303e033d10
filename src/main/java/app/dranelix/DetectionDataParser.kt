/*
 * Parses a JSON string into a device-parameter response whose body data is typed as
 * PackageDetectionData, using a parameterized type.
 */
package app.dranelix

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PackageDetectionData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils

/**
 * @Description 包裹数据解析
 */
object DetectionDataParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(PackageDetectionData::class.java)
        ) as BaseDeviceParamResponse<*>
    }
}
