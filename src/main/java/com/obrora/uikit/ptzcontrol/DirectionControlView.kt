/*
 * Draws a round on-screen direction pad and turns touches on it into direction events for a
 * listener. Touch handling moves the thumb, clamping it inside the ring. Once the thumb is past a
 * third of the pad radius, the touch angle picks one of four 90-degree sectors. Each sector maps
 * to an up, down, left or right event, and the matching half of the ring is highlighted. A
 * RepeatTimer on the main looper re-sends the current direction as a long-press event while the
 * finger is held. onMeasure must run before onDraw, because it sets the center, radii, arc bounds
 * and gradients that drawing and touch math read.
 */
package com.obrora.uikit.ptzcontrol

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R
import q.CheckStateUtil
import com.blankj.utilcode.util.ScreenUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sqrt

class DirectionControlView(
    context: Context?,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * Set only for bitmap and gradient backgrounds; onDraw dereferences it only when areaType is
     * BMP or BIG_BMP.
     */
    private var areaBitmap: Bitmap? = null
    private var areaColor = 0
    private var rockerColor = 0

    /**
     * Holds one of the AreaType codes, chosen in init from the type of the areaBackground
     * drawable.
     */
    private var areaType = AreaType.DEFAULT
    private var rockerType = RockerType.DEFAULT
    /**
     * Ring stroke width in pixels, from the ptzArcWidth attribute with a 30f default. It also sets
     * the inset of the arc rect and of the background bitmap.
     */
    private var arcWidth = 0f

    private var areaSrcRect: Rect? = null
    private var areaDstRect: Rect? = null
    private var rockerSrcRect: Rect? = null
    private var rockerBitmap: Bitmap? = null

    private var areaPaint: Paint? = null
    private var rockerPaint: Paint? = null
    private var iconPaint: Paint? = null

    private var arcPaint: Paint? = null
    private var ringPaint: Paint? = null
    private var arcRect: RectF? = null
    private var topIcon: Bitmap? = null
    private var bottomIcon: Bitmap? = null
    private var leftIcon: Bitmap? = null
    private var rightIcon: Bitmap? = null

    /**
     * State-list drawables from the four control attributes; refreshIcons snapshots child 1 of
     * each into the matching icon bitmap.
     */
    private var topControl: StateListDrawable? = null
    private var leftControl: StateListDrawable? = null
    private var rightControl: StateListDrawable? = null
    private var bottomControl: StateListDrawable? = null

    /**
     * Thumb angle in degrees in [0, 360), measured clockwise from the positive x axis because
     * screen y grows downward, so 90 means down. Both clampToRing and dispatchDirection write it,
     * and onDraw reads it.
     */
    private var angle = 0.0
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; onDraw shows a direction arc only
     * while it is set.
     */
    private var pressed = false
    /**
     * Five evenly spaced stops, since the gradients pass null positions: the background color sits
     * at 0 and the transparent stops at 0.25, 0.5, 0.75 and 1. The highlight therefore fades out
     * over the first quarter of the ring's span from the direction side.
     */
    private val gradientColors = intArrayOf(
        resources.getColor(R.color.ptz_arc_background),
        resources.getColor(R.color.ptz_arc_transparent_background),
        resources.getColor(R.color.ptz_arc_transparent_background),
        resources.getColor(R.color.ptz_arc_transparent_background),
        resources.getColor(R.color.ptz_arc_transparent_background),
    )

    /**
     * Coordinates of the latest touch event, overwritten on every event onTouchEvent receives.
     */
    var touchX = 0f
    var touchY = 0f
    private var areaRadius = 0
    private var thumbRadius = 0
    /**
     * Pad center in view pixels, assigned in onMeasure; every drawing and touch calculation
     * measures from it.
     */
    var centerPoint: Point? = null
    /**
     * Current thumb center. It starts at (0, 0) and is replaced on each DOWN and MOVE by the
     * clamped touch point.
     */
    private var rockerCenter: Point? = null
    private var repeater: RepeatTimer? = null
    private val angleFormat = DecimalFormat("#.##")

    /**
     * Each control's state list is switched to child index 1 and rasterized with toBitmap at its
     * intrinsic size. This runs in init and again after each release, so the icons drawn in onDraw
     * always reflect child 1.
     */
    private fun refreshIcons() {
        kotlin.run {
            topControl?.selectDrawable(1)
            topIcon = topControl?.toBitmap()
            bottomControl?.selectDrawable(1)
            bottomIcon = bottomControl?.toBitmap()
            leftControl?.selectDrawable(1)
            leftIcon = leftControl?.toBitmap()
            rightControl?.selectDrawable(1)
            rightIcon = rightControl?.toBitmap()
        }
    }

    /**
     * Both modes fire the same direction events and draw the same arcs; STATE_CHANGE only adds a
     * log line naming the chosen sector.
     */
    private var callBackMode: CallBackMode = CallBackMode.CALL_BACK_MODE_MOVE

    /**
     * True once the thumb is more than areaRadius / 3 from the center. It gates the direction arc
     * and the direction events, and the MOVE handler uses its false-to-true change to start
     * long-press repeats.
     */
    private var beyondThreshold = false

    enum class CallBackMode {
        CALL_BACK_MODE_MOVE,
        CALL_BACK_MODE_STATE_CHANGE
    }

    /**
     * While it equals NONE no direction is ever sent or drawn. Any other value goes through
     * CheckStateUtil.ordinal into DirectionIndexMap, and only a result of 1 enables directions.
     */
    var stateIndex = 0

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // rockerCenter is (0, 0) from init until the first touch, so the thumb is first drawn at
        // the pad center.
        if (rockerCenter!!.x == 0 || rockerCenter!!.y == 0) {
            // 首次进入
            rockerCenter!![centerPoint!!.x] = centerPoint!!.y
        }

        //1 画背景
        if (AreaType.BMP == areaType || AreaType.BIG_BMP == areaType) {
            // The whole bitmap (areaSrcRect) is scaled into areaDstRect, the pad square inset by
            // arcWidth, both computed in onMeasure.
            canvas.drawBitmap(areaBitmap!!, areaSrcRect, areaDstRect!!, areaPaint)
        } else if (AreaType.DRAWABLE_COLOR == areaType) {
            areaPaint!!.setColor(areaColor)
            canvas.drawCircle(
                centerPoint!!.x.toFloat(),
                centerPoint!!.y.toFloat(),
                areaRadius.toFloat(),
                areaPaint!!
            )
        } else { //AreaType.DEFAULT
            areaPaint!!.setColor(Color.GRAY)
            canvas.drawCircle(
                centerPoint!!.x.toFloat(),
                centerPoint!!.y.toFloat(),
                areaRadius.toFloat(),
                areaPaint!!
            )
        }

        //2 画方向控制盘
        if (RockerType.BMP == rockerType || RockerType.BIG_BMP == rockerType) {
            // The rocker bitmap is scaled into a square of side 2 * thumbRadius around
            // rockerCenter, rebuilt on each draw because the thumb moves.
            val width: Int = rockerBitmap!!.getWidth()
            val height: Int = rockerBitmap!!.getHeight()
            rockerSrcRect = Rect(0, 0, width, height)

            val rockerDesRect: Rect = Rect(
                rockerCenter!!.x - thumbRadius,
                rockerCenter!!.y - thumbRadius,
                rockerCenter!!.x + thumbRadius,
                rockerCenter!!.y + thumbRadius
            )
            canvas.drawBitmap(rockerBitmap!!, rockerSrcRect, rockerDesRect, rockerPaint)
        } else if (RockerType.DRAWABLE_COLOR == rockerType) {
            rockerPaint!!.setColor(rockerColor)
            canvas.drawCircle(
                rockerCenter!!.x.toFloat(),
                rockerCenter!!.y.toFloat(),
                thumbRadius.toFloat(),
                rockerPaint!!
            )
        } else {
            rockerPaint!!.setColor(Color.WHITE)
            canvas.drawCircle(
                rockerCenter!!.x.toFloat(),
                rockerCenter!!.y.toFloat(),
                thumbRadius.toFloat(),
                rockerPaint!!
            )
        }

        //3 画进度Arc
        val isDefaultMode: Boolean = ScreenUtils.isPortrait()
        if (isDefaultMode) {
            // The full ring is drawn only in the default (portrait) layout; the direction arc
            // below goes over it.
            canvas.drawArc(arcRect!!, 0f, 360f, false, ringPaint!!)
        }

        // A direction half-arc is drawn only while pressed, with a listener, past the threshold
        // and with stateIndex mapping to 1, the same gate dispatchDirection uses for events.
        if (null != listener && pressed) {
            if (beyondThreshold) {
                if (CallBackMode.CALL_BACK_MODE_MOVE == callBackMode) {
                    val index: Int = if (NONE == stateIndex) -1 else {
                        DirectionIndexMap.indexMap[CheckStateUtil.ordinal(stateIndex)]
                    }

                    if (1 == index) {
                        // The sector limits match dispatchDirection, so the highlighted half
                        // always agrees with the event sent. For example, angle 300 falls in [225,
                        // 315), which selects gradientUp and the 180-to-360 sweep, i.e. the top
                        // half, since drawArc angles run clockwise from 3 o'clock.
                        if ((0.0 <= angle && 45.0 > angle) || (315.0 <= angle && 360.0 > angle)) {
                            // The right-half sweep starts at 270 (12 o'clock) and covers 180
                            // degrees through 3 o'clock down to 6 o'clock.
                            arcPaint!!.setShader(gradientRight)
                            canvas.drawArc(arcRect!!, 270f, 180f, false, arcPaint!!)
                        } else if (45.0 <= angle && 135.0 > angle) {
                            arcPaint!!.setShader(gradientDown)
                            canvas.drawArc(arcRect!!, 0F, 180F, false, arcPaint!!)
                        } else if (135.0 <= angle && 225.0 > angle) {
                            arcPaint!!.setShader(gradientLeft)
                            canvas.drawArc(arcRect!!, 90f, 180f, false, arcPaint!!)
                        } else if (225.0 <= angle && 315.0 > angle) {
                            arcPaint!!.setShader(gradientUp)
                            canvas.drawArc(arcRect!!, 180f, 180f, false, arcPaint!!)
                        }
                    }
                } else if (CallBackMode.CALL_BACK_MODE_STATE_CHANGE == this.callBackMode) {
                    val index: Int = if (NONE == stateIndex) -1 else {
                        DirectionIndexMap.indexMap[CheckStateUtil.ordinal(stateIndex)]
                    }

                    if (1 == index) {
                        if ((0.0 <= angle && 45.0 > angle) || (315.0 <= angle && 360.0 > angle)) {
                            arcPaint!!.setShader(gradientRight)
                            canvas.drawArc(arcRect!!, 270f, 180f, false, arcPaint!!)
                        } else if (45.0 <= angle && 135.0 > angle) {
                            arcPaint!!.setShader(gradientDown)
                            canvas.drawArc(arcRect!!, 0F, 180F, false, arcPaint!!)
                        } else if (135.0 <= angle && 225.0 > angle) {
                            arcPaint!!.setShader(gradientLeft)
                            canvas.drawArc(arcRect!!, 90f, 180f, false, arcPaint!!)
                        } else if (225.0 <= angle && 315.0 > angle) {
                            arcPaint!!.setShader(gradientUp)
                            canvas.drawArc(arcRect!!, 180f, 180f, false, arcPaint!!)
                        }
                    }
                }
            } else {
                // A zero sweep draws no highlight, so only the portrait ring remains.
                canvas.drawArc(arcRect!!, 0f, 0f, false, arcPaint!!)
            }
        } else {
            canvas.drawArc(arcRect!!, 0f, 0f, false, arcPaint!!)
        }

        //4 画方向图标
        if (null != topIcon) {
            // Each icon is set 30 pixels in from the pad edge on its side and centered on the
            // other axis. For example, with center (300, 400), radius 300 and a 48-pixel-wide top
            // icon, it lands at (276, 130).
            canvas.drawBitmap(
                topIcon!!,
                (centerPoint!!.x - topIcon!!.width / 2).toFloat(),
                (centerPoint!!.y - areaRadius + 30).toFloat(),
                iconPaint
            )
        }
        if (null != bottomIcon) {
            canvas.drawBitmap(
                bottomIcon!!,
                (centerPoint!!.x - bottomIcon!!.width / 2).toFloat(),
                (centerPoint!!.y + areaRadius - bottomIcon!!.height - 30).toFloat(),
                iconPaint
            )
        }
        if (null != leftIcon) {
            canvas.drawBitmap(
                leftIcon!!,
                (centerPoint!!.x - areaRadius + 30).toFloat(),
                (centerPoint!!.y - leftIcon!!.height / 2).toFloat(),
                iconPaint
            )
        }
        if (null != rightIcon) {
            canvas.drawBitmap(
                rightIcon!!,
                (centerPoint!!.x + areaRadius - rightIcon!!.width - 30).toFloat(),
                (centerPoint!!.y - rightIcon!!.height / 2).toFloat(),
                iconPaint
            )
        }
    }

    /**
     * Four linear gradients along the arc rect, one per direction, rebuilt in onMeasure whenever
     * the arc bounds change.
     */
    private var gradientUp: LinearGradient? = null
    private var gradientDown: LinearGradient? = null
    private var gradientLeft: LinearGradient? = null
    private var gradientRight: LinearGradient? = null

    @SuppressLint("DefaultLocale", "DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The raw spec sizes are used whatever the measure mode, and the view reports exactly
        // these sizes in setMeasuredDimension.
        val areaWidth = MeasureSpec.getSize(widthMeasureSpec)
        val areaHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Indexed assignment calls Point.set(x, y), placing the center at half the width and half
        // the height.
        centerPoint!![areaWidth / 2] = areaHeight / 2
        // diameter: 整个组件的宽度/高度最小值
        areaRadius = (areaWidth.coerceAtMost(areaHeight)) / 2

        Log.e(
            TAG, ("measure: [" +
                    areaWidth + " x " + areaHeight + "], " +
                    "mCenterPoint: [" + centerPoint!!.x + ", " + centerPoint!!.y + "], " +
                    "mAreaRadius: " + areaRadius)
        )

        // 带宽度的弧线
        arcRect!!.left =
            ((centerPoint!!.x - areaRadius) + 3 * arcWidth / 5 - 4)
        // Each side of the arc rect is inset by 3 * arcWidth / 5 - 4. For a 600 x 800 view with
        // arcWidth 30, the center is (300, 400), areaRadius is 300 and the inset is 14, giving the
        // rect (14, 114, 586, 686).
        arcRect!!.top =
            ((centerPoint!!.y - areaRadius) + 3 * arcWidth / 5 - 4)
        arcRect!!.right =
            ((centerPoint!!.x + areaRadius) - 3 * arcWidth / 5 + 4)
        arcRect!!.bottom =
            ((centerPoint!!.y + areaRadius) - 3 * arcWidth / 5 + 4)

        val ry_t = arcRect!!.top
        val ry_b = arcRect!!.bottom
        val rx_l = arcRect!!.left
        val rx_r = arcRect!!.right

        // Each gradient starts its first color on the edge of its direction: up begins at the top,
        // down at the bottom, left at the left and right at the right. MIRROR tiling repeats it
        // beyond the rect.
        gradientUp =
            LinearGradient(0f, ry_t, 0f, ry_b, gradientColors, null, Shader.TileMode.MIRROR)
        gradientDown =
            LinearGradient(0f, ry_b, 0f, ry_t, gradientColors, null, Shader.TileMode.MIRROR)
        gradientLeft =
            LinearGradient(rx_l, 0f, rx_r, 0f, gradientColors, null, Shader.TileMode.MIRROR)
        gradientRight =
            LinearGradient(rx_r, 0f, rx_l, 0f, gradientColors, null, Shader.TileMode.MIRROR)

        // The thumb radius is a quarter of the pad radius, for example 75 when areaRadius is 300.
        thumbRadius = areaRadius / 4
        rockerPaint!!.setStrokeWidth(thumbRadius.toFloat())
        // The background bitmap's destination is the pad square shrunk by arcWidth on every side,
        // so the image sits inside the ring stroke.
        if (AreaType.BMP == areaType || AreaType.BIG_BMP == areaType) {
            val width: Int = areaBitmap!!.getWidth()
            val height: Int = areaBitmap!!.getHeight()
            areaSrcRect = Rect(0, 0, width, height)
            val areaDesRect: Rect = Rect(
                centerPoint!!.x - areaRadius + arcWidth.toInt(),
                centerPoint!!.y - areaRadius + arcWidth.toInt(),
                centerPoint!!.x + areaRadius - arcWidth.toInt(),
                centerPoint!!.y + areaRadius - arcWidth.toInt()
            )
            this.areaDstRect = areaDesRect
        }

        setMeasuredDimension(areaWidth, areaHeight)
    }

    /**
     * Runs a callback on the main looper after an initial delay and then repeatedly at a fixed
     * interval. Repeats continue until the task is removed from the handler.
     */
    class RepeatTimer {
        val handler = Handler(Looper.getMainLooper())
        // The PTZ screen's names: the pending task, the handler it is posted on, the direction.
        var repeatTask: RepeatTask?
            get() = task
            set(value) { task = value }
        /**
         * Read-only alias of handler.
         */
        val host: Handler get() = handler
        var direction: Direction? = null
        private var interval: Long = 0
        var callback: Runnable? = null
        var task: RepeatTask? = null

        /**
         * After running the callback, each run posts itself again after interval milliseconds, so
         * repeats continue until removeCallbacks removes it.
         */
        inner class RepeatTask : Runnable {
            override fun run() {
                if (callback != null) {
                    callback!!.run()
                }
                handler.postDelayed(this, interval)
            }
        }

        /**
         * A task is created only when none exists, so calling start again re-posts the same
         * runnable. The release handler nulls task, which lets the next start build a new one.
         */
        fun start(interval: Long, delay: Long, callback: Runnable) {
            this.interval = interval
            this.callback = callback
            if (task == null) {
                task = RepeatTask()
            }
            handler.postDelayed(task!!, delay)
        }
    }


    /**
     * Receives onStart on ACTION_DOWN, onDirection while the gesture runs, and onFinish last on
     * ACTION_UP or ACTION_CANCEL.
     */
    var listener: DirectionListener? = null

    /** The direction a PTZ screen last sent, null while the pad is released. */
    class DirectionState {
        var direction: Direction? = null
    }

    /**
     * In this view the plain directions are sent for a quick release, the LONG_PRESS variants by
     * the repeater, and DIRECTION_STOP when a gesture lasting at least 10 ms ends.
     */
    enum class Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,

        LONG_PRESS_DIRECTION_LEFT,
        LONG_PRESS_DIRECTION_RIGHT,
        LONG_PRESS_DIRECTION_UP,
        LONG_PRESS_DIRECTION_DOWN,

        DIRECTION_CENTER,
        DIRECTION_STOP,
    }

    interface DirectionListener {
        fun onDirection(direction: Direction)
        fun onFinish()
        fun onStart()
    }

    interface AngleChangeListener

    /**
     * Selects which of the two callback branches dispatchDirection and onDraw take.
     */
    fun setCallBackMode(mode: CallBackMode) {
        this.callBackMode = mode
    }


    fun setOnAngleChangeListener(angleChangeListener: AngleChangeListener) {
    }

    /**
     * Converts the thumb offset from center into an angle and, when past the threshold, sends one
     * direction event, using the LONG_PRESS variant when taped is true. It always ends with
     * invalidate, so onDraw refreshes the arc even when nothing is sent.
     */
    fun dispatchDirection(center: Point, thumb: Point, taped: Boolean) {
        val lenX = (thumb.x - center.x).toFloat()
        // When thumb and center coincide, lenXY is 0 and stays below the threshold, so the
        // division by lenXY below is never reached.
        val lenXY = distance(thumb, center)

        Log.d(TAG, "lenXY: $lenXY, mAreaRadius: $areaRadius")
        // 距离超过半径的1/3才视为有效方向
        beyondThreshold = (abs(lenXY.toDouble()) > areaRadius / 3)

        if (beyondThreshold) {
            // acos gives 0 to pi from the x component alone; negating it when the thumb is above
            // the center, then converting, yields a full clockwise circle. For example, a thumb 50
            // pixels straight above the center gives acos(0) = pi/2, negated to -90, which wraps
            // to 270, meaning UP.
            angle = Math.acos((lenX / lenXY).toDouble()).let { angle: Double ->
                return@let (if (thumb.y < center.y) -angle else angle).toDegrees()
            }

            if (null != listener) {
                if (CallBackMode.CALL_BACK_MODE_MOVE == callBackMode) {
                    // Directions are sent only when stateIndex is not NONE and the map lookup
                    // returns 1.
                    val index: Int = if (NONE == stateIndex) -1 else {
                        DirectionIndexMap.indexMap[CheckStateUtil.ordinal(stateIndex)]
                    }

                    if (1 == index) {
                        // Sector limits: [315, 45) is right, [45, 135) down, [135, 225) left and
                        // [225, 315) up. A thumb straight right of center gives acos(1) = 0, hence
                        // RIGHT.
                        if ((0.0 <= angle && 45.0 > angle) || (315.0 <= angle && 360.0 > angle)) {
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_RIGHT)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_RIGHT)
                            }
                        } else if (45.0 <= angle && 135.0 > angle) {
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_DOWN)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_DOWN)
                            }
                        } else if (135.0 <= angle && 225.0 > angle) {
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_LEFT)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_LEFT)
                            }
                        } else if (225.0 <= angle && 315.0 > angle) {
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_UP)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_UP)
                            }
                        }
                    }
                } else if (CallBackMode.CALL_BACK_MODE_STATE_CHANGE == this.callBackMode) {
                    val index: Int = if (NONE == stateIndex) -1 else {
                        DirectionIndexMap.indexMap[CheckStateUtil.ordinal(stateIndex)]
                    }

                    if (1 == index) {
                        if ((0.0 <= angle && 45.0 > angle) || (315.0 <= angle && 360.0 > angle)) {
                            Log.d(TAG, "callBack,[0.0, 45.0)[315.0,360.0) angle: $angle ==> RIGHT")
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_RIGHT)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_RIGHT)
                            }
                        } else if (45.0 <= angle && 135.0 > angle) {
                            Log.d(TAG, "callBack,[45.0, 135.0) angle: $angle ==> DOWN")
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_DOWN)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_DOWN)
                            }
                        } else if (135.0 <= angle && 225.0 > angle) {
                            Log.d(TAG, "callBack,[135.0, 225.0) angle: $angle ==> LEFT")
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_LEFT)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_LEFT)
                            }
                        } else if (225.0 <= angle && 315.0 > angle) {
                            Log.d(TAG, "callBack,[225.0, 315.0) angle: $angle ==> UP")
                            if (taped) {
                                listener!!.onDirection(Direction.LONG_PRESS_DIRECTION_UP)
                            } else {
                                listener!!.onDirection(Direction.DIRECTION_UP)
                            }
                        }
                    }
                }
            }
        }

        invalidate()
    }

    /*
         * 值限制器：按圆环半径作为上下限，固定控制盖子的值范围，
         * 即不允许该控制点长度超过圆环半径
         *
         */
    private fun clampToRing(
        C: Point,  // 中心点坐标
        P: Point?,  // 当前点坐标
        r: Float,  // 自定义半径
        rt: Float,  // 扳手半径
    ): Point {
        // Keeps the whole thumb circle inside a ring of radius r around C. It also writes
        // this.angle as a side effect, so a touch that stays under the threshold still moves the
        // angle onDraw uses.
        val lenX = (P!!.x - C.x).toFloat()
        val lenXY = distance(P, C)

        // 距离过小时不计算角度
        val isIn = abs(lenXY.toDouble()) > 1e-6

        // For a point within 1e-6 of the center, the angle stays 0 and this.angle is left
        // unchanged.
        val angle =
            if (isIn) (Math.acos((lenX / lenXY).toDouble())).let { angle: Double ->
                val radian = if (P.y < C.y) -angle else angle
                this.angle = radian.toDegrees()
                return@let radian
            } else 0.0

        // 全部都在该frame内，则直接返回当前点
        if (lenXY + rt <= r) {
            // A point whose thumb circle already fits inside r is returned as the same object, not
            // a copy.
            return P
        }

        // Otherwise the thumb is pushed back along the same angle to distance r - rt. For example,
        // with areaRadius 300, arcWidth 30 and thumbRadius 75, r - rt is 195, so a touch 250
        // pixels right of center is placed at center.x + 195.
        val lastX = Math.cos(angle) * (r - rt) + C.x
        val lastY = Math.sin(angle) * (r - rt) + C.y
        return Point(lastX.toInt(), lastY.toInt())
    }


    /**
     * A lookup table sized by CheckStateUtil.values(4), all zero except slot 3, which is 1. Only a
     * CheckStateUtil.ordinal result of 3 therefore enables directions.
     */
    private object DirectionIndexMap {
        val indexMap = IntArray(CheckStateUtil.values(4).size).also {
            it[3] = 1
        }
    }


    companion object {
        const val NONE = 0
        private const val TAG = "DirectionControlView"

        /**
         * Plain Euclidean distance, squared in float and rooted in double.
         */
        private fun distance(p1: Point, p2: Point): Float {
            val dx1 = (p1.x - p2.x).toFloat()
            val dy1 = (p1.y - p2.y).toFloat()
            return sqrt((dx1 * dx1 + dy1 * dy1).toDouble()).toFloat()
        }

        /**
         * Rasterizes a drawable at its intrinsic size. The drawable must report a positive width
         * and height, because Bitmap.createBitmap rejects sizes of zero or less.
         */
        private fun drawableToBitmap(drawable: Drawable): Bitmap {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // RGB_565 is used only for fully opaque drawables; anything that may carry alpha gets
            // ARGB_8888.
            val bitmap = Bitmap.createBitmap(
                width, height,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        }
    }


    private fun Double.toDegrees(): Double {
        val beyond: Double = angleFormat.format(this / PI * 180).toDouble()

        return if (beyond >= 0) beyond else beyond + 360
    }

    /**
     * Consumes every event by returning true, so the view receives the whole gesture from DOWN to
     * UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        touchY = event.y

        // 点击坐标位置
        val downPoint: Point = Point(touchX.toInt(), touchY.toInt())

        when (event.getAction()) {
            // Starts the gesture: notify the listener, arm long-press repeats, then place the
            // thumb at the clamped touch point.
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                if (null != listener) {
                    listener!!.onStart()
                }

                // The first repeat runs after 10 ms and then every 1000 ms. The runnable reads
                // rockerCenter when it runs, so each repeat dispatches the thumb's current
                // position.
                if (null != repeater) {
                    // 长按时重复分发方向
                    repeater!!.start(
                        1000,
                        10L,
                        Runnable { dispatchDirection(centerPoint!!, rockerCenter!!, true) }
                    )
                }

                // clampToRing sets angle here too, and the first repeat at 10 ms uses this
                // rockerCenter.
                rockerCenter = clampToRing(
                    centerPoint!!,
                    downPoint,
                    areaRadius - arcWidth,
                    thumbRadius.toFloat()
                )
                rockerCenter!!.set(rockerCenter!!.x, rockerCenter!!.y)

                invalidate()
            }

            // Follows the finger with the clamped thumb and detects when the touch first crosses
            // the areaRadius / 3 threshold.
            MotionEvent.ACTION_MOVE -> {
                rockerCenter = clampToRing(
                    centerPoint!!,
                    downPoint,
                    areaRadius - arcWidth,
                    thumbRadius.toFloat()
                )

                val lenXY = distance(downPoint, centerPoint!!)
                // Only the false-to-true crossing triggers: the pending repeat is removed and
                // posted again with no delay. A long-press direction then fires at once and
                // continues every 1000 ms from that moment.
                if (!beyondThreshold) {
                    //触发长按
                    if (lenXY > areaRadius / 3 && null != repeater?.task) {
                        repeater!!.handler.run {
                            post(
                                repeater!!.task!!.also {
                                    removeCallbacks(it)
                                }
                            )
                        }
                    }
                }

                // The threshold is measured on the raw touch point, not the clamped thumb. With
                // areaRadius 300 it is 100 pixels; integer division drops any remainder.
                beyondThreshold = (lenXY > areaRadius / 3)
                rockerCenter!!.set(rockerCenter!!.x, rockerCenter!!.y)

                invalidate()
            }

            // Ends the gesture: stop repeats, send either a stop or a single direction, notify the
            // listener, then return the thumb to the center.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
                -> {
                // pressed and beyondThreshold are cleared before the final dispatch, so the next
                // onDraw shows no direction arc; dispatchDirection recomputes beyondThreshold
                // anyway.
                pressed = false
                beyondThreshold = false
                // The pending repeat is removed from the handler, and the task and callback are
                // dropped so the next ACTION_DOWN's start builds a fresh RepeatTask.
                if (null != repeater) {
                    repeater!!.run {
                        repeater?.handler?.run {
                            task?.let {
                                removeCallbacks(it)
                            }
                        }

                        repeater?.run {
                            task = null
                            callback = null
                        }
                    }
                }

                // Gestures lasting at least 10 ms end with DIRECTION_STOP; shorter ones send one
                // plain direction computed from the release point.
                if ((event.getEventTime() - event.getDownTime()) >= 10L) {
                    // 触发 直到动作结束后的stop
                    listener?.onDirection(Direction.DIRECTION_STOP)
                } else {
                    // 本次运动分发
                    dispatchDirection(
                        centerPoint!!,
                        downPoint,
                        false
                    )
                }

                // onFinish always comes after the stop or direction event of this release.
                if (null != listener) {
                    listener!!.onFinish()
                }

                // Re-snapshots the control icons from child 1 of each state list.
                refreshIcons()

                // 复位
                rockerCenter!!.set(
                    centerPoint!!.x.toFloat().toInt(),
                    centerPoint!!.y.toFloat().toInt()
                )

                // Redraws with the thumb back at the center and no direction arc.
                invalidate()
            }

            else -> {}
        }

        return true
    }

    /**
     * Reads the styled attributes, classifies the two backgrounds, builds the paints, allocates
     * the points and rect that onMeasure fills, and creates the repeat timer.
     */
    init {
        var array: TypedArray? = null

        if (context != null) {
            array = context.obtainStyledAttributes(attrs, R.styleable.DirectionControlView)
        }


        val fileAreaBg: Drawable? =
            array?.getDrawable(R.styleable.DirectionControlView_areaBackground)
        val fileRockerBg: Drawable? =
            array?.getDrawable(R.styleable.DirectionControlView_rockerBackground)
        // The !! needs array to exist, so a null context stops construction here.
        arcWidth = array?.getDimension(R.styleable.DirectionControlView_ptzArcWidth, 30f)!!

        // Each control attribute must be a state-list drawable or absent, because any other
        // drawable type fails the cast.
        topControl =
            array.getDrawable(R.styleable.DirectionControlView_topControl) as StateListDrawable?
        bottomControl =
            array.getDrawable(R.styleable.DirectionControlView_bottomControl) as StateListDrawable?
        leftControl =
            array.getDrawable(R.styleable.DirectionControlView_leftControl) as StateListDrawable?
        rightControl =
            array.getDrawable(R.styleable.DirectionControlView_rightControl) as StateListDrawable?
        array.recycle()

        // Bitmap drawables are used as they are, gradient drawables are rasterized, and color
        // drawables keep only their color. Anything else falls back to DEFAULT, which onDraw
        // paints as a gray circle.
        if (null != fileAreaBg) {
            if (fileAreaBg is BitmapDrawable) {
                this.areaBitmap = fileAreaBg.bitmap
                areaType = AreaType.BMP
            } else if (fileAreaBg is GradientDrawable) {
                this.areaBitmap = drawableToBitmap(fileAreaBg)
                areaType = AreaType.BIG_BMP
            } else if (fileAreaBg is ColorDrawable) {
                this.areaColor = fileAreaBg.color
                areaType = AreaType.DRAWABLE_COLOR
            } else {
                areaType = AreaType.DEFAULT
            }
        } else {
            areaType = AreaType.DEFAULT
        }

        // Same classification for the thumb, whose DEFAULT is drawn as a white circle.
        if (null != fileRockerBg) {
            if (fileRockerBg is BitmapDrawable) {
                this.rockerBitmap = fileRockerBg.bitmap
                rockerType = RockerType.BMP
            } else if (fileRockerBg is GradientDrawable) {
                this.rockerBitmap = drawableToBitmap(fileRockerBg)
                rockerType = RockerType.BIG_BMP
            } else if (fileRockerBg is ColorDrawable) {
                this.rockerColor = fileRockerBg.color
                rockerType = RockerType.DRAWABLE_COLOR
            } else {
                rockerType = RockerType.DEFAULT
            }
        } else {
            rockerType = RockerType.DEFAULT
        }

        areaPaint = Paint()
        areaPaint!!.setAntiAlias(true)

        rockerPaint = Paint()
        rockerPaint!!.setColor(Color.WHITE)
        rockerPaint!!.setAntiAlias(true)

        iconPaint = Paint()
        iconPaint!!.setAntiAlias(true)

        // Stroke-only paint for the direction half-arc; onDraw sets its shader to the gradient of
        // the chosen sector.
        arcPaint = Paint()
        arcPaint!!.setAntiAlias(true)
        arcPaint!!.setStyle(Paint.Style.STROKE)
        arcPaint!!.setStrokeWidth(arcWidth)

        ringPaint = Paint()
        ringPaint!!.setAntiAlias(true)
        ringPaint!!.setStyle(Paint.Style.STROKE)
        // The ring color is resolved from a theme attribute, which must point to a color resource,
        // since its resourceId is passed to ContextCompat.getColor.
        val typedValue: TypedValue = TypedValue()
        getContext().getTheme().resolveAttribute(
            R.attr.app_skin_ptz_ring_background_color,
            typedValue,
            true
        )
        ringPaint!!.setColor(ContextCompat.getColor(getContext(), typedValue.resourceId))
        ringPaint!!.setStrokeWidth(arcWidth)

        // Both points start at (0, 0). onMeasure sets the center, and onDraw moves the thumb to it
        // on the first draw.
        centerPoint = Point()
        rockerCenter = Point()
        arcRect = RectF()

        if (repeater == null) {
            repeater = RepeatTimer()
        }

        refreshIcons()
        // These settings must be in place before toDegrees runs; toDegrees runs only from touch
        // handling, which comes after construction.
        angleFormat.roundingMode = RoundingMode.DOWN
        angleFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    }

    /**
     * Integer codes for how the pad background is drawn, compared against areaType in onDraw and
     * onMeasure.
     */
    object AreaType {
        const val BMP: Int = 0x0000000
        const val DRAWABLE_COLOR: Int = 0x0000001
        const val BIG_BMP: Int = 0x0000002
        const val DEFAULT: Int = 0x0000003
    }

    /**
     * Integer codes for how the thumb is drawn; their values 4 to 7 do not overlap the AreaType
     * codes 0 to 3.
     */
    object RockerType {
        const val BMP: Int = 0x0000004
        const val DRAWABLE_COLOR: Int = 0x0000005
        const val BIG_BMP: Int = 0x0000006
        const val DEFAULT: Int = 0x0000007
    }
}
