package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

internal class PreviewPlayUpdater(
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        // Sets the speak icon. A null value throws at the non-null assertion.
        fragment.viewModel.setSpeakIcon(p1!!)
    }
}
