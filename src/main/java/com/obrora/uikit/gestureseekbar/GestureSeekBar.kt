package com.obrora.uikit.gestureseekbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar that moves only in response to events passed to handleTouch. A drag changes progress
 * only when the axis detected for the gesture matches the configured direction.
 */
class GestureSeekBar : AppCompatSeekBar {
    private var seekBarListener: OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * This compares the raw action rather than the masked action, so multi-pointer actions match
     * no branch and are ignored.
     */
    fun handleTouch(motionEvent: MotionEvent) {
        val eventX = motionEvent.x
        val eventY = motionEvent.y
        // We're going to check how much the finger has moved before starting the drag, and then
        // start the drag with the appropriate orientation (up/down vs left/right).
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = eventX
                startY = eventY
                // Only the orientation is reset here; dragStarted is cleared on up or cancel.
                this.orientation = Direction.NONE
            }

            MotionEvent.ACTION_MOVE -> {
                if (this.dragStarted) {
                    // Only react when the gesture runs along the configured direction.
                    if (this.direction != this.orientation) return

                    // Compute the progress delta and set it. This emulates the drag by setting
                    // the seekbar state to the position appropriate from our x movement.
                    val progressDeltaF = when (this.orientation) {
                        // Horizontal drags: moving right increases the progress, moving
                        // left decreases it.
                        Direction.HORIZONTAL -> eventX - lastX
                        // Vertical drags: moving up increases the progress (thus, negate it), moving
                        // down decreases it.
                        Direction.VERTICAL -> -(eventY - lastY)
                        // Just ignore this.
                        else -> 0F
                    }

                    // Map the movement relative to the view width onto the progress range,
                    // scaled by the factor.
                    val progressFactor =
                        progressDeltaF.toFloat() / (right - left).toFloat()

                    // Example: with width 400, a 40 px move right, max 100 and factor 1, the step
                    // is 0.1 * 100 = +10. toInt() truncates toward zero, so a move worth less than
                    // one step yields no change.
                    val mappedProgress = progress + (max * progressFactor * factor).toInt()
                    // Returning here skips the lastX/lastY update, so small moves keep adding up
                    // until they are worth a whole step.
                    if (mappedProgress == progress) return
                    val progress: Int
                    // Keep the result within 0..max.
                    if (mappedProgress < 0) {
                        progress = 0
                    } else if (mappedProgress > max) {
                        progress = max
                    } else {
                        progress = mappedProgress
                    }

                    // After modifying the view's position and progress, ensure that views
                    // listening to the updates get told their progress has been updated.
                    settingFromDrag = true
                    this.setProgress(progress)
                    settingFromDrag = false
                    seekBarListener?.onProgressChanged(this, progress, true)
                } else {
                    val deltaX = Math.abs(eventX - this.startX)
                    val deltaY = Math.abs(eventY - this.startY)

                    // Horizontal is checked first, so if both axes pass the dead zone at once, the
                    // drag is horizontal.
                    val drag_direction = if (deltaX > DRAG_DEADZONE) {
                        Direction.HORIZONTAL
                    } else if (deltaY > DRAG_DEADZONE) {
                        Direction.VERTICAL
                    } else {
                        Direction.NONE
                    }

                    if (drag_direction != Direction.NONE) {
                        this.orientation = drag_direction
                        this.dragStarted = true
                    }

                    // Tell the listener that tracking has started.
                    if (this.direction == this.orientation) seekBarListener?.onStartTrackingTouch(
                        this
                    )
                }
                lastX = eventX
                lastY = eventY
            }

            MotionEvent.ACTION_UP -> {
                // We ended the drag. Clear those variables, as we are done processing this
                // drag event.
                if (this.direction == this.orientation) seekBarListener?.onStopTrackingTouch(this)
                dragStarted = false
            }

            // or maybe it's just cancelled, either way it is the same as if the drag ended.
            MotionEvent.ACTION_CANCEL -> {
                if (this.direction == this.orientation) seekBarListener?.onStopTrackingTouch(this)
                dragStarted = false
            }
        }
    }

    override fun setOnSeekBarChangeListener(onSeekBarChangeListener: OnSeekBarChangeListener) {
        this.seekBarListener = onSeekBarChangeListener

        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                if (!settingFromDrag) seekBarListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBarListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBarListener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    private var startX = 0F
    private var startY = 0F
    private var lastX = 0F
    private var lastY = 0F

    // Whether or not we've started a drag. Set once the movement leaves the dead zone,
    // cleared on up/cancel.
    private var dragStarted = false

    // True while a drag is applying its progress, which is then reported to the listener directly.
    private var settingFromDrag = false

    // Drag direction this seek bar reacts to.
    private var direction: Direction? = null

    // Orientation detected for the current gesture.
    var orientation: Direction? = null
        private set

    enum class Direction { VERTICAL, HORIZONTAL, NONE }

    /**
     * Scales how much progress one view-width of movement covers. With 2, a half-width drag spans
     * the full range.
     */
    private var factor = 1f

    fun getFactor(): Float = factor

    fun setDirection(direction: Direction?) {
        this.direction = direction
    }

    fun setFactor(value: Float) {
        this.factor = value
    }

    companion object {
        // The amount of dragging on one axis required before we start a drag.
        private const val DRAG_DEADZONE = 20
    }
}
