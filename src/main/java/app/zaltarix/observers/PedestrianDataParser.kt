package app.zaltarix.observers

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object PedestrianDataParser : Function1<Any?, BaseDeviceParamResponse<*>>{
    override fun invoke(p1: Any?): BaseDeviceParamResponse<*> {
        p1 as String
        // PedVehicleData is passed explicitly as the type argument because generics are
        // erased at runtime.
        val type = ParameterizedTypeImpl(arrayOf<Type>(PedVehicleData::class.java))
        return JsonUtils.fromJson(p1, type)
    }
}
