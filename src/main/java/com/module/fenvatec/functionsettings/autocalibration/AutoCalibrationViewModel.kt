/*
 * Fragment-scoped calibration state: the shared repository, the channel name, and an
 * AutoCalibrationData built around an initially empty, insertion-ordered map of EmptyData.
 */
package com.module.fenvatec.functionsettings.autocalibration

import androidx.lifecycle.ViewModel
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.preview.AutoCalibrationData
import jd.PreviewRepository

class AutoCalibrationViewModel(
    val repository: PreviewRepository
) : ViewModel() {
    val emptyDataMap = LinkedHashMap<String, EmptyData>()

    var channelName = "CH1"

    val calibrationData = AutoCalibrationData(emptyDataMap)

    // Names the calibration click handler uses: the per-channel results, the channel, the request data.
    val resultMap get() = emptyDataMap
    val currentMode get() = channelName
    val data get() = calibrationData

    /**
     * When the view model is cleared, this disposes the repository's disposable if one exists and
     * is still live.
     */
    override fun onCleared() {
        super.onCleared()
        val disposable = repository.disposable
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }
}
