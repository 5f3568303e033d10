package app.nightvision

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.NightVisionChannelData
import com.module.fenvatec.bean.NightVisionData
import com.module.fenvatec.bean.NightVisionRangeData

/**
 * Night vision settings of one device, shared by the activity's screens: the loaded range and
 * channel data, the selected channel's data being edited (currentData) and its saved copy
 * (originalData).
 */
class NightVisionRepository {
    var did = ""

    /** Channels asked for; empty for a camera without channels. */
    val channelTags = ArrayList<String>()

    /** The key of the edited channel in the channel data. */
    val channel: String
        get() = channelTags.firstOrNull() ?: "CH1"
    val channelId: String
        get() = channel

    var rangeData: NightVisionRangeData? = null
    var channelData: NightVisionChannelData? = null
    var currentData: NightVisionData? = null
    var originalData: NightVisionData? = null

    /** Whether the edits differ from the saved copy. */
    val dataChanged = MutableLiveData<Boolean>()

    /** The same LiveData as dataChanged, read by the save button. */
    val buttonStateLive: LiveData<Boolean> = dataChanged
}
