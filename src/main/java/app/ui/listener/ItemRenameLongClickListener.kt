/*
 * Shows a rename dialog when a terminal's child view is long-pressed, handing the pressed entry
 * and the fragment to the fragment's input listener.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.module.usermanager.R
import com.module.usermanager.register.ui.AuthenticationFragment
import com.obrora.uikit.R as UiR
import app.dialogs.EditDialog
import terminal.model.TerminalEntry

// 子项长按：弹出终端重命名对话框
class ItemRenameLongClickListener(
    val fragment: AuthenticationFragment
) : OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Every item in this adapter is assumed to be a TerminalEntry; another type throws here.
        val t = adapter.data[position] as TerminalEntry
        EditDialog(fragment.requireContext()).apply {
            setupViews()
        }.let {
            it.setTitle(R.string.authentication_modify_terminalName_title)
            it.setInputHint(R.string.authentication_modify_terminalName_Placehold)
            it.setPositiveButton(R.string.dialog_cancel_text, UiR.color.dialog_btn_color, null)
            // The input listener is attached to the button labelled with the confirm text; the
            // button labelled cancel gets no listener.
            it.setNegativeButton(R.string.dialog_confirm_text, UiR.color.dialog_btn_color, AuthenticationFragment.DialogInputListener(fragment, t))
            it.dialog.setCancelable(false)
            it.show()
            // Returning true reports the long press as consumed.
            return true
        }
    }
}
