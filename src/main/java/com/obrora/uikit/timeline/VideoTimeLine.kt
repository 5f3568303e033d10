package com.obrora.uikit.timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.blankj.utilcode.util.SizeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Vertical playback time line: the scale of [BaseScaleLine] plus the recorded segments of a day
 * and their thumbnails. Each segment is a bar from its start to its end on the scale, right of
 * the baseline, with its thumbnail (or [defaultThumb] until one is put) and its type icon beside
 * it; a segment coming into sight is reported (onVideoVisible), a tap on one selects it
 * (onSegmentClicked).
 */
class VideoTimeLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseScaleLine(context, attrs) {

    /** One recording on the line, from start to end (ms). */
    class VideoSegment(
        val id: String,
        val start: Long,
        val end: Long,
        val duration: String,
        val color: Int,
        val icon: Bitmap
    )

    /** What a screen hands the line its segments with. */
    interface SegmentSource {
        val segments: List<VideoSegment>
        val count: Int
    }

    interface VideoPositionListener {
        fun onDrawFinished()
        fun onSegmentClicked(videoIds: List<String>?)
        fun onVideoVisible(videoId: String)
    }

    companion object {
        /** Scaled thumbnails by segment id, shared by every line until the screen clears it. */
        val scaleCache = ConcurrentHashMap<String, Bitmap>()
        private const val MINUTE = 60_000L
        /** Visible segments are reported off the main thread: their listener may load a picture. */
        private val reporter = Executors.newSingleThreadExecutor()
    }

    private var positionListener: VideoPositionListener? = null
    private var segments: List<VideoSegment> = emptyList()
    /** Ids already reported visible, so each is reported once a set of segments. */
    private val reported = HashSet<String>()
    /** Where each segment was last drawn (bar and thumbnail), for taps. */
    private val drawn = LinkedHashMap<String, RectF>()
    private val segmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbWidth = SizeUtils.dp2px(100f)
    private val thumbHeight = SizeUtils.dp2px(56f)
    private val barWidth = SizeUtils.dp2px(8f).toFloat()
    private val minBar = SizeUtils.dp2px(3f).toFloat()
    private val gap = SizeUtils.dp2px(6f).toFloat()

    /** The thumbnail a segment shows until its own is put. */
    val defaultThumb: Bitmap = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.RGB_565).apply {
        eraseColor(Color.LTGRAY)
    }

    init {
        // hours and minutes at the key ticks
        tickMarkStrategy = object : TickMarkStrategy {
            private val format = SimpleDateFormat("HH:mm", Locale.getDefault())
            override fun getTickColor(): Int = tickColor
            override fun getSize(): Float = SizeUtils.sp2px(12f).toFloat()
            override fun formatTickValue(tickValue: Long): String = format.format(Date(tickValue))
            override fun shouldDrawTick(isKeyTick: Boolean): Boolean = isKeyTick
        }
    }

    fun setOnVideoPositionInfo(listener: VideoPositionListener?) {
        positionListener = listener
    }

    /** The day's segments, drawn from now on. */
    fun setData(source: SegmentSource) {
        segments = source.segments
        reported.clear()
        invalidate()
    }

    fun putThumb(videoId: String, bitmap: Bitmap) {
        scaleCache[videoId] = bitmap
        postInvalidate()
    }

    fun getThumbBitmap(videoId: String): Bitmap = scaleCache[videoId] ?: defaultThumb

    /**
     * A mode such as "unit 30 minute": one tick per 30 minutes, a labelled tick every hour, and two
     * hours on the line when it is zoomed in most.
     */
    fun setMode(mode: String) {
        currentMode = mode
        val minutes = mode.split(" ").getOrNull(1)?.toLongOrNull() ?: 30L
        setScaleRange(minutes * MINUTE * 2, minutes * MINUTE)
        mMinScreenSpanValue = minutes * MINUTE * 4
        mMaxScreenSpanValue = maxOf(mMaxScreenSpanValue, mMinScreenSpanValue)
    }

    /** Adds thumbnails by segment id and redraws. */
    fun setThumbs(thumbs: Map<String, Bitmap>) {
        scaleCache.putAll(thumbs)
        postInvalidate()
    }

    /** The mode last set, "unit 30 minute" until setMode is called. */
    var currentMode = "unit 30 minute"

    /** Sets [mode] again; [redraw] also invalidates the view. */
    fun applyMode(mode: String, redraw: Boolean) {
        setMode(mode)
        if (redraw) invalidate()
    }

    /** The day's span on the line: max is the top (scaleMode.startValue), min the bottom. */
    val valueRange: ValueRange? get() = ValueRange()

    inner class ValueRange {
        var max: Long
            get() = scaleMode.startValue
            set(value) { scaleMode.startValue = value }
        var min: Long
            get() = scaleMode.endValue
            set(value) { scaleMode.endValue = value }
    }

    /** The top of the range, where the cursor starts. */
    var maxValue: Long
        get() = mCursorValue
        set(value) { mCursorValue = value }

    /** The y of a value: later times above the cursor, earlier ones below. */
    private fun positionOf(value: Long): Float = mCursorPosition - (value - mCursorValue) * mUnitPixel

    override fun drawBackground(canvas: Canvas) {
        drawn.clear()
        val left = mBaselinePosition
        for (segment in segments) {
            val top = positionOf(segment.end)
            // a short record keeps a bar that shows
            val bottom = maxOf(positionOf(segment.start), top + minBar)
            if (bottom < 0 || top > height) continue
            segmentPaint.color = segment.color
            canvas.drawRect(left, top, left + barWidth, bottom, segmentPaint)
            // the thumbnail beside the bar, from its top, kept within the line
            val thumb = getThumbBitmap(segment.id)
            val h = minOf(thumbHeight.toFloat(), height.toFloat())
            val w = h * thumbWidth / thumbHeight
            val y = top.coerceIn(0f, height - h)
            val area = RectF(left + barWidth + gap, y, left + barWidth + gap + w, y + h)
            canvas.drawBitmap(thumb, null, area, null)
            canvas.drawBitmap(segment.icon, area.left, area.top, null)
            drawn[segment.id] = RectF(left, minOf(top, y), area.right, maxOf(bottom, area.bottom))
            if (thumb === defaultThumb && reported.add(segment.id)) {
                val listener = positionListener
                if (listener != null) reporter.execute { listener.onVideoVisible(segment.id) }
            }
        }
        positionListener?.onDrawFinished()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // a tap (a release with no drag) on a segment's bar or thumbnail selects it
        val tap = event.actionMasked == MotionEvent.ACTION_UP && !dragging
        val handled = super.onTouchEvent(event)
        if (tap) {
            val ids = drawn.filterValues { it.contains(event.x, event.y) }.keys.toList()
            if (ids.isNotEmpty()) positionListener?.onSegmentClicked(ids)
        }
        return handled
    }

    override fun onValueSettled(cursorValue: Long) {
    }
}
