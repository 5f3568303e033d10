/*
 * Clears the fragment's pending flag each time it is invoked; it takes no arguments.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment

class FlagResetAction(
    private val fragment: BaseLiveFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        fragment.pending = false
    }
}
