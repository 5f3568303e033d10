package app.autocalibration

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import io.reactivex.rxjava3.functions.Function

/** "success" becomes Success; any other result an error carrying the device's result and reason. */
object AutoCalibrationMapper : Function<BaseDeviceParamResponse<EmptyData>, Resource<EmptyData>> {
    override fun apply(response: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> =
        if (response.body.result == "success") {
            Resource.Success(response.body.data ?: EmptyData())
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
}
