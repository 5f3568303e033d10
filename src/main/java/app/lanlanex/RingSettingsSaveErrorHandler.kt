/*
 * On a failed ring save stream, recomputes settingsChanged, which is true only when current and
 * baseline settings both exist and differ by equals. It then publishes a fixed save error.
 */
package app.lanlanex

import app.bean.Event
import app.result2.Resource

internal class RingSettingsSaveErrorHandler(private val viewModel: RingSettingsHolder) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.settingsChanged.value = viewModel.ringSettings != null &&
            viewModel.savedRingSettings != null &&
            viewModel.ringSettings != viewModel.savedRingSettings
        viewModel.saveResultEvent.value =
            Event(Resource.Error(IllegalStateException("set ring data error")))
    }
}
