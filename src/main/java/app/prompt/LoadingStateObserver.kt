/*
 * Calls showLoading(false) on the fragment when given true, and dismissLoading when given false.
 */
package app.prompt

import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment

class LoadingStateObserver(
    private val fragment: PromptVolumeFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) fragment.showLoading(false)
        else fragment.dismissLoading()
    }
}
