/*
 * Given false, calls the fragment's resetDownloads; true is ignored.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseDownloadFileFragment

class RetryDownloadOnFalseAction(val fragment: BaseDownloadFileFragment) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        if (!value) {
            fragment.resetDownloads()
        }
    }
}
