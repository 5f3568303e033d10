/*
 * On a click, saves the never-display-again choice held in the shared checkbox reference, then
 * toggles baby mode through the fragment's view model.
 */
package app.playback.callbacks

import android.view.View
import androidx.databinding.ViewDataBinding
import app.config.ConfigStore
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import kotlin.jvm.internal.Ref

class BabyModeTipsClickListener(
    private val config: ConfigStore,
    private val isChecked: Ref.BooleanRef,
    private val fragment: BaseLiveFragment<*, *>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The flag is written only when it differs from the stored value (false when absent), so
        // an unchanged choice causes no write.
        if (config.getBoolean("baby_mode_tips_never_display_again", false) != isChecked.element) {
            config.putBoolean("baby_mode_tips_never_display_again", isChecked.element)
        }

        fragment.viewModel.toggleBabyMode()
    }
}
