package app.jalveza

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaRange
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

object ParseJalveZaRange : Function1<String, BaseDeviceParamResponse<JalveZaRange>> {
    /**
     * The cast is unchecked because generics are erased at runtime, so a mismatched data type only
     * fails where it is read.
     */
    override fun invoke(json: String): BaseDeviceParamResponse<JalveZaRange> {
        return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(JalveZaRange::class.java))) as BaseDeviceParamResponse<JalveZaRange>
    }
}
