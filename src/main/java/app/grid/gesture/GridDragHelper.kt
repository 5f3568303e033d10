/*
 * Holds the state of one item being dragged out of a grid and moves its floating copy. A long
 * press fills in the container, sizes and offsets, sets dragging and calls updatePosition. Each
 * later move calls updatePosition again, and release sets the fields back to null and zero.
 */
package app.grid.gesture

import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obrora.uikit.grid.GridLayout

class GridDragHelper<Grid : View> : GestureDetector.SimpleOnGestureListener() {

    /**
     * Keeps the item's index across all pages, its index within its own grid, and the grid it came
     * from; the view is cast unchecked to Grid.
     */
    class DragState<Grid : View>(val globalIndex: Int, val localIndex: Int, view: View, val layout: GridLayout) {
        val view: Grid = view as Grid
    }

    var callback: DragCallback<Grid>? = null

    var dragState: DragState<Grid>? = null
    var dragParams: FrameLayout.LayoutParams? = null
    var dragView: FrameLayout? = null
    var container: ViewGroup? = null

    var centerOffsetX: Int = 0
    var centerOffsetZ: Int = 0
    var dragWidth: Int = 0
    var dragHeight: Int = 0
    var touchOffsetX: Int = 0
    var touchOffsetY: Int = 0
    var dragging: Boolean = false

    interface DragCallback<Grid : View> {
        fun onDragStarted(state: DragState<Grid>) //开始拖动
        fun onDragMoved() //拖动中
        fun onDragEnded(state: DragState<Grid>, x: Int, y: Int) //拖动结束
    }

    /**
     * Converts a raw screen point into margins that put the item's center under the finger,
     * clamped to the container. With width 1000, dragWidth 200, centerOffsetX 100, touchOffsetX 0
     * and x 1150, the value 1050 exceeds 800, so leftMargin becomes 800.
     */
    fun updatePosition(x: Int, y: Int) {
        if (dragging) {
            dragParams!!.leftMargin = if (x - this.centerOffsetX - touchOffsetX < 0) {
                0
            } else if (x - this.centerOffsetX - touchOffsetX > container!!.width - this.dragWidth) {
                container!!.width - this.dragWidth
            } else {
                x - this.centerOffsetX - touchOffsetX
            }
            dragParams!!.topMargin = if (y - this.centerOffsetZ - touchOffsetY < 0) {
                0
            } else if (y - this.centerOffsetZ - touchOffsetY > container!!.height - this.dragHeight) {
                container!!.height - this.dragHeight
            } else {
                y - this.centerOffsetZ - touchOffsetY
            }
            dragState!!.view.requestLayout()
            callback?.onDragMoved()
        }
    }
}
