/*
 * An RxJava Action whose run hides the format screen's loading indicator.
 */
package app.remote.touch

import com.module.fenvatec.init.FormatStorageFragment
import io.reactivex.rxjava3.functions.Action

class FormatStorageRunnable(private val fragment: FormatStorageFragment) : Action {
    override fun run() {
        fragment.dismissLoading()
    }
}
