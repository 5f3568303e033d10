package callbacks

import android.view.View
import com.obrora.uikit.dialog.menu.MenuDialog

/** Row click of the menu dialog's list: reports the row's position to the adapter's listener. */
class ItemClickListener(
    private val adapter: MenuDialog.MenuAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemClick(position, view)
    }
}
