/*
 * Handles panorama generation success by logging it, setting status to -1 and having the view
 * model refresh its stitching state; the result string is ignored.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.tencent.mars.xlog.Log

class GeneratePanoramaSuccess(val viewModel: PanoramaViewModel) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        Log.i("PanoramaViewModel", "generatePanorama success")
        viewModel.statusLiveData.value = -1
        viewModel.updateStitchingState()
    }
}
