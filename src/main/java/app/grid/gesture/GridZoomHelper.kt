/*
 * Tracks pinch zoom, single-finger moves, presses and double taps, and reports them through
 * zoomCallback. onTouch runs its own pinch math and also feeds a gesture detector that calls back
 * into onDown and onDoubleTap. scale builds up across gestures and stays between 1 and maxScale,
 * while each zoom report carries only that step's factor. Positions are divided by the target
 * view's size before they are reported.
 */
package app.grid.gesture

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.math.sqrt

class GridZoomHelper() : GestureDetector.SimpleOnGestureListener() {
    interface ZoomCallback {
        fun onZoom(focusX: Float, focusY: Float, scale: Float, mode: Int);
    }

    var zoomCallback: ZoomCallback? = null;

    var targetView: View? = null;

    //当前缩放倍数
    var scale = 1.0f;

    //最大放大倍数
    val maxScale = 8.0f;
    private var lastSpan = 0.0f;
    private var focusX = 0.0f;
    private var focusY = 0.0f;
    var gestureMode = GESTURE_MODE_DOWN;
    private var gestureDetector: GestureDetectorCompat? = null


    val visibleRect = Rect();

    //坐标按目标视图尺寸归一化后回调
    fun notifyZoom(focusX: Float, focusY: Float, scale: Float, mode: Int) {
        // Reports nothing while the callback or the target is null. A focus of (150, 100) on a
        // 300x200 view is reported as (0.5, 0.5).
        zoomCallback?.let { callback ->
            targetView?.let { view ->
                callback.onZoom(focusX / view.width, focusY / view.height, scale, mode);
            }

        }
    }


    fun onTouch(view: View, ev: MotionEvent) {

        if (null == gestureDetector) {
            // Created on the first call from that view's context and reused afterwards.
            gestureDetector = GestureDetectorCompat(view.context, this);
        }
        gestureDetector!!.onTouchEvent(ev);
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                gestureMode = GESTURE_MODE_DOWN;
                focusX = ev.x;
                focusY = ev.y;
                notifyZoom(focusX, focusY, 0.0f, gestureMode);
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The span between pointers 0 and 1 becomes the base for the first pinch step.
                lastSpan = spanOf(ev);
            }
            MotionEvent.ACTION_MOVE -> {

                if (2 <= ev.pointerCount) {
                    gestureMode = GESTURE_MODE_ZOOM;
                    val nextSpan = spanOf(ev);
                    //本次移动相对上次的缩放比例
                    var nextScale = nextSpan / lastSpan;
                    lastSpan = nextSpan;
                    val totalScale = scale * nextScale;

                    if (totalScale < 1.0f) {
                        nextScale = 1.0f / scale;
                        scale = 1.0f;
                    } else if (totalScale > maxScale) {
                        nextScale = maxScale / scale;
                        scale = maxScale;
                    } else {
                        scale = totalScale;
                    }

                    // The focus stays at the point recorded on ACTION_DOWN, not the midpoint
                    // between the fingers.
                    notifyZoom(focusX, focusY, nextScale, gestureMode);
                } else {
                    gestureMode = GESTURE_MODE_MOVE;
                    notifyZoom(ev.x, ev.y, 0.0f, gestureMode);
                }
            }
            // ACTION_POINTER_UP and ACTION_CANCEL are not reported.
            MotionEvent.ACTION_UP -> {
                gestureMode = GESTURE_MODE_UP;
                notifyZoom(ev.x, ev.y, 0.0f, gestureMode);
            }
        }
        return;
    }

    override fun onDown(e: MotionEvent): Boolean {

        //必须返回true，接下来宅会自动触发onDoubleTap
        //如果返回false: 当前手势无法被识别，后面又多个按键怎么按都不会有反应了的
        return true;
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        //执行到这里就是要做双击大小调整操作了
        if (scale > 1.0f) {
            scale = 1.0f;
        }
        notifyZoom(e.x, e.y, scale, GESTURE_MODE_DOUBLE_TAP);
        val v = targetView;
        if (null != v) {
            //允许父视图重新拦截后续事件
            v.parent.requestDisallowInterceptTouchEvent(false);
        }

        return true;
    }

    companion object {
        //单指移动
        const val GESTURE_MODE_MOVE = 0;
        //缩放交互(双手指拖动激活)
        const val GESTURE_MODE_ZOOM = 1;
        //按下
        const val GESTURE_MODE_DOWN = 2;
        //抬起
        const val GESTURE_MODE_UP = 3;
        //双击激活
        const val GESTURE_MODE_DOUBLE_TAP = 4;

        //计算两点距离
        fun spanOf(ev: MotionEvent): Float {
            val x = ev.getX(0) - ev.getX(1);
            val y = ev.getY(0) - ev.getY(1);
            return sqrt(x * x + y * y);
        }
    }
}
