/*
 * Parses a region entrance reply's JSON into a BaseDeviceParamResponse, with RegionEntranceData as
 * the type argument given through ParameterizedTypeImpl.
 */
package app.vellenex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object RegionEntranceParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(arrayOf<Type>(RegionEntranceData::class.java))
        )
    }
}
