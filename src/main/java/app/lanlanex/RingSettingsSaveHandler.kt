/*
 * Handles the ring save result. When it holds a value, the current settings become the new
 * baseline and success is published; otherwise a fixed save error is published. settingsChanged is
 * recomputed in both cases.
 */
package app.lanlanex

import app.bean.Event
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.basestation.RingSettingsData
import app.request.hasValue
import app.result2.Resource

internal class RingSettingsSaveHandler(private val viewModel: RingSettingsHolder) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        if (it.hasValue()) {
            // The JSON round trip makes a separate object, so later edits to ringSettings do not
            // change the baseline.
            viewModel.savedRingSettings = Gson().fromJson(
                Gson().toJson(viewModel.ringSettings),
                RingSettingsData::class.java
            ) as RingSettingsData?
            viewModel.saveResultEvent.value = Event(Resource.Success(EmptyData()))
        } else {
            viewModel.saveResultEvent.value =
                Event(Resource.Error(IllegalStateException("set ring data error")))
        }
        // Example: after a successful save the baseline equals the current settings, so this is
        // false; after a failure, unsaved edits keep it true.
        viewModel.settingsChanged.value = viewModel.ringSettings != null &&
            viewModel.savedRingSettings != null &&
            viewModel.ringSettings != viewModel.savedRingSettings
    }
}
