package panorama

import app.album.model.ResultMapper2
import app.connection.CoreManager
import app.connection.DataApiManager
import app.json.JsonUtils
import app.panorama.parse.PanoramaProcessParser
import app.panorama.parse.PanoramaProcessResultMapper
import app.prompt.SwitchedCallbackAdapter
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.PanoramaRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import kotlin.jvm.internal.Ref

/**
 * Sends each process body to the device and parses the reply. StitchResultMapper then saves the
 * frame and decides whether the run is finished.
 */
class StitchRequestMapper(
    private val pictureCount: Int,
    private val viewModel: PanoramaViewModel,
    private val stitchPath: String,
    private val pictureIndex: Ref.IntRef
) : yg.d_2<Any, Any> {
    /**
     * o must be a PanoramaRequestBody; anything else throws ClassCastException.
     */
    override fun apply(o: Any): Any {
        val body = o as PanoramaRequestBody
        CoreManager.instance!!.eventBus.value
        val request = createDeviceParamRequest(
            "/API/Preview/Panorama/Set",
            DeviceParamRequestBody(data = body)
        )
        val response = DataApiManager.getDeviceApi().setDeviceParam(viewModel.did, JsonUtils.toJson(request))
            .n(qh.a_2.c)
        val parsed = hh.r_2(
            response,
            ResultMapper2(7, PanoramaProcessParser)
        )
        // The same IntRef is passed on, so the result mapper reads the current capture index, not
        // a snapshot.
        return hh.r_2(
            parsed,
            SwitchedCallbackAdapter(8, PanoramaProcessResultMapper)
        )
            .g(
                StitchResultMapper(
                    pictureCount, viewModel, stitchPath, pictureIndex
                )
            )
    }
}
