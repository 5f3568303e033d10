/*
 * Given true, casts the fragment's binding to the download-file binding and clicks its cancel icon
 * programmatically; false does nothing.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.basicfunction.databinding.FragmentDownloadFileBinding

class ClickDownloadOnTrueAction(val fragment: BaseDownloadFileFragment) : Function1<Boolean, Unit> {

    override fun invoke(isFullscreen: Boolean) {
        if (isFullscreen) {
            (fragment.binding as FragmentDownloadFileBinding).cancelIcon.callOnClick()
        }
    }
}
