/*
 * Parses a region range reply's JSON into a BaseDeviceParamResponse, with RegionEntranceRangeData
 * as the generic type argument given through ParameterizedTypeImpl.
 */
package app.vellenex

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RegionEntranceRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object RegionRangeParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json, ParameterizedTypeImpl(arrayOf<Type>(RegionEntranceRangeData::class.java))
        )
    }
}
