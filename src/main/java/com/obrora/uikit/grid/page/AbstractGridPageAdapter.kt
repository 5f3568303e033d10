/*
 * Drives a RecyclerView whose items are pages, each a GridLayout holding a fixed number of cells.
 * A page index maps to a run of global item positions through the cycle lengths that subclasses
 * return from getLayoutMode. Subclasses supply the data count, the layout per view type, the cell
 * views and the data move. This class turns pages into positions, binds each cell and reports the
 * selected cell to selectListener. Layout changes go through switchLayoutMode, which records the
 * previous mode, calls onLayoutModeChanged and rebinds everything, while drags reach
 * GridSwapCallback through swapper.
 */
package com.obrora.uikit.grid.page

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import app.grid.gesture.GridDragHelper
import app.grid.gesture.GridItemCallback
import app.grid.gesture.GridItemListener
import app.grid.gesture.GridTouchHandler
import app.grid.gesture.GridZoomHelper
import app.grid.gesture.LayoutAttachListener
import app.paging.PageIndexer
import app.playback.PlayFunctionManager

abstract class AbstractGridPageAdapter<Grid : View> : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    GridZoomHelper.ZoomCallback {

    /**
     * Shared by every page: each onCreateViewHolder call points its callback at swapCallback, and
     * the touch handler uses it as its drag helper.
     */
    val swapper = GridDragHelper<Grid>()
    /**
     * Added as a touch interceptor to every page created, and it carries the zoom helper whose
     * callback is this adapter.
     */
    private val dragger = GridTouchHandler<Grid>()
    /**
     * Global item position of the selection; onBindViewHolder turns it into a slot on the page
     * holding it, and switchLayoutMode turns it into a page index.
     */
    var selectedIndex: Int = 0
    private var previousModeIndex: Int = 0
    /**
     * Created on first read and recreated if set back to null, so the getter never returns null
     * despite the nullable type.
     */
    var viewCache: PlayFunctionManager? = null
        get() {
            if (field == null) {
                field = PlayFunctionManager()
            }
            return field!!
        }
    /**
     * Told of the selected cell each time the page holding selectedIndex is bound.
     */
    var selectListener: GridItemCallback<Grid>? = null
    /**
     * Starts at 2 while the previous mode starts at 0; attachGridLayout treats mode 0 as the one
     * it toggles to and from.
     */
    private var currentModeIndex: Int = 2

    /** The current layout mode; subclasses that keep their own mode override these accessors. */
    open fun getLayoutModeIndex(): Int = currentModeIndex

    open fun setLayoutModeIndex(mode: Int) {
        currentModeIndex = mode
    }

    open fun getPreviousLayoutModeIndex(): Int = previousModeIndex

    open fun setPreviousLayoutModeIndex(mode: Int) {
        previousModeIndex = mode
    }

    val layoutModeIndex: Int
        @JvmName("currentLayoutModeIndex") get() = getLayoutModeIndex()
    private val swapCallback = GridSwapCallback()

    /**
     * Returning -1 means no data, which getItemCount turns into a count of zero items.
     */
    abstract fun getLastItemIndex(): Int
    abstract fun getLayoutMode(viewType: Int): PageIndexer
    abstract fun prepareGrid(gridLayout: GridLayout)
    abstract fun bindGridItem(position: Int, localIndex: Int, view: View, gridLayout: GridLayout)
    abstract fun createGridView(): Grid
    abstract fun moveItem(from: Int, to: Int)
    abstract fun createContainer(): ViewGroup
    abstract fun onLayoutModeChanged(modeIndex: Int, prevModeIndex: Int, selectPage: Int)

    open fun onDragStart(position: Int, dragView: Grid) {

    }

    open fun onDragEnd(fromIndex: Int, toIndex: Int, dragView: View, layout: GridLayout) {

    }

    open fun canDrag(position: Int) = position >= 0

    open fun canSwap(position: Int) = position >= 0

    open fun onViewAttached(view: View, position: Int) {

    }

    open fun onViewDetached(view: View, position: Int) {

    }

    /**
     * Counts pages, not items: it sums cycle lengths page by page until they cover every item.
     * With 10 items and 4 cells per page the sums run 4, 8, 12, so there are 3 pages. With no
     * items, one page is still shown.
     */
    final override fun getItemCount(): Int {
        val itemLength = getLastItemIndex() + 1
        if (itemLength == 0) {    // 暂无数据
            return 1
        }

        var size = 0
        var i = 0
        while (i < itemLength) {
            val viewType = getItemViewType(i)
            val layoutMode = getLayoutMode(viewType)
            size += layoutMode.cycleLength
            i++
            if (size >= itemLength) {
                break
            }
        }
        return i
    }

    /**
     * Global position of the first cell on page i is the sum of the cycle lengths of pages 0 to
     * i-1. For example, it is 8 for page 2 when every page has 4 cells. The cost grows linearly
     * with i.
     */
    fun firstPositionOf(i: Int): Int {
        var value = 0
        for (n in 0 until i) {
            val viewType = getItemViewType(n)
            val layoutMode = getLayoutMode(viewType)
            value += layoutMode.cycleLength
        }
        return value
    }

    fun lastPositionOf(i: Int): Int {
        val lastPos = firstPositionOf(i)
        val viewType = getItemViewType(i - 1)
        val layoutMode = getLayoutMode(viewType)
        return lastPos + layoutMode.cycleLength - 1
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create this page view.
        val context = parent.context
        val pageView = GridLayout(context, null)
        pageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // These bindings repeat on every holder creation and overwrite the same shared helpers, so
        // every page reports drags and zooms to this adapter.
        swapper.callback = swapCallback

        dragger.adapter = this
        dragger.dragHelper = swapper

        val zoomHelper = dragger.zoomHelper
        zoomHelper.zoomCallback = this

        pageView.interceptors += dragger

        // create each grid view.
        val viewHolder = PageViewHolder(pageView)
        val layoutMode = getLayoutMode(viewType)
        val factory = LayoutAttachListener(this as AbstractGridPageAdapter<View>, viewHolder)

        val gridView = viewHolder.gridView
        if (gridView.gridLayoutMode == null) {
            gridView.setLayoutHelperAndFactory(layoutMode, factory)
        } else {
            val curMode = gridView.gridLayoutMode!!
            // re-apply the layout only when the mode really differs
            if (layoutMode != curMode) {
                // Equal modes are skipped first. Of the rest, only modes differing in cycle
                // length, span, size or padding rebuild the grid, so a mode that differs only in
                // other fields keeps the current helper.
                if (curMode.cycleLength != layoutMode.cycleLength
                    || curMode.span != layoutMode.span
                    || curMode.size != layoutMode.size
                    || curMode.padding != layoutMode.padding
                ) {
                    gridView.setLayoutHelperAndFactory(layoutMode, factory)
                }
            }
        }
        return viewHolder
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PageViewHolder
        // Position here is a page index, so the page stores its first global position and every
        // cell index below is offset from it.
        val firstPos = firstPositionOf(position)

        viewHolder.page = firstPos
        val selectListener = GridItemListener(firstPos, this as AbstractGridPageAdapter<View>)
        val gridLayout = viewHolder.gridView
        gridLayout.setOnGridClickListener(selectListener)
        prepareGrid(gridLayout)

        // Non-null because onCreateViewHolder set a mode on this grid. Every slot of the cycle is
        // bound, so on the last page bindGridItem can get positions past getLastItemIndex.
        val childCount = gridLayout.gridLayoutMode!!.cycleLength
        val childViewCache = gridLayout.mGridCache
        var index = 0
        while (index < childCount) {
            // [0, childCount - 1]
            var view = childViewCache.get(index)
            bindGridItem(firstPos + index, index, view, gridLayout)
            index++
        }

        // The local slot is the selection's offset from this page's first position. For example,
        // selectedIndex 9 on a page starting at 8 gives slot 1. Only the page holding the
        // selection reports it as selected.
        val position = selectedIndex - firstPos    // select index
        gridLayout.setSelectPos(position)
        if (position in 0 until childCount) {
            val view = childViewCache.get(position)
            this.selectListener?.onGridSelected(selectedIndex, position, view as Grid, gridLayout)
        }
    }

    /**
     * Toggles between mode 0 and another mode: if both the previous and current modes are nonzero,
     * the previous mode is reset to 0 first. With current 2 and previous 0 it switches to 0 and
     * previous becomes 2, so the next call goes back to 2. With current 2 and previous 3 it goes
     * to 0.
     */
    open fun attachGridLayout(gridLayout: GridLayout, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        if (getPreviousLayoutModeIndex() != 0 && layoutModeIndex != 0) {
            setPreviousLayoutModeIndex(0)
        }
        switchLayoutMode(getPreviousLayoutModeIndex())
    }

    /**
     * Returns false and changes nothing when the mode is unchanged. Otherwise the page to show is
     * selectedIndex divided by the new mode's cycle length, so index 9 with 4 cells gives page 2.
     * The subclass hears of the change before the data set is reloaded.
     */
    open fun switchLayoutMode(modeIndex: Int): Boolean {
        if (layoutModeIndex == modeIndex) {
            return false
        }

        setPreviousLayoutModeIndex(layoutModeIndex)
        setLayoutModeIndex(modeIndex)

        val selectPage = selectedIndex / getLayoutMode(layoutModeIndex).cycleLength
        onLayoutModeChanged(layoutModeIndex, getPreviousLayoutModeIndex(), selectPage)
        notifyDataSetChanged()
        return true
    }

    /**
     * Bridges swapper's drag events to the adapter's hooks and to moveItem.
     */
    inner class GridSwapCallback : GridDragHelper.DragCallback<Grid> {
        override fun onDragStarted(dragState: GridDragHelper.DragState<Grid>) {
            val from = dragState.globalIndex
            onDragStart(from, dragState.view)
        }

        override fun onDragMoved() {

        }

        /**
         * Finds the cell under the drop point (x, y), in screen coordinates, and exchanges the
         * dragged view with it on the same page.
         */
        override fun onDragEnded(dragState: GridDragHelper.DragState<Grid>, x: Int, y: Int) {
            val layout = dragState.layout
            val layoutMode = layout.gridLayoutMode!!
            val mode = layoutMode.cycleLength

            val from = dragState.globalIndex
            val dragPos = dragState.localIndex
            // This is the global position of slot 0 on this page, so slot pos maps to delta + pos.
            // For example, from 9 at slot 1 gives delta 8, and a drop on slot 3 gives to = 11.
            val delta = from - dragPos
            val rect = Rect()
            // If no cell contains the point, to stays at from and swapPos at dragPos, so the data
            // move targets the same place and the view returns to its own slot.
            var to = from
            var swapPos = dragPos
            var swapView: View? = null
            val dragView = dragState.view

            var pos = 0
            while (pos < mode) {
                val view = layout.mGridCache.get(pos)
                swapView = view
                view.getGlobalVisibleRect(rect)
                if (rect.contains(x, y)) {
                    // update global target
                    to = delta + pos
                    swapPos = pos
                    // a hit on the dragged view itself keeps searching
                    if (dragView != swapView) {
                        break
                    }
                }
                ++pos
            }

            // update adapter data
            moveItem(from, to)
            // The dragged view is detached first, so addViewAt never receives a view that still
            // has a parent.
            if (dragView.parent != null) {
                val p = dragView.parent as ViewGroup
                p.removeView(dragView)
            }

            // When the slots differ, the target cell moves into the dragged view's old slot and
            // the dragged view takes the target's slot.
            if (dragPos != swapPos) {
                if (swapView != null) {
                    if (swapView.parent != null) {
                        val p = swapView.parent as ViewGroup
                        p.removeView(swapView)
                    }
                }
                if (swapView != null) {
                    layout.addViewAt(dragPos, swapView)
                }
                layout.addViewAt(swapPos, dragView)
                Log.e("AbstractGridPageAdapter", "swapView: dragPos: $dragPos swapPos: $swapPos")
            } else {
                layout.addViewAt(swapPos, dragView)
                Log.e("AbstractGridPageAdapter", "swapView no change")
            }
            // Runs after the views are swapped and moveItem has already updated the data.
            onDragEnd(from, to, dragView, layout)
        }
    }
}
