/*
 * Applies a switch toggle: it syncs the view and notifies the fragment, then stores the state in
 * the loaded channel and recomputes the unsaved-edits flag.
 */
package app.misario

import android.widget.CompoundButton
import com.module.fenvatec.event.misario.IntrusionFragment

internal class IntrusionSwitchCallback(
    private val switchView: CompoundButton,
    private val fragment: IntrusionFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        switchView.isChecked = enabled
        fragment.onIntrusionEnableChanged(enabled)
        val repository = fragment.viewModel.repository
        val bean = repository.channelBean
        // Only a real change is written, and with no channel loaded nothing is stored.
        if (bean != null && bean.intrusionEnable != enabled) {
            bean.intrusionEnable = enabled
            repository.refreshEnabled()
        }
    }
}
