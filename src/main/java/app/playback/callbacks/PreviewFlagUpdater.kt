/*
 * Passes a reported flag to the view model's setPlayIconState. A null flag throws at the !! check.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

internal class PreviewFlagUpdater(
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        fragment.viewModel.setPlayIconState(p1!!)
    }
}
