/*
 * Copies a settings list item's value into the edited channel data when that item changes, then
 * asks the state to recompute whether anything differs from the original.
 */
package app.motiondetection

import androidx.lifecycle.Observer
import app.list.items.ItemBase
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.tencent.mars.xlog.Log

class ZoneItemObserver(
    private val fragment: MotionDetectionFragment,
    private val item: ItemBase<*>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // If no channel data is loaded, the change is logged and dropped.
        val data = fragment.viewModel.repository.channelData
        data?.let {
            var isChanged = false
            // Item ids select the field: 2 sensitivity, 3 human tracking, 4 recording, 5
            // deterrence and 8 distance; any other id changes nothing.
            when (item.id) {
                2 -> {
                    // The value is read from the item's own LiveData rather than the value passed
                    // in, and it must be a non-null Int here or the cast throws.
                    val sensitivity = item.liveData.value as Int
                    // For example, with a stored sensitivity of 3, an item value of 3 leaves
                    // isChanged false, while 4 writes 4 and triggers a recompute.
                    if (it.sensitivity == null || it.sensitivity != sensitivity) {
                        Log.d("MotionDetectionViewModel", "sensitivity = $sensitivity")
                        it.sensitivity = sensitivity
                        isChanged = true
                    }
                }

                3 -> {
                    // These three cases must hold a non-null Boolean for their casts to succeed.
                    val humanTracking = item.liveData.value as Boolean
                    if (it.humanTrackingEnable != humanTracking) {
                        Log.d("MotionDetectionViewModel", "humanTracking = $humanTracking")
                        it.humanTrackingEnable = humanTracking
                        isChanged = true
                    }
                }

                4 -> {
                    val record = item.liveData.value as Boolean
                    if (it.motionRecordEnable != record) {
                        Log.d("MotionDetectionViewModel", "recording = $record")
                        it.motionRecordEnable = record
                        isChanged = true
                    }
                }

                5 -> {
                    val deterrence = item.liveData.value as Boolean
                    if (it.motionDeterrenceEnable != deterrence) {
                        Log.d("MotionDetectionViewModel", "deterrence = $deterrence")
                        it.motionDeterrenceEnable = deterrence
                        isChanged = true
                    }
                }

                8 -> {
                    val distance = item.liveData.value as Int
                    if (it.distance == null || it.distance != distance) {
                        Log.d("MotionDetectionViewModel", "distance = $distance")
                        it.distance = distance
                        isChanged = true
                    }
                }
            }

            // Recomputing only on a real change avoids posting a redundant changed-state value.
            if (isChanged) {
                Log.i("MotionDetectionViewModel", "item isChanged: $isChanged")
                fragment.viewModel.repository.updateChangedState()
            }
        } ?: run {
            Log.e("MotionDetectionViewModel", "get data is null")
        }
    }
}
