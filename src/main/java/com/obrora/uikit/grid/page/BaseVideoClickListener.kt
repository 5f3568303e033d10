/*
 * Ties a ViewPager2 to an AbstractGridPageAdapter: attachTo makes this object both the adapter's
 * selection listener and the pager's page callback. When a swipe settles, it posts a
 * GridSelectTask to the pager for the item to select. A double tap selects the cell and then
 * toggles the adapter's layout mode through attachGridLayout.
 */
package com.obrora.uikit.grid.page

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obrora.uikit.grid.GridLayout
import app.grid.gesture.GridSelectTask

abstract class BaseVideoClickListener<Grid : View> : OnSelectedGridListener<Grid>() {

    var pager: ViewPager2? = null
    var adapter: AbstractGridPageAdapter<Grid>? = null
    private var currentPage = 0
    private var lastPage = 0

    override fun onGridUpdated(position: Int, selectPos: Int, view: Grid, gridLayout: GridLayout) {
        selectGrid(position, selectPos, view, gridLayout)
        // Selecting first means the layout switch rebinds pages with this position already stored
        // as selectedIndex.
        this.adapter?.attachGridLayout(gridLayout, position)
    }

    fun attachTo(pager: ViewPager2, adapter: AbstractGridPageAdapter<Grid>) {
        this.pager = pager
        this.adapter = adapter

        pager.apply {
            adapter.selectListener = this@BaseVideoClickListener
            registerOnPageChangeCallback(this@BaseVideoClickListener)
        }
    }

    final override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)

        // Only an idle pager triggers selection, so pages passed during a swipe are never
        // selected.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            val adapter = adapter
            if (adapter == null) {
                return
            }
            // In a multi-cell mode the first cell of the new page is selected, once per page
            // change, because lastPage remembers the last handled page. In mode 0 the page index
            // itself is used as the item position on every idle state.
            if (adapter.layoutModeIndex != 0) {
                if (lastPage != currentPage) {
                    val pos = adapter.firstPositionOf(currentPage)
                    lastPage = currentPage
                    pager?.let { it.post(GridSelectTask(it, this, pos)) }
                }
                return
            }

            val position = currentPage
            pager?.let { it.post(GridSelectTask(it, this, position)) }
        }
    }

    final override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        currentPage = position
    }
}
