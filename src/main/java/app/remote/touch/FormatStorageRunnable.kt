package app.remote.touch

import com.module.fenvatec.init.FormatStorageFragment

/**
 * Run action that only hides the fragment's loading indicator.
 */
class FormatStorageRunnable(private val fragment: FormatStorageFragment) : yg.a_2 {
    override fun run() {
        fragment.dismissLoading()
    }
}
