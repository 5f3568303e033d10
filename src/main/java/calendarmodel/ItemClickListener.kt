package calendarmodel

import android.view.View

/**
 * Tap on one cell of the month or year grid, by its adapter position.
 */
interface ItemClickListener {
    fun onItemClick(position: Int, view: View)
}
