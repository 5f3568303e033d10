package app.grid.gesture

import android.view.View
import com.obrora.uikit.grid.page.AbstractGridPageAdapter
import com.obrora.uikit.grid.page.PageViewHolder
import griditem.GridItemFactory

/**
 * Cell factory of one page: cells come from the adapter, and attach and detach are reported to it
 * with the global position (the page's first position plus the local slot).
 */
class LayoutAttachListener(
    private val adapter: AbstractGridPageAdapter<View>,
    private val viewHolder: PageViewHolder
) : GridItemFactory {
    override fun createView(): View = adapter.createGridView()

    override fun onAttached(position: Int, view: View) {
        adapter.onViewAttached(view, viewHolder.page + position)
    }

    override fun onDetached(position: Int, view: View) {
        adapter.onViewDetached(view, viewHolder.page + position)
    }
}
