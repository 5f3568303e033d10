/*
 * Writes a settings item's current value back onto the repository's channel whenever that item's
 * LiveData emits. The item id picks the field: 2 is sensitivity, 3 is the record switch and 4 is
 * the deterrence switch. Any other id writes nothing. The value is read from item.liveData rather
 * than from the observer argument. refreshChanged runs only when a field actually differed.
 */
package app.lanrara.ui

import androidx.lifecycle.Observer
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import app.list.items.ItemBase
import com.tencent.mars.xlog.Log

class ChannelItemChangeObserver(
    private val fragment: SoundDetectionFragment,
    private val item: ItemBase<*>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val model = fragment.viewModel
        val repository = model.repository
        // With no channel loaded, nothing is written and an error is logged instead.
        repository.channel?.let { channel ->
            var changed = false
            when (item.id) {
                2 -> {
                    val sensitivity = channel.soundDetectionSensitivity
                    val next = item.liveData.value as Int
                    // A null stored sensitivity counts as a change: null then 5 writes 5, but 5
                    // then 5 is skipped.
                    if (sensitivity == null || sensitivity != next) {
                        channel.soundDetectionSensitivity = next
                        changed = true
                    }
                }
                3 -> {
                    val recordEnable = channel.soundRecordEnable
                    val next = item.liveData.value as Boolean
                    if (recordEnable != next) {
                        channel.soundRecordEnable = next
                        changed = true
                    }
                }
                4 -> {
                    val deterrenceEnable = channel.soundDeterrenceEnable
                    val next = item.liveData.value as Boolean
                    if (deterrenceEnable != next) {
                        channel.soundDeterrenceEnable = next
                        changed = true
                    }
                }
            }
            if (changed) {
                repository.refreshChanged()
            }
        } ?: Log.e("LanraRaViewModel", "get data is null")
    }
}
