/*
 * CardView that shrinks to scaleSize (0.97 by default) while pressed and returns to full size when
 * released.
 */
package com.obrora.uikit.pressed

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class PressedCardView : CardView {
    private var scaleSize = 0.97f
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // isPressed is read after super so the scale follows the state the view actually holds.
        // Scaling uses the view's pivot, which is its centre unless changed.
        if (isPressed) {
            scaleX = scaleSize
            scaleY = scaleSize
        } else {
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * A new size takes effect at the next press change, not during a press in progress.
     */
    fun setScaleSize(scaleSize: Float) {
        this.scaleSize = scaleSize
    }

}
