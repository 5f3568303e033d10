/*
 * Button that counts down in one-second steps, greyed and disabled while it counts, and then
 * re-enabled with its end text. startCountdown sets the count and posts TickRunnable on the
 * handler. Each run shows the count, reposts itself while time remains, and decrements. The last
 * run restores the enabled look and resets the count to the XML value.
 */
package com.obrora.uikit.button

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.obrora.uikit.R
import util.ThemeResources

class CountdownButton(
    context: Context,
    attrs: AttributeSet
) : AppCompatButton(context, attrs) {

    /**
     * myLooper returns null on a thread without a looper, so the button must be built on a looper
     * thread such as the main thread.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private var endText: String = ""
    val countTime: Int
        get() = remainingTime
    private var remainingTime = 0
    private var ticking = false
    private val originalCountTime: Int
    val tickRunnable: Runnable

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CountdownButton,
            0, 0
        )
        remainingTime = typedArray.getInt(R.styleable.CountdownButton_countdown_time, 0)
        // If the attribute is absent, getString returns null and the template turns it into the
        // text null.
        val originalText = "${typedArray.getString(R.styleable.CountdownButton_countdown_time_btn_text)}"
        endText = "${typedArray.getString(R.styleable.CountdownButton_countdown_time_end_text)}"
        originalCountTime = remainingTime
        isAllCaps = false
        setText(originalText)
        tickRunnable = TickRunnable(context)
    }


    /**
     * For example, startCountdown(3) shows 3s, 2s and 1s a second apart; on the fourth run it
     * writes 0s and at once replaces it with endText.
     */
    fun startCountdown(seconds: Int) {
        remainingTime = seconds
        ticking = true
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ticking) {
            handler.post(tickRunnable)
        }
    }

    /**
     * remainingTime is kept, so a reattach while ticking resumes from the same count; time spent
     * detached is not counted.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tickRunnable)
        super.onDetachedFromWindow()
    }

    private inner class TickRunnable(private val ctx: Context) : Runnable {
        override fun run() {
            text = "${remainingTime}s "
            background = ContextCompat.getDrawable(ctx, R.drawable.button_shape_disable)
            setTextColor(ThemeResources.resolveColor(ctx, R.attr.app_skin_countdown_text_color))
            this@CountdownButton.isEnabled = false
            if (remainingTime > 0) {
                handler.postDelayed(this, 1000)
            } else {
                this@CountdownButton.isEnabled = true
                text = endText
                background =
                    ContextCompat.getDrawable(context, R.drawable.button_shape_enable)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                remainingTime = originalCountTime
                ticking = false
                return
            }

            // This is skipped after the reset, so when a countdown ends countTime reads
            // originalCountTime.
            remainingTime--
        }
    }
}
