/*
 * Serves as a (Disposable) -> Unit function that calls showLoading(false) on the fragment each
 * time it is invoked, ignoring the Disposable.
 */
package app.fenvatec.delete

import com.module.remotesetting.fragment.RemoteSettingFragment
import io.reactivex.rxjava3.disposables.Disposable

class RemoteSettingCallback(
    private val fragment: RemoteSettingFragment
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        fragment.showLoading(false)
    }
}
