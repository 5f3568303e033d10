/*
 * Applies a spotlight toggle in two places: the preview view model's spotlight icon and the
 * fragment's Spotlight menu item. The NVR view model given at construction is passed on to the
 * menu update.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.nvr.NvrViewModel

class SpotlightToggleHandler(
    private val actViewModel: NvrViewModel,
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val fragment = this.fragment
        fragment.viewModel.setSpotlightIcon(enabled)
        fragment.updateMenuItemState("Spotlight", enabled, actViewModel)
    }
}
