package app.jaltavel

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.RegionExitingRangeData

class RegionExitingRepository {
    var regionData: RegionExitingData? = null
    var savedRegionData: RegionExitingData? = null
    var rangeData: RegionExitingRangeData? = null
    var selectedChannel: RegionExitingData.ChannelBean? = null
    var savedChannel: RegionExitingData.ChannelBean? = null
    var queryText = ""
    /**
     * This is the key used to look up channelInfo when region data loads.
     */
    var channelId = "CH1"
    var channelNames: List<String> = ArrayList()

    val hasChanges = MutableLiveData<Boolean>()
    /**
     * This is the same object as hasChanges, not a copy.
     */
    val hasChangesLiveData = hasChanges

    // True only when a channel is selected and it differs from its saved copy
    fun updateHasChanges() {
        val channel = selectedChannel
        // != uses ChannelBean equality, so a null saved copy with a selected channel counts as
        // changed.
        hasChanges.value = if (channel != null) channel != savedChannel else false
    }

    /** The channel being edited and its saved copy, as the save-on-exit check names them. */
    val currentChannel: RegionExitingData.ChannelBean? get() = selectedChannel
    val originalChannel: RegionExitingData.ChannelBean? get() = savedChannel
}
