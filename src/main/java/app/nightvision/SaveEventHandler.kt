/*
 * Handles a save result. On success it makes the edited data the new saved baseline, recomputes
 * the dirty flag, broadcasts the selected mode on the shared event bus as a display string and
 * shows a success toast. An error result shows a failure toast.
 */
package app.nightvision

import sellevia.EventBus
import app.bean.SaveBean
import app.request.hasValue
import app.result2.Resource
import util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.NightVisionData
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.tencent.mars.xlog.Log

class SaveEventHandler(private val fragment: NightVisionFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.i("NightVisionFragment", "saveEvent: $resource")
        if (resource.hasValue()) {
            val repository = fragment.nightVisionViewModel.repository
            val current = repository.currentData
            if (current != null) {
                // A deep copy of the saved data becomes the new baseline
                val data: NightVisionData? = Gson().fromJson(Gson().toJson(current), NightVisionData::class.java)
                repository.originalData = data
                val latest = repository.currentData
                // The fresh copy is compared with currentData, so right after a save the flag
                // normally turns off.
                repository.dataChanged.value =
                    if (data != null && latest != null) data != latest else false
            }
            val selectedMode = fragment.nightVisionViewModel.selectedMode
            // Only the three known mode values are swapped for localized strings; any other value,
            // including one already localized, is sent on unchanged.
            val mode = when (selectedMode) {
                "Auto" -> ResourceUtils.getString(R.string.remote_setting_night_vision_detail_automatic)
                "Smart" -> ResourceUtils.getString(R.string.remote_setting_night_vision_detail_smart)
                "Color" -> ResourceUtils.getString(R.string.remote_setting_night_vision_detail_color)
                else -> selectedMode
            }
            EventBus.get("SaveEvent", "saveSucceed", SaveBean::class.java).value = SaveBean(
                23,
                mode
            )
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        // A result that neither has a value nor is a Resource.Error shows no toast at all.
        if (resource is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
