package app.playback.callbacks

import com.module.basicfunction.BaseActViewModel
import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

internal class PreviewPlayUpdater(
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean?) -> Unit {
    /** The NVR live screen hands its activity view model as well; the icon lives on the fragment's. */
    constructor(actViewModel: BaseActViewModel, fragment: BaseLiveFragment<*, *>) : this(fragment)

    override fun invoke(p1: Boolean?) {
        // Sets the speak icon. A null value throws at the non-null assertion.
        fragment.viewModel.setSpeakIcon(p1!!)
    }
}
