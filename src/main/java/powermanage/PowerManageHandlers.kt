package powermanage

import app.fenvatec.powermanage.ChannelDataObserver
import app.fenvatec.powermanage.ErrorMessageObserver
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.obrora.uikit.dialog.menu.MenuDialog

/** The load result and load error handlers of the power management screen. */
typealias LoadResultHandler = ChannelDataObserver
typealias LoadErrorHandler = ErrorMessageObserver

/** A pick in the menu opened on row [position] of the power management list. */
class SelectionMenuListener(
    private val position: Int,
    private val fragment: PowerManageFragment
) : MenuDialog.OnSelectListener {
    override fun onSelect(index: Int) {
        fragment.viewModel.selectOption(position, index)
    }
}
