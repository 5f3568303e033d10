/*
 * Turns a finished calibration Resource into a CalibrationState and posts it on the preview
 * repository's LiveData.
 */
package app.autocalibration

import app.request.isSuccess
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.functionsettings.autocalibration.CalibrationState
import com.module.fenvatec.functionsettings.autocalibration.State
import io.reactivex.rxjava3.functions.Consumer
import jd.PreviewRepository

/** Shows the calibration result over the preview. */
class AutoCalibrationSaveHandler(private val repository: PreviewRepository) : Consumer<Resource<EmptyData>> {
    override fun accept(result: Resource<EmptyData>) {
        // Setting value directly needs the main thread.
        repository.previewLiveData.value = if (isSuccess(result)) {
            CalibrationState(State.Success)
        } else {
            // Callers pass only Success or Error here; any other Resource fails this cast.
            CalibrationState(State.Error, (result as Resource.Error).exception.message)
        }
    }
}
