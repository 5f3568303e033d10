/*
 * Handles a failed panorama generation by logging the error, setting status to -1 and posting a
 * progress value chosen by error type. RequestFailedException posts 0, and StitchError and every
 * other error post 8. Preview state, zoom and angle are then reset the same way in all three
 * cases.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import stitch.StitchError

class GeneratePanoramaFailure(val viewModel: PanoramaViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Log.printErrStackTrace(
            "PanoramaViewModel",
            Throwable(it),
            "generatePanorama failed error: ${it.message}"
        )
        viewModel.statusLiveData.value = -1
        if (it is RequestFailedException) {
            Log.i("PanoramaViewModel", "is RequestFailedException")
            viewModel.progressLiveData.postValue(0)
        } else if (it is StitchError) {
            Log.i("PanoramaViewModel", "is StitchFailedException")
            viewModel.progressLiveData.postValue(8)
        } else {
            Log.i("PanoramaViewModel", "is other Exception")
            viewModel.progressLiveData.postValue(8)
        }
        viewModel.previewStateLiveData.postValue(8)
        viewModel.zoomLiveData.postValue(0)
        viewModel.setAngle(0)
    }
}
