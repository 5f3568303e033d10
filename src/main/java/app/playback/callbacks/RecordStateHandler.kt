/*
 * Applies a recording flag in order: first to the activity view model's expanded state, then to
 * the record icon, then to the "Record" menu item.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.nvr.NvrViewModel

internal class RecordStateHandler(
    model: NvrViewModel,
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean) -> Unit {

    /**
     * Holds the NvrViewModel typed as BaseActViewModel. It is the model whose expanded state is
     * set and that is passed to updateMenuItemState.
     */
    private val viewModel: BaseActViewModel = model

    override fun invoke(p1: Boolean) {
        with(viewModel.expandedStateLive) {
            // Inside with, recording is set on the expandedStateLive object itself.
            recording = p1
            fragment.viewModel.setRecordIcon(p1)
            fragment.updateMenuItemState(
                "Record",
                p1,
                viewModel
            )
        }
    }
}
