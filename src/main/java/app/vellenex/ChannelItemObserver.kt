/*
 * Observes one settings list item and copies the item's current LiveData value into the
 * repository's channel, picking the target field by the item's id. A field is written only when
 * the value really differs, and only then does the repository recompute its change flag against
 * the initial channel, so the page's change state follows the user's edits.
 */
package app.vellenex

import androidx.lifecycle.Observer
import app.list.items.ItemBase
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.tencent.mars.xlog.Log

class ChannelItemObserver(
    val fragment: RegionEntranceFragment,
    val item: ItemBase<*>,
) : Observer<Any?> {

    /**
     * The value passed in is ignored and the new value is read from item.liveData instead, so the
     * cast must match the id: Int for id 6, Boolean for ids 8 and 9.
     */
    override fun onChanged(value: Any?) {
        val model = fragment.viewModel
        val state = model.repository
        if (state.channel != null) {
            val itemId = item.id
            val liveData = item.liveData
            var changed: Boolean
            // Any other id leaves changed false and writes nothing.
            when (itemId) {
                6 -> {
                    val sensitivity = liveData.value as Int
                    val channel = state.channel!!
                    if (channel.sensitivity == sensitivity) {
                        changed = false
                    } else {
                        Log.d("VelleNexViewModel", "sensitivity = $sensitivity")
                        channel.sensitivity = sensitivity
                        changed = true
                    }
                }
                8 -> {
                    val recording = liveData.value as Boolean
                    val channel = state.channel!!
                    if (channel.regionEntranceRecordEnable == recording) {
                        changed = false
                    } else {
                        Log.d("VelleNexViewModel", "recording = $recording")
                        channel.regionEntranceRecordEnable = recording
                        changed = true
                    }
                }
                9 -> {
                    val deterrence = liveData.value as Boolean
                    val channel = state.channel!!
                    if (channel.regionEntranceDeterrenceEnable == deterrence) {
                        changed = false
                    } else {
                        Log.d("VelleNexViewModel", "deterrence = $deterrence")
                        channel.regionEntranceDeterrenceEnable = deterrence
                        changed = true
                    }
                }
                else -> changed = false
            }
            // With no difference nothing is posted; for example, sensitivity 3 on a channel
            // already at 3 leaves changed false and hasChanges untouched.
            if (changed) {
                Log.i("VelleNexViewModel", "item isChanged: $changed")
                state.updateChangeState()
            }
        } else {
            Log.e("VelleNexViewModel", "get data is null")
        }
    }
}
