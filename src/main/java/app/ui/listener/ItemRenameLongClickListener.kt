package app.ui.listener

import android.view.View
import androidx.camera.core.g_2
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import com.module.usermanager.register.ui.AuthenticationFragment
import com.obrora.uikit.R as UiR
import app.dialogs.EditDialog
import terminal.model.TerminalEntry

// 子项长按：弹出终端重命名对话框
class ItemRenameLongClickListener(
    val arg1: BaseViewHolder,
    val arg2: BaseQuickAdapter<*, *>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val p = arg1.bindingAdapterPosition
        // No bound position means the press is not consumed.
        if (p == RecyclerView.NO_POSITION) return false
        // 子项长按监听持有所属的 AuthenticationFragment
        val listener = arg2.getOnItemChildLongClickListener() as g_2? ?: return false
        val fragment = listener.s as AuthenticationFragment
        // The entry is read from the adapter data at press time, using the same position.
        val t = arg2.data[p] as TerminalEntry
        EditDialog(fragment.requireContext()).apply {
            showDialog()
        }.let {
            it.getTitle(R.string.authentication_modify_terminalName_title)
            it.setHint(R.string.authentication_modify_terminalName_Placehold)
            it.setPositiveButton(R.string.dialog_cancel_text, UiR.color.dialog_btn_color, null)
            // The listener gets both the fragment and this entry, so the confirmation applies to
            // the pressed terminal.
            it.setNegativeButton(R.string.dialog_confirm_text, UiR.color.dialog_btn_color, AuthenticationFragment.DialogInputListener(fragment, t))
            // Back and outside taps cannot close it, so only the buttons dismiss it.
            it.dialog.setCancelable(false)
            it.show()
            // Returning true consumes the long press, so no click follows it.
            return true
        }
    }
}
