/*
 * Turns a device-parameter reply string into a BaseDeviceParamResponse carrying RegionExitingData
 * by handing JsonUtils a parameterized type.
 */
package app.jaltavel

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseRegionExitingResponse : (String) -> BaseDeviceParamResponse<RegionExitingData> {
    override fun invoke(parcel: String): BaseDeviceParamResponse<RegionExitingData> {
        // The type argument array names RegionExitingData, so the parser knows what class the
        // response's payload holds.
        val parameterizedTypeImpl = ParameterizedTypeImpl(arrayOf<Type>(
            RegionExitingData::class.java
        ))
        return JsonUtils.fromJson(parcel, parameterizedTypeImpl)
    }
}
