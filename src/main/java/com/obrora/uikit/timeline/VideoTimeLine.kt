package com.obrora.uikit.timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * Vertical playback time line: the scale of [BaseScaleLine] plus the recorded segments of a day
 * and their thumbnails.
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
    interface SegmentSource

    interface VideoPositionListener {
        fun onDrawFinished()
        fun onSegmentClicked(videoIds: List<String>?)
        fun onVideoVisible(videoId: String)
    }

    companion object {
        /** Scaled thumbnails by segment id, shared by every line until the screen clears it. */
        val scaleCache = HashMap<String, Bitmap>()
        private const val MINUTE = 60_000L
    }

    private var positionListener: VideoPositionListener? = null

    fun setOnVideoPositionInfo(listener: VideoPositionListener?) {
        positionListener = listener
    }

    fun putThumb(videoId: String, bitmap: Bitmap) {
        scaleCache[videoId] = bitmap
        invalidate()
    }

    fun getThumbBitmap(videoId: String): Bitmap? = scaleCache[videoId]

    /** A mode such as "unit 30 minute": one tick per 30 minutes, a labelled tick every 2 hours. */
    fun setMode(mode: String) {
        currentMode = mode
        val minutes = mode.split(" ").getOrNull(1)?.toLongOrNull() ?: 30L
        setScaleRange(minutes * MINUTE * 4, minutes * MINUTE)
    }

    /** Adds thumbnails by segment id and redraws. */
    fun setThumbs(thumbs: Map<String, Bitmap>) {
        scaleCache.putAll(thumbs)
        invalidate()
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

    override fun drawBackground(canvas: Canvas) {
        positionListener?.onDrawFinished()
    }

    override fun onValueSettled(cursorValue: Long) {
    }
}
