/*
 * Maps a progress request body into a device call. The body is wrapped as a panorama Set request
 * and sent as JSON for the view model's device on the io scheduler. The reply is parsed in two map
 * stages and then flat-mapped into StitchResultMapper, which saves the frame and decides whether
 * stitching goes on.
 */
package panorama

import app.connection.DataApiManager
import app.json.JsonUtils
import app.panorama.parse.PanoramaProcessParser
import app.panorama.parse.PanoramaProcessResultMapper
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.PanoramaRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class StitchRequestMapper(
    private val pictureCount: Int,
    private val viewModel: PanoramaViewModel,
    private val stitchPath: String,
    private val pictureIndex: Ref.IntRef
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Any value that is not a PanoramaRequestBody throws ClassCastException here.
        val body = o as PanoramaRequestBody
        val request = createDeviceParamRequest(
            "/API/Preview/Panorama/Set",
            DeviceParamRequestBody(data = body)
        )
        // A new request is built for each body, so each capture step sends its own percent.
        val response = DataApiManager.apiManager.deviceService.setDeviceParam(viewModel.did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
        val parsed = ObservableMap(
            response,
            PanoramaProcessParser
        )
        return ObservableMap(
            parsed,
            PanoramaProcessResultMapper
        )
            .flatMap(
                StitchResultMapper(
                    pictureCount, viewModel, stitchPath, pictureIndex
                )
            )
    }
}
