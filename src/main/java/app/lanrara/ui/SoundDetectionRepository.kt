package app.lanrara.ui

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.SoundDetectionData
import com.module.fenvatec.bean.SoundDetectionRangeData

/**
 * data logic for SoundDetectionViewModel
 */
class SoundDetectionRepository {

    //sound detection channel
    var channel: SoundDetectionData.ChannelBean? = null

    //copy of the last loaded or saved channel
    var savedChannel: SoundDetectionData.ChannelBean? = null

    //range data
    var rangeData: SoundDetectionRangeData? = null
        set(value) {
            field = value
        }

    //detection data
    var deviceData: SoundDetectionData? = null
        set(value) {
            field = value
        }

    var deviceId: String = ""
        set(value) {
            field = value
        }

    var channelKey: String = "CH1"
        set(value) {
            field = value
        }

    var pendingTypes: List<String> = mutableListOf()
        set( value) {
        field = value
    }

    val enabledLiveData = MutableLiveData<Boolean>()

    val enabled = enabledLiveData

    /**
     * Returns false when no channel is loaded.
     */
    fun isChannelChanged(): Boolean {
        return channel?.run {
            // empty type lists count as unset
            soundDetectionType?.apply {
                // This mutates the live channel: an empty type list is set to null before
                // comparing. A null list stays null.
                if (aiType?.size ?: -1 == 0) aiType = null
                if (normalType?.size ?: -1 == 0) normalType = null
            }
            // The same for the saved copy, taken before the live channel was first compared.
            savedChannel?.soundDetectionType?.apply {
                if (aiType?.size ?: -1 == 0) aiType = null
                if (normalType?.size ?: -1 == 0) normalType = null
            }
            // The comparison uses ChannelBean's equals against the last loaded or saved copy.
            this != savedChannel
        } ?: false
    }

    fun hasChanged() = isChannelChanged()

    fun refreshChanged() {
        // enabled is true only while the channel differs from the snapshot.
        enabledLiveData.value = isChannelChanged()
    }
}
