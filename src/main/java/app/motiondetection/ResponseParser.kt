/*
 * Parses a raw JSON reply into a BaseDeviceParamResponse whose generic type argument is
 * MotionDetectionData, using JsonUtils with a ParameterizedTypeImpl built from that single type.
 */
package app.motiondetection

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.json.JsonUtils
import java.lang.reflect.Type

object ResponseParser : (String) -> BaseDeviceParamResponse<*> {
    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        return JsonUtils.fromJson(
            json,
            ParameterizedTypeImpl(
                arrayOf<Type>(
                    MotionDetectionData::class.java,
                )
            )
        )
    }
}
