package app.jaltavel

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.JaltaVelData
import com.module.fenvatec.bean.JaltaVelRangeData

class JaltaVelRepository {
    var regionData: JaltaVelData? = null
    var savedRegionData: JaltaVelData? = null
    var rangeData: JaltaVelRangeData? = null
    var selectedChannel: JaltaVelData.ChannelBean? = null
    var savedChannel: JaltaVelData.ChannelBean? = null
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
    val currentChannel: JaltaVelData.ChannelBean? get() = selectedChannel
    val originalChannel: JaltaVelData.ChannelBean? get() = savedChannel
}
