/*
 * Receives cell events from the grid and page events from a ViewPager2. Selection-type events
 * funnel into selectGrid, which ignores repeats of the same view and position. Subclasses react in
 * onSelectionChanged and may override the long-press, double-click and enable hooks, and a double
 * tap ends in onGridUpdated.
 */
package com.obrora.uikit.grid.page

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obrora.uikit.grid.GridLayout
import app.grid.gesture.GridItemCallback

open class OnSelectedGridListener<Grid : View> : ViewPager2.OnPageChangeCallback(),
    GridItemCallback<Grid> {

    private var selectedView: Grid? = null
    /**
     * Starts at -1, so the first selectGrid call always counts as a change.
     */
    protected var selectedPosition: Int = -1

    override fun onGridSelected(
        position: Int,
        selectPos: Int,
        view: Grid,
        gridLayout: GridLayout
    ) {
        selectGrid(position, selectPos, view, gridLayout)
    }

    override fun onGridDeselected(
        position: Int,
        selectPos: Int,
        view: Grid,
        gridLayout: GridLayout
    ) {

    }

    /**
     * Final, so a reselect always passes through the change check in selectGrid.
     */
    final override fun onGridReselected(
        position: Int,
        selectPos: Int,
        view: Grid,
        gridLayout: GridLayout
    ) {
        selectGrid(position, selectPos, view, gridLayout)
    }

    override fun onGridUpdated(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        selectGrid(position, selectPos, view, gridLayout)
    }

    /**
     * A change in either the view or the position counts, so the same view at a new position is
     * still treated as a new selection.
     */
    open fun isSelectionChanged(position: Int, view: Grid?): Boolean {
        return view != selectedView || selectedPosition != position
    }

    fun selectGrid(
        position: Int,
        selectPos: Int,
        view: Grid,
        gridLayout: GridLayout
    ) {
        // Repeated events for the same view and position stop here, so onSelectionChanged runs
        // once per distinct selection.
        if (!isSelectionChanged(position, view)) {
            return
        }

        selectedView = view
        selectedPosition = position
        // The grid's highlighted slot is updated before subclasses are told.
        gridLayout.setSelectPos(selectPos)
        onSelectionChanged(position, selectPos, view, gridLayout)
    }

    /** A tap selects the cell. */
    override fun onItemClick(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        performItemClick(position, selectPos, view, gridLayout)
    }

    fun performItemClick(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        selectGrid(position, selectPos, view, gridLayout)
    }

    override fun onItemLongPress(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        onItemLongClick(position, selectPos, view, gridLayout)
    }

    open fun onItemLongClick(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
    }

    override fun onItemDown(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
    }

    /** A double tap updates the grid (BaseVideoClickListener toggles the layout) where enabled. */
    override fun onItemDoubleTap(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        if (isDoubleClickEnabled(position, view)) {
            onItemDoubleClick(position, selectPos, view, gridLayout)
        }
    }

    open fun isDoubleClickEnabled(position: Int, view: Grid): Boolean = true

    /**
     * Routes to onGridUpdated, which BaseVideoClickListener overrides to also switch layout modes.
     */
    open fun onItemDoubleClick(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        onGridUpdated(position, selectPos, view, gridLayout)
    }

    open fun onSelectionChanged(
        position: Int,
        selectPos: Int,
        view: Grid,
        gridLayout: GridLayout
    ) {

    }
}
