/*
 * Forwards the selection flag to applyBabyMode as escape, together with a new PreviewToggleHandler
 * for toggling the preview.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class LiveModeSwitchHandler(
    private val fragment: NvrLiveFragment,
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        fragment.applyBabyMode(
            escape = isSelected,
            viewModel = fragment.nvrViewModel,
            togglePreviewMode = PreviewToggleHandler(fragment),
        )
    }
}
