package app.fenvatec.callbacks

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.DeterrenceChannelData
import com.module.fenvatec.bean.DeterrenceData
import com.module.fenvatec.bean.DeterrenceRangeData
import fenvatec.schedule.ui.TypesSchedule
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Deterrence settings of one device, shared by the activity's screens: the range and channel data
 * as loaded, the selected channel's data being edited (originalData) and its last saved copy
 * (currentData).
 */
class DeterrenceRepository {
    var keyword = ""
    var selectedChannel = "CH1"
    val channelKey: String
        get() = selectedChannel
    var selectedChannelNames: List<String> = ArrayList()

    /** The channels the requests ask for. */
    val session: List<String>
        get() = selectedChannelNames

    var rangeData: DeterrenceRangeData? = null
    var channelData: DeterrenceChannelData? = null
    var originalData: DeterrenceData? = null
    var currentData: DeterrenceData? = null

    /** Schedule types of the selected channel. */
    var channels: List<String>? = null
    var channelNames: List<String> = ArrayList()
    val schedules = ArrayList<TypesSchedule>()

    var loadJob: Disposable? = null
    var saveJob: Disposable? = null

    val dirtyState = MutableLiveData<Boolean>()

    /** True only when both copies exist and differ. */
    fun updateDirtyState() {
        dirtyState.value = currentData != null && originalData != null && currentData != originalData
    }

    fun cancelJobs() {
        loadJob?.apply { if (!isDisposed) dispose() }
        saveJob?.apply { if (!isDisposed) dispose() }
    }
}
