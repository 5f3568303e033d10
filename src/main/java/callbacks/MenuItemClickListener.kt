package callbacks

import android.view.View
import com.obrora.uikit.dialog.menu.MenuDialog

/** A chosen menu row goes to the dialog's select listener, then the dialog closes. */
class MenuItemClickListener(private val menuDialog: MenuDialog) : MenuDialog.MenuAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        menuDialog.selectListener?.onSelect(position)
        menuDialog.dialog.dismiss()
    }
}
