package widgets.wheel.handlers

import android.view.GestureDetector
import android.view.MotionEvent
import app.wheel.WheelScrollTask
import com.obrora.uikit.wheelview.WheelView
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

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
        // Any running scroll is stopped first so the new task replaces it.
        wheelView.cancelFuture()
        // Starts at once and repeats 5 ms after each run ends, using only the vertical velocity.
        // Each run is posted to the main thread, where the wheel's position is read and written.
        val task = WheelScrollTask(wheelView,velocityY)
        var future: ScheduledFuture<*>? = null
        future = wheelView.scrollExecutor.scheduleWithFixedDelay({
            wheelView.handler.post { if (wheelView.scrollFuture === future) task.run() }
        }, 0, 5, TimeUnit.MILLISECONDS)
        wheelView.scrollFuture = future
        // Returning true consumes the fling.
        return true
    }

}
