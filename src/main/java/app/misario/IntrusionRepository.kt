/*
 * Holds shared state for the intrusion screen: the loaded data and channel, their load-time
 * copies, and a flag saying whether the selected channel has unsaved edits.
 */
package app.misario

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.bean.IntrusionData.ChannelBean
import com.module.fenvatec.bean.IntrusionRangeData

class IntrusionRepository {
    val enabledLiveData = MutableLiveData<Boolean>()
    /**
     * Same object as enabledLiveData, so both names reach the same observers.
     */
    val enabledState: MutableLiveData<Boolean> = enabledLiveData

    var intrusionData: IntrusionData? = null
    var intrusionDataCopy: IntrusionData? = null
    var rangeData: IntrusionRangeData? = null
    var channelBean: ChannelBean? = null
    var channelBeanCopy: ChannelBean? = null
    var query: String = ""
    var selectedChannel: String = "CH1"
    var channelIds: MutableList<String> = ArrayList()

    // True when the edited channel differs from the copy taken at load time.
    fun refreshEnabled() {
        val bean = channelBean ?: run {
            // With no channel loaded there is nothing to save, so the flag is forced off.
            enabledLiveData.value = false
            return
        }
        enabledLiveData.value = bean != channelBeanCopy
    }

    fun updateDirtyState() = refreshEnabled()
}
