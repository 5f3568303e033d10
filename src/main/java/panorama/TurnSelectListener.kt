/*
 * Turns a point selected on the panorama view into a "turn" request. The selection progress
 * becomes a percent in a single turn entry for the view model's channel. That entry is sent as a
 * panorama Set request for the device and parsed in two map stages, and its outcome or error goes
 * to logging observers.
 */
package panorama

import kotlin.math.roundToInt

import app.connection.DataApiManager
import app.json.JsonUtils
import app.panorama.parse.PanoramaTurnParser
import app.panorama.parse.PanoramaTurnResultMapper
import com.module.basicfunction.panorama.ui.PanoramaFragment
import com.module.core.bean.PanoramaRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import com.obrora.uikit.panoramaview.PanoramaImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class TurnSelectListener(private val fragment: PanoramaFragment) :
    PanoramaImageView.OnPointSelectListener {

    override fun onPointSelected(progress: Float) {
        Log.i("PanoramaFragment", "select on $progress")
        val viewModel = fragment.viewModel
        // Selection progress is a fraction, so 0.347 becomes 35.
        val percent = (progress * 100).roundToInt()
        Log.d("PanoramaViewModel", "turn")
        val map = LinkedHashMap<String, PanoramaRequestBody.ChannelInfo>()
        // Turn entries carry 30 where process entries carry 60, and the map holds only this one
        // channel.
        map[viewModel.channelId] = PanoramaRequestBody.ChannelInfo("turn", 30, percent)
        val body = PanoramaRequestBody(map)
        val did = viewModel.did
        val request = createDeviceParamRequest(
            "/API/Preview/Panorama/Set",
            DeviceParamRequestBody(data = body)
        )
        // The network call and both parsing stages run on the same scheduler, and the outcome is
        // observed on AndroidSchedulers.mainThread().
        val io = Schedulers.io()
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request)).subscribeOn(io)
        val parsed = ObservableMap(response, PanoramaTurnParser)
        // Each selection sends its own request, and earlier requests are not cancelled.
        ObservableMap(parsed, PanoramaTurnResultMapper)
            .subscribeOn(io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TurnOnNextLogger(), TurnErrorLogger())
    }
}
