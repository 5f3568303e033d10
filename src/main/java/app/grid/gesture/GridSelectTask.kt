/*
 * Runnable that selects the first item of the first grid inside the pager's inner RecyclerView,
 * using position as the global index and 0 as the local one. It does nothing if either child is
 * missing or has another type.
 */
package app.grid.gesture

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.BaseVideoClickListener

class GridSelectTask<Grid : View>(val pager: ViewPager2, val listener: BaseVideoClickListener<Grid>, val position: Int) : Runnable {
    override fun run() {
        val recyclerView = pager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            val tempView = recyclerView.getChildAt(0)
            if (tempView is GridLayout) {
                val grid: GridLayout = tempView
                listener.selectGrid(position, 0, grid.getChildAt(0) as Grid, grid)
            }
        }
    }
}
