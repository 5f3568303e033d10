package app.remote.touch

import app.connection.DataApiManager
import app.json.JsonUtils
import app.result.ResultException
import app.result2.Resource
import app.timesettings.EmptyDataParser
import app.timesettings.ResponseResultMapperB
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.TimeSettingsData
import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo
import com.module.fenvatec.init.SetTimeZoneFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the device's current time settings into the Set request for the chosen zone (city, zone
 * and daylight saving from [zone]; the time format is kept). A failed read ends the chain.
 */
class TimeZoneRequestMapper(
    private val zone: TimeZoneInfo,
    private val fragment: SetTimeZoneFragment
) : Function<Resource<*>, ObservableSource<Resource<*>>> {
    override fun apply(result: Resource<*>): ObservableSource<Resource<*>> {
        if (result !is Resource.Success<*>) {
            return Observable.error(ResultException("fail", "time settings not read"))
        }
        val settings = (result.data as TimeSettingsData).copy(
            cityName = zone.cityName, timeZone = zone.timeZone, dstEnable = zone.supportDst
        )
        val request = createDeviceParamRequest(
            "/API/General/SystemTime/Set", DeviceParamRequestBody(data = settings)
        )
        return DataApiManager.apiManager.deviceService
            .setDeviceParam(fragment.viewModel.deviceId, JsonUtils.toJson(request))
            .map { ResponseResultMapperB()(EmptyDataParser()(it)) }
    }
}
