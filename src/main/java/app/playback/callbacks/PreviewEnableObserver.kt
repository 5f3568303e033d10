/*
 * Forwards each boolean to the live fragment's view model as the PTZ icon state, so every emitted
 * value updates that icon.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

class PreviewEnableObserver(
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.viewModel.setPtzIcon(enabled)
    }
}
