/*
 * Turns grid item gestures into adapter calls, with an index made by adding the page offset to the
 * item's position. A long press on a swappable item starts a drag: it fills the adapter's swapper
 * and calls onDragStarted. It then moves the child out of its grid into a new frame that fills the
 * container, sets dragging, and places the child at the touch point.
 */
package app.grid.gesture

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.AbstractGridPageAdapter

class GridItemListener(val pageOffset: Int, val adapter: AbstractGridPageAdapter<View>) : GridLayout.OnGridClickListener {
    override fun onItemClick(grid: GridLayout, child: View, index: Int) {
        val globalIndex = pageOffset + index
        // check invalid
        if (globalIndex < 0) {
            return
        }
        adapter.selectedIndex = globalIndex
        adapter.selectListener?.onItemClick(globalIndex, index, child, grid)
    }

    override fun onItemLongPress(grid: GridLayout, child: View, index: Int, event: MotionEvent) {
        // check invalid
        val globalIndex = pageOffset + index
        if (!adapter.canSwap(globalIndex)) {
            return
        }

        // The select listener hears the long press before the parent check, so it is told even
        // when the drag does not start.
        adapter.selectListener?.onItemLongPress(globalIndex, index, child, grid)
        val layout = child.parent
        if (layout == null) {
            Log.e("AbstractGridPageAdapter", "onGridLongClick grid parent is null")
            return
        }
        // add to container
        val container = adapter.createContainer()
        // init swapper
        val width = child.width
        val height = child.height
        // Throws ClassCastException if the parent is not a GridLayout.
        val gridLayout = child.parent as GridLayout
        val dragState = GridDragHelper.DragState<View>(globalIndex, index, child, gridLayout)
        adapter.swapper.run {
            this.container = container
            this.dragState = dragState
            this.dragWidth = width
            this.dragHeight = height
            // Half the size lets updatePosition center the item on the finger; a 200x120 item
            // gives offsets 100 and 60.
            this.centerOffsetZ = height / 2
            this.centerOffsetX = width / 2
            // Runs before removeView, so the callback still sees the child inside its grid.
            this.callback?.onDragStarted(dragState)
        }
        // detach child to move
        gridLayout.removeView(child)

        // attach drag container
        adapter.swapper.run {
            // rawX minus x is the gap between screen and event-local coordinates; updatePosition
            // subtracts it from every raw x it gets.
            touchOffsetX = (event.rawX - event.x).toInt()
            touchOffsetY = (event.rawY - event.y).toInt()
            dragParams = FrameLayout.LayoutParams(dragWidth, dragHeight)
            dragView = FrameLayout(container!!.context)
            dragView!!.addView(child, dragParams)
            container!!.addView(dragView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Must be set before updatePosition, which does nothing while dragging is false.
            dragging = true
            updatePosition(event.rawX.toInt(), event.rawY.toInt())
        }
    }

    override fun onItemDown(grid: GridLayout, child: View, index: Int) {
        val globalIndex = pageOffset + index
        adapter.selectListener?.onItemDown(globalIndex, index, child, grid)
    }

    override fun onItemDoubleTap(grid: GridLayout, child: View, index: Int) {
        val globalIndex = pageOffset + index
        // check invalid
        if (!adapter.canDrag(globalIndex)) {
            return
        }
        adapter.selectListener?.onItemDoubleTap(globalIndex, index, child, grid)
    }

}
