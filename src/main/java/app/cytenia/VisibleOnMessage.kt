/*
 * Reveals the load-failure stub whenever an error message arrives; the message text itself is
 * ignored.
 */
package app.cytenia

import androidx.core.view.isVisible
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment

internal class VisibleOnMessage(
    private val fragment: AudioSettingsFragment,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.binding.loadingFailedStub.isVisible = true
    }
}
