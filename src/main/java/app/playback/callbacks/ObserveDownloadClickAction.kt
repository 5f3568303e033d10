/*
 * Sets the scope's onChanged handler to ClickDownloadOnTrueAction, so each true value passed to
 * that handler clicks this fragment's cancel icon.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseDownloadFileFragment
import livedata.LiveDataScope

class ObserveDownloadClickAction(val fragment: BaseDownloadFileFragment) : Function1<LiveDataScope<Boolean>, Unit> {

    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = ClickDownloadOnTrueAction(fragment)
    }
}
