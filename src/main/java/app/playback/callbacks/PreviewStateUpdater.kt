/*
 * Passes a reported flag to the view model's setSoundIcon. A null flag throws at the !! check.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

internal class PreviewStateUpdater(
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        fragment.viewModel.setSoundIcon(p1!!)
    }
}
