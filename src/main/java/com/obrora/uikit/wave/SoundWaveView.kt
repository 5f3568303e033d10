/*
 * Draws a speech-bubble view: a rounded rectangle in bgColor, an optional downward triangle
 * beneath it, and a row of vertical bars mirrored above and below the bubble's middle. onLayout
 * must run before onDraw gives a usable picture, since it fills in the size, centerY and
 * unitHeight that onDraw reads. Bar heights come from barFactors shifted by barOffset, and colours
 * from barColors shifted by colorOffset. startWaveAnimation runs two endlessly repeating keyframe
 * animators together and hands this view to their update listeners; nothing in this class changes
 * the offsets or requests a redraw.
 */
package com.obrora.uikit.wave

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ipc.ui2.SoundWaveAnimationListener
import app.ipc.ui2.SoundWaveLevelListener
import com.obrora.uikit.R

class SoundWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {


    /**
     * Read in init, so the Paint is built during construction; the lazy has no thread
     * synchronization.
     */
    private val mPaint: Paint by lazy(LazyThreadSafetyMode.NONE, PaintFactory)
    private var bgColor: Int = Color.WHITE
    private var contentColor: Int = Color.BLUE
    private var waveWidth: Float = 6.0f
    private var showTriangle: Boolean = true
    private var triangleWidth: Int = 16
    private var triangleHeight: Int = 20

    /**
     * Corner radii of the background rectangle.
     */
    private var xRadius: Float = 26.0f
    private var yRadius: Float = 26.0f
    /**
     * onLayout overwrites this with centerY / 10, so the XML value only lasts until the first
     * layout.
     */
    private var unitHeight: Int = 15
    /**
     * Vertical middle of the bubble without the triangle, set in onLayout; bars grow up and down
     * from it.
     */
    private var centerY: Int = 0
    /**
     * Bars start at startX and stop before width minus endPadding.
     */
    private val startX: Float = 50.0f
    private val endPadding: Float = 50.0f
    /**
     * Filled in onLayout from the layout bounds and read by onDraw.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Bar i uses barFactors[(barOffset + i) mod 5]; setting it does not redraw, so a redraw must
     * be triggered for the change to show.
     */
    var barOffset: Int = 0
    /**
     * Shifts which of the three barColors each colour group takes; like barOffset it needs an
     * external redraw.
     */
    var colorOffset: Int = 0


    /**
     * Kept across startWaveAnimation calls so the same animators are reused.
     */
    var waveAnimator: ValueAnimator? = null
    var colorAnimator: ValueAnimator? = null
    var animatorSet: AnimatorSet? = null
    /**
     * Multiples of unitHeight: a factor of 5 draws a bar reaching 5 * unitHeight both above and
     * below centerY.
     */
    private val barFactors: Array<Int> = arrayOf(1, 3, 1, 3, 5)
    /**
     * Three shades of wave_color with new alpha: the floats truncate to 153, 255 and 77, shl 24
     * puts each in the alpha byte (153 becomes 0x99000000), and the mask keeps only the RGB bytes.
     */
    private val barColors: Array<Int> = arrayOf(153.5f.toInt() shl 24 or (ContextCompat.getColor(context,
        R.color.wave_color
    ) and 0x00FFFFFF), 255.5f.toInt() shl 24 or (ContextCompat.getColor(context,
        R.color.wave_color
    ) and 0x00FFFFFF), 77.0f.toInt() shl 24 or (ContextCompat.getColor(context,
        R.color.wave_color
    ) and 0x00FFFFFF))

    /**
     * Reused on every draw so onDraw allocates no new objects.
     */
    private val waveRect = RectF()
    private val trianglePath = Path()


    init {

        attrs?.let {
            // Missing attributes fall back to the same values as the field defaults.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveStyle)
            bgColor = typedArray.getColor(R.styleable.WaveStyle_bgColor, Color.WHITE)
            contentColor = typedArray.getColor(R.styleable.WaveStyle_contentColor, Color.BLUE)
            waveWidth = typedArray.getFloat(R.styleable.WaveStyle_waveWidth, 6.0f)
            showTriangle = typedArray.getBoolean(R.styleable.WaveStyle_showTriangle, true)
            triangleWidth = typedArray.getInt(R.styleable.WaveStyle_triangleWidth, 16)
            triangleHeight = typedArray.getInt(R.styleable.WaveStyle_triangleHeight, 20)
            xRadius = typedArray.getFloat(R.styleable.WaveStyle_xRadius, 26.0f)
            yRadius = typedArray.getFloat(R.styleable.WaveStyle_yRadius, 26.0f)
            unitHeight = typedArray.getInt(R.styleable.WaveStyle_unitHeight, 15)

            typedArray.recycle()
        }

        with(mPaint) {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = bgColor
        }
    }


    fun startWaveAnimation() {
        // A hidden view starts nothing; the call has to be repeated once it is visible.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            return
        }

        // Reuses the cached animator but clears its update listeners first, so repeated starts
        // never stack listeners.
        fun getWaveAnimation(): ValueAnimator {
            if (waveAnimator == null) {
                waveAnimator = ValueAnimator.ofPropertyValuesHolder(waveFactorHolder)
            }

            val animation = waveAnimator!!

            animation.run {
                removeAllUpdateListeners()
                addUpdateListener(SoundWaveAnimationListener(this@SoundWaveView))
                duration = 1000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }

            return animation
        }

        fun getColorAnimation(): ValueAnimator {
            if (colorAnimator == null) {
                colorAnimator = ValueAnimator.ofPropertyValuesHolder(colorFactorHolder)
            }

            val animation = colorAnimator!!

            animation.run {
                removeAllUpdateListeners()
                addUpdateListener(SoundWaveLevelListener(this@SoundWaveView))
                duration = 1000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }

            return animation
        }

        if (animatorSet == null) {
            animatorSet = AnimatorSet()
        }

        animatorSet!!.run {
            // Setting the set's duration to 1000 ms keeps both children on one shared cycle.
            playTogether(getWaveAnimation(), getColorAnimation())
            duration = 1000
            start()
        }
    }

    /**
     * The infinitely repeating animators end with the view: nothing starts them again on a later
     * attach but a new startWaveAnimation.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background and triangle are filled in bgColor before the bars.
        mPaint.style = Paint.Style.FILL
        mPaint.color = bgColor

        waveRect.run {
            left = 0.0f
            top = 0.0f
            right = width.toFloat()
            // With the triangle shown, the rectangle leaves triangleHeight pixels at the bottom
            // for it.
            bottom = if (showTriangle) (height - triangleHeight).toFloat() else height.toFloat()
        }

        canvas.drawRoundRect(waveRect, xRadius, yRadius, mPaint)

        if (showTriangle) {
            // Example: width 200, triangleWidth 16, height 120, triangleHeight 20 gives points
            // (84,100), (100,120) and (116,100), a tip pointing down.
            val halfWidth = width / 2
            val minX = halfWidth - triangleWidth
            val centerX = halfWidth
            val maxX = halfWidth + triangleWidth
            val maxY = height
            // This local centerY is the triangle's top edge, not the field the bars use.
            val centerY = height - triangleHeight

            canvas.save()
            mPaint.strokeJoin = Paint.Join.ROUND

            trianglePath.run {
                reset()
                moveTo(minX.toFloat(), centerY.toFloat())
                lineTo(centerX.toFloat(), maxY.toFloat())
                lineTo(maxX.toFloat(), centerY.toFloat())
            }

            // With FILL style the open path is closed implicitly.
            canvas.drawPath(trianglePath, mPaint)
            canvas.restore()
        }

        mPaint.strokeWidth = waveWidth
        mPaint.color = contentColor

        val y1 = centerY.toFloat()
        val factorCount = barFactors.size
        val colorCount = barColors.size
        val colorIndex = colorOffset

        fun drawLine(i: Int, position: Int) {
            // Bars sit 15 px apart, each drawn as two equal segments from centerY; with unitHeight
            // 5 and factor 3 each segment is 15 px.
            val x = startX + i * 15
            val y2 = y1 - unitHeight.toFloat() * barFactors[position]
            val y3 = y1 + unitHeight.toFloat() * barFactors[position]

            canvas.drawLine(x, y1, x, y2, mPaint)
            canvas.drawLine(x, y1, x, y3, mPaint)
        }

        // Pixel span left for bars; for width 400 it is 300, maxIndex is 20, and the inclusive
        // loop draws 21 bars.
        val lineCount = width.toFloat() - startX - endPadding
        val maxIndex = lineCount.toInt() / 15
        // The bar colour is picked anew once every seven bars
        var colorCounter = 0

        // A colour is chosen at bars 0, 7, 14 and so on, from (colorIndex + i) mod 3; with
        // colorOffset 0, bar 7 takes barColors[1].
        for (i in 0..maxIndex) {
            if (colorCounter == 0) {
                mPaint.color = barColors[(colorIndex + i).rem(colorCount)]
                colorCounter += 1
            } else if (colorCounter == 6) {
                colorCounter = 0
            } else {
                colorCounter += 1
            }

            // With barOffset 0 the heights repeat 1, 3, 1, 3, 5 along the row.
            drawLine(i, (barOffset + i).rem(factorCount))
        }
    }

    /**
     * Lazy initializer for mPaint; each call returns a new Paint.
     */
    object PaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint()
        }
    }

    /**
     * Geometry follows the laid-out size: height 120 with triangleHeight 20 gives centerHeight
     * 100, centerY 50 and unitHeight 5, so a factor-5 bar spans 25 px each way.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = right - left
        height = bottom - top
        val centerHeight = if (showTriangle) height - triangleHeight else height
        centerY = centerHeight / 2
        unitHeight = centerY / 10
    }

    /**
     * Does not invalidate; the new colour shows at the next draw.
     */
    fun setBgColor(color: Int) {
        bgColor = color
    }

    companion object {
        /**
         * Steps an Int from 0 to 5 over each cycle; a ValueAnimator has no target, so the name
         * only labels the value for getAnimatedValue, and the companion shares this holder among
         * all views.
         */
        private val waveFactorHolder = PropertyValuesHolder.ofKeyframe("mWaveFactor",
            Keyframe.ofInt(0.1f, 0),
            Keyframe.ofInt(0.3f, 1),
            Keyframe.ofInt(0.5f, 2),
            Keyframe.ofInt(0.7f, 3),
            Keyframe.ofInt(0.9f, 4),
            Keyframe.ofInt(1.0f, 5))

        /**
         * Its range, 0 to 2, matches the three entries of barColors.
         */
        private val colorFactorHolder = PropertyValuesHolder.ofKeyframe("mColorFactor",
            Keyframe.ofInt(0.1f, 0),
            Keyframe.ofInt(0.5f, 1),
            Keyframe.ofInt(1.0f, 2))
    }
}
