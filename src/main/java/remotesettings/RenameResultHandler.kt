/*
 * Receives a Disposable, which it only casts, and calls the rename fragment's showLoading with
 * false.
 */
package remotesettings

import com.module.fenvatec.devicename.DeviceRenameFragment
import io.reactivex.rxjava3.disposables.Disposable

class RenameResultHandler(private val frag: DeviceRenameFragment) : Function1<Any?, Unit> {

    override fun invoke(disp: Any?) {
        val d = disp as Disposable
        frag.showLoading(false)
    }
}
