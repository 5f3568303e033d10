/*
 * Turns a fling on the wheel into scrolling: it first calls cancelFuture on the wheel, then
 * schedules a WheelScrollTask carrying the vertical velocity through scheduleOnMain, and it marks
 * the fling as consumed.
 */
package widgets.wheel.handlers

import android.view.GestureDetector
import android.view.MotionEvent
import app.wheel.WheelScrollTask
import com.obrora.uikit.wheelview.WheelView

internal class WheelFlingListener(wheelView:WheelView) : GestureDetector.SimpleOnGestureListener() {
    private val wheelView: WheelView

    init {
        this.wheelView = wheelView
    }
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        wheelView.cancelFuture()
        wheelView.scheduleOnMain(5, WheelScrollTask(wheelView,velocityY)::run)
        return true
    }

}
