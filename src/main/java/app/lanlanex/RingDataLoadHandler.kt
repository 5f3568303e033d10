/*
 * Handles loaded ring settings. When the resource holds a value, it stores the data as the
 * editable settings plus a separate baseline copy and publishes success; otherwise it publishes a
 * fixed load error.
 */
package app.lanlanex

import app.bean.Event
import com.google.gson.Gson
import com.module.core.bean.param.basestation.RingSettingsData
import app.request.hasValue
import app.result2.Resource

internal class RingDataLoadHandler(private val viewModel: RingSettingsHolder) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        // The branch depends only on hasValue(); the cast then assumes a Success, and the !! used
        // when publishing throws if its data was null.
        if (it.hasValue()) {
            val data = (it as Resource.Success<*>).data as RingSettingsData?
            viewModel.ringSettings = data
            // Deep copy of the loaded settings, used to detect unsaved changes
            viewModel.savedRingSettings =
                Gson().fromJson(Gson().toJson(data), RingSettingsData::class.java) as RingSettingsData?
            viewModel.ringSettingsEvent.value = Event(Resource.Success(viewModel.ringSettings!!))
        } else {
            viewModel.ringSettingsEvent.value =
                Event(Resource.Error(IllegalStateException("get ring data error")))
        }
    }
}
