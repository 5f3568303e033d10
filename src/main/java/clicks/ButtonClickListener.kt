package clicks

import android.view.View
import com.obrora.uikit.dialog.menu.MenuDialog

/** A menu dialog button: closes the dialog, then runs the caller's listener, if any. */
class ButtonClickListener(
    private val menuDialog: MenuDialog,
    private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(view: View) {
        menuDialog.dialog.dismiss()
        listener?.onClick(view)
    }
}
