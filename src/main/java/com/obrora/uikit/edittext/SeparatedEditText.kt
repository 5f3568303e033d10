package com.obrora.uikit.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.timer.CursorBlinkTask
import com.obrora.uikit.R
import java.util.Timer

/**
 * Code input drawn as separate boxes, one character each, with a blinking cursor in the next free
 * box. The listener hears every change and, once all boxes are filled, the completed text.
 */
class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface TextChangedListener {
        fun textChanged(text: CharSequence)
        fun textCompleted(text: CharSequence)
    }

    /** Toggled by [CursorBlinkTask] on the timer thread. */
    @JvmField
    var cursorVisible = false

    private val maxLength = 6
    private var listener: TextChangedListener? = null
    private var timer: Timer? = null
    private val density = resources.displayMetrics.density
    private val box = RectF()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = context.getColor(R.color.schedule_line_color)
    }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2 * density
        color = context.getColor(R.color.theme_color)
    }

    init {
        isCursorVisible = false
        isLongClickable = false
        setBackgroundColor(0)
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setTextChangedListener(listener: TextChangedListener?) {
        this.listener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val value = text ?: return
        // Called from the super constructor, before the listener field exists.
        @Suppress("SENSELESS_COMPARISON")
        if (listener == null) return
        listener?.textChanged(value)
        if (value.length == maxLength) {
            listener?.textCompleted(value)
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer = Timer().apply { schedule(CursorBlinkTask(this@SeparatedEditText), 500, 500) }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        val boxWidth = (width - gap * (maxLength - 1)) / maxLength
        val content = text?.toString() ?: ""
        paint.color = currentTextColor
        paint.textAlign = Paint.Align.CENTER
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        for (i in 0 until maxLength) {
            val left = i * (boxWidth + gap)
            box.set(left, 0f, left + boxWidth, height.toFloat())
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i < content.length) {
                canvas.drawText(content, i, i + 1, box.centerX(), baseline, paint)
            } else if (i == content.length && cursorVisible && isFocused) {
                canvas.drawLine(box.centerX(), height * 0.3f, box.centerX(), height * 0.7f, cursorPaint)
            }
        }
    }
}
