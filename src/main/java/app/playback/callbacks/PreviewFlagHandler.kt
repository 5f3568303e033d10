/*
 * Forwards each boolean it receives to the live fragment's view model as the state of the more
 * icon.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

class PreviewFlagHandler(
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.viewModel.setMoreIcon(flag)
    }
}
