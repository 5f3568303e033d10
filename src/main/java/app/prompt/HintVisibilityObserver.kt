/*
 * Ignores the message it receives and makes the fragment's loadingFailedStub visible on each call.
 */
package app.prompt

import android.view.View
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment

class HintVisibilityObserver(
    private val fragment: PromptVolumeFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.binding.loadingFailedStub.visibility = View.VISIBLE
    }
}
