/*
 * Turns the device's JSON reply to an auto-calibration request into a typed response with
 * EmptyData as body data, the type AutoCalibrationMapper takes.
 */
package app.autocalibration

import app.json.JsonUtils
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.util.ParameterizedTypeImpl
import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.Type

/** Parses the device's reply to an auto-calibration request (no payload). */
object AutoCalibrationParser : Function<String, BaseDeviceParamResponse<EmptyData>> {
    /**
     * ParameterizedTypeImpl names EmptyData as the type argument, so JsonUtils can build the
     * generic response.
     */
    override fun apply(json: String): BaseDeviceParamResponse<EmptyData> =
        JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
}
