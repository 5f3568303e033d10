/*
 * Holds the mutable state of one motion-detection screen: a label, the loaded data, the selected
 * channel, a pending subscription and the grid size.
 */
package motiondetection.activityzone

import io.reactivex.rxjava3.disposables.Disposable
import com.module.fenvatec.bean.MotionDetectionData
import java.util.ArrayList

class MotionState {
    var label : String = ""
    var motionData: MotionDetectionData? = null
    var channel: MotionDetectionData.ChannelBean? = null
    var selector: Disposable? = null
    var gridColumns: Int = 0
    var gridRows: Int = 0

    /**
     * Returns the channel's motionRect, or a new empty list when no channel is set. It returns
     * null only if the channel's own list is null.
     */
    fun currentMotionRect(): List<Int>? {
        // The local copy lets the mutable property be smart-cast.
        val channel = channel
        if (channel != null) {
            return channel.motionRect
        }
        return ArrayList()
    }
}
