package griditem

import android.view.View

/**
 * Makes the cell views of a GridLayout and hears when a positioned cell is attached to or detached
 * from the window.
 */
interface GridItemFactory {
    fun createView(): View

    fun onAttached(position: Int, view: View)

    fun onDetached(position: Int, view: View)
}
