/*
 * Parses a JSON string into a BaseDeviceParamResponse whose data is MotionDetectionRangeData,
 * passing that class as the generic argument through a parameterized type.
 */
package app.motiondetection

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.MotionDetectionRangeData
import com.module.fenvatec.util.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * 动态检测范围响应解析
 */
object MotionRangeResponseParser : (String) -> BaseDeviceParamResponse<*> {

  override fun invoke(json: String): BaseDeviceParamResponse<*> {
    val type = ParameterizedTypeImpl(arrayOf<Type>(MotionDetectionRangeData::class.java))
    return JsonUtils.fromJson<BaseDeviceParamResponse<*>>(json, type)
  }
}
