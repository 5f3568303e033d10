/*
 * Reports physical device rotation to a callback, one turn at a time. enable creates the listener
 * on first use and starts it; the listener records each new side in the detector's direction and,
 * once the screen configuration already matches that side, stops itself and calls the block, so
 * the next turn is only heard after enable or onViewClick runs again. disable stops the listener
 * and clears the stored side.
 */
package util

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.view.OrientationEventListener
import com.tencent.mars.xlog.Log

class OrientationDetector {

    var direction: Direction = Direction.NONE
    var listener: OrientationListener? = null

    fun enable(context: Context, block: (Direction) -> Unit) {
        // The block is captured only when the listener is first made; later calls to enable keep
        // the first block.
        if (listener == null) {
            listener = OrientationListener(context, this, block)
        }
        listener!!.enable()
    }

    fun disable() {
        listener?.let {
            it.disable()
            direction = Direction.NONE
        }
    }

    /**
     * A tap on the screen's rotate control turns the screen itself, so the stored side is
     * forgotten and listening starts again, reporting the next physical turn.
     */
    fun onViewClick() {
        direction = Direction.NONE
        listener?.enable()
    }

    class OrientationListener(
            private val context: Context,
            private val listener: OrientationDetector,
            val block: (Direction) -> Unit
    ) :
            OrientationEventListener(context) {

        override fun onOrientationChanged(orientation: Int) {
            if (Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0) return
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, sent when the device lies near
            // flat.
            if (orientation == -1) return

            val none = Direction.NONE
            val left = Direction.LEFT
            val down = Direction.BOTTOM
            val right = Direction.RIGHT
            val up = Direction.TOP
            // Map the sensor angle to a side; angles between the sectors give no direction
            val current: Direction = when {
                orientation in 0..21 -> up
                orientation in 340..360 -> up
                orientation in 70..111 -> right
                orientation in 160..201 -> down
                orientation in 250..291 -> left
                else -> none
            }
            if (current != listener.direction && current != none) {
                // The side is stored before the configuration check, so a skipped side is not
                // retried until another side is seen; for example 90 degrees while the screen is
                // still portrait stores RIGHT and returns.
                listener.direction = current
                Log.d(TAG, "orientation: $orientation   mDirect: ${listener.direction}")
                // Ignore a new direction the screen configuration does not follow yet
                if (listener.direction == up || listener.direction == down) {
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        return
                    }
                } else if (listener.direction == left || listener.direction == right) {
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        return
                    }
                }
                listener.disable()
                block(current)
            }
        }
    }

    companion object {
        const val TAG = "OrientationDetector"
    }
}
