/*
 * Copies the control layout's current constraints into a fresh ConstraintSet and applies that set
 * straight back to the same layout, with no edits in between.
 */
package app.doorbell.playback

import androidx.constraintlayout.widget.ConstraintSet
import com.client.doorbell.playback.DoorbellPlaybackFragment

class ConstraintLayoutUpdater(private val fragment: DoorbellPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(showPlayWindow: Boolean) {
        ConstraintSet().apply {
            clone(fragment.binding.controlLayout)
            applyTo(fragment.binding.controlLayout)
        }
    }
}
