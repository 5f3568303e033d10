/*
 * Toggles recording on a preview or cloud playback player through PlayFunctionManager, keeps the
 * player's isRecording flag in step, notifies callbacks and an EventBus channel, and shows a
 * result toast; it also reads and formats video durations. As a PolygonDrawer, every instance
 * reads and writes the shared state in PolygonHelper, so the three companion instances all act on
 * the same rectangles and selection. onDown picks the touched rectangle and an edit mode, onMove
 * applies finger deltas in that mode, and draw paints the list, so onDown must run before onMove
 * to set the mode and last touch point.
 */
package app.video

import sellevia.EventBus
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import app.geometry.Polygon
import app.geometry.PolygonDrawer
import app.geometry.PolygonHelper
import app.playback.PlayFunctionManager
import app.playback4.CloudPlaybackPlayer
import app.playback4.PreviewPlayer
import app.playback4.RecordSession
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log
import app.record.RecordEventData
import com.blankj.utilcode.util.FileUtils
import java.util.Formatter
import java.util.Locale

/**
 * Groups the start/stop handling for preview and playback recording and the touch and draw logic
 * for the rectangles kept in PolygonHelper.
 */
class RecordUtil: PolygonDrawer {

    /**
     * These instances have no fields of their own; everything they touch lives in PolygonHelper.
     */
    companion object {

        @JvmField
        val DEFAULT_INSTANCE = RecordUtil()

        @JvmField
        val ALT_INSTANCE = RecordUtil()

        @JvmField
        val EXTRA_INSTANCE = RecordUtil()

        /**
         * 执行预览界面录像
         */
        @JvmStatic
        fun handlePreviewRecord(
            player: PreviewPlayer?,
            videoPath: String,
            sourcesProvider: () -> Array<String>,
            onRecordChanged: (Boolean) -> Unit,
            onStartRecord: (String, String) -> Unit,
            onStopRecord: () -> Unit
        ) {
            // Returns silently here: no callbacks, event or toast.
            if (player == null || player.playHandle == 0L) return

            // The provider runs for both start and stop and must return at least two entries;
            // index 0 and 1 go to startRecord and onStartRecord in that order, but are swapped in
            // RecordEventData.
            val result = sourcesProvider()
            val statusHolder = player.statusHolder

            //开始/结束录像
            val success = if (statusHolder.isRecording) {
                PlayFunctionManager.stopRecord(player.playHandle)
            } else {
                PlayFunctionManager.startRecord(player.playHandle, result[0], result[1])
            }

            if (success) {
                // The flag flips only after PlayFunctionManager reports success, so a failed call
                // leaves the previous state.
                statusHolder.isRecording = !statusHolder.isRecording

                if (statusHolder.isRecording) {
                    onStartRecord(result[0], result[1])
                } else {
                    onStopRecord()
                }

                EventBus.get("PreviewEvent", "recordEvent", RecordEventData::class.java)
                    .post(RecordEventData(statusHolder.isRecording, result[1], result[0]))

                onRecordChanged(statusHolder.isRecording)
            }

            // Checked after the toggle: a successful stop with a file at videoPath shows success;
            // a failed start (flag still false) or a stop with no file shows failure; a successful
            // start or a failed stop (flag still true) shows nothing.
            if (!statusHolder.isRecording) {
                if (success && FileUtils.isFileExists(videoPath)) {
                    ToastUtils.showShort(R.string.ipc_record_success)
                } else {
                    Log.e("RecordUtil", "executeLiveRecord failed! videoPath: $videoPath")
                    ToastUtils.showShort(R.string.ipc_record_failed)
                }
            }
        }

        /**
         * 执行回放界面录像
         */
        @JvmStatic
        fun handlePlaybackRecord(
            player: CloudPlaybackPlayer?,
            videoPath: String,
            sourcesProvider: () -> Array<String>,
            onRecordChanged: (Boolean) -> Unit,
            onStartRecord: (String, String) -> Unit,
            onStopRecord: () -> Unit
        ) {
            // Same flow as handlePreviewRecord, using the player's RecordSession and the
            // PlaybackEvent channel.
            if (player == null || player.playHandle == 0L) return

            val result = sourcesProvider()
            val stateHolder: RecordSession = player.stateHolder

            val success = if (stateHolder.isRecording) {
                PlayFunctionManager.stopRecord(player.playHandle)
            } else {
                PlayFunctionManager.startRecord(player.playHandle, result[0], result[1])
            }

            if (success) {
                stateHolder.isRecording = !stateHolder.isRecording

                if (stateHolder.isRecording) {
                    onStartRecord(result[0], result[1])
                } else {
                    onStopRecord()
                }

                EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java)
                    .post(RecordEventData(stateHolder.isRecording, result[1], result[0]))

                onRecordChanged(stateHolder.isRecording)
            }

            if (!stateHolder.isRecording) {
                if (success && FileUtils.isFileExists(videoPath)) {
                    ToastUtils.showShort(R.string.ipc_record_success)

                } else {
                    Log.e("RecordUtil", "executePlaybackRecord failed! videoPath: $videoPath")
                    ToastUtils.showShort(R.string.ipc_record_failed)
                }
            }
        }


        @JvmStatic
        fun getVideoDuration(videoPath: String): Long {
            // Returns 0 for an empty path, a missing duration key, or any exception while reading;
            // otherwise the METADATA_KEY_DURATION text parsed as a Long, which Android reports in
            // milliseconds.
            var duration: Long = 0
            val mRetriever = MediaMetadataRetriever()
            try {
                if (videoPath.isNotEmpty()) {
                    mRetriever.setDataSource(videoPath)
                    duration = mRetriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION
                    )?.toLong() ?: 0
                }
            } catch (e: Exception) {
                Log.e("RecordUtil", "getDuration err: ${e.message}")
            } finally {
                // Runs on every path, including the empty-path case where no data source was set.
                mRetriever.release()
            }
            return duration
        }

        @JvmStatic
        fun formatDuration(duration: Long): String {
            // Treats the input as seconds: 3725 gives hour 1 leaving 125, then minute 2 leaving 5,
            // producing 01:02:05. Hours are not capped, so 100 hours prints three hour digits.
            var remaining = duration
            val hour = when {
                remaining >= 3600 -> (remaining / 3600).also { remaining -= it * 3600 }
                else -> 0L
            }

            val minute = when {
                remaining >= 60 -> (remaining / 60).also { remaining -= it * 60 }
                else -> 0L
            }

            val capacity = 8
            val sb = StringBuilder(capacity)
            val formatter = Formatter(sb, Locale.getDefault())
            return formatter.format("%02d:%02d:%02d", hour, minute, remaining).toString()
        }
    }

    /**
     * index and name are ignored; each call returns a new Polygon.
     */
    override fun createPolygon(index: Int, name: String): Polygon {
        return Polygon()
    }

    override fun dragPolygon(polygon: Polygon, x: Float, y: Float, width: Int, height: Int) {
        // Nothing to do for rectangles
    }

    override fun onDown(x: Float, y: Float) {
        // Stops at the first rectangle in undoStack containing the point, so among overlapping
        // rectangles the earliest in iteration order wins.
        var isHit = false
        for (rect in PolygonHelper.undoStack) {
            if (rect.contains(x, y)) {
                PolygonHelper.selectedRect = rect
                // On a hit, redoStack is rebuilt to hold every other rectangle, without the
                // selected one.
                PolygonHelper.redoStack.clear()
                for (rectt in PolygonHelper.undoStack) {
                    if (rectt != rect) {
                        PolygonHelper.redoStack.add(rectt)
                    }
                }
                isHit = true
                android.util.Log.d("tag", "saveCacheRect: cacheSize = " + PolygonHelper.redoStack.size)
                break
            }
        }
        // isZoomed is set true only here on a hit, and every onMove mode requires it.
        if (isHit) {
            PolygonHelper.isZoomed = true
            PolygonHelper.selectedIndex = 1 // 移动模式
        } else {
            // On a miss selectedRect keeps its earlier value, so the corner and edge checks below
            // still test the previous selection.
            PolygonHelper.selectedIndex = 0
        }

        // 检查是否点击了四个拖动角点
        var isDragging = false
        PolygonHelper.selectedRect?.let {
            // Corner zones are squares of 30 times density inside each corner: dragIndex 0
            // top-left, 1 bottom-left, 2 top-right, 3 bottom-right. With density 2 and left = top
            // = 100, a touch at (120, 130) picks top-left.
            val rad = 30 * PolygonHelper.density
            if (x > it.left && x < it.left + rad && y > it.top && y < it.top + rad) {
                isDragging = true
                PolygonHelper.dragIndex = 0
            } else if (x > it.left && x < it.left + rad && y < it.bottom && y > it.bottom - rad) {
                isDragging = true
                PolygonHelper.dragIndex = 1
            } else if (x < it.right && x > it.right - rad && y > it.top && y < it.top + rad) {
                isDragging = true
                PolygonHelper.dragIndex = 2
            } else if (x < it.right && x > it.right - rad && y < it.bottom && y > it.bottom - rad) {
                isDragging = true
                PolygonHelper.dragIndex = 3
            }
        }

        // Corners are tested before edges; mode 2 is corner drag.
        if (isDragging) {
            PolygonHelper.selectedIndex = 2
        } else {
            // 检查是否点击框框四边拖动
            PolygonHelper.selectedRect?.let {
                // Bands are 20 times density wide: hoverIndex 0 left, 1 top, 2 right, 3 bottom.
                // Left and top bands lie inside the rectangle, while right and bottom bands also
                // extend rad outside it; the first matching band wins.
                val rad = 20 * PolygonHelper.density
                var isStrect = false
                if (x > it.left && x < it.left + rad && y > it.top && y < it.bottom) {
                    isStrect = true
                    PolygonHelper.hoverIndex = 0

                } else if (x > it.left && x < it.right && y > it.top && y < it.top + rad) {
                    isStrect = true
                    PolygonHelper.hoverIndex = 1

                } else if (x > it.right - rad && x < it.right + rad && y > it.top && y < it.bottom) {
                    isStrect = true
                    PolygonHelper.hoverIndex = 2

                } else if (x > it.left && x < it.right && y > it.bottom - rad && y < it.bottom + rad) {
                    isStrect = true
                    PolygonHelper.hoverIndex = 3
                }

                if (isStrect) {
                    // Mode 3 is edge drag; without an edge hit the mode stays 1 or 0 from above.
                    PolygonHelper.selectedIndex = 3
                }
            }

        }

        // The stored point is the origin for the next onMove delta.
        PolygonHelper.lastTouchX = x
        PolygonHelper.lastTouchY = y
    }

    override fun onMove(x: Float, y: Float, width: Int, height: Int) {
        when (PolygonHelper.selectedIndex) {
            1 -> {
                PolygonHelper.selectedRect?.let {
                    if (PolygonHelper.isZoomed) {
                        val dx = x - PolygonHelper.lastTouchX
                        val dy = y - PolygonHelper.lastTouchY
                        val left = it.left + dx
                        val top = it.top + dy
                        val right = it.right + dx
                        val bottom = it.bottom + dy
                        // 判断是否超出边界
                        val outOfBounds = left <= 0 || top <= 0 || right >= width || bottom >= height
                        if (outOfBounds) {
                            // The move is dropped and the rectangle clamped instead; the early
                            // return skips updating lastTouchX/Y, so the next delta is measured
                            // from the last accepted point.
                            PolygonHelper.clampRectToBounds(it, width, height)
                            return
                        }
                        it.left = left
                        it.top = top
                        it.right = right
                        it.bottom = bottom
                        // Removing and re-adding puts the rectangle last in an ordered list, so
                        // draw paints it above the others.
                        PolygonHelper.undoStack.remove(it)
                        PolygonHelper.undoStack.add(it)
                    }

                }
            }

            2 -> { // 拖动角点边框
                PolygonHelper.selectedRect?.let {
                    if (PolygonHelper.isZoomed) {
                        when (PolygonHelper.dragIndex) {
                            0 -> {
                                // Each corner moves its two adjacent sides by the finger delta;
                                // this mode has no bounds check.
                                it.left += x - PolygonHelper.lastTouchX
                                it.top += y - PolygonHelper.lastTouchY
                            }

                            1 -> {
                                it.left += x - PolygonHelper.lastTouchX
                                it.bottom += y - PolygonHelper.lastTouchY
                            }

                            2 -> {
                                it.right += x - PolygonHelper.lastTouchX
                                it.top += y - PolygonHelper.lastTouchY
                            }

                            3 -> {
                                it.right += x - PolygonHelper.lastTouchX
                                it.bottom += y - PolygonHelper.lastTouchY
                            }
                        }
                        // 限制最小宽高（30 像素）
                        if (it.right - it.left < 30) it.right = it.left + 30f
                        if (it.bottom - it.top < 30) it.bottom = it.top + 30f
                        PolygonHelper.undoStack.remove(it)
                        PolygonHelper.undoStack.add(it)
                    }
                }
            }

            3 -> {
                PolygonHelper.selectedRect?.let {
                    if (PolygonHelper.isZoomed) {
                        when (PolygonHelper.hoverIndex) {
                            // Only the grabbed side moves, along its own axis.
                            0 -> it.left += x - PolygonHelper.lastTouchX
                            1 -> it.top += y - PolygonHelper.lastTouchY

                            2 -> it.right += x - PolygonHelper.lastTouchX

                            3 -> it.bottom += y - PolygonHelper.lastTouchY
                        }
                        if (it.right - it.left < 30) it.right = it.left + 30f
                        if (it.bottom - it.top < 30) it.bottom = it.top + 30f
                        PolygonHelper.undoStack.remove(it)
                        PolygonHelper.undoStack.add(it)
                    }
                }
            }
        }
        PolygonHelper.lastTouchX = x
        PolygonHelper.lastTouchY = y
    }

    override fun draw(canvas: Canvas) {
        // 绘制所有框框
        for (rect in PolygonHelper.undoStack) {
            if(rect.isEmpty) continue
            // The filled frame extends outset past every side: strokeWidth 6 and lineWidth 2 give
            // a frame 4 units larger each way.
            val outset = PolygonHelper.strokeWidth - PolygonHelper.lineWidth
            if (rect == PolygonHelper.selectedRect && PolygonHelper.isZoomed) {
                // 选中状态：边框 + 外框和四个角点
                // 绘制边框
                canvas.drawRect(rect, PolygonHelper.redStrokePaint)
                // 绘制第二个框框
                canvas.drawRect(
                    rect.left - outset,
                    rect.top - outset,
                    rect.right + outset,
                    rect.bottom + outset,
                    PolygonHelper.fillPaint
                )
                // Handles are drawn only for the selected rectangle while isZoomed is true,
                // centred on the corners whose inner zones onDown tests for dragging.
                canvas.drawCircle(rect.left, rect.top, PolygonHelper.handleRadius.toFloat(), PolygonHelper.redFillPaint)
                canvas.drawCircle(rect.right, rect.top, PolygonHelper.handleRadius.toFloat(), PolygonHelper.redFillPaint)
                canvas.drawCircle(rect.left, rect.bottom, PolygonHelper.handleRadius.toFloat(), PolygonHelper.redFillPaint)
                canvas.drawCircle(rect.right, rect.bottom, PolygonHelper.handleRadius.toFloat(), PolygonHelper.redFillPaint)
            } else {
                // 未选中状态：只绘制第二个框框
                canvas.drawRect(
                    rect.left - outset,
                    rect.top - outset,
                    rect.right + outset,
                    rect.bottom + outset,
                    PolygonHelper.fillPaint
                )
            }
        }
    }
}
