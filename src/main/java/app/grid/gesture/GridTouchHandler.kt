/*
 * Decides for each touch event whether the grid takes it, and serves both dragging and zooming.
 * While the drag helper is dragging, moves reposition the floating item, and an up or cancel ends
 * the drag. In layout mode 0 the event then goes to the zoom helper, and the grid intercepts on
 * multi-touch or on a touch inside the grid while zoomed. consume passes intercepted events to the
 * same zoom helper, so it sees the whole gesture.
 */
package app.grid.gesture

import android.view.MotionEvent
import android.view.View
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.AbstractGridPageAdapter

class GridTouchHandler<Grid : View>() : GridLayout.TouchInterceptor {
    val zoomHelper = GridZoomHelper();

    var dragHelper: GridDragHelper<Grid>? = null
    var adapter: AbstractGridPageAdapter<Grid>? = null;
    override fun shouldIntercept(grid: GridLayout, event: MotionEvent): Boolean {
        val adapter = adapter ?: return false
        val dragHelper: GridDragHelper<Grid>? = dragHelper
        if (dragHelper != null) {
            if (dragHelper.dragging) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        dragHelper.updatePosition(event.rawX.toInt(), event.rawY.toInt())
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (dragHelper.dragging) {
                            val dragState = dragHelper.dragState!!
                            // remove drag container
                            val r = dragHelper.container!!
                            // The drag frame leaves the container before the state is cleared.
                            // onDragEnded gets the saved state and the release point in screen
                            // coordinates.
                            r.removeView(dragHelper.dragView)

                            // remove origin
                            dragHelper.dragState = null
                            // Every field goes back to zero so the next long press starts from
                            // fresh offsets and sizes.
                            dragHelper.dragParams = null
                            dragHelper.dragging = false
                            dragHelper.centerOffsetZ = 0
                            dragHelper.centerOffsetX = 0
                            dragHelper.dragWidth = 0
                            dragHelper.dragHeight = 0
                            dragHelper.touchOffsetX = 0
                            dragHelper.touchOffsetY = 0

                            // dragState was kept in a local before the field was nulled, so the
                            // callback still gets it.
                            dragHelper.callback?.onDragEnded(dragState, event.rawX.toInt(), event.rawY.toInt())
                        }
                    }
                }
            }
            // After an up or cancel this is false, so only a drag still in progress stops parents
            // from taking the events.
            if (dragHelper.dragging) {
                grid.requestDisallowInterceptTouchEvent(true)
            }
        }

        if(adapter.layoutModeIndex==0)
        {
            //我没懂为啥默认情况会有空儿子
            val child = grid.findChildAt(event)
            // With no child under the touch, the zoom helper never sees this event.
            if (null == child || null == child.parent) {
                return false;
            }

            // The target switches to whichever child lies under the current event.
            zoomHelper.targetView = child;


            // 检测多指状态
            val multiTouchFlag = event.pointerCount > 1;
            val multiTouchFlag2 = if (null == zoomHelper.targetView) {
                false;
            } else {
                grid.getGlobalVisibleRect(zoomHelper.visibleRect)

                val inner = grid.run {
                    zoomHelper.visibleRect.contains(event.rawX.toInt(), event.rawY.toInt())
                }
                //已缩放且触点在可见区域内时为true,其他时候为false
                val zoomed = zoomHelper.scale != 1.0f && inner
                // At scale 1, each event here reports a zero-scale DOWN at the event point before
                // onTouch handles the same event.
                if (zoomHelper.scale == 1.0f) {
                    //一旦缩放变成原来的1.0f我们就理所当然地执行这个了
                    zoomHelper.gestureMode = GridZoomHelper.GESTURE_MODE_DOWN
                    zoomHelper.notifyZoom(event.x, event.y, 0.0F, zoomHelper.gestureMode)
                }
                // disallow parent rv intercept event
                zoomHelper.targetView!!.parent.requestDisallowInterceptTouchEvent(zoomed);
                zoomed
            }

            // Runs for every event in mode 0, whether or not it is intercepted.
            zoomHelper.onTouch(grid, event);

            // One finger on an unzoomed grid gives false and false, so no intercept; a second
            // finger makes it true.
            val intercept = multiTouchFlag || multiTouchFlag2
            // disallow parent rv intercept event
            child.parent.requestDisallowInterceptTouchEvent(intercept);

            return intercept;
        }

        return false;
    }

    override fun consume(grid: GridLayout, event: MotionEvent) {
        // Zoom events are only forwarded in layout mode 0, matching shouldIntercept.
        adapter?.run {
            if(layoutModeIndex==0)
            {
                zoomHelper.onTouch(grid, event);

            }
        }
    }
}
