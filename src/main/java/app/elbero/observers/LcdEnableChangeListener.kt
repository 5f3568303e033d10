/*
 * Applies a new line-crossing enable value to the switch, then the fragment's dependent UI, then
 * the repository's channel.
 */
package app.elbero.observers

import android.widget.CompoundButton
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment

class LcdEnableChangeListener(
    private val view: CompoundButton,
    private val fragment: LineCrossingFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        view.isChecked = enabled
        val updateUi = fragment::updateLcdEnableUi
        updateUi(enabled)
        val state = fragment.viewModel.repository
        state.channel?.let { channel ->
            if (channel.lcdEnable != enabled) {
                channel.lcdEnable = enabled
                state.updateCheckedState()
            }
        }
    }
}
