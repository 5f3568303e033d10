package app.grid.gesture

import android.view.View
import com.obrora.uikit.grid.GridLayout

/**
 * Hears the cells of an AbstractGridPageAdapter: selection changes, and the gestures that
 * GridItemListener forwards with the global position, the local slot, the cell view and its page.
 */
interface GridItemCallback<Grid : View> {
    fun onGridSelected(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onGridDeselected(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onGridReselected(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onGridUpdated(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onItemClick(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onItemLongPress(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onItemDown(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)

    fun onItemDoubleTap(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout)
}
