package com.obrora.uikit.grid.page

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obrora.uikit.grid.GridLayout
import app.grid.gesture.GridItemCallback

open class OnSelectedGridListener<Grid : View> : ViewPager2.OnPageChangeCallback(),
    GridItemCallback<Grid> {

    /**
     * selectedPosition of -1 means nothing has been selected yet.
     */
    private var selectedView: Grid? = null
    protected var selectedPosition: Int = -1

    override fun onGridSelected(
        position: Int,
        selectPos: Int,
        view: View,
        gridLayout: GridLayout
    ) {
        selectGrid(position, selectPos, view, gridLayout)
    }

    override fun onGridDeselected(
        position: Int,
        selectPos: Int,
        view: View,
        gridLayout: GridLayout
    ) {

    }

    final override fun onGridReselected(
        position: Int,
        selectPos: Int,
        view: View,
        gridLayout: GridLayout
    ) {
        // Reselection passes through the same change check, so an identical view and position does
        // nothing.
        selectGrid(position, selectPos, view, gridLayout)
    }

    override fun onGridUpdated(position: Int, selectPos: Int, view: View, gridLayout: GridLayout) {
        selectGrid(position, selectPos, view, gridLayout)
    }

    open fun isSelectionChanged(position: Int, view: View): Boolean {
        return view != selectedView || selectedPosition != position
    }

    /**
     * Re-delivering the same view and position is ignored, so onSelectionChanged fires only on a
     * real change. State is stored before the hook runs.
     */
    fun selectGrid(
        position: Int,
        selectPos: Int,
        view: View,
        gridLayout: GridLayout
    ) {
        if (!isSelectionChanged(position, view)) {
            return
        }

        selectedView = view as Grid?
        selectedPosition = position
        gridLayout.setSelectPos(selectPos)
        onSelectionChanged(position, selectPos, view, gridLayout)
    }

    open fun onSelectionChanged(
        position: Int,
        selectPos: Int,
        view: View,
        gridLayout: GridLayout
    ) {

    }
}
