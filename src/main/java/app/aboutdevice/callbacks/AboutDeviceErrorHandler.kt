/*
 * Serves as an error callback for an About-screen operation: it dismisses the loading indicator,
 * then shows a short "operation failed" toast without reading the throwable.
 */
package app.aboutdevice.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutdevice.AboutFragment

class AboutDeviceErrorHandler(private val fragment: AboutFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        ToastUtils.showShort(fragment.getString(R.string.err_operation_failed))
    }
}
